/*
 * Builds an ObserveQueuedDownloadsUseCase for Koin, taking its only dependency, the
 * IDownloaderRepository, from the scope doing the resolving.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveQueuedDownloadsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Ignores the parameters and returns Any, so the bound type must be declared where this
	 * factory is registered.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		ObserveQueuedDownloadsUseCase(
			scope.get<IDownloaderRepository>(),
		)
}
