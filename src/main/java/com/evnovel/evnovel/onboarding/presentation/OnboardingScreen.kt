/*
 * Shows the multi-step onboarding flow and passes the user's choices to OnboardingViewModel.
 * OnboardingScreenRoot collects the view model's state and one-off effects, turns every UI
 * callback into an OnboardingIntent, and opens the legal links in an in-app browser. It renders
 * the stateless OnboardingScreen, which shows only the page matching state.onboardingPage and a
 * dot indicator sized from state.applicablePages. When the state reports completion, control
 * leaves the screen through onOnboardingComplete, which receives the tour choice.
 */
package com.evnovel.evnovel.onboarding.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.core.util.rememberInAppBrowserLauncher
import com.evnovel.evnovel.onboarding.presentation.components.DataConsent
import com.evnovel.evnovel.onboarding.presentation.components.GetStarted
import com.evnovel.evnovel.onboarding.presentation.components.NotificationsPrompt
import com.evnovel.evnovel.onboarding.presentation.components.StartTourPrompt
import com.evnovel.evnovel.onboarding.presentation.components.ToSSummary
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stateful entry point that connects the view model to the stateless screen. The host supplies
 * snackbarHostState, so snackbars shown here use the host's SnackbarHostState.
 */
@Composable
fun OnboardingScreenRoot(
    snackbarHostState: SnackbarHostState,
    onOnboardingComplete: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = koinViewModel()
) {
    val scope = rememberCoroutineScope()
    // Each new OnboardingState emitted by uiState recomposes this function, and the change flows
    // down into OnboardingScreen.
    val state by viewModel.uiState.collectAsState()

    // Wrapping the callback keeps the effect below pointed at the latest lambda without restarting
    // it whenever the caller passes a new one.
    val currentOnOnboardingComplete by rememberUpdatedState(onOnboardingComplete)
    // The effect restarts only when isOnboardingComplete changes, and it reports completion only
    // when the value is true. shouldStartTour is read at that moment, so it must already be set in
    // the same state update that marks completion.
    LaunchedEffect(state.isOnboardingComplete) {
        if (state.isOnboardingComplete) {
            currentOnOnboardingComplete(state.shouldStartTour)
        }
    }

    // When no in-app browser can be opened, the failure goes back to the view model as an intent
    // rather than being handled here, so the view model decides how to tell the user.
    val openInAppBrowser = rememberInAppBrowserLauncher(
        onUnavailable = { viewModel.handleIntent(OnboardingIntent.OnInAppBrowserFailed) }
    )

    // Each effect from viewModel.effects is handled once as it arrives, unlike state, which is
    // replayed on every recomposition. The when has a branch for each OnboardingEffect type, so a
    // new effect type needs a new branch here.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is OnboardingEffect.ShowSnackbar -> {
                // The snackbar call runs in a coroutine from rememberCoroutineScope, so the effect
                // handler returns at once. The coroutine is cancelled if this screen leaves
                // composition.
                scope.launch {
                    snackbarHostState.showSnackbarWithDismiss(effect.event)
                }
            }
        }
    }

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Surface {
            // Every user action becomes an OnboardingIntent. The two link clicks are the
            // exception: they open fixed URLs from BuildKonfig directly and do not go through the
            // view model.
            OnboardingScreen(
                onAgeVerificationCheckedChange = { viewModel.handleIntent(OnboardingIntent.OnVerificationCheckChange(it)) },
                onToSAgreementCheckedChange = { viewModel.handleIntent(OnboardingIntent.OnTosCheckChange(it)) },
                onContinueClick = { viewModel.handleIntent(OnboardingIntent.OnContinueClick) },
                onToSClick = { openInAppBrowser(BuildKonfig.TERMS_OF_SERVICE_URL) },
                onPrivacyPolicyClick = { openInAppBrowser(BuildKonfig.PRIVACY_POLICY_URL) },
                onAnalyticsConsentCheckedChange = { viewModel.handleIntent(OnboardingIntent.OnAnalyticsCheckChange(it)) },
                onAdMeasurementConsentCheckedChange = { viewModel.handleIntent(OnboardingIntent.OnAdMeasurementCheckChange(it)) },
                onStartTourClick = { viewModel.handleIntent(OnboardingIntent.OnStartTourClick) },
                onSkipTourClick = { viewModel.handleIntent(OnboardingIntent.OnSkipTourClick) },
                state = state,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

/**
 * Stateless rendering of one onboarding step plus the page indicator. All changes go out through
 * the callbacks, so it can run with a local state, as the preview does.
 */
@Composable
fun OnboardingScreen(
    onAgeVerificationCheckedChange: (Boolean) -> Unit,
    onToSAgreementCheckedChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onToSClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onAnalyticsConsentCheckedChange: (Boolean) -> Unit,
    onAdMeasurementConsentCheckedChange: (Boolean) -> Unit,
    onStartTourClick: () -> Unit,
    onSkipTourClick: () -> Unit,
    state: OnboardingState,
    modifier: Modifier = Modifier
) {
    // onboardingPage holds a single value, so at most one of these flags is true and only one page
    // is meant to be visible at rest.
    val showGetStarted = state.onboardingPage == OnboardingPage.A_GET_STARTED
    val showToSSummary = state.onboardingPage == OnboardingPage.B_TOS_SUMMARY
    val showDataConsent = state.onboardingPage == OnboardingPage.C_DATA_CONSENT
    val showNotificationsPrompt = state.onboardingPage == OnboardingPage.D_NOTIFICATIONS_PROMPT
    val showStartTour = state.onboardingPage == OnboardingPage.E_START_TOUR
    // The result is -1 if the current page is absent from applicablePages. In that case no dot is
    // drawn wide. For example, with three applicable pages and a page outside them, three small
    // dots appear.
    val currentPageIndex = state.applicablePages.indexOf(state.onboardingPage)
    val totalPageCount = state.applicablePages.size

    Surface(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes the page area take all the space left over, which pins the
            // indicator row to the bottom of the outer Column.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every page has its own AnimatedVisibility. During a change, the outgoing page
                // stays composed while it slides left by its full width (-it), and the incoming
                // page fades in. For that moment both sit in this Column, one below the other.
                AnimatedVisibility(
                    visible = showGetStarted,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    GetStarted(
                        onContinueClick = onContinueClick
                    )
                }

                AnimatedVisibility(
                    visible = showToSSummary,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    // isLoading is forwarded so the page can react while the view model is
                    // processing a continue action.
                    ToSSummary(
                        isAgeVerificationChecked = state.isAgeVerificationChecked,
                        onAgeVerificationCheckedChange = onAgeVerificationCheckedChange,
                        isToSAgreementChecked = state.isToSAgreementChecked,
                        onToSAgreementCheckedChange = onToSAgreementCheckedChange,
                        onContinueClick = onContinueClick,
                        onTosClick = onToSClick,
                        onPrivacyPolicyClick = onPrivacyPolicyClick,
                        isLoading = state.isLoading
                    )
                }

                AnimatedVisibility(
                    visible = showDataConsent,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    DataConsent(
                        isAnalyticsConsentChecked = state.isAnalyticsConsentChecked,
                        onAnalyticsConsentCheckedChange = onAnalyticsConsentCheckedChange,
                        isAdMeasurementConsentChecked = state.isAdMeasurementConsentChecked,
                        onAdMeasurementConsentCheckedChange = onAdMeasurementConsentCheckedChange,
                        onPrivacyPolicyClick = onPrivacyPolicyClick,
                        onContinueClick = onContinueClick,
                        isLoading = state.isLoading
                    )
                }

                AnimatedVisibility(
                    visible = showNotificationsPrompt,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    NotificationsPrompt(
                        onContinueClick = onContinueClick,
                        isLoading = state.isLoading
                    )
                }

                AnimatedVisibility(
                    visible = showStartTour,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    // This page has no continue button. It offers a start action and a skip
                    // action, and which one the user picks decides the Boolean later passed to
                    // onOnboardingComplete.
                    StartTourPrompt(
                        onSkipClick = onSkipTourClick,
                        onStartClick = onStartTourClick
                    )
                }
            }
            // Page indicator: the current page is drawn as a wider pill
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                // The number of dots follows applicablePages, not every OnboardingPage value, so
                // pages excluded from the flow get no dot.
                items(totalPageCount) { index ->
                    if (index == currentPageIndex) {
                        // The current page is drawn as a 24×8 dp pill in the stronger outline
                        // color. The other pages are 8 dp circles in outlineVariant.
                        Surface(
                            modifier = Modifier.size(width = 24.dp, height = 8.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.outline,
                            content = {}
                        )
                    } else {
                        Surface(
                            modifier = Modifier.size(8.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.outlineVariant,
                            content = {}
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
    // The preview holds its own OnboardingState in remember, so clicks in interactive preview
    // update the screen without a view model.
    var previewState by remember { mutableStateOf(OnboardingState()) }
    EvnoVelTheme {
        // The preview imitates navigation without a view model. Continue moves to the next entry
        // in applicablePages. On the last page, getOrNull returns null, so the page stays the
        // same. If the current page is missing from the list, indexOf gives -1 and continue jumps
        // to the first entry. Both tour buttons return to A_GET_STARTED, so the flow can be
        // repeated.
        OnboardingScreen(
            onAgeVerificationCheckedChange = { previewState = previewState.copy(isAgeVerificationChecked = it) },
            onToSAgreementCheckedChange = { previewState = previewState.copy(isToSAgreementChecked = it) },
            onContinueClick = {
                val currentIndex = previewState.applicablePages.indexOf(previewState.onboardingPage)
                val nextPage = previewState.applicablePages.getOrNull(currentIndex + 1)
                    ?: previewState.onboardingPage
                previewState = previewState.copy(onboardingPage = nextPage)
            },
            onToSClick = { },
            onPrivacyPolicyClick = { },
            onAnalyticsConsentCheckedChange = { previewState = previewState.copy(isAnalyticsConsentChecked = it) },
            onAdMeasurementConsentCheckedChange = { previewState = previewState.copy(isAdMeasurementConsentChecked = it) },
            onStartTourClick = { previewState = previewState.copy(onboardingPage = OnboardingPage.A_GET_STARTED) },
            onSkipTourClick = { previewState = previewState.copy(onboardingPage = OnboardingPage.A_GET_STARTED) },
            state = previewState,
            modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
        )
    }
}
