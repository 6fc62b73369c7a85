/*
 * The player screens against the real Koin graph, the stub catalog and the engine stand-in: the mini
 * player bar and the immersive player's music controls, ambience and one-shot controls
 * and mix settings dialog, each driven by taps on the screen. The engine side of the same
 * commands is in PlayerTest.
 */
package com.evnovel.evnovel.player

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import com.evnovel.evnovel.player.domain.models.MixValues
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.presentation.compact.CompactPlayerRoot
import com.evnovel.evnovel.player.presentation.immersive.ImmersivePlayerRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.evnovel.evnovel.MainActivity
import com.evnovel.evnovel.click
import com.evnovel.evnovel.completeOnboarding
import com.evnovel.evnovel.downloader.useTestWorkManager
import com.evnovel.evnovel.has
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.str
import com.evnovel.evnovel.waitFor
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_content_desc_back
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_settings
import tortenix.composeapp.generated.resources.player_button_pause
import tortenix.composeapp.generated.resources.player_button_pillar_combat
import tortenix.composeapp.generated.resources.player_button_play
import tortenix.composeapp.generated.resources.library_title_library
import tortenix.composeapp.generated.resources.player_label_intensity
import tortenix.composeapp.generated.resources.player_label_now_playing
import tortenix.composeapp.generated.resources.player_label_select_a_scene
import tortenix.composeapp.generated.resources.player_settings_button_reset
import tortenix.composeapp.generated.resources.player_settings_label_mix_default
import tortenix.composeapp.generated.resources.player_settings_label_mix_music_boosted

