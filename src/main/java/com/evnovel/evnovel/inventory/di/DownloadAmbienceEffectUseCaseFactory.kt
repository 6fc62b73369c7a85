/*
 * Builds a DownloadAmbienceEffectUseCase from five dependencies taken from a Koin scope: ambience
 * download metadata, a file downloader, metadata storage, item status updates and the catalog's
 * ambience list. Unlike the inventory-editing factories in this package, it resolves no logger and
 * no inventory repository.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForAmbienceUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadAmbienceEffectUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [DownloadAmbienceEffectUseCase] with all its dependencies injected.
 */
internal class DownloadAmbienceEffectUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val getDownloadMetadataForAmbienceUseCase: GetDownloadMetadataForAmbienceUseCase = scope.get()

        // This is fetched through the IDownloadFilesForItemUseCase interface, so the scope needs
        // an implementation bound to that type.
        val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase = scope.get()

        val putDownloadMetadataUseCase: PutDownloadMetadataUseCase = scope.get()
        val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase = scope.get()

        val getCatalogAmbiencesUseCase: GetCatalogAmbiencesUseCase = scope.get()

        // Constructor arguments are positional and follow the order in which the locals were
        // resolved.
        return DownloadAmbienceEffectUseCase(
            getDownloadMetadataForAmbienceUseCase,
            downloadFilesForItemUseCase,
            putDownloadMetadataUseCase,
            updateDownloadItemStatusUseCase,
            getCatalogAmbiencesUseCase
        )
    }
}
