/*
 * Assembles a DownloadUpdatesUseCase from seven dependencies resolved from a Koin scope: three
 * download-metadata use cases, two scene-selection use cases, a file downloader and a logger. The
 * values go straight from scope.get into the constructor, and the factory keeps no state between
 * calls.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadUpdatesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [DownloadUpdatesUseCase] with all its dependencies injected.
 */
internal class DownloadUpdatesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Each get resolves by the declared type. If any of the seven has no definition in the
        // scope, get throws and no use case is built.
        val getDownloadMetadataForUpdatesUseCase: GetDownloadMetadataForUpdatesUseCase = scope.get()
        val putDownloadMetadataUseCase: PutDownloadMetadataUseCase = scope.get()
        val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase = scope.get()

        val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase = scope.get()
        val unselectSceneUseCase: UnselectSceneUseCase = scope.get()

        // This is requested through the IDownloadFilesForItemUseCase interface, so the scope must
        // bind an implementation to that type and not only to a concrete class.
        val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase = scope.get()
        val logger: ILogger = scope.get()

        // Arguments are positional, so this order must match the constructor's parameter list.
        return DownloadUpdatesUseCase(
            getDownloadMetadataForUpdatesUseCase,
            putDownloadMetadataUseCase,
            updateDownloadItemStatusUseCase,
            observeSelectedSceneUseCase,
            unselectSceneUseCase,
            downloadFilesForItemUseCase,
            logger
        )
    }
}
