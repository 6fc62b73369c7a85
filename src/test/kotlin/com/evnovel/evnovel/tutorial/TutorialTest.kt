/*
 * The guided tour: started from onboarding it moves on as the user does each step's action, and
 * exit asks, then ends it (J52, J53); skip is remembered and completion is kept (J53); the
 * no-internet and location-ambience checks stop it with their dialogs, which dismiss (J54).
 */
package com.evnovel.evnovel.tutorial

import android.app.Application
import android.net.ConnectivityManager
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
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val koin get() = GlobalContext.get()
    private val run get() = koin.get<ExecuteTutorialCommandUseCase>()
    private suspend fun await(ok: (TutorialServiceState) -> Boolean) =
        withTimeout(20_000) { koin.get<ObserveTutorialStateUseCase>()().first(ok) }
    private suspend fun awaitStep(step: TutorialStep) = await { it.currentTutorialStep == step.ordinal }

    @Test
    fun onboardingTourFollowsTheUserAndExitEndsIt() = runBlocking {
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
    fun skipIsRememberedAndCompletionIsKept() = runBlocking {
        StubBackend.start()
        run(StartTour(TutorialStartSource.PROFILE))
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        run(SkipTutorial)
        await { !it.isTutorialActive }
        assertTrue(koin.get<IDataStoreManager>().readBooleanData("skip_tutorial", false).first())
        run(StartTour(TutorialStartSource.PROFILE))
        awaitStep(TutorialStep.INTRODUCE_DISCOVER)
        run(SetTutorialStep(TutorialStep.END_TUTORIAL.ordinal))
        run(CompleteTutorial)
        await { it.isCompleted && !it.isTutorialActive }
    }

    @Test
    fun noInternetAndMissingAmbienceStopTheTourWithDialogs() = runBlocking {
        StubBackend.start()
        val cm = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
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
