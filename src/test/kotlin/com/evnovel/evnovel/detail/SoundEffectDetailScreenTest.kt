/*
 * Sound effect detail page (J27): an installed ambience is shown; adding it to the current scene
 * and refusing a second add (J37); taking it out of a scene and saving (J39).
 */
package com.evnovel.evnovel.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailIntent
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailScreen
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailViewModel
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.installScenes
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_message_effect_already_in_scene_placeholder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SoundEffectDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun ambienceIdsOf(sceneId: String) = runBlocking {
        (koin.get<IInventoryRepository>().getScenes(listOf(sceneId)) as Result.Success).data.single()
            .configuredAmbienceEffects.map { it.id }
    }

    @Test
    fun ambienceIsAddedToTheCurrentSceneAndTakenOutOfAnother() {
        installScenes("enchanted-forest", "tavern-night")
        val selected = runBlocking { koin.get<SelectSceneUseCase>()("tavern-night") }
        assertTrue("select: $selected", selected is Result.Success)
        val vm = koin.get<SoundEffectDetailViewModel>()
        rule.setContent {
            SoundEffectDetailScreen(SnackbarHostState(), "amb-rain", onNavigateBackClick = {}, onSubscriptionClick = {}, viewModel = vm)
        }
        waitForText("Rain")
        rule.waitUntil(10_000) { vm.uiState.value.selectedPlayerSceneId == "tavern-night" && vm.uiState.value.inventoryAmbience != null }

        vm.handleIntent(SoundEffectDetailIntent.OnAddToCurrentScene)
        rule.waitUntil(10_000) { "amb-rain" in ambienceIdsOf("tavern-night") }
        vm.handleIntent(SoundEffectDetailIntent.OnAddToCurrentScene)
        waitForText(runBlocking { getString(Res.string.common_message_effect_already_in_scene_placeholder) }.replace("{sceneName}", "Tavern Night"))

        rule.waitUntil(10_000) { vm.uiState.value.originalSceneIds == setOf("enchanted-forest", "tavern-night") }
        vm.handleIntent(SoundEffectDetailIntent.ToggleScene("enchanted-forest"))
        vm.handleIntent(SoundEffectDetailIntent.SaveEditChanges)
        rule.waitUntil(10_000) { "amb-rain" !in ambienceIdsOf("enchanted-forest") }
        assertEquals(listOf("amb-campfire", "amb-rain"), ambienceIdsOf("tavern-night"))
    }
}
