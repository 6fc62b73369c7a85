/*
 * Installed content edited and removed through the inventory use cases: scenes
 * are first installed for real through the download queue from the stub backend.
 */
package com.evnovel.evnovel.inventory

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.contentDirectory
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSceneCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSoundEffectCustomizationUseCase
import com.evnovel.evnovel.library.installScenes
import com.evnovel.evnovel.player.domain.models.AmbienceId
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Both tests start by installing the two stub-catalog scenes through installTwoScenes, then call
 * the inventory use cases resolved from Koin's global context and check the outcome in two places:
 * the first snapshot of the observed scene inventory, and the sound-bank files left under the
 * content directory.
 */
@RunWith(RobolectricTestRunner::class)
class InventoryEditTest {
    private val koin get() = GlobalContext.get()
    /**
     * Takes only the first emission of the observed scenes and keys it by scene id, so a test can
     * look scenes up by name and compare two whole snapshots with a single assertEquals.
     */
    private suspend fun scenes() = koin.get<ObserveInventoryScenesUseCase>()().first().associateBy { it.id }
    /**
     * Walks the content directory recursively and keeps the base names of files with the .bnk
     * extension; comparing these sets before and after a removal shows which banks were deleted
     * from disk.
     */
    private fun bankFiles() = File(contentDirectory()).walk().filter { it.isFile && it.extension == "bnk" }.map { it.nameWithoutExtension }.toSet()

    /**
     * Must be the first step of a test, because installScenes sets up the test WorkManager and
     * nothing may have resolved WorkManager from Koin before that.
     */
    private fun installTwoScenes() = installScenes("enchanted-forest", "tavern-night")

    @Test
    fun effectsAreAddedToScenesAndSceneMembershipIsEdited() = runBlocking<Unit> {
        installTwoScenes()
        // Rain joins tavern-night, enchanted-forest keeps a single copy, twice over.
        repeat(2) { assertEquals(Result.Success(Unit), koin.get<AddAmbienceEffectToAllScenesUseCase>()("amb-rain")) }
        // Exactly one amb-rain entry in every scene shows that the second of the two adds returned
        // Success without writing a duplicate.
        scenes().values.forEach { s -> assertEquals(1, s.configuredAmbienceEffects.count { it.id == "amb-rain" }) }
        // No scene is playing: adding to the current scene writes nothing.
        val before = scenes()
        assertEquals(Result.Success(Unit), koin.get<AddOneShotEffectToCurrentSceneUseCase>()("os-sword"))
        // Comparing the whole id-to-scene maps shows that no scene changed in any field, not only
        // in its one-shot list.
        assertEquals(before, scenes())

        // The sword stays only in enchanted-forest.
        val sword = koin.get<ObserveInventoryOneShotsUseCase>()().first().single { it.id == "os-sword" }
        val ids = before.keys
        // The last set names only enchanted-forest, and the checks below expect the sword to be
        // present there and absent from tavern-night.
        assertEquals(Result.Success(Unit), koin.get<SaveSoundEffectCustomizationUseCase>()(null, sword, before.values.toList(), ids, setOf("enchanted-forest")))
        val after = scenes()
        assertTrue(after.getValue("enchanted-forest").configuredOneShotEffects.any { it.id == "os-sword" })
        assertFalse(after.getValue("tavern-night").configuredOneShotEffects.any { it.id == "os-sword" })
    }

    @Test
    fun sceneEffectsAreSavedAndRemovalKeepsSharedFiles() = runBlocking<Unit> {
        installTwoScenes()
        // This is the precondition for the removal checks below: the forest, tavern and shared
        // sfx-common banks must all exist after installation.
        assertTrue(bankFiles().containsAll(listOf("forest", "tavern", "sfx-common")))
        // Tavern-night loses its campfire and keeps its one-shots.
        val tavern = scenes().getValue("tavern-night")
        val oneShotIds = tavern.configuredOneShotEffects.map { it.id }.toSet()
        // The ambience list passed is empty while amb-campfire appears in the id arguments, and
        // the one-shot ids are passed twice; the checks below expect no ambience at all and an
        // unchanged set of one-shot ids.
        val saved = koin.get<SaveSceneCustomizationUseCase>()(
            tavern.id, tavern.name, emptyList(), tavern.configuredOneShotEffects, listOf(AmbienceId("amb-campfire")),
            setOf("amb-campfire"), emptySet(), oneShotIds, oneShotIds,
        )
        assertEquals(Result.Success(Unit), saved)
        assertEquals(emptyList<Any>(), scenes().getValue("tavern-night").configuredAmbienceEffects)
        assertEquals(oneShotIds, scenes().getValue("tavern-night").configuredOneShotEffects.map { it.id }.toSet())

        // The scene's own bank goes; banks the other scene's effects use stay.
        assertEquals(Result.Success(Unit), koin.get<RemoveScenesUseCase>()(listOf("tavern-night")))
        assertEquals(setOf("enchanted-forest"), scenes().keys)
        // Only the removed scene's own bank is deleted; the two asserts together show that
        // deletion is selective rather than wholesale.
        assertFalse("tavern" in bankFiles())
        assertTrue(bankFiles().containsAll(listOf("forest", "sfx-common")))
        // Removing rain strips it from the forest; sfx-common stays for the campfire and the sword.
        assertEquals(Result.Success(Unit), koin.get<RemoveAmbienceEffectsUseCase>()(listOf("amb-rain")))
        // A list comparison, so amb-campfire must be the only ambience left in the forest.
        assertEquals(listOf("amb-campfire"), scenes().getValue("enchanted-forest").configuredAmbienceEffects.map { it.id })
        assertTrue("sfx-common" in bankFiles())
    }
}
