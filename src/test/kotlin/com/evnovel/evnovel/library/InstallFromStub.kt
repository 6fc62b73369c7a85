/*
 * Test helper for the library, inventory and detail tests: downloads stub-catalog scenes through the
 * app's download queue (test WorkManager) and waits until they are installed.
 */
package com.evnovel.evnovel.library

import backend.StubBackend
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.downloader.useTestWorkManager
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.player.await
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Call first in a test: nothing may have resolved WorkManager yet. */
fun installScenes(vararg sceneIds: String) {
    StubBackend.start()
    useTestWorkManager()
    val koin = GlobalContext.get()
    koin.get<DownloaderService>()
    val scenes = sceneIds.map { koin.get<ObserveDiscoverSceneByIdUseCase>()(it).await("catalog scene $it") }
    runBlocking { koin.get<QueueContentForDownloadUseCase>().queueScenes(scenes, DownloadSource.DISCOVER_SCENE_CARD) }
    awaitDownloads("installed ${sceneIds.toList()}") {
        runBlocking { koin.get<ObserveInventoryScenesUseCase>()().first().map { it.id }.containsAll(sceneIds.toList()) }
    }
}
