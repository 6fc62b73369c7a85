/*
 * Builds a DownloadOneShotEffectsUseCase from five dependencies in a Koin scope: one-shot download
 * metadata, a file downloader, metadata storage, item status updates and the catalog's one-shot
 * list. It mirrors the ambience download factory but swaps the two ambience-specific lookups for
 * one-shot ones.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForOneShotUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadOneShotEffectsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [DownloadOneShotEffectsUseCase] with all its dependencies injected.
 */
internal class DownloadOneShotEffectsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Every get here resolves by declared type and throws when the scope has no matching
        // definition, so all five must be registered before this factory runs.
        val getDownloadMetadataForOneShotUseCase: GetDownloadMetadataForOneShotUseCase = scope.get()

        val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase = scope.get()

        val putDownloadMetadataUseCase: PutDownloadMetadataUseCase = scope.get()
        val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase = scope.get()

        val getCatalogOneShotsUseCase: GetCatalogOneShotsUseCase = scope.get()

        return DownloadOneShotEffectsUseCase(
            getDownloadMetadataForOneShotUseCase,
            downloadFilesForItemUseCase,
            putDownloadMetadataUseCase,
            updateDownloadItemStatusUseCase,
            getCatalogOneShotsUseCase
        )
    }
}
