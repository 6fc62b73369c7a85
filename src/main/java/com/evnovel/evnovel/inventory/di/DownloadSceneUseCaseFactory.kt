/*
 * Koin definition factory that builds a DownloadSceneUseCase by resolving its five use-case
 * dependencies from the calling scope. The Function2<Scope, ParametersHolder, Any> shape is the
 * one Koin definition lambdas take, so an instance can be registered directly as a definition.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForSceneUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadSceneUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DownloadSceneUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

	/**
	 * The parameters holder is never read, so every call is wired the same way. Each scope.get
	 * throws if its type has no definition reachable from this scope. The result is typed Any, so
	 * the caller must cast it.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		val downloadFilesForItemUseCase = scope.get<IDownloadFilesForItemUseCase>()
		val getDownloadMetadataForSceneUseCase = scope.get<GetDownloadMetadataForSceneUseCase>()
		val putDownloadMetadataUseCase = scope.get<PutDownloadMetadataUseCase>()
		val updateDownloadItemStatusUseCase = scope.get<UpdateDownloadItemStatusUseCase>()
		val getCatalogScenesUseCase = scope.get<GetCatalogScenesUseCase>()

		return DownloadSceneUseCase(
			downloadFilesForItemUseCase,
			getDownloadMetadataForSceneUseCase,
			putDownloadMetadataUseCase,
			updateDownloadItemStatusUseCase,
			getCatalogScenesUseCase,
		)
	}
}
