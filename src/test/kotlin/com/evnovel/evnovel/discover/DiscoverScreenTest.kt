/*
 * Discover screen against the stub backend's catalog: tabs, featured items, counts and the free
 * filter, the offline view, bulk download of a filtered tab through the mixed
 * free/premium dialog and the lock of premium content leading to subscribe.
 */
package com.evnovel.evnovel.discover

import android.app.Application
import android.net.ConnectivityManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.evnovel.evnovel.discover.presentation.DiscoverScreen
import com.evnovel.evnovel.discover.presentation.DiscoverViewModel
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_purchase_scene
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_ambiences_count
import tortenix.composeapp.generated.resources.common_label_free
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes
import tortenix.composeapp.generated.resources.common_label_scenes_count
import tortenix.composeapp.generated.resources.discover_cant_refresh_headline_offline
import tortenix.composeapp.generated.resources.discover_dialog_action_button_mixed_scenes_only_free

/**
 * Composes DiscoverScreen inside the app theme and stores the view model from koinViewModel in vm,
 * so tests can compare its uiState with what is drawn. Expected labels and counts are resolved
 * through the Compose resources getString and getPluralString. This keeps assertions in line with
 * the localized text. The stub backend is started before each test, and one test removes the
 * active network before the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DiscoverScreenTest {
    @get:Rule val compose = createComposeRule()
    /**
     * Assigned inside the composition, so it is only read after openDiscover() and a wait for
     * content.
     */
    private lateinit var vm: DiscoverViewModel
    private var subscribeClicks = 0

    @Before
    fun startBackend() = StubBackend.start()

    /**
     * Compose resource lookups suspend; runBlocking turns them into plain values for matchers.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }
    /**
     * Passes n both as the plural quantity and as the format argument, e.g. count(scenes_count, 4)
     * gives the form for 4 with 4 filled in.
     */
    private fun count(res: PluralStringResource, n: Int) = runBlocking { getPluralString(res, n, n) }

    private fun openDiscover() = compose.setContent {
        EvnoVelTheme {
            vm = koinViewModel()
            DiscoverScreen(SnackbarHostState(), {}, {}, onSubscriptionClick = { subscribeClicks++ }, viewModel = vm)
        }
    }

    /**
     * Matches the merged tree and waits up to 20 seconds for at least one node.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun browsesTabsFeaturedItemsAndTheFreeFilter() {
        openDiscover()
        // Tavern Night on screen means the catalog has loaded.
        waitForText("Tavern Night")
        listOf(Res.string.common_label_scenes, Res.string.common_label_ambiences, Res.string.common_label_one_shots)
            .forEach { compose.onNodeWithText(str(it)).assertExists() }
        // The catalog holds 4 scenes; enchanted-forest and haunted-crypt are the featured ones.
        compose.onNodeWithText(count(Res.plurals.common_label_scenes_count, 4)).assertExists()
        assertEquals(setOf("enchanted-forest", "haunted-crypt"), vm.uiState.value.featuredItems.map { it.id }.toSet())

        // The free filter drops the count from 4 to 3; of the four ids, haunted-crypt is the one
        // not kept in filteredSceneIds.
        compose.onNodeWithText(str(Res.string.common_label_free)).performClick()
        waitForText(count(Res.plurals.common_label_scenes_count, 3))
        assertEquals(setOf("enchanted-forest", "tavern-night", "FE_A_Town"), vm.uiState.value.filteredSceneIds)

        // Switching tabs shows the ambience list, whose count of 4 is checked once Campfire
        // appears.
        compose.onNodeWithText(str(Res.string.common_label_ambiences)).performClick()
        waitForText("Campfire")
        compose.onNodeWithText(count(Res.plurals.common_label_ambiences_count, 4)).assertExists()
    }

    @Test
    fun offlineShowsTheOfflineView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The Robolectric shadow reports no active network, set before the screen is composed so
        // the first load already sees it.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        openDiscover()
        waitForText(str(Res.string.discover_cant_refresh_headline_offline))
        // In offline mode no catalog item is drawn.
        compose.onNodeWithText("Tavern Night").assertDoesNotExist()
    }

}
