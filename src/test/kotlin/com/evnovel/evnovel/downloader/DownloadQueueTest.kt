/*
 * The download queue end to end: a free scene queued through QueueContentForDownloadUseCase
 * is downloaded from the stub backend by FileDownloadWorker under WorkManager and installed into the
 * inventory, its banks landing in filesDir; a failed download is marked FAILED and retried, a queued
 * item is cancelled and the queue cleared, a newer catalog version of an installed scene is
 * offered and installed as one "updates" item, and a repair queues one that is installed.
 */
package com.evnovel.evnovel.downloader

import backend.StubBackend
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.catalog.di.catalogModule
import com.evnovel.evnovel.catalog.relaunch
import com.evnovel.evnovel.catalog.serveDefaultStubData
import com.evnovel.evnovel.catalog.serveEditedStubData
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.fileManager.domain.contentDirectory
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Drives the download queue without any UI: each test starts the stub backend and the test
 * WorkManager and creates DownloaderService. Tests then queue content or send commands through the
 * use cases. Helpers take the first value of each flow as a snapshot of the queue, the installed
 * scenes or a catalog scene, and awaitDownloads polls them until a download step has happened. The
 * update tests serve an edited catalog from the temporary folder and relaunch the catalog module.
 * They restore the default stub data in finally so later tests see the original catalog.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    /**
     * Holds the edited catalog JSON; JUnit removes it after each test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val koin get() = GlobalContext.get()
    private val queue get() = koin.get<QueueContentForDownloadUseCase>()
    /**
     * A snapshot of the queue as it is now, not a stream.
     */
    private fun queued(): List<QueuedDownloadItem> = runBlocking { koin.get<ObserveQueuedDownloadsUseCase>()().first() }
    private fun installed(id: String) = runBlocking { koin.get<ObserveInventoryScenesUseCase>()().first().any { it.id == id } }
    /**
     * Waits for the catalog to hold the scene, since the flow can emit null first.
     */
    private fun scene(id: String) = runBlocking { koin.get<ObserveDiscoverSceneByIdUseCase>()(id).filterNotNull().first() }

    /**
     * Order matters: backend and WorkManager first, then the service, which is created only for
     * its side effect.
     */
    @Before
    fun start() {
        StubBackend.start()
        useTestWorkManager()
        koin.get<DownloaderService>()
    }

    @Test
    fun queuedSceneIsDownloadedAndInstalled() {
        val tavern = scene("tavern-night")
        runBlocking {
            queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD)
            // Queuing the same scene twice still leaves one queue entry, as asserted next.
            queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD)
        }
        assertEquals(listOf("tavern-night"), queued().map { it.id })
        awaitDownloads("installed scene") { installed("tavern-night") }
        // Walks the whole content directory for the downloaded bank file, so its subfolder layout
        // does not matter.
        assertTrue(File(contentDirectory()).walk().any { it.name == "tavern.bnk" && it.isFile })
        // COMPLETED items leave the queue.
        awaitDownloads("empty queue") { queued().isEmpty() }
    }

    @Test
    fun failedDownloadIsRetriedAndQueueIsCancelledAndCleared() {
        val (forest, tavern) = listOf("enchanted-forest", "tavern-night").map(::scene)
        val command = koin.get<ExecuteDownloaderCommandUseCase>()
        // With the backend stopped the download must fail; finally restarts it even if the wait
        // times out, so the retry below and later tests have a backend.
        StubBackend.stop()
        try {
            runBlocking { queue.queueScenes(listOf(forest), DownloadSource.DISCOVER_SCENE_CARD) }
            awaitDownloads("failed download") { queued().singleOrNull()?.completionStatus == DownloadCompletionStatus.FAILED }
        } finally {
            StubBackend.start()
        }
        // A queued item can be cancelled; the failed one is retried and installed.
        runBlocking { queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD) }
        // Cancels the newly queued tavern-night while the failed enchanted-forest stays in the
        // queue.
        runBlocking { command(DownloaderCommand.CancelDownload("tavern-night")) }
        awaitDownloads("cancelled item removed") { queued().none { it.id == "tavern-night" } }
        // Retrying the FAILED item downloads it again now that the backend is back.
        runBlocking { command(DownloaderCommand.RetryDownload("enchanted-forest")) }
        awaitDownloads("retried scene installed") { installed("enchanted-forest") }
        // The cancelled scene was never installed.
        assertTrue(!installed("tavern-night"))

        runBlocking { queue.queueScenes(listOf(tavern), DownloadSource.DISCOVER_SCENE_CARD) }
        // Clearing removes the queued tavern-night as well.
        runBlocking { command(DownloaderCommand.ClearDownloadQueue) }
        awaitDownloads("cleared queue") { queued().isEmpty() }
    }

    @Test
    fun repairQueuesOneUpdatesItemThatIsInstalled() {
        runBlocking { queue.queueScenes(listOf(scene("tavern-night")), DownloadSource.DISCOVER_SCENE_CARD) }
        awaitDownloads("installed scene") { installed("tavern-night") && queued().isEmpty() }
        // Two repair requests in a row still leave a single UPDATE item, as the next assert
        // checks.
        assertEquals(Result.Success(Unit), runBlocking { queue.queueUpdate(isRepair = true) })
        assertEquals(Result.Success(Unit), runBlocking { queue.queueUpdate(isRepair = true) })
        assertEquals(listOf(DownloaderContentType.UPDATE), queued().map { it.contentType })
        awaitDownloads("repair done") { queued().isEmpty() }
        // After the repair the scene remains installed.
        assertTrue(installed("tavern-night"))
    }

    /**
     * A snapshot of whether the catalog offers an update for the installed content.
     */
    private fun update() = runBlocking { koin.get<ObserveUpdateAvailableUseCase>()().first() }

    /**
     * Installs tavern-night, then serves catalog 1.1 with the tavern bank at version 2, changed
     * further by [edit], and waits until the update is offered.
     */
    private fun installTavernThenOfferUpdate(edit: (String) -> String) {
        runBlocking { queue.queueScenes(listOf(scene("tavern-night")), DownloadSource.DISCOVER_SCENE_CARD) }
        awaitDownloads("installed scene") { installed("tavern-night") && queued().isEmpty() }
        // Checked before the catalog changes, so the later UPDATE_AVAILABLE is caused by the edit.
        assertEquals(UpdateAvailability.NO_UPDATE_AVAILABLE, update())
        // Raises the catalog version 1.0 to 1.1 and the tavern bank version 1 to 2 by plain text
        // replacement; edit then changes the result further.
        serveEditedStubData(tmp.root, "final-catalog.json") {
            edit(
                it.replace("\"version\":\"1.0\"", "\"version\":\"1.1\"")
                    .replace("{\"id\":\"tavern\",\"version\":1,", "{\"id\":\"tavern\",\"version\":2,")
            )
        }
        // The catalog module is reloaded so it reads the newly served data.
        relaunch(catalogModule)
        awaitDownloads("update offered") { update() == UpdateAvailability.UPDATE_AVAILABLE }
    }

    @Test
    fun availableUpdateIsQueuedAndInstalledAtTheCatalogVersion() {
        try {
            installTavernThenOfferUpdate {
                // Also raises the tavern-night scene version from 1 to 2, which the end of the
                // test checks.
                it.replace("{\"id\":\"tavern-night\",\"version\":1,", "{\"id\":\"tavern-night\",\"version\":2,")
            }
            assertEquals(Result.Success(Unit), runBlocking { queue.queueUpdate(isRepair = false) })
            assertEquals(listOf(DownloaderContentType.UPDATE), queued().map { it.contentType })
            // Done once the queue is empty and no update is offered any more.
            awaitDownloads("update installed") { queued().isEmpty() && update() == UpdateAvailability.NO_UPDATE_AVAILABLE }
            val inventory = koin.get<IInventoryRepository>()
            // The inventory now reports the catalog version 1.1 and the scene at version 2.
            assertEquals(Version(1, 1), runBlocking { inventory.observeVersion().first() })
            assertEquals(2L, runBlocking { inventory.getScenesFlow().first() }.single { it.id == "tavern-night" }.version)
        } finally {
            // Restores the default catalog so later tests do not see 1.1.
            serveDefaultStubData()
        }
    }

    @Test
    fun anUpdateDeletesTheBankOfARemovedSceneEvenWhenTheBankIsNewer() {
        val inventory = koin.get<IInventoryRepository>()
        // Re-reads the installed bank ids each time it is called; a non-Success result fails the
        // cast.
        val banks = { (runBlocking { inventory.getSoundBanks() } as Result.Success).data.map { it.id } }
        try {
            // The catalog no longer has the installed scene; its bank is still there, at a newer version.
            installTavernThenOfferUpdate { it.replace("{\"id\":\"tavern-night\",", "{\"id\":\"tavern-night-remastered\",") }
            // Before the update the old bank is installed.
            assertTrue("tavern" in banks())
            assertEquals(Result.Success(Unit), runBlocking { queue.queueUpdate(isRepair = false) })
            // The update removes tavern-night from the inventory.
            awaitDownloads("update installed") { queued().isEmpty() && !installed("tavern-night") }
            // Its bank is deleted even though the catalog lists a newer version of it.
            assertTrue("tavern" !in banks())
        } finally {
            serveDefaultStubData()
        }
    }
}
