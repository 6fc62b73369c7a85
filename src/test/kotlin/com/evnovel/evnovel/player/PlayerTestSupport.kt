/*
 * Shared steps for the player tests: wait for a condition while the main looper runs, download a
 * stub-catalog scene through the real queue (or install it directly and select it), and read what the engine stand-in got.
 */
package com.evnovel.evnovel.player

import android.os.Looper
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService
import com.evnovel.evnovel.soundEngine.platform.NativeSoundEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Polls [value] (running the main looper between polls) until it is non-null. */
fun <T : Any> await(what: String, timeoutMs: Long = 60_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

fun <T : Any> Flow<T?>.await(what: String): T =
    await(what) { runBlocking { withTimeoutOrNull(200) { filterNotNull().first() } } }

/** The engine stand-in, with its service started (nothing else creates it without the app shell). */
fun engine(): NativeSoundEngine {
    GlobalContext.get().get<ISoundEngineService>()
    return GlobalContext.get().get<ISoundEngine>() as NativeSoundEngine
}

fun NativeSoundEngine.events(): List<String> = synchronized(this) { postedEvents.toList() }

fun NativeSoundEngine.awaitEvent(event: String) = await("engine event $event") { event.takeIf { it in events() } }

/** Installs the forest scene from the stub catalog (no downloader needed) and selects it. */
fun installAndSelectScene() {
    runBlocking { installScene(FOREST) }
    assertEquals(Result.Success(Unit), runBlocking { GlobalContext.get().get<SelectSceneUseCase>()(FOREST) })
}

/** Downloads [sceneId] through the download queue (the test must call useTestWorkManager first). */
fun downloadScene(sceneId: String = FOREST) {
    val koin = GlobalContext.get()
    val scene = koin.get<ObserveDiscoverSceneByIdUseCase>()(sceneId).await("catalog scene $sceneId")
    runBlocking { koin.get<QueueContentForDownloadUseCase>().queueScenes(listOf(scene), DownloadSource.DISCOVER_SCENE_CARD) }
    awaitDownloads("installed scene $sceneId") {
        runBlocking { withTimeoutOrNull(200) { koin.get<ObserveInventorySceneByIdUseCase>()(sceneId).filterNotNull().first() } } != null
    }
}
