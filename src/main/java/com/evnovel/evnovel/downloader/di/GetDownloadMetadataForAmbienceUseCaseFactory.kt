/*
 * Builds GetDownloadMetadataForAmbienceUseCase for Koin from four dependencies resolved in the
 * calling scope: the catalog and inventory repositories, the ambience resolver and the logger.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForAmbienceUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableAmbiencesUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDownloadMetadataForAmbienceUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Arguments are positional, so their order must match the constructor. Each get throws a Koin
	 * error if that type has no registered definition.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		GetDownloadMetadataForAmbienceUseCase(
			scope.get<ICatalogRepository>(),
			scope.get<IInventoryRepository>(),
			scope.get<ResolveDownloadableAmbiencesUseCase>(),
			scope.get<ILogger>(),
		)
}
