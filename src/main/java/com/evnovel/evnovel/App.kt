/*
 * Builds the app's root UI: it installs the Coil image loader and starts Google sign-in once, then
 * shows either onboarding or the main navigation based on AppViewModel state. One-time effects
 * from the view model drive the shared snackbar and a local paywall flag. A composition local lets
 * any descendant set a single full-screen overlay that is drawn right after NavigationRoot. The
 * main content waits until onboarding, consent and migration status have all loaded, and a
 * subscription dialog can be layered over any of these screens.
 */
package com.evnovel.evnovel

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import coil3.compose.setSingletonImageLoaderFactory
import com.evnovel.evnovel.auth.presentation.initGoogleAuth
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateScreenRoot
import com.evnovel.evnovel.contentMigration.presentation.ContentMigrationScreenRoot
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.image.createImageLoader
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.navigation.presentation.NavigationRoot
import com.evnovel.evnovel.onboarding.presentation.OnboardingScreenRoot
import com.evnovel.evnovel.subscription.presentation.components.ManageSubscriptionAlertDialog
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The default factory throws, so reading this local outside the provider in App fails at once
 * instead of dropping overlay content. The provided function replaces the current overlay rather
 * than stacking it, and passing an empty lambda clears it.
 */
val LocalOverlayHost = compositionLocalOf<(@Composable () -> Unit) -> Unit> {
    throw IllegalStateException("LocalOverlayHost not provided")
}

