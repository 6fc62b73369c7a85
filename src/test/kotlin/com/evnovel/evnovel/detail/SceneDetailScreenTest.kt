/*
 * Scene detail page: a premium scene without a subscription offers Subscribe; a
 * free scene is downloaded from its page and then played; editing an installed scene's effects asks
 * before leaving and saves.
 */
package com.evnovel.evnovel.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import backend.StubBackend
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailIntent
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailScreen
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailViewModel
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.downloader.useTestWorkManager
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.installScenes
import com.evnovel.evnovel.str
import com.evnovel.evnovel.subscription.waitOnMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_play_scene
import tortenix.composeapp.generated.resources.edit_dialog_title_unsaved_changes

/**
 * Renders SceneDetailScreen for one scene id with a Koin-provided view model against the stub
 * backend, and records the screen's navigation callbacks in plain flags. Each test waits for the
 * scene title to appear. It then acts either by tapping the UI or by sending intents straight to
 * the returned view model. Finally it checks a flag, a button that appears after a download, or
 * the scene as stored in the inventory repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SceneDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * A getter, so the global Koin context is looked up at each use rather than when the test
     * instance is built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Set by the callbacks passed in show(); JUnit builds a new instance per test, so each test
     * starts with all three false.
     */
    private var back = false
    private var subscribe = false
    private var playerOpened = false

    /**
     * Starts the stub backend and resolves the view model before composing, then returns it so
     * tests can send intents and read uiState directly instead of only tapping.
     */
    private fun show(sceneId: String): SceneDetailViewModel {
        StubBackend.start()
        val vm = koin.get<SceneDetailViewModel>()
        rule.setContent {
            SceneDetailScreen(
                snackbarHostState = SnackbarHostState(), sceneId = sceneId, onNavigateBackClick = { back = true },
                onSubscriptionClick = { subscribe = true }, onNavigateToImmersivePlayer = { playerOpened = true }, viewModel = vm,
            )
        }
        return vm
    }

    /**
     * Searches the unmerged tree, so text held by a child of a merged node (such as a button
     * label) still counts; any number of matches above zero gives true.
     */
    private fun has(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Fails with the missing text in the message unless waitOnMain reports the text within its
     * 30_000 limit.
     */
    private fun waitForText(text: String) = assertTrue("no \"$text\"", waitOnMain(30_000) { has(text) })

    /** Material's extended FAB clears its label from semantics; its icon's description names it. */
    private fun clickFab(name: String) = rule.onNode(hasContentDescription(name) and hasClickAction()).performClick()

    /**
     * haunted-crypt is premium and no subscription is active here, so the FAB is Subscribe and
     * tapping it must reach onSubscriptionClick.
     */
    @Test
    fun premiumSceneWithoutSubscriptionOffersSubscribe() {
        show("haunted-crypt")
        waitForText("Haunted Crypt")
        clickFab("Subscribe")
        assertTrue(subscribe)
    }

    @Test
    fun freeSceneIsDownloadedFromItsPageAndPlayed() {
        StubBackend.start()
        // The test WorkManager is set up before DownloaderService is resolved; the get call is
        // kept only for the side effect of creating the service, and its result is discarded.
        useTestWorkManager()
        koin.get<DownloaderService>()
        show("tavern-night")
        waitForText("Tavern Night")
        val play = str(Res.string.common_button_play_scene)
        // Before the download the scene is not installed, so no Play button may be on screen yet.
        assertTrue(!has(play))
        clickFab("Download")
        awaitDownloads("Play button after download") { has(play) }
        // Matching text together with a click action picks the clickable node rather than a bare
        // label carrying the same text.
        rule.onNode(hasText(play) and hasClickAction()).performClick()
        assertTrue(waitOnMain(30_000) { playerOpened })
    }

    @Test
    fun editingEffectsAsksBeforeLeavingAndSaves() {
        installScenes("enchanted-forest")
        val vm = show("enchanted-forest")
        waitForText("Enchanted Forest")
        // Waits for the loaded selection to contain amb-rain so the toggle below removes it
        // instead of acting on a state that has not loaded yet.
        assertTrue(waitOnMain(30_000) { "amb-rain" in vm.uiState.value.selectedAmbienceEffectIds })
        // With the saved result asserted below, removing amb-rain leaves [amb-campfire], and
        // toggling os-sword leaves no one-shots, so both were configured on the installed scene.
        vm.handleIntent(SceneDetailIntent.ToggleAmbienceEffect("amb-rain"))
        vm.handleIntent(SceneDetailIntent.ToggleOneShotEffect("os-sword"))
        // With unsaved edits, going back opens the unsaved-changes dialog instead of calling
        // onNavigateBackClick, which is why back is still false.
        vm.handleIntent(SceneDetailIntent.OnNavigateBack)
        waitForText(str(Res.string.edit_dialog_title_unsaved_changes))
        assertEquals(false, back)
        // Saves, then leaves; the flag only turns true once the screen calls onNavigateBackClick.
        vm.handleIntent(SceneDetailIntent.OnSaveAndLeave)
        assertTrue(waitOnMain(30_000) { back })
        // Reads the scene back from the repository; the cast fails if the result is not Success,
        // and single() requires exactly one scene.
        val forest = runBlocking {
            (koin.get<IInventoryRepository>().getScenes(listOf("enchanted-forest")) as Result.Success).data.single()
        }
        assertEquals(listOf("amb-campfire"), forest.configuredAmbienceEffects.map { it.id })
        assertEquals(emptyList<String>(), forest.configuredOneShotEffects.map { it.id })
    }
}
