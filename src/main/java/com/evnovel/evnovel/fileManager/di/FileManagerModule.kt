/*
 * Koin definitions of the file manager: the shared file registry, the file use cases and, in the
 * platform module, WorkManager set up with the download worker factory.
 */
package com.evnovel.evnovel.fileManager.di

import androidx.work.Configuration
import androidx.work.WorkManager
import com.evnovel.evnovel.fileManager.data.CancelDownloadForItemUseCase
import com.evnovel.evnovel.fileManager.data.CleanupDownloadResourcesUseCase
import com.evnovel.evnovel.fileManager.data.DownloadFilesForItemUseCase
import com.evnovel.evnovel.fileManager.data.DownloadFilesRepoImpl
import com.evnovel.evnovel.fileManager.data.FileDownloadWorkerFactory
import com.evnovel.evnovel.fileManager.data.GetDownloadCompletionUseCase
import com.evnovel.evnovel.fileManager.data.GetDownloadProgressUseCase
import com.evnovel.evnovel.fileManager.domain.IDownloadFilesRepo
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICancelDownloadForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICleanupDownloadResourcesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadCompletionUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadProgressUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Both file use cases are factories, so each injection gets a new instance.
 */
val fileManagerModule = module {
    factoryOf(::FinalizeTempFilesUseCase)
    factoryOf(::DeleteFilesUseCase)
}

val platformFileManagerModule = module {
    // The registry is a single so that DownloadFilesForItemUseCase,
    // CleanupDownloadResourcesUseCase and the worker factory share one map. As a factory, each
    // would get its own empty map, and the worker would find no files.
    singleOf(::DownloadFilesRepoImpl) bind IDownloadFilesRepo::class
    // A single, so initialization below and any later lookup get the same factory with the same
    // registry.
    singleOf(::FileDownloadWorkerFactory)
    // WorkManager has no auto-initializer in this app, so it is set up here with the worker factory.
    single<WorkManager> {
        // WorkManager.initialize may run only once per process, hence the check. The custom worker
        // factory takes effect only when this branch does the initializing.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(androidContext(), Configuration.Builder().setWorkerFactory(get<FileDownloadWorkerFactory>()).build())
        }
        // This single is created once, so the check and initialization run at most once through
        // this definition.
        WorkManager.getInstance(androidContext())
    }
    // Bound to their interfaces so domain code depends only on those. New instances still share
    // the single WorkManager and registry.
    factoryOf(::DownloadFilesForItemUseCase) bind IDownloadFilesForItemUseCase::class
    factoryOf(::GetDownloadProgressUseCase) bind IGetDownloadProgressUseCase::class
    factoryOf(::GetDownloadCompletionUseCase) bind IGetDownloadCompletionUseCase::class
    factoryOf(::CancelDownloadForItemUseCase) bind ICancelDownloadForItemUseCase::class
    factoryOf(::CleanupDownloadResourcesUseCase) bind ICleanupDownloadResourcesUseCase::class
}
