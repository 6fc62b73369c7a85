/*
 * Builds InstallationOrchestratorUseCase for Koin from ten scoped dependencies: the downloader
 * repository, one download-metadata use case and one install use case for each of scenes,
 * ambiences, one-shots and updates, and the logger.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForAmbienceUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForOneShotUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForSceneUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.InstallationOrchestratorUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallAmbienceEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallOneShotEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallUpdatesUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallationOrchestratorUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Each argument is picked by its reified type and passed by position. The four metadata
	 * getters come before the four installers, both in the order scene, ambience, one-shot,
	 * updates, matching the constructor. Reordering these lines without changing the constructor
	 * would mismatch them or fail to compile. Any unregistered type makes the whole orchestrator
	 * unresolvable.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		InstallationOrchestratorUseCase(
			scope.get<IDownloaderRepository>(),
			scope.get<GetDownloadMetadataForSceneUseCase>(),
			scope.get<GetDownloadMetadataForAmbienceUseCase>(),
			scope.get<GetDownloadMetadataForOneShotUseCase>(),
			scope.get<GetDownloadMetadataForUpdatesUseCase>(),
			scope.get<InstallSceneUseCase>(),
			scope.get<InstallAmbienceEffectUseCase>(),
			scope.get<InstallOneShotEffectUseCase>(),
			scope.get<InstallUpdatesUseCase>(),
			scope.get<ILogger>(),
		)
}
