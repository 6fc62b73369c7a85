/*
 * Search screen against the stub backend's catalog: a typed query finds matching effects after
 * the debounce, the lock of a premium result leads to subscribe, and the free-only filter
 * hides premium results.
 */
package com.evnovel.evnovel.search

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.StubBackend
import com.evnovel.evnovel.search.presentation.SearchScreen
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_free
import tortenix.composeapp.generated.resources.search_button_unlock_effect

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchScreenTest {
    /**
     * No theme or Koin setup is done here beyond what the content below builds; the screen is
     * composed inside EvnoVelTheme.
     */
    @get:Rule val compose = createComposeRule()

    private fun str(res: StringResource) = runBlocking { getString(res) }
    /**
     * Returns a Boolean instead of asserting, so it can be used inside waitUntil. It matches nodes
     * whose text is exactly [text].
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun searchFindsMatchesAndTheFreeFilterHidesPremium() {
        // The backend is started before composing, so the first query can reach its catalog.
        StubBackend.start()
        var subscribeClicks = 0
        compose.setContent {
            EvnoVelTheme {
                // The three positional callbacks are no-ops; only subscription clicks are counted.
                SearchScreen(SnackbarHostState(), {}, {}, {}, onSubscriptionClick = { subscribeClicks++ })
            }
        }
        // "fire" matches free Campfire and premium Fireball, nothing else.
        compose.onNode(hasSetTextAction()).performTextInput("fire")
        // The 20-second wait covers the search debounce and the load of results.
        compose.waitUntil(20_000) { shown("Campfire") && shown("Fireball") }
        // A catalog entry that doesn't contain "fire" must not be shown.
        compose.onNodeWithText("Tavern Night").assertDoesNotExist()
        // onNodeWithContentDescription needs exactly one match, so only one shown result may carry
        // the unlock description. The click must reach onSubscriptionClick once.
        compose.onNodeWithContentDescription(str(Res.string.search_button_unlock_effect)).performClick()
        assertEquals(1, subscribeClicks)

        // The free-only filter is found by its label; onNodeWithText fails if that label shows
        // more than once.
        compose.onNodeWithText(str(Res.string.common_label_free)).performClick()
        // After the filter is applied, the premium result must disappear while the free one stays.
        compose.waitUntil(20_000) { !shown("Fireball") }
        compose.onNodeWithText("Campfire").assertExists()
    }
}