/**
 * Each test gets the engine first, then renders a player root on its own and checks the resulting
 * events, RTPC values and playerData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PlayerScreensTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Counts calls to the immersive player's back callback, the first of the lambdas passed to
     * ImmersivePlayerRoot.
     */
    private var backs = 0
    /**
     * Reads the current value of the player service's state on every access, so each check sees
     * fresh data.
     */
    private val data get() = GlobalContext.get().get<IPlayerService>().playerData.value

    private fun has(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(30_000) { has(matcher) }
    /**
     * Waits up to 30 s for a match, clicks the first one, then waits for idle so the effect is
     * composed before the next assertion.
     */
    private fun tap(matcher: SemanticsMatcher) { waitFor(matcher); rule.onAllNodes(matcher).onFirst().performClick(); rule.waitForIdle() }

    private fun openImmersive() = rule.setContent {
        EvnoVelTheme {
            ImmersivePlayerRoot(SnackbarHostState(), { backs++ }, {}, {}, {}, {})
        }
    }

    @Test
    fun miniPlayerBarShowsTheSceneTogglesPlaybackAndOpensThePlayer() {
        val engine = engine()
        var opened = 0
        rule.setContent { EvnoVelTheme { CompactPlayerRoot(onNavigateToImmersivePlayer = { opened++ }) } }
        // No scene: the placeholder, no play button, and a tap opens nothing.
        tap(hasText(str(Res.string.player_label_select_a_scene)))
        // With no scene selected, tapping the placeholder must neither show a play button nor call
        // the navigate callback.
        assertEquals(false, has(hasContentDescription(str(Res.string.player_button_play))))
        assertEquals(0, opened)

        installAndSelectScene()
        waitFor(hasText("Enchanted Forest"))
        waitFor(hasText(str(Res.string.player_label_now_playing)))
        engine.awaitEvent("Master_MX_Play")
        tap(hasContentDescription(str(Res.string.player_button_pause)))
        engine.awaitEvent("Master_MX_Pause")
        tap(hasContentDescription(str(Res.string.player_button_play)))
        // Resume counts as done if a Master_MX_Resume event was recorded or the engine is no
        // longer paused; takeIf turns false into null.
        await("resumed") { (engine.events().count { it == "Master_MX_Resume" } > 0 || !engine.isPaused).takeIf { it } }
        tap(hasText("Enchanted Forest"))
        // Tapping the scene title, now that a scene is playing, navigates exactly once.
        assertEquals(1, opened)
    }

    @Test
    fun immersivePlayerClosesWithoutASceneAndDrivesTheMusic() {
        val engine = engine()
        openImmersive()
        // With no scene selected, the immersive player calls back on its own, which is the first
        // of the two backs expected below.
        rule.waitUntil(30_000) { backs == 1 }

        installAndSelectScene()
        engine.awaitEvent("Master_MX_Play")
        tap(hasText(str(Res.string.player_button_pillar_combat)))
        engine.awaitEvent("Pillar_Combat")
        // The intensity slider snaps to a detent when let go; the engine gets the snapped value.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        waitFor(slider)
        // The slider is set to 70, and the snap is expected to deliver 75 both as the engine's
        // Music_Intensity RTPC and in playerData.
        rule.onAllNodes(slider).onFirst().performSemanticsAction(SemanticsActions.SetProgress) { it(70f) }
        // The snap is animated, so wait on the compose clock.
        rule.waitUntil(30_000) { synchronized(engine) { engine.rtpcValues["Music_Intensity"] } == 75f }
        assertEquals(75f, data.musicIntensity)
        // These controls are found by the literal Pause and Play descriptions rather than string
        // resources.
        tap(hasContentDescription("Pause"))
        engine.awaitEvent("Master_MX_Pause")
        waitFor(hasContentDescription("Play"))
        tap(hasContentDescription(str(Res.string.common_content_desc_back)))
        // Two backs: the automatic one while no scene was selected, plus this tap on the back
        // button.
        assertEquals(2, backs)
    }

    @Test
    fun ambienceLevelsAndOneShotCardsReachTheEngine() {
        val engine = engine()
        installAndSelectScene()
        openImmersive()
        engine.awaitEvent("Master_MX_Play")
        // The first scrollable node is taken as the controls grid, and it is kept for the scrolls
        // below.
        val grid = rule.onAllNodes(hasScrollAction()).onFirst()
        grid.performScrollToNode(hasText("Rain"))
        // Each ambience row has level buttons I-III; Rain (weather) comes after Campfire (location).
        rule.onAllNodes(hasText("II")).onLast().performClick()
        engine.awaitEvent("Play_Rain")
        // indexOf returns -1 for a missing event, which falls outside the range, so this requires
        // Set_Rain_2 to be present and recorded before Play_Rain.
        assertEquals(true, engine.events().indexOf("Set_Rain_2") in 0 until engine.events().indexOf("Play_Rain"))
        // A second tap on the same level turns the rain off again, which must produce Stop_Rain.
        rule.onAllNodes(hasText("II")).onLast().performClick()
        engine.awaitEvent("Stop_Rain")

        grid.performScrollToNode(hasText(str(Res.string.common_label_one_shots)))
        // The one-shots section is opened by its label before its cards can be scrolled to and
        // tapped.
        tap(hasText(str(Res.string.common_label_one_shots)))
        grid.performScrollToNode(hasText("Sword Clash"))
        tap(hasText("Sword Clash"))
        engine.awaitEvent("Play_Sword")
    }

    @Test
    fun settingsDialogSetsPresetPartyEqAndResets() {
        val engine = engine()
        installAndSelectScene()
        openImmersive()
        engine.awaitEvent("Master_MX_Play")
        tap(hasContentDescription(str(Res.string.common_label_settings)))
        val inDialog = hasAnyAncestor(isDialog())
        // The current preset label inside the dialog is tapped first, then the Music Boosted
        // option is chosen.
        tap(hasText(str(Res.string.player_settings_label_mix_default)) and inDialog)
        tap(hasText(str(Res.string.player_settings_label_mix_music_boosted)))
        engine.awaitEvent("Mix_Preset_MusicBoosted")
        // Party EQ is reached as the first toggleable node inside the dialog.
        tap(isToggleable() and inDialog)
        engine.awaitEvent("PartyEQ_On")
        await("kept") { data.mixValues.takeIf { it.partyEqEnabled } }
        tap(hasText(str(Res.string.player_settings_button_reset)))
        // Reset must bring the mix values back to exactly a default-constructed MixValues.
        await("defaults") { data.mixValues.takeIf { it == MixValues() } }
        waitFor(hasText(str(Res.string.player_settings_label_mix_default)) and inDialog)
    }
}

/** From the app: a downloaded scene tapped in the Library opens the immersive player with its music, and the bar shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SelectScenePlaysItTest {
    /**
     * startApp has to come first because useTestWorkManager reads its worker factory from Koin,
     * and both must run before the activity rule starts the app and resolves WorkManager.
     */
    init { startApp(); useTestWorkManager() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun libraryTileOpensTheImmersivePlayerAndTheBarShowsTheScene() {
        rule.completeOnboarding()
        rule.waitFor("Enchanted Forest")
        // The scene is downloaded after onboarding, so the Library holds it when its tab is
        // opened.
        downloadScene()
        rule.click(str(Res.string.library_title_library))
        rule.waitFor(str(Res.string.player_label_select_a_scene))
        rule.click("Enchanted Forest")
        // The intensity label shows that the immersive player opened, and Master_MX_Play shows
        // that the music started.
        rule.waitFor(str(Res.string.player_label_intensity))
        engine().awaitEvent("Master_MX_Play")
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitFor(str(Res.string.player_label_now_playing))
        // After back, the intensity label must be gone while the scene title stays visible in the
        // bar.
        rule.waitUntil(30_000) { !rule.has(str(Res.string.player_label_intensity)) && rule.has("Enchanted Forest") }
    }
}
