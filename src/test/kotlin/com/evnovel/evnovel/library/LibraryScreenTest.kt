/*
 * Library screen (J36) over installed content, removing a scene from it (J35) and adding an effect
 * to every scene (J37), driven through LibraryScreen with its view model from Koin.
 */
package com.evnovel.evnovel.library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.presentation.LibraryIntent
import com.evnovel.evnovel.library.presentation.LibraryScreen
import com.evnovel.evnovel.library.presentation.LibraryViewModel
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
import tortenix.composeapp.generated.resources.library_button_discover_scenes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()
    private var discoverTab = -1
    private var playerOpened = false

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

    private fun waitForText(text: String, present: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present }

    @Test
    fun installedScenesShowAndOpenThePlayer() {
        installScenes("enchanted-forest", "tavern-night")
        show()
        waitForText("Enchanted Forest")
        waitForText("Tavern Night")
        rule.onNodeWithText("Tavern Night", useUnmergedTree = true).performClick()
        rule.waitUntil(10_000) { playerOpened }
    }

    @Test
    fun emptyLibrarySendsTheUserToDiscover() {
        show()
        val label = runBlocking { getString(Res.string.library_button_discover_scenes) }
        waitForText(label)
        rule.onNodeWithText(label).performClick()
        assertEquals(0, discoverTab)
    }

    @Test
    fun removeAndAddToAllScenesReachTheInventory() {
        installScenes("enchanted-forest", "tavern-night")
        val vm = show()
        waitForText("Tavern Night")
        // amb-rain is a default of the forest only; adding it to all scenes reaches the tavern too.
        vm.handleIntent(LibraryIntent.AddAmbienceToAllScenes("amb-rain"))
        val repo = koin.get<IInventoryRepository>()
        rule.waitUntil(10_000) {
            val scenes = runBlocking { (repo.getScenes() as Result.Success).data }
            scenes.all { s -> s.configuredAmbienceEffects.any { it.id == "amb-rain" } }
        }
        vm.handleIntent(LibraryIntent.OnRemoveSceneClick("tavern-night"))
        vm.handleIntent(LibraryIntent.OnConfirmRemoveScene)
        waitForText("Tavern Night", present = false)
        val left = runBlocking { (repo.getScenes() as Result.Success).data.map { it.id } }
        assertEquals(listOf("enchanted-forest"), left)
    }
}