@Composable
fun App(
    appViewModel: AppViewModel = koinViewModel()
) {
    // Provide Coil ImageLoader singleton
    setSingletonImageLoaderFactory { context ->
        createImageLoader(context)
    }

    // Initialize Google Sign-In
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs when App enters composition and not again on recomposition.
        initGoogleAuth(BuildKonfig.GOOGLE_AUTH_WEB_CLIENT_ID)
    }

    // Trigger review check on app open
    LaunchedEffect(Unit) {
        // Also keyed on Unit, so the review eligibility check is sent once per entry into
        // composition rather than on every recomposition.
        appViewModel.handleIntent(AppIntent.TriggerReviewIfEligible)
    }

    // Full-screen overlay content - shown above all navigation chrome
    var fullScreenOverlayContent by remember { mutableStateOf<@Composable () -> Unit>({}) }
    // Only the NavigateToPaywall effect sets this flag to true, and only NavigationRoot's dismiss
    // callback sets it back to false.
    var showPaywall by remember { mutableStateOf(false) }

    EvnoVelTheme {
        // Every screen root gets this one host, so snackbars from onboarding, navigation,
        // migration and consent all appear in the same place.
        val snackbarHostState = remember { SnackbarHostState() }
        val state = appViewModel.state
        val scope = rememberCoroutineScope()
        val uriHandler = LocalUriHandler.current

        // Handle one-time effects
        val effects = appViewModel.effects

        // Each snackbar effect starts its own coroutine on the composition scope, so the effect
        // handler returns without waiting on the snackbar.
        ObserveAsEvents(effects, onEffect =
            { effect ->
                when (effect) {
                    is AppEffect.ShowSnackbar -> {
                        scope.launch {
                            showSnackbarWithDismiss(snackbarHostState, effect.event)
                        }
                    }
                    AppEffect.NavigateToPaywall -> {
                        showPaywall = true
                    }
                    is AppEffect.ShowError -> scope.launch {
                        showSnackbarWithDismiss(snackbarHostState, SnackbarEvent(effect.message))
                    }
                    is AppEffect.DownloadFailed -> scope.launch {
                        showSnackbarWithDismiss(snackbarHostState, SnackbarEvent(effect.message, SnackbarDuration.Long))
                    }
                    // The sound engine pauses itself; there is nothing to show.
                    AppEffect.AudioFocusLost -> Unit
                }
            })

        // Provide overlay setter to children
        val setFullScreenOverlay: (@Composable () -> Unit) -> Unit = { content ->
            fullScreenOverlayContent = content
        }

        CompositionLocalProvider(LocalOverlayHost provides setFullScreenOverlay) {
            // While onboarding is needed it replaces all main content. The navigateToLogin value
            // from the callback is forwarded unchanged inside OnOnboardingComplete.
            if (state.shouldShowOnboarding) {
                OnboardingScreenRoot(
                    snackbarHostState = snackbarHostState,
                    onOnboardingComplete = remember(appViewModel) {
                        { navigateToLogin ->
                            appViewModel.handleIntent(AppIntent.OnOnboardingComplete(navigateToLogin))
                        }
                    }
                )
            } else {
                // Main content waits until onboarding, consent and migration status are loaded
                if (!state.isLoadingOnboardingStatus && !state.isLoadingConsentCompliance && !state.isLoadingMigrationStatus) {
                    // These lambdas are remembered so NavigationRoot gets the same references on
                    // each recomposition of App. handlePaywallDismiss writes the delegated
                    // showPaywall state, which recomposes App with the paywall hidden.
                    val handleOnSubscriptionClick = remember(appViewModel) {
                        { appViewModel.handleIntent(AppIntent.OnSubscriptionClick) }
                    }
                    val handlePaywallDismiss = remember { { showPaywall = false } }
                    val handleConsumePendingTour = remember(appViewModel) {
                        { appViewModel.consumePendingTourStart() }
                    }
                    // NavigationRoot is composed before the overlay, so the overlay is drawn on
                    // top of all navigation chrome.
                    NavigationRoot(
                        snackbarHostState = snackbarHostState,
                        onOpenPurchasePlan = handleOnSubscriptionClick,
                        showPaywall = showPaywall,
                        onPaywallDismiss = handlePaywallDismiss,
                        pendingTourStart = state.pendingTourStart,
                        onConsumePendingTour = handleConsumePendingTour
                    )

                    // Render overlay content above all navigation chrome
                    fullScreenOverlayContent()

                    // Content migration takes precedence over the consent update
                    if (state.shouldShowContentMigration) {
                        // When migration is needed, the consent update is not shown until
                        // OnContentMigrationComplete changes the state. Both screens come after
                        // the overlay, so they are drawn above it.
                        val handleOnContentMigrationComplete = remember(appViewModel) {
                            { appViewModel.handleIntent(AppIntent.OnContentMigrationComplete) }
                        }
                        ContentMigrationScreenRoot(
                            snackbarHostState = snackbarHostState,
                            onComplete = handleOnContentMigrationComplete
                        )
                    } else if (state.shouldShowConsentUpdate) {
                        val handleOnConsentUpdateComplete = remember(appViewModel) {
                            { appViewModel.handleIntent(AppIntent.OnConsentUpdateComplete) }
                        }
                        // The consent update only appears when migration is not needed.
                        ConsentUpdateScreenRoot(
                            snackbarHostState = snackbarHostState,
                            onComplete = handleOnConsentUpdateComplete
                        )
                    }
                }
            }

            // Show manage subscription alert dialog at App root level
            if (state.showManageSubscriptionAlert) {
                // This dialog sits outside the loading check, so it can appear during onboarding
                // or while status is still loading.
                val handleOnDismissManageSubscription = remember(appViewModel) {
                    { appViewModel.handleIntent(AppIntent.OnDismissManageSubscription) }
                }
                // The lambda is keyed on state, so it reads the current manageSubscriptionUrl. If
                // that URL is null, confirming does nothing and the dialog stays open. If it is
                // set, the URL is opened and then the dialog is dismissed.
                val handleOnManageSubscriptionConfirm: () -> Unit = remember(state, uriHandler, appViewModel) {
                    {
                        state.manageSubscriptionUrl?.let { url ->
                            uriHandler.openUri(url)
                            appViewModel.handleIntent(AppIntent.OnDismissManageSubscription)
                        }
                    }
                }
                // Trial, promotional, expiration and store details are passed straight from state
                // for the dialog to present.
                ManageSubscriptionAlertDialog(
                    onDismissRequest = handleOnDismissManageSubscription,
                    onManageSubscription = handleOnManageSubscriptionConfirm,
                    isPromotion = state.isPromotionalSubscription,
                    isTrial = state.isTrialSubscription,
                    subscriptionExpirationDate = state.subscriptionExpirationDate,
                    subscriptionStore = state.subscriptionStore
                )
            }
        }
    }
}
