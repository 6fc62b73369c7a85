/*
 * Scene detail page (J26): an installed scene with its edit section, a premium scene without a
 * subscription offering Subscribe; preview (J24); editing its effects with the unsaved-changes
 * dialog (J38).
 */
package com.evnovel.evnovel.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.StubBackend
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailIntent
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailScreen
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailViewModel
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.installScenes
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.edit_dialog_title_unsaved_changes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SceneDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private var back = false
    private var subscribe = false

    private fun show(sceneId: String): SceneDetailViewModel {
        StubBackend.start()
        val vm = GlobalContext.get().get<SceneDetailViewModel>()
        rule.setContent {
            SceneDetailScreen(
                snackbarHostState = SnackbarHostState(), sceneId = sceneId, onNavigateBackClick = { back = true },
                onSubscriptionClick = { subscribe = true }, onNavigateToImmersivePlayer = {}, viewModel = vm,
            )
        }
        return vm
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun premiumSceneWithoutSubscriptionOffersSubscribeAndPreviews() {
        val vm = show("haunted-crypt")
        waitForText("Haunted Crypt")
        rule.onNodeWithText("Subscribe").performClick()
        assertEquals(true, subscribe)
        vm.handleIntent(SceneDetailIntent.OnPreviewPlay)
        rule.waitUntil(10_000) { vm.uiState.value.isPreviewPlaying == PlaybackState.PLAYING }
        vm.handleIntent(SceneDetailIntent.OnPreviewStop)
        rule.waitUntil(10_000) { vm.uiState.value.isPreviewPlaying != PlaybackState.PLAYING }
    }

    @Test
    fun editingEffectsAsksBeforeLeavingAndSaves() {
        installScenes("enchanted-forest")
        val vm = show("enchanted-forest")
        waitForText("Enchanted Forest")
        rule.waitUntil(10_000) { "amb-rain" in vm.uiState.value.selectedAmbienceEffectIds }
        // Leaving without edits goes straight back.
        vm.handleIntent(SceneDetailIntent.OnNavigateBack)
        rule.waitUntil(5_000) { back }
        back = false
        vm.handleIntent(SceneDetailIntent.ToggleAmbienceEffect("amb-rain"))
        vm.handleIntent(SceneDetailIntent.OnNavigateBack)
        waitForText(runBlocking { getString(Res.string.edit_dialog_title_unsaved_changes) })
        assertEquals(false, back)
        vm.handleIntent(SceneDetailIntent.OnSaveAndLeave)
        rule.waitUntil(10_000) { back }
        val forest = runBlocking {
            (GlobalContext.get().get<IInventoryRepository>().getScenes(listOf("enchanted-forest")) as Result.Success).data.single()
        }
        assertEquals(listOf("amb-campfire"), forest.configuredAmbienceEffects.map { it.id })
    }
}
