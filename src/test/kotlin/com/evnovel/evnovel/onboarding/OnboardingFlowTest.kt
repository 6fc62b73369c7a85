/*
 * The onboarding screen root on the real Koin graph: Continue on the ToS page stays disabled
 * until both boxes are ticked; with a user the ToS is saved and "Start tour" completes onboarding
 * with the tour flag; without a user the save fails, the no-connection snackbar shows and the page
 * stays on the ToS summary. The consent-update gate takes the ToS page, then this device's
 * consents, stores both and completes, after which no debt is left.
 */
package com.evnovel.evnovel.onboarding

import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.subscription.runIdling
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus
import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateIntent
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdatePage
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateScreenRoot
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateViewModel
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import kotlinx.coroutines.flow.first
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.onboarding.presentation.OnboardingScreenRoot
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_app_analytics
import tortenix.composeapp.generated.resources.onboarding_get_started_button_get_started
import tortenix.composeapp.generated.resources.onboarding_tos_error_no_connection
import tortenix.composeapp.generated.resources.onboarding_tos_title
import tortenix.composeapp.generated.resources.onboarding_tour_button_start

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OnboardingFlowTest {
    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so startApp runs
     * before the compose rule below is created.
     */
    init { startApp() }

    @get:Rule
    val rule = createComposeRule()

    /** Waits while running the main looper, where the view models' coroutines resume. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * A single SnackbarHostState is handed to the screen and kept here, so the no-connection test
     * can read the message currently shown.
     */
    private val snackbar = SnackbarHostState()
    /**
     * Stays null until the screen reports that onboarding is complete, then holds the flag it
     * passed; true means the user chose the tour.
     */
    private var completedWithTour: Boolean? = null

    /**
     * getString from compose resources is a suspend function, so runBlocking is used to resolve
     * labels synchronously in the test.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }
    private fun has(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Waits until the text is on screen, clicks the first match, then waits for idle so
     * recomposition settles before the next step.
     */
    private fun click(text: String) {
        until { has(text) }
        rule.onAllNodes(hasText(text)).onFirst().performClick()
        rule.waitForIdle()
    }
    /** A page sliding out is still composed for a moment, so pick the Continue button on screen. */
    private fun continueButton(): androidx.compose.ui.test.SemanticsNodeInteraction {
        // Matching only nodes that have a click action skips any non-clickable text that merely
        // reads Continue.
        val all = rule.onAllNodes(hasText(str(Res.string.onboarding_button_continue)).and(hasClickAction()))
        val width = rule.onRoot().fetchSemanticsNode().size.width
        // Takes the first button whose window bounds lie fully between 0 and the root width; for
        // example, a button on a page sliding left with left = -600 px is skipped.
        val i = all.fetchSemanticsNodes().indexOfFirst { it.boundsInWindow.left >= 0f && it.boundsInWindow.right <= width }
        // If no button is fully on screen, indexOfFirst returns -1 and maxOf falls back to the
        // first match.
        return all[maxOf(i, 0)]
    }

    private fun showTosPage() {
        rule.setContent { EvnoVelTheme { OnboardingScreenRoot(snackbar, onOnboardingComplete = { completedWithTour = it }) } }
        // The path runs from the get-started page to the ToS page, where the age box alone must
        // leave Continue disabled and ticking the ToS box as well enables it.
        click(str(Res.string.onboarding_get_started_button_get_started))
        click(str(Res.string.onboarding_check_age_verification))
        continueButton().assertIsNotEnabled()
        click(str(Res.string.onboarding_check_tos_agreement))
        continueButton().assertIsEnabled()
    }

    @Test
    fun tosAcceptedThenStartTourCompletesWithTheTour() {
        runIdling { GlobalContext.get().get<IAuthRepository>().signOut() }
        // The sign-out and then sign-in guarantee a fresh signed-in user, so the ToS save has an
        // account to write to.
        assertEquals(Result.Success(Unit), runIdling { GlobalContext.get().get<SignInAnonymouslyUseCase>()() })
        showTosPage()
        val start = str(Res.string.onboarding_tour_button_start)
        // Continue through the ToS page and whichever consent/notification pages the platform shows.
        until {
            // runCatching absorbs the assertion error while Continue is disabled or not yet found,
            // so the loop keeps clicking through however many pages appear until the tour button
            // is shown.
            if (!has(start)) runCatching { continueButton().assertIsEnabled().performClick() }
            has(start)
        }
        val doc = runIdling { GlobalContext.get().get<GetCurrentUserDataUseCase>()() } as Result.Success
        // Reaching the tour page must leave exactly one ToS acceptance in the user document.
        assertEquals(1, doc.data.tosAcceptances.size)
        click(start)
        until { completedWithTour != null }
        assertEquals(true, completedWithTour)
    }

    @Test
    fun tosSaveWithoutAUserShowsNoConnectionAndStaysOnThePage() {
        // The auth stand-in keeps its user for the whole process, so sign out first.
        runIdling { GlobalContext.get().get<IAuthRepository>().signOut() }
        showTosPage()
        // Continue is enabled after showTosPage; with no signed-in user, this click starts a save
        // that fails.
        continueButton().performClick()
        val message = str(Res.string.onboarding_tos_error_no_connection)
        until { snackbar.currentSnackbarData?.visuals?.message == message }
        // The ToS title is still present, so the failed save did not advance the page.
        assertEquals(true, has(str(Res.string.onboarding_tos_title)))
    }

    @Test
    fun consentUpdateGateStoresToSAndConsentsThenCompletes() {
        val koin = GlobalContext.get()
        runIdling { koin.get<IAuthRepository>().signOut() }
        runIdling { koin.get<SignInAnonymouslyUseCase>()() }
        var complete = false
        // This gate opens directly on the ToS page with no get-started step, so the first click is
        // the age checkbox.
        rule.setContent { EvnoVelTheme { ConsentUpdateScreenRoot(snackbar, onComplete = { complete = true }) } }
        click(str(Res.string.onboarding_check_age_verification))
        continueButton().assertIsNotEnabled()
        click(str(Res.string.onboarding_check_tos_agreement))
        continueButton().assertIsEnabled().performClick()
        // The analytics consent entry is ticked by clicking its title text before the final
        // Continue.
        click(str(Res.string.onboarding_data_consent_title_app_analytics))
        continueButton().assertIsEnabled().performClick()
        until { complete }

        val config = runIdling { koin.get<ObserveAppConfigUseCase>()().first() }
        val deviceId = runIdling { koin.get<GetDeviceIdUseCase>()() }
        val doc = (runIdling { koin.get<GetCurrentUserDataUseCase>()() } as Result.Success).data
        // Exactly one acceptance is stored, and it carries the tosVersion from the current app
        // config.
        assertEquals(listOf(config.tosVersion), doc.tosAcceptances.map { it.version })
        // Filtering by this device's id expects exactly one analytics consent entry for it, and it
        // must be enabled.
        assertEquals(listOf(true), doc.analyticsConsents.filter { it.deviceId == deviceId }.map { it.enabled })
        // Both compliance flags are false once the gate has completed.
        assertEquals(ConsentComplianceStatus(false, false), runIdling { koin.get<CheckConsentComplianceUseCase>()().first() })
    }

    @Test
    fun aSecondContinueWhileTheToSIsSavingKeepsTheConsentPage() {
        val koin = GlobalContext.get()
        runIdling { koin.get<IAuthRepository>().signOut() }
        runIdling { koin.get<SignInAnonymouslyUseCase>()() }
        val viewModel = koin.get<ConsentUpdateViewModel>()
        // Intents are sent only after the view model has finished initialising.
        until { !viewModel.uiState.value.isInitializing }
        viewModel.handleIntent(ConsentUpdateIntent.OnVerificationCheckChange(true))
        viewModel.handleIntent(ConsentUpdateIntent.OnTosCheckChange(true))
        // A double tap: the second Continue arrives while the first one's save is running.
        viewModel.handleIntent(ConsentUpdateIntent.OnContinueClick)
        viewModel.handleIntent(ConsentUpdateIntent.OnContinueClick)
        // Waits until viewModelScope's Job has no child coroutines, meaning both Continue handlers
        // have finished, before the final state is read.
        until { viewModel.viewModelScope.coroutineContext[Job]!!.children.none() }
        assertEquals(ConsentUpdatePage.DATA_CONSENT_UPDATE, viewModel.uiState.value.currentPage)
        assertEquals(false, viewModel.uiState.value.isComplete)
        // The second flag is still true here, unlike after a completed gate, because the
        // data-consent page has not been submitted.
        assertEquals(ConsentComplianceStatus(false, true), runIdling { koin.get<CheckConsentComplianceUseCase>()().first() })
    }
}
