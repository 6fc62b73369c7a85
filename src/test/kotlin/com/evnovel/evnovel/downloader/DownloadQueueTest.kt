/*
 * The download queue end to end (J29, J32): a free scene queued through QueueContentForDownloadUseCase
 * is downloaded from the stub backend by FileDownloadWorker under WorkManager and installed into the
 * inventory, its banks landing in filesDir; a failed download is marked FAILED and retried (J31),
 * a queued item is cancelled and the queue cleared (J31), and a repair queues one "updates" item (J34).
 */
package com.evnovel.evnovel.downloader

import backend.StubBackend
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.fileManager.domain.contentDirectory
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    private val koin get() = GlobalContext.get()

    /** Waits (bounded) for the first value of [flow] matching [ok]. */
    private suspend fun <T> Flow<T>.await(ok: (T) -> Boolean) = withTimeout(60_000) { first(ok) }

    @Test
    fun queuedSceneIsDownloadedAndInstalled() = runBlocking {
        StubBackend.start()
        koin.get<DownloaderService>()
        val scene = koin.get<ObserveDiscoverSceneByIdUseCase>()("tavern-night").filterNotNull().await { true }
        val queue = koin.get<QueueContentForDownloadUseCase>()
        queue.queueScenes(listOf(scene), DownloadSource.DISCOVER_SCENE_CARD)
        queue.queueScenes(listOf(scene), DownloadSource.DISCOVER_SCENE_CARD)
        assertEquals(listOf("tavern-night"), koin.get<ObserveQueuedDownloadsUseCase>()().first().map { it.id })

        koin.get<ObserveInventoryScenesUseCase>()().await { scenes -> scenes.any { it.id == "tavern-night" } }
        assertTrue(File(contentDirectory()).walk().any { it.name.startsWith("tavern") && it.isFile })
        // COMPLETED items leave the queue.
        koin.get<ObserveQueuedDownloadsUseCase>()().await { it.isEmpty() }
    }

    @Test
    fun failedDownloadIsRetriedAndQueueIsCancelledAndCleared() = runBlocking {
        StubBackend.start()
        val service = koin.get<DownloaderService>()
        val discover = koin.get<ObserveDiscoverSceneByIdUseCase>()
        val (forest, tavern) = listOf("enchanted-forest", "tavern-night").map { discover(it).filterNotNull().await { true } }
        val queue = koin.get<QueueContentForDownloadUseCase>()
        val queued = koin.get<ObserveQueuedDownloadsUseCase>()()
        val command = koin.get<ExecuteDownloaderCommandUseCase>()
        StubBackend.stop()
        try {
            queue.queueScenes(listOf(forest), DownloadSource.DISCOVER_SCENE_CARD)
            queued.await { q -> q.singleOrNull()?.completionStatus == DownloadCompletionStatus.FAILED }
        } finally {
            StubBackend.start()
        }
        // A queued item can be cancelled; retry is refused for it and clearing empties the queue.
        queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD)
        command(DownloaderCommand.CancelDownload("tavern-night"))
        queued.await { q -> q.none { it.id == "tavern-night" } }
        command(DownloaderCommand.RetryDownload("enchanted-forest"))
        koin.get<ObserveInventoryScenesUseCase>()().await { s -> s.any { it.id == "enchanted-forest" } }
        assertTrue(koin.get<ObserveInventoryScenesUseCase>()().first().none { it.id == "tavern-night" })

        queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD)
        command(DownloaderCommand.ClearDownloadQueue)
        queued.await { it.isEmpty() }
        service.close()
    }

    @Test
    fun repairQueuesOneUpdatesItemThatIsInstalled() = runBlocking {
        StubBackend.start()
        koin.get<DownloaderService>()
        val tavern = koin.get<ObserveDiscoverSceneByIdUseCase>()("tavern-night").filterNotNull().await { true }
        val queue = koin.get<QueueContentForDownloadUseCase>()
        queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD)
        val queued = koin.get<ObserveQueuedDownloadsUseCase>()()
        queued.await { it.isEmpty() }
        val bank = File(contentDirectory()).walk().single { it.name == "tavern.bnk" }
        bank.delete()
        assertEquals(Result.Success(Unit), queue.queueUpdate(isRepair = true))
        assertEquals(Result.Success(Unit), queue.queueUpdate(isRepair = true))
        assertEquals(listOf(DownloaderContentType.UPDATE), queued.first().map { it.contentType })
        queued.await { it.isEmpty() }
        assertTrue(bank.isFile)
    }
}
