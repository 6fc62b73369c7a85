/*
 * Builds GetDownloadMetadataForOneShotUseCase for Koin from the catalog and inventory
 * repositories, the one-shot resolver and the logger, all resolved in the calling scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForOneShotUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableOneShotsUseCase
import com.evnovel.evnovel.logging.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDownloadMetadataForOneShotUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Keeps the constructor's positional order. Any missing definition makes Koin throw while this
	 * use case is being resolved.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		GetDownloadMetadataForOneShotUseCase(
			scope.get<ICatalogRepository>(),
			scope.get<IInventoryRepository>(),
			scope.get<ResolveDownloadableOneShotsUseCase>(),
			scope.get<ILogger>(),
		)
}
