/*
 * Builds ObserveIsUpdateDialogDismissedUseCase for Koin, reading from the UpdateDialogStatusHolder
 * resolved in the calling scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.data.UpdateDialogStatusHolder
import com.evnovel.evnovel.downloader.domain.useCase.ObserveIsUpdateDialogDismissedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveIsUpdateDialogDismissedUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * This is the reading side of the holder that SetIsUpdateDialogDismissedUseCase writes. Both
	 * must resolve to one instance for changes to show up here.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		ObserveIsUpdateDialogDismissedUseCase(
			scope.get<UpdateDialogStatusHolder>(),
		)
}
