/*
 * Builds ObserveQueuedDownloadsTotalSizeUseCase for Koin from the downloader repository, the
 * download-size calculator and the logger.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsTotalSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveQueuedDownloadsTotalSizeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Arguments follow the constructor order of repository, calculator, logger. A missing
	 * definition for any of them makes this resolution fail.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		ObserveQueuedDownloadsTotalSizeUseCase(
			scope.get<IDownloaderRepository>(),
			scope.get<CalculateDownloadSizeUseCase>(),
			scope.get<ILogger>(),
		)
}
