package com.evnovel.evnovel.consentUpdate.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.consentUpdate.presentation.components.DataConsentUpdatePage
import com.evnovel.evnovel.consentUpdate.presentation.components.TosUpdatePage
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.core.util.rememberInAppBrowserLauncher
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Connects ConsentUpdateViewModel to the stateless ConsentUpdateScreen. Every user action becomes
 * a ConsentUpdateIntent sent to handleIntent, and state flows back through uiState. The only way
 * off this screen is onComplete, which fires once the view model reports isComplete, because back
 * navigation is swallowed below.
 */
@Composable
fun ConsentUpdateScreenRoot(
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ConsentUpdateViewModel = koinViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // Every emission of uiState recomposes the screen, so the state is the single source for page,
    // checkbox values and loading.
    val state by viewModel.uiState.collectAsState()
    // LaunchedEffect is keyed only on isComplete, so reading onComplete through this updated state
    // calls the caller's latest lambda without restarting the effect when the parent passes a new
    // one.
    val currentOnComplete by rememberUpdatedState(onComplete)

    // Block Android back button during consent update flow
    BackHandler(enabled = true) {
        // Do nothing - block back navigation
    }

    // Runs on first composition and again each time isComplete changes. The check below makes a
    // change back to false do nothing. If the state is already complete at first composition,
    // onComplete fires right away.
    LaunchedEffect(state.isComplete) {
        if (state.isComplete) {
            currentOnComplete()
        }
    }

    // If the in-app browser cannot open a URL, the failure goes to the view model as an intent
    // instead of being handled here, so any message comes back as a snackbar effect.
    val openInAppBrowser = rememberInAppBrowserLauncher {
        viewModel.handleIntent(ConsentUpdateIntent.OnInAppBrowserFailed)
    }

    // Each ShowSnackbar effect is shown from a coroutine of rememberCoroutineScope, so a pending
    // snackbar is cancelled when this composable leaves composition.
    com.evnovel.evnovel.core.presentation.ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is ConsentUpdateEffect.ShowSnackbar -> {
                coroutineScope.launch {
                    snackbarHostState.showSnackbarWithDismiss(effect.event)
                }
            }
        }
    }

    // The Scaffold's innerPadding goes into the screen's modifier so page content does not sit
    // under the snackbar host area.
    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Surface {
            ConsentUpdateScreen(
                state = state,
                onAgeVerificationCheckedChange = { checked ->
                    viewModel.handleIntent(ConsentUpdateIntent.OnVerificationCheckChange(checked))
                },
                onToSAgreementCheckedChange = { checked ->
                    viewModel.handleIntent(ConsentUpdateIntent.OnTosCheckChange(checked))
                },
                onAnalyticsConsentCheckedChange = { checked ->
                    viewModel.handleIntent(ConsentUpdateIntent.OnAnalyticsCheckChange(checked))
                },
                onAdMeasurementConsentCheckedChange = { checked ->
                    viewModel.handleIntent(ConsentUpdateIntent.OnAdMeasurementCheckChange(checked))
                },
                onAdMeasurementSettingsTap = {
                    viewModel.handleIntent(ConsentUpdateIntent.OnAdMeasurementSettingsTap)
                },
                onContinueClick = {
                    viewModel.handleIntent(ConsentUpdateIntent.OnContinueClick)
                },
                onToSClick = {
                    openInAppBrowser(BuildKonfig.TERMS_OF_SERVICE_URL)
                },
                onPrivacyPolicyClick = {
                    openInAppBrowser(BuildKonfig.PRIVACY_POLICY_URL)
                },
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

/**
 * Holds no state of its own and only turns ConsentUpdateState into UI, reporting changes through
 * the callbacks. Both pages receive the same onContinueClick, so what Continue does on each page
 * depends only on the intent handler behind it.
 */
@Composable
fun ConsentUpdateScreen(
    state: ConsentUpdateState,
    onAgeVerificationCheckedChange: (Boolean) -> Unit,
    onToSAgreementCheckedChange: (Boolean) -> Unit,
    onAnalyticsConsentCheckedChange: (Boolean) -> Unit,
    onAdMeasurementConsentCheckedChange: (Boolean) -> Unit,
    onAdMeasurementSettingsTap: () -> Unit,
    onContinueClick: () -> Unit,
    onToSClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // While isInitializing is true both page flags are false, so neither page and no indicator is
    // shown.
    val isTosPage = !state.isInitializing && state.currentPage == ConsentUpdatePage.TOS_UPDATE
    val isConsentPage = !state.isInitializing && state.currentPage == ConsentUpdatePage.DATA_CONSENT_UPDATE
    // The indicator appears only when more than one page is required. For example, requiredPages
    // [TOS_UPDATE] hides it, and [TOS_UPDATE, DATA_CONSENT_UPDATE] shows two dots.
    val showPageIndicator = !state.isInitializing && state.requiredPages.size > 1
    // indexOf gives -1 if currentPage is not in requiredPages, and then no dot is drawn as the
    // current one. With [TOS_UPDATE, DATA_CONSENT_UPDATE] and currentPage DATA_CONSENT_UPDATE, the
    // index is 1.
    val currentPageIndex = state.requiredPages.indexOf(state.currentPage)
    val totalPages = state.requiredPages.size

    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) lets the pages take all height left after the indicator, which keeps the
            // dots pinned at the bottom of the padded column.
            Column(modifier = Modifier.weight(1f)) {
                // The exit offset is minus the full width, so a page leaving slides off to the
                // left while the next page fades in.
                AnimatedVisibility(
                    visible = isTosPage,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    TosUpdatePage(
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
                    visible = isConsentPage,
                    enter = fadeIn(),
                    exit = slideOutHorizontally { -it }
                ) {
                    DataConsentUpdatePage(
                        isAnalyticsConsentChecked = state.isAnalyticsConsentChecked,
                        onAnalyticsConsentCheckedChange = onAnalyticsConsentCheckedChange,
                        isAdMeasurementConsentChecked = state.isAdMeasurementConsentChecked,
                        onAdMeasurementConsentCheckedChange = onAdMeasurementConsentCheckedChange,
                        isAdTrackingSystemManaged = state.isAdTrackingSystemManaged,
                        adTrackingPermissionStatus = state.adTrackingPermissionStatus,
                        onAdMeasurementSettingsTap = onAdMeasurementSettingsTap,
                        onPrivacyPolicyClick = onPrivacyPolicyClick,
                        onContinueClick = onContinueClick,
                        isLoading = state.isLoading
                    )
                }
            }

            // Page indicator
            if (showPageIndicator) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                ) {
                    // Dots are produced by position from 0 until totalPages, not from the page
                    // values, and are matched against currentPageIndex.
                    items(totalPages) { index ->
                        if (index == currentPageIndex) {
                            // The current page is a wider 24 by 8 dp pill in the outline color,
                            // while the others are 8 dp circles in outlineVariant.
                            Surface(
                                modifier = Modifier.size(width = 24.dp, height = 8.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.outline
                            ) {}
                        } else {
                            Surface(
                                modifier = Modifier.size(8.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.outlineVariant
                            ) {}
                        }
                    }
                }
            }
        }
    }
}
