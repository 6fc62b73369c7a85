/*
 * Shared by the player, session and tutorial tests: installs a stub-catalog scene into the inventory
 * through the app's InstallSceneUseCase, and waits (bounded) for a condition.
 */
package com.evnovel.evnovel.player

import backend.StubBackend
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext

/**
 * The scene id the player, session and tutorial tests install from the stub catalog.
 */
const val FOREST = "enchanted-forest"

/**
 * Gathers the scene's own banks plus every bank its default ambiences and one-shots list under any
 * scene id, drops duplicates, then installs. For example, if forest and sfx-common come from both
 * lists, each is fetched once.
 */
suspend fun installScene(id: String) {
    StubBackend.start()
    val koin = GlobalContext.get()
    // A catalog error fails the cast with ClassCastException, and single() throws unless exactly
    // one scene comes back.
    val scene = (koin.get<GetCatalogScenesUseCase>()(listOf(id)) as Result.Success).data.single()
    val bankIds = scene.soundBanksIds + (scene.defaultAmbienceEffects.map { it.soundbankIdsBySceneId } +
        scene.defaultOneShotEffects.map { it.soundbankIdsBySceneId }).flatMap { it.values.flatten() }
    val banks = (koin.get<GetCatalogSoundBanksUseCase>()(bankIds.distinct()) as Result.Success).data
    val installed = koin.get<InstallSceneUseCase>()(id, scene, emptyList(), banks, emptyList(), Version(1, 0), true)
    // Installation must succeed, otherwise the calling test fails here.
    assertEquals(Result.Success(Unit), installed)
}

/**
 * Polls every 20 ms; withTimeout throws TimeoutCancellationException after timeoutMs, 20 seconds
 * by default.
 */
suspend fun until(timeoutMs: Long = 20_000, ok: suspend () -> Boolean) = withTimeout(timeoutMs) { while (!ok()) delay(20) }
