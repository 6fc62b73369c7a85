/*
 * The catalog syncs lazily from the stub backend into Room and is read back through the
 * catalog use cases; a newer catalog replaces it, an unchanged one costs only a HEAD (304), and an
 * unreachable backend keeps the stored catalog, reports the error and is retried on the next read.
 */
package com.evnovel.evnovel.catalog

import backend.StubBackend
import com.evnovel.evnovel.catalog.di.catalogModule
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetVictoryDurationUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogVersionUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveIsCatalogLoadedUseCase
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogSyncTest {
    @get:Rule val tmp = TemporaryFolder()
    private val koin get() = GlobalContext.get()

    private suspend fun sceneNames() =
        (koin.get<ObserveCatalogScenesUseCase>()().first() as Result.Success).data.associate { it.id to it.name["en"] }

    /** Methods of the catalog requests since the log was cleared, e.g. ["HEAD 200", "GET 200"]. */
    private fun catalogRequests() = StubBackend.requestLog.filter { "final-catalog" in it }
        .map { it.substringBefore(' ') + " " + it.substringAfterLast(' ') }.also { StubBackend.requestLog.clear() }

    @Test
    fun catalogSyncLandsInRoomAndReadsBackThroughUseCases() = runBlocking {
        serveDefaultStubData()
        StubBackend.requestLog.clear()
        withTimeout(20_000) {
            assertEquals("Enchanted Forest", sceneNames()["enchanted-forest"])
            assertEquals(listOf("HEAD 200", "GET 200"), catalogRequests())
            val crypt = (koin.get<GetCatalogScenesUseCase>()(listOf("haunted-crypt")) as Result.Success).data.single()
            assertEquals("horror", crypt.sceneCollection.id)
            // Default effects follow catalog order (the scene lists os-thunder first) and keep their category.
            assertEquals(listOf("os-fireball", "os-thunder"), crypt.defaultOneShotEffects.map { it.id })
            assertEquals("oneshot-magic", crypt.defaultOneShotEffects.first().soundEffectCategory.id)
            assertEquals(Result.Success(12000L), koin.get<GetVictoryDurationUseCase>()("crypt_victory"))
            assertEquals(Result.Success(null), koin.get<GetVictoryDurationUseCase>()("unknown_victory"))
            assertTrue(koin.get<ObserveIsCatalogLoadedUseCase>()().first())
        }
    }

    @Test
    fun newerCatalogReplacesStoredOneAndUnreachableBackendKeepsIt() = runBlocking {
        try {
            withTimeout(30_000) {
                serveDefaultStubData()
                sceneNames()
                serveEditedStubData(tmp.root, "final-catalog.json") {
                    it.replace("\"version\":\"1.0\"", "\"version\":\"2.0\"").replace("\"Enchanted Forest\"", "\"Enchanted Grove\"")
                }
                StubBackend.requestLog.clear()
                relaunch(catalogModule)
                assertEquals("Enchanted Grove", sceneNames()["enchanted-forest"])
                assertEquals(Version(2, 0), koin.get<ObserveCatalogVersionUseCase>()().first())
                assertEquals(listOf("HEAD 200", "GET 200"), catalogRequests())

                // Unchanged catalog: the stored ETag gets a 304 and nothing is downloaded.
                relaunch(catalogModule)
                assertEquals(4, sceneNames().size)
                assertEquals(listOf("HEAD 304"), catalogRequests())

                // Backend down: reads report the error, the stored catalog stays, and it is not marked loaded.
                StubBackend.stop()
                relaunch(catalogModule)
                assertTrue(koin.get<ObserveCatalogScenesUseCase>()().first() is Result.Error)
                assertFalse(koin.get<ObserveIsCatalogLoadedUseCase>()().first())
                assertEquals(Version(2, 0), koin.get<ObserveCatalogVersionUseCase>()().first())
                // A failed sync is not kept: once the backend is back, the next read syncs.
                StubBackend.start(dataDir = tmp.root)
                assertEquals("Enchanted Grove", sceneNames()["enchanted-forest"])
                assertTrue(koin.get<ObserveIsCatalogLoadedUseCase>()().first())
            }
        } finally {
            serveDefaultStubData()
        }
    }
}
