/*
 * Library screen over installed content, removing a scene from it and adding an effect
 * to every scene, driven through LibraryScreen with its view model from Koin.
 */
package com.evnovel.evnovel.library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.str
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.presentation.LibraryIntent
import com.evnovel.evnovel.library.presentation.LibraryScreen
import com.evnovel.evnovel.library.presentation.LibraryViewModel
import kotlinx.coroutines.runBlocking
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
import tortenix.composeapp.generated.resources.library_button_discover_scenes

/**
 * Each test renders LibraryScreen on a fixed 411x891 dp xxhdpi screen, and the navigation
 * callbacks write into fields so the test can assert what the screen asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LibraryScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()
    /**
     * A value of -1 means the screen has not asked to navigate to Discover yet; navigateToDiscover
     * stores the tab index it receives.
     */
    private var discoverTab = -1
    private var playerOpened = false

    /**
     * The view model is resolved before setContent and returned, so the test holds the same
     * instance the screen renders and can send intents to it and read its state directly.
     */
    private fun show(): LibraryViewModel {
        val vm = koin.get<LibraryViewModel>()
        rule.setContent {
            LibraryScreen(
                snackbarHostState = SnackbarHostState(), onSubscriptionClick = {}, onSearchClick = {},
                navigateToDiscover = { discoverTab = it }, onEditScene = {}, onEditSoundEffect = {},
                onAnnouncementsClick = {}, onScrollToTop = {}, onNavigateToImmersivePlayer = { playerOpened = true },
                viewModel = vm,
            )
        }
        return vm
    }

    /**
     * Polls through waitOnMain for up to 30 s until some node carries the text; it searches the
     * unmerged tree, so text inside merged clickable containers still matches.
     */
    private fun waitForText(text: String) =
        assertTrue(waitOnMain(30_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })

    @Test
    fun installedScenesShowAndOpenThePlayer() {
        installScenes("enchanted-forest", "tavern-night")
        val vm = show()
        // Waiting on view model state first separates a loading failure from a rendering failure
        // before the text wait below.
        assertTrue(waitOnMain(30_000) { vm.state.scenes.map { it.id }.toSet() == setOf("enchanted-forest", "tavern-night") })
        waitForText("Enchanted Forest")
        rule.onNodeWithText("Enchanted Forest", useUnmergedTree = true).performClick()
        assertTrue(waitOnMain(30_000) { playerOpened })
    }

    @Test
    fun emptyLibrarySendsTheUserToDiscover() {
        show()
        val label = str(Res.string.library_button_discover_scenes)
        waitForText(label)
        rule.onNodeWithText(label).performClick()
        // Tab index 0 is the value the empty-library button is expected to pass to
        // navigateToDiscover.
        assertEquals(0, discoverTab)
    }

    @Test
    fun removeAndAddToAllScenesReachTheInventory() {
        installScenes("enchanted-forest", "tavern-night")
        val vm = show()
        // Both scenes must be loaded before intents are sent, so that adding to all scenes covers
        // the tavern as well.
        assertTrue(waitOnMain(30_000) { vm.state.scenes.size == 2 })
        // amb-rain is a default of the forest only; adding it to all scenes reaches the tavern too.
        vm.handleIntent(LibraryIntent.AddAmbienceToAllScenes("amb-rain"))
        val repo = koin.get<IInventoryRepository>()
        assertTrue(waitOnMain(30_000) {
            // The cast assumes the repository returns Success; any other result throws inside the
            // wait and fails the test.
            val scenes = runBlocking { (repo.getScenes() as Result.Success).data }
            scenes.all { s -> s.configuredAmbienceEffects.any { it.id == "amb-rain" } }
        })
        vm.handleIntent(LibraryIntent.OnRemoveSceneClick("tavern-night"))
        // Removal takes two intents: the click names the scene, and the confirm, which carries no
        // id, acts on that pending choice.
        vm.handleIntent(LibraryIntent.OnConfirmRemoveScene)
        assertTrue(waitOnMain(30_000) { vm.state.scenes.map { it.id } == listOf("enchanted-forest") })
        // Checks the repository as well as the view model state, so the removal is known to have
        // reached storage.
        val left = runBlocking { (repo.getScenes() as Result.Success).data.map { it.id } }
        assertEquals(listOf("enchanted-forest"), left)
    }
}
