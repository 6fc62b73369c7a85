/*
 * Builds GetDownloadMetadataForUpdatesUseCase for Koin from the updatable-asset collector, the
 * catalog repository and the logger.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.useCase.CollectUpdatableAssetsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDownloadMetadataForUpdatesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * The collector comes first to match the constructor. The parameters holder is never read.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		GetDownloadMetadataForUpdatesUseCase(
			scope.get<CollectUpdatableAssetsUseCase>(),
			scope.get<ICatalogRepository>(),
			scope.get<ILogger>(),
		)
}
