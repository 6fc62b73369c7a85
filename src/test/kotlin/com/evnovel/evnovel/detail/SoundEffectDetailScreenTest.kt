/*
 * Sound effect detail page: a free ambience is downloaded from its page; for an installed one,
 * adding it to the current scene shows the success snackbar, and taking it out of a scene and
 * saving reaches the inventory.
 */
package com.evnovel.evnovel.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import backend.StubBackend
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.useTestWorkManager
import androidx.compose.ui.test.junit4.createComposeRule
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailIntent
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailScreen
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailViewModel
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.installScenes
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import kotlinx.coroutines.runBlocking
import com.evnovel.evnovel.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.evnovel.evnovel.subscription.waitOnMain
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_message_successfully_added_to_current_scene_placeholder

/**
 * Renders SoundEffectDetailScreen for amb-rain with a view model from Koin, so the test can watch
 * its uiState and send it intents. One test downloads the free ambience through the page's FAB
 * under the test WorkManager. The other installs two scenes and makes tavern-night the current
 * player scene. It then adds the ambience to that scene, removes it from the other scene and
 * saves. After each step it reads the stored scenes back through ambienceIdsOf.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SoundEffectDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()

    /**
     * Looks in the unmerged tree for 30 seconds; the assert fails if waitOnMain reports that the
     * text never appeared.
     */
    private fun waitForText(text: String) =
        assertTrue(waitOnMain(30_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })

    /**
     * Reads one scene's configured ambience ids from the inventory in stored order, so list
     * comparisons below also check order; a non-Success result fails the cast and single() needs
     * exactly one scene.
     */
    private fun ambienceIdsOf(sceneId: String) = runBlocking {
        (koin.get<IInventoryRepository>().getScenes(listOf(sceneId)) as Result.Success).data.single()
            .configuredAmbienceEffects.map { it.id }
    }

    @Test
    fun freeAmbienceIsDownloadedFromItsPage() {
        StubBackend.start()
        useTestWorkManager()
        // Created after the test WorkManager is in place; only the side effect of creating the
        // service is needed.
        koin.get<DownloaderService>()
        val vm = koin.get<SoundEffectDetailViewModel>()
        rule.setContent {
            SoundEffectDetailScreen(SnackbarHostState(), "amb-rain", onNavigateBackClick = {}, onSubscriptionClick = {}, viewModel = vm)
        }
        waitForText("Download")
        // The FAB's label is cleared from semantics and its icon has no description: found by its label node.
        rule.onNode(hasClickAction() and hasAnyDescendant(hasText("Download")), useUnmergedTree = true).performClick()
        // Finished once the view model holds an inventory ambience for amb-rain.
        awaitDownloads("installed ambience") { vm.uiState.value.inventoryAmbience != null }
        // Once installed, the Download label must leave the screen.
        assertTrue(waitOnMain(30_000) { rule.onAllNodes(hasText("Download"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() })
    }

    @Test
    fun ambienceIsAddedToTheCurrentSceneAndTakenOutOfAnother() {
        installScenes("enchanted-forest", "tavern-night")
        // Makes tavern-night the current player scene, so OnAddToCurrentScene targets it; the use
        // case is invoked as a function and returns a Result.
        val selected = runBlocking { koin.get<SelectSceneUseCase>()("tavern-night") }
        assertTrue("select: $selected", selected is Result.Success)
        val vm = koin.get<SoundEffectDetailViewModel>()
        rule.setContent {
            SoundEffectDetailScreen(SnackbarHostState(), "amb-rain", onNavigateBackClick = {}, onSubscriptionClick = {}, viewModel = vm)
        }
        waitForText("Rain")
        // Both the current scene id and the installed ambience must be loaded before the add
        // intent, or it has no scene to target.
        assertTrue(waitOnMain(30_000) { vm.uiState.value.selectedPlayerSceneId == "tavern-night" && vm.uiState.value.inventoryAmbience != null })

        vm.handleIntent(SoundEffectDetailIntent.OnAddToCurrentScene)
        // Fills the {name} and {sceneName} placeholders, e.g. "Rain" and "Tavern Night", to match
        // the snackbar text exactly.
        waitForText(str(Res.string.common_message_successfully_added_to_current_scene_placeholder).replace("{name}", "Rain").replace("{sceneName}", "Tavern Night"))
        assertTrue("amb-rain" in ambienceIdsOf("tavern-night"))

        // Both scenes now hold amb-rain: enchanted-forest from its install and tavern-night from
        // the add above.
        assertTrue(waitOnMain(30_000) { vm.uiState.value.originalSceneIds == setOf("enchanted-forest", "tavern-night") })
        // Toggling enchanted-forest out only edits the selection; SaveEditChanges writes it to the
        // inventory.
        vm.handleIntent(SoundEffectDetailIntent.ToggleScene("enchanted-forest"))
        vm.handleIntent(SoundEffectDetailIntent.SaveEditChanges)
        assertTrue(waitOnMain(30_000) { "amb-rain" !in ambienceIdsOf("enchanted-forest") })
        // tavern-night keeps its own amb-campfire first, with the added amb-rain after it.
        assertEquals(listOf("amb-campfire", "amb-rain"), ambienceIdsOf("tavern-night"))
    }
}
