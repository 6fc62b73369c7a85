/*
 * Builds QueueContentForDownloadUseCase for Koin from the updates metadata use case, the
 * downloader repository, the analytics content-name helper, the analytics sink and the logger.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class QueueContentForDownloadUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Resolving GetDownloadMetadataForUpdatesUseCase here also resolves everything its own
	 * definition needs, so a gap anywhere in that chain fails this factory too.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		QueueContentForDownloadUseCase(
			scope.get<GetDownloadMetadataForUpdatesUseCase>(),
			scope.get<IDownloaderRepository>(),
			scope.get<GetAnalyticsContentNameUseCase>(),
			scope.get<IAnalytics>(),
			scope.get<ILogger>(),
		)
}
