/*
 * The guided tour: started from onboarding it moves on as the user does each step's action, and
 * exit asks, then ends it; skip is remembered and completion is kept; the
 * no-internet and location-ambience checks stop it with their dialogs, which dismiss; from
 * Profile, "replay tutorial" shows the Discover introduction; the whole tour walked by taps
 * from the onboarding.
 */
package com.evnovel.evnovel.tutorial

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.evnovel.evnovel.AppIntent
import com.evnovel.evnovel.AppViewModel
import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.tutorial.domain.LocationAmbienceIssueType
import com.evnovel.evnovel.tutorial.domain.TutorialCommand.*
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import com.evnovel.evnovel.tutorial.domain.spotlight.SpotlightTargets
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.evnovel.evnovel.MainActivity
import com.evnovel.evnovel.click
import com.evnovel.evnovel.completeOnboarding
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.str
import com.evnovel.evnovel.waitFor
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_replay_tutorial
import tortenix.composeapp.generated.resources.profile_title_profile
import tortenix.composeapp.generated.resources.tutorial_title_build_your_world
import androidx.compose.ui.test.hasTestTag
import com.evnovel.evnovel.downloader.awaitDownloads
import com.evnovel.evnovel.downloader.useTestWorkManager
import com.evnovel.evnovel.tutorial.domain.ITutorialRepository
import com.evnovel.evnovel.tutorial.domain.useCase.CheckExploreSelectedUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.CheckLocationAmbienceSelectedUseCase
import kotlinx.coroutines.flow.Flow
import tortenix.composeapp.generated.resources.player_button_pillar_explore
import tortenix.composeapp.generated.resources.tutorial_button_continue
import tortenix.composeapp.generated.resources.tutorial_button_finish_tutorial
import tortenix.composeapp.generated.resources.tutorial_button_go_to_profile
import tortenix.composeapp.generated.resources.tutorial_title_lets_set_up_the_scene
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val koin get() = GlobalContext.get()
    private val run get() = koin.get<ExecuteTutorialCommandUseCase>()
    /** Polls the tour state while the main looper runs (the app's view models work on it). */
    private fun await(ok: (TutorialServiceState) -> Boolean) {
        val state = koin.get<ObserveTutorialStateUseCase>()()
        runCatching { com.evnovel.evnovel.player.await("tour") { state.value.takeIf(ok) } }
            .onFailure { error("tutorial state ${state.value}") }
    }
    private fun awaitStep(step: TutorialStep) = await { it.currentTutorialStep == step.ordinal }

    @Test
    fun onboardingTourFollowsTheUserAndExitEndsIt() {
        StubBackend.start()
        val app = koin.get<AppViewModel>()
        app.handleIntent(AppIntent.OnOnboardingComplete(startTour = true))
        assertTrue(app.state.pendingTourStart)
        app.consumePendingTourStart()
        assertFalse(app.state.pendingTourStart)
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        run(MoveToNextTutorialStep)
        awaitStep(TutorialStep.SELECT_SCENE)
        // This step waits for a tap on its spotlit scene card.
        koin.get<ISpotlightService>().enableTracking()
        SpotlightTargets.tap("FE_A_Town_card")
        awaitStep(TutorialStep.DOWNLOAD_FROM_SCENE_DETAIL)
        // The wait step moves on by itself once no download is pending.
        run(SetTutorialStep(TutorialStep.WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH.ordinal))
        awaitStep(TutorialStep.NAVIGATE_TO_LIBRARY)
        run(SetTutorialExitDialog(true))
        await { it.showExitDialog && it.isTutorialActive }
        run(ExitTutorial)
        await { !it.isTutorialActive && !it.showExitDialog }
    }

    @Test
    fun skipIsRememberedAndCompletionIsKept() {
        StubBackend.start()
        run(StartTour(TutorialStartSource.PROFILE))
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        run(SkipTutorial)
        await { !it.isTutorialActive }
        // The flag is only saved: no code (nor the first commit) reads it, and skipping does not bar a later start.
        assertTrue(runBlocking { koin.get<IDataStoreManager>().readBooleanData("skip_tutorial", false).first() })
        run(StartTour(TutorialStartSource.PROFILE))
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        run(SetTutorialStep(TutorialStep.END_TUTORIAL.ordinal))
        run(CompleteTutorial)
        await { it.isCompleted && !it.isTutorialActive }
    }

    @Test
    fun noInternetAndMissingAmbienceStopTheTourWithDialogs() {
        StubBackend.start()
        val cm = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION") val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        run(StartTour(TutorialStartSource.PROFILE))
        await { it.showNoInternetDialog && !it.isTutorialActive }
        run(SetShowNoInternetDialog(false))
        await { !it.showNoInternetDialog }
        shadowOf(cm).setActiveNetworkInfo(online)
        run(StartTour(TutorialStartSource.PROFILE))
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        // No scene is in the player, so the ambience step cannot go on.
        run(SetTutorialStep(TutorialStep.PLAY_AMBIENCE.ordinal))
        await { it.showLocationAmbienceMissingDialog && it.locationAmbienceDialogType == LocationAmbienceIssueType.MISSING }
        run(DismissLocationAmbienceDialog)
        await { !it.showLocationAmbienceMissingDialog && it.locationAmbienceDialogType == null }
    }
}

