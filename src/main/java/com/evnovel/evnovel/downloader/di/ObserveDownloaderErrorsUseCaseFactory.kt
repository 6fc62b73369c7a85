/*
 * Builds ObserveDownloaderErrorsUseCase for Koin, wrapping the DownloaderService resolved from the
 * scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.ObserveDownloaderErrorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveDownloaderErrorsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Ignores the parameters and returns Any, so the registration fixes the exposed type.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		ObserveDownloaderErrorsUseCase(
			scope.get<DownloaderService>(),
		)
}
