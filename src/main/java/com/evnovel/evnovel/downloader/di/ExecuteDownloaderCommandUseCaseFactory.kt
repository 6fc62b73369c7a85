/*
 * Builds ExecuteDownloaderCommandUseCase for Koin around a DownloaderService taken from the
 * calling scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExecuteDownloaderCommandUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Uses the same DownloaderService type that the errors observer resolves; the registration
	 * decides whether both share one instance.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		ExecuteDownloaderCommandUseCase(
			scope.get<DownloaderService>(),
		)
}