/** From the app: Profile's "replay tutorial" switches to Discover with the first step's overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RevisitTutorialTest {
    init { startApp() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun replayTutorialOnProfileShowsTheDiscoverIntroduction() {
        rule.completeOnboarding()
        rule.click(str(Res.string.profile_title_profile))
        val replay = hasText(str(Res.string.profile_button_replay_tutorial))
        rule.waitUntil(30_000) { rule.onAllNodes(replay).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(replay).onFirst().performScrollTo().performClick()
        rule.waitFor(str(Res.string.tutorial_title_build_your_world))
        rule.waitFor("Enchanted Forest")
    }
}

/**
 * From the app: "Start the tour" on the onboarding, then only taps on the spotlit targets
 * and the overlays' buttons lead from Discover through the Town scene's download, the Library and
 * the immersive player to Profile, where "Finish tutorial" stores the completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GuidedTourTest {
    // Robolectric's device reports no network to WorkManager; the test one meets the constraint.
    init { startApp(); useTestWorkManager() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val state get() = GlobalContext.get().get<ObserveTutorialStateUseCase>()().value
    // Only the step is read here, no node: the state writes are handed to the composition, as the
    // node queries do, since the platform's hand-over may not run in a reused test process.
    private fun await(ok: (TutorialServiceState) -> Boolean) = runCatching {
        rule.waitUntil(60_000) { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idle(); ok(state) }
    }.onFailure { throw AssertionError("tutorial state $state", it) }
    private fun awaitStep(step: TutorialStep) = await { it.currentTutorialStep == step.ordinal }
    private fun tap(tag: String) {
        rule.waitUntil(30_000) { rule.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasTestTag(tag)).onFirst().performClick()
    }
    // The overlays' Continue moves on only once the player reports what the step asked for; a tap
    // while the spotlight scroll still moves the control is lost, so the user taps again.
    private fun tapUntil(text: String, done: Flow<Boolean>) = rule.waitUntil(30_000) {
        runBlocking { done.first() } || run { rule.onAllNodes(hasText(text)).onFirst().performClick(); false }
    }
    private fun next(to: TutorialStep) { rule.click(str(Res.string.tutorial_button_continue)); awaitStep(to) }

    @Test
    fun startTheTourAndFinishItByTapsAlone() {
        rule.completeOnboarding(startTour = true)
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        next(TutorialStep.SELECT_SCENE)
        tap("FE_A_Town")
        awaitStep(TutorialStep.DOWNLOAD_FROM_SCENE_DETAIL)
        tap("download_scene_fab")
        awaitStep(TutorialStep.RETURN_TO_DISCOVER)
        tap("scene_detail_back_button")
        // The wait step goes on once Town is downloaded and installed.
        awaitDownloads("Town installed") { state.currentTutorialStep == TutorialStep.NAVIGATE_TO_LIBRARY.ordinal }
        rule.waitFor(str(Res.string.tutorial_title_lets_set_up_the_scene))
        tap("library_nav_tab")
        awaitStep(TutorialStep.INTRODUCE_LIBRARY)
        tap("FE_A_Town")
        awaitStep(TutorialStep.INTRODUCE_IMMERSIVE_PLAYER)
        next(TutorialStep.PLAY_MUSIC)
        tapUntil(str(Res.string.player_button_pillar_explore), GlobalContext.get().get<CheckExploreSelectedUseCase>()())
        next(TutorialStep.SET_INTENSITY)
        next(TutorialStep.PLAY_AMBIENCE)
        // Town Square, the scene's location ambience, at level II.
        tapUntil("II", GlobalContext.get().get<CheckLocationAmbienceSelectedUseCase>()())
        next(TutorialStep.FIND_ONE_SHOTS)
        next(TutorialStep.NAVIGATE_TO_PROFILE)
        rule.click(str(Res.string.tutorial_button_go_to_profile))
        awaitStep(TutorialStep.END_TUTORIAL)
        rule.click(str(Res.string.tutorial_button_finish_tutorial))
        await { it.isCompleted && !it.isTutorialActive }
        assertTrue(runBlocking { GlobalContext.get().get<ITutorialRepository>().observeTutorialCompleted().first() })
    }
}
