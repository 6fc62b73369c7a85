/*
 * Registers the downloader feature's dependencies in a Koin module. Long-lived pieces are
 * singletons: a dedicated coroutine scope, the download service, the repository, the dialog status
 * holder and the handler factory. Use cases are factories and are built fresh for each request.
 * The service is constructed by hand so it can receive the named scope, and Koin calls its close()
 * when the singleton is released.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.data.DownloaderRepositoryImpl
import com.evnovel.evnovel.downloader.data.UpdateDialogStatusHolder
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.DownloadHandlerFactory
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForAmbienceUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForOneShotUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForSceneUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.InstallationOrchestratorUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveDownloaderErrorsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsTotalSizeUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.downloader.domain.useCase.SetIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICancelDownloadForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICleanupDownloadResourcesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadCompletionUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadProgressUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

val downloaderModule = module {
    // The qualifier string must match the one used when building the service, or Koin resolves a
    // different or missing CoroutineScope. SupervisorJob keeps one failed child coroutine from
    // cancelling its siblings or the scope.
    single<CoroutineScope>(named("downloaderScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    // The service runs on the dedicated downloader scope rather than an unqualified one
    single {
        // Arguments are passed positionally, so their order must follow the DownloaderService
        // constructor. Each get() is resolved by type when the service is first requested, not
        // when the module loads.
        DownloaderService(
            get<IDownloaderRepository>(),
            get<ObserveInventoryScenesUseCase>(),
            get<ObserveInventoryAmbienceEffectsUseCase>(),
            get<ObserveInventoryOneShotsUseCase>(),
            get<ObserveUpdateAvailableUseCase>(),
            get<DownloadHandlerFactory>(),
            get<InstallationOrchestratorUseCase>(),
            get<IGetDownloadProgressUseCase>(),
            get<IGetDownloadCompletionUseCase>(),
            get<ICancelDownloadForItemUseCase>(),
            get<ICleanupDownloadResourcesUseCase>(),
            get<ILogger>(),
            get<CoroutineScope>(named("downloaderScope"))
        )
    } onClose { it?.close() }
    // The bind lets this singleton satisfy get<IDownloaderRepository>() in the service; without it
    // only the concrete type is registered and that lookup fails.
    singleOf(::DownloaderRepositoryImpl) bind IDownloaderRepository::class
    // As a single, every consumer that injects the holder shares one instance, so its state is the
    // same for all of them.
    singleOf(::UpdateDialogStatusHolder)
    singleOf(::DownloadHandlerFactory)

    // factoryOf makes a new instance on every resolution, filling constructor parameters by type
    // from this or other loaded modules.
    factoryOf(::ObserveQueuedDownloadsUseCase)

    factoryOf(::ObserveQueuedDownloadsTotalSizeUseCase)

    factoryOf(::QueueContentForDownloadUseCase)

    // Although registered as a factory, the singleton service resolves it once and keeps that
    // instance for its lifetime.
    factoryOf(::InstallationOrchestratorUseCase)

    factoryOf(::SetIsUpdateDialogDismissedUseCase)

    factoryOf(::ObserveIsUpdateDialogDismissedUseCase)

    factoryOf(::PutDownloadMetadataUseCase)

    factoryOf(::UpdateDownloadItemStatusUseCase)

    // The four metadata getters are separate factories, so each is injected on its own by its
    // concrete type.
    factoryOf(::GetDownloadMetadataForSceneUseCase)
    factoryOf(::GetDownloadMetadataForAmbienceUseCase)
    factoryOf(::GetDownloadMetadataForOneShotUseCase)
    factoryOf(::GetDownloadMetadataForUpdatesUseCase)

    // Like the other use cases these hold no shared instance, and each consumer receives its own
    // copy.
    factoryOf(::ObserveDownloaderErrorsUseCase)
    factoryOf(::ExecuteDownloaderCommandUseCase)
}
