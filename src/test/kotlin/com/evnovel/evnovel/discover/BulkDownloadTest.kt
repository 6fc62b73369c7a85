/*
 * Bulk downloads from the Discover screen: a collection's download button queues all of its
 * free scenes at once; with a tag filter on the Ambiences tab the "Download all" button appears, and
 * for a free and a premium ambience without a subscription it opens the mixed-download dialog, whose
 * "download free" queues only the free one. An ambience whose bank another one brought is still
 * installed.
 */
package com.evnovel.evnovel.discover

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.SemanticsMatcher
import backend.StubBackend
import com.evnovel.evnovel.discover.presentation.DiscoverScreen
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.useTestWorkManager
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import org.junit.Assert.assertEquals
import com.evnovel.evnovel.str
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.discover_button_download_collection
import tortenix.composeapp.generated.resources.discover_dialog_action_button_mixed_scenes_only_free
import tortenix.composeapp.generated.resources.discover_dialog_title_mixed_scenes
import tortenix.composeapp.generated.resources.search_button_download_effect

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BulkDownloadTest {
    @get:Rule val compose = createComposeRule()

    private lateinit var vm: com.evnovel.evnovel.discover.presentation.DiscoverViewModel

    @Before
    fun start() { StubBackend.start(); useTestWorkManager() }

    private fun queued() = runBlocking { GlobalContext.get().get<ObserveQueuedDownloadsUseCase>()().first().map { it.id }.toSet() }
    private fun has(m: SemanticsMatcher) = compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()
    private fun tap(m: SemanticsMatcher) {
        compose.waitUntil(30_000) { has(m) }
        compose.onAllNodes(m).onFirst().performClick(); compose.waitForIdle()
    }

    @Test
    fun collectionAndFilteredTabDownloadsQueueTheFreeItems() {
        compose.setContent { EvnoVelTheme { vm = koinViewModel(); DiscoverScreen(SnackbarHostState(), {}, {}, onSubscriptionClick = {}, viewModel = vm) } }
        compose.waitUntil(30_000) { has(hasText("Tavern Night")) }
        // The first collection (fantasy) holds the three free scenes.
        tap(hasContentDescription(str(Res.string.discover_button_download_collection)))
        val fantasy = setOf("enchanted-forest", "tavern-night", "FE_A_Town")
        compose.waitUntil(30_000) { queued() == fantasy }

        tap(hasText(str(Res.string.common_label_ambiences)))
        tap(hasText("ambience-weather"))
        // The FAB's merged node carries no text (its label stays in the unmerged tree); tap the label.
        val fab = hasText("Download all")
        compose.waitUntil(30_000) { compose.onAllNodes(fab, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(fab, useUnmergedTree = true).onFirst().performClick()
        compose.waitUntil(30_000) { has(hasText(str(Res.string.discover_dialog_title_mixed_scenes))) }
        tap(hasText(str(Res.string.discover_dialog_action_button_mixed_scenes_only_free)))
        compose.waitUntil(30_000) { queued() == fantasy + "amb-rain" }
        compose.waitUntil(30_000) { !has(hasText(str(Res.string.discover_dialog_title_mixed_scenes))) }
    }

    /** An ambience whose only sound bank is already on the device is installed all the same. */
    @Test
    fun aSecondEffectOnAnInstalledBankEndsInTheInventory() {
        compose.setContent { EvnoVelTheme { vm = koinViewModel(); DiscoverScreen(SnackbarHostState(), {}, {}, onSubscriptionClick = {}, viewModel = vm) } }
        tap(hasText(str(Res.string.common_label_ambiences)))
        val inventory = GlobalContext.get().get<ObserveInventoryAmbienceEffectsUseCase>()
        fun installed() = runBlocking { inventory().first().map { it.id }.toSet() }
        val download = hasContentDescription(str(Res.string.search_button_download_effect))
        // Locations come first: Campfire brings the sfx-common bank, then Town Square uses only that bank.
        tap(download)
        awaitDownloads("Campfire installed") { installed() == setOf("amb-campfire") }
        tap(download)
        awaitDownloads("Town Square installed") { installed() == setOf("amb-campfire", "Location") && queued().isEmpty() }
        val banks = runBlocking { GlobalContext.get().get<IInventoryRepository>().getReferencesForSoundBanks(listOf("sfx-common")) }
        assertEquals(setOf("amb-campfire", "Location"), (banks as Result.Success).data.single().ambienceSoundEffectIds.toSet())
    }
}
