/*
 * Builds SetIsUpdateDialogDismissedUseCase for Koin on top of the UpdateDialogStatusHolder taken
 * from the scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.data.UpdateDialogStatusHolder
import com.evnovel.evnovel.downloader.domain.useCase.SetIsUpdateDialogDismissedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetIsUpdateDialogDismissedUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * The observer factory resolves the same holder type, so a dismissal set here is seen there
	 * only if both resolve one shared instance.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		SetIsUpdateDialogDismissedUseCase(
			scope.get<UpdateDialogStatusHolder>(),
		)
}
