/*
 * Coordinates app-wide startup and exposes one Compose-observable AppState plus a stream of
 * one-shot AppEffect values for the UI. Construction launches coroutines in viewModelScope. They
 * sign in or restore a user, fetch app config, record the app open, and mirror subscription,
 * onboarding, consent and content-migration flows into state. Ordering between these coroutines is
 * kept by joining stored Job and Deferred handles, so consent waits for auth and config, and the
 * review check waits for the app-open record. Connectivity changes re-run auth and config when
 * they are missing or have failed. UI events arrive through handleIntent, and service errors are
 * turned into effects.
 */
package com.evnovel.evnovel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.analytics.domain.service.AppScopeAnalyticsService
import com.evnovel.evnovel.appConfig.domain.AppConfigError
import com.evnovel.evnovel.appConfig.domain.useCase.InitializeAppConfigUseCase
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.auth.domain.useCase.ClearStaleAuthUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveSignInMethodUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus
import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.contentMigration.domain.useCase.ObserveIsMigrationRequiredUseCase
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.monitoring.domain.useCase.InitializeMonitoringServiceUseCase
import com.evnovel.evnovel.onboarding.domain.useCase.GetHasCompletedOnboardingUseCase
import com.evnovel.evnovel.onboarding.domain.useCase.SetHasCompletedOnboardingUseCase
import com.evnovel.evnovel.review.domain.useCase.CheckReviewEligibilityUseCase
import com.evnovel.evnovel.review.domain.useCase.RecordAppOpenUseCase
import com.evnovel.evnovel.review.domain.useCase.RequestInAppReviewUseCase
import com.evnovel.evnovel.session.domain.SessionLifecycleManager
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService
import com.evnovel.evnovel.soundEngine.domain.service.SoundEngineServiceError
import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore
import com.evnovel.evnovel.subscription.domain.service.EntitlementRefreshService
import com.evnovel.evnovel.subscription.domain.service.SubscriptionService
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.userData.domain.useCase.ProcessPendingUserDataMigrationsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Thin coordinator ViewModel for app-wide concerns.
 * Delegates all concrete logic to single-purpose use cases and services.
 *
 * This ViewModel handles:
 * - Auth initialization and anonymous sign-in retry
 * - Consent compliance check
 * - Session lifecycle initialization (see SessionLifecycleManager)
 * - Review prompt triggering
 */
class AppViewModel(
    private val initializeAppConfigUseCase: InitializeAppConfigUseCase,
    private val checkConsentComplianceUseCase: CheckConsentComplianceUseCase,
    private val observeIsMigrationRequiredUseCase: ObserveIsMigrationRequiredUseCase,
    private val getHasCompletedOnboardingUseCase: GetHasCompletedOnboardingUseCase,
    private val setHasCompletedOnboardingUseCase: SetHasCompletedOnboardingUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val clearStaleAuthUseCase: ClearStaleAuthUseCase,
    internal val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val observeSignInMethodUseCase: ObserveSignInMethodUseCase,
    private val connectivityProvider: IConnectivityProvider,
    private val initializeMonitoringServiceUseCase: InitializeMonitoringServiceUseCase,
    private val recordAppOpenUseCase: RecordAppOpenUseCase,
    private val checkReviewEligibilityUseCase: CheckReviewEligibilityUseCase,
    private val requestInAppReviewUseCase: RequestInAppReviewUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val processPendingUserDataMigrationsUseCase: ProcessPendingUserDataMigrationsUseCase,
    private val syncAdTrackingStatusUseCase: SyncAdTrackingStatusUseCase,
    private val soundEngineService: ISoundEngineService,
    private val downloaderService: DownloaderService,
    private val subscriptionService: SubscriptionService,
    private val entitlementRefreshService: EntitlementRefreshService,
    private val appScopeAnalyticsService: AppScopeAnalyticsService,
    private val logger: ILogger,
    private val sessionLifecycleManager: SessionLifecycleManager,
) : ViewModel() {

    // Every update replaces the whole AppState via copy, so concurrent collectors each change only
    // their own fields and Compose recomposes on each assignment.
    var state by mutableStateOf(AppState())
        internal set

    /**
     * One-shot side effects (navigation, toasts, etc.).
     * Uses Channel.receiveAsFlow() for "single delivery" guarantee.
     */
    internal val _effects = Channel<AppEffect>(Channel.BUFFERED)
    // Each effect is received by one collector only. trySend never suspends, and with a BUFFERED
    // channel an effect sent while the buffer is full is not delivered.
    val effects: Flow<AppEffect> = _effects.receiveAsFlow()

    /** Cached entitlement state — observed once, not per intent */
    private var hasActiveEntitlement = false

    /** Deferred for app config initialization - blocks consent compliance check */
    private var initializeAppConfigJob: Deferred<Result<Unit, AppConfigError>>? = null

    /** Job for anonymous auth initialization - consent check must wait for this */
    private var initializeAuthJob: Job? = null

    /** Retry job launched when connectivity is restored without a current user */
    internal var retryAuthJob: Job? = null

    /** Job for review eligibility check - ensures recordAppOpen completes first */
    private var reviewEligibilityJob: Job? = null

    /** Job recording the app open - review eligibility check waits for it */
    private var recordAppOpenJob: Job? = null

    // SESSION_RESTORE_TIMEOUT_MS is 3,000 ms: the longest initializeAuth waits for a persisted
    // session before falling back to anonymous sign-in.
    private companion object {
        const val TAG = "AppViewModel"
        const val SESSION_RESTORE_TIMEOUT_MS = 3_000L
    }

    // The order of these calls matters. initializeAuth and initializeAppConfig assign their jobs
    // before syncAdTrackingStatus and checkConsentCompliance run, and recordAppOpenJob is set
    // before any review trigger. The later steps use ?.join(), so a job still null at that moment
    // would be skipped rather than awaited.
    init {
        // Initialize auth first
        initializeAuth()

        // Observe connectivity for auth retry (sign-in may fail if app launched offline)
        observeConnectivityForAuthRetry()

        // Initialize app config - the consent compliance check waits for it
        initializeAppConfig()

        // Observe connectivity for app config retry (mirrors auth retry pattern)
        observeConnectivityForAppConfigRetry()

        // Record app open; the review eligibility check waits for this job
        recordAppOpenJob = viewModelScope.launch {
            // Its Job is kept in recordAppOpenJob so triggerReviewIfEligible can join it;
            // eligibility is then computed after this open is counted.
            recordAppOpen()
        }

        observeSubscriptionStatus()
        loadOnboardingStatus()
        initializeMonitoring()
        syncAdTrackingStatus()
        checkConsentCompliance()
        observeContentMigration()
        initializeSession()
        observeServiceErrors()
    }

    // region Intent Handling

    fun handleIntent(intent: AppIntent) {
        // Intents are handled on the caller's thread: state changes are applied immediately, while
        // persistence work is launched in viewModelScope.
        when (intent) {
            is AppIntent.OnOnboardingComplete -> {
                // Flag the tour to start once navigation has happened
                if (intent.startTour) {
                    // Only the flag is set here; the tour itself starts when the UI calls
                    // consumePendingTourStart after navigating.
                    state = state.copy(
                        pendingTourStart = true,
                    )
                }
                // Persisting completion makes the getHasCompletedOnboardingUseCase flow emit true,
                // which loadOnboardingStatus turns into hasCompletedOnboarding = true.
                viewModelScope.launch {
                    setHasCompletedOnboardingUseCase(true)
                }
            }

            AppIntent.OnSubscriptionClick -> {
                // Reads the cached value kept by observeSubscriptionStatus; before its first
                // emission this is false, so the paywall effect is sent.
                if (hasActiveEntitlement) {
                    state = state.copy(showManageSubscriptionAlert = true)
                } else {
                    _effects.trySend(AppEffect.NavigateToPaywall)
                }
            }

            AppIntent.OnDismissManageSubscription -> {
                state = state.copy(showManageSubscriptionAlert = false)
            }

            AppIntent.TriggerReviewIfEligible -> {
                triggerReviewIfEligible()
            }

            AppIntent.OnConsentUpdateComplete -> {
                // Replaces the status with one whose two flags are both false. A later emission
                // from the checkConsentCompliance collector overwrites it.
                state = state.copy(
                    consentComplianceStatus = ConsentComplianceStatus(false, false)
                )
            }

            AppIntent.OnContentMigrationComplete -> {
                // Cleared locally for immediate UI response; the observeContentMigration collector
                // may set it again on its next emission.
                state = state.copy(isMigrationRequired = false)
            }
        }
    }

    // endregion

    // region Initialization (Use Case Usage)

    private fun observeSubscriptionStatus() {
        // A null userInfo counts as no entitlement, so hasActiveEntitlement and state both become
        // false.
        viewModelScope.launch {
            getSubscriptionUserInfoFlowUseCase()
                .collect { userInfo ->
                    hasActiveEntitlement = userInfo?.hasActiveEntitlement == true
                    // Expose entitlement and the manage-subscription dialog details in state.
                    state = state.copy(
                        hasActiveEntitlement = hasActiveEntitlement,
                        manageSubscriptionUrl = userInfo?.managementUrl,
                        isPromotionalSubscription = userInfo?.isPromotional == true,
                        isTrialSubscription = userInfo?.isTrial == true,
                        subscriptionExpirationDate = userInfo?.expirationDateMillis,
                        subscriptionStore = userInfo?.store ?: SubscriptionStore.UNKNOWN,
                    )
                }
        }
    }

    private fun loadOnboardingStatus() {
        // Runs for the ViewModel's lifetime. Each emission sets hasCompletedOnboarding and marks
        // the onboarding status as loaded.
        viewModelScope.launch {
            getHasCompletedOnboardingUseCase().collect(OnboardingStatusCollector(this@AppViewModel))
        }
    }

    private fun initializeAuth() {
        // There are three outcomes. An existing user only runs pending migrations. A stored
        // sign-in method other than NONE waits up to 3 s for the session, then falls back. No
        // stored method goes straight to anonymous sign-in. Migrations run whenever a user is
        // obtained, and not after a failed anonymous sign-in.
        initializeAuthJob = viewModelScope.launch {
            // Drop any stale auth session before checking the current user.
            clearStaleAuthUseCase()

            // Check if there's already a current user (including persisted sessions)
            val currentUser = getCurrentUserUseCase()
            // A non-null user ends the job here, so syncAdTrackingStatus and
            // checkConsentCompliance resume as soon as migrations finish.
            if (currentUser != null) {
                // Log user info for debugging purposes
                logger.d(TAG, "Existing user found: uid=${currentUser.uid}, isAnonymous=${currentUser.isAnonymous}, providers=${currentUser.providerData}")
                // Process any pending data migrations from previous sessions
                processPendingUserDataMigrationsUseCase()
                return@launch
            }

            // No current Firebase user. Validate the sign-in method that was stored during
            // the last authenticated session before committing to an anonymous sign-in.
            val storedMethod = observeSignInMethodUseCase().first()
            // NONE means no earlier authenticated session was recorded, so there is nothing to
            // wait for and the code skips directly to anonymous sign-in.
            if (storedMethod != SignInMethod.NONE) {
                // The user is/was authenticated — their Firebase session may not have
                // restored yet. Wait for observeCurrentUserUseCase to emit the persisted user.
                logger.w(
                    TAG,
                    "No Firebase user but stored sign-in method is $storedMethod — waiting for session to load"
                )
                // withTimeoutOrNull cancels the wait and yields null after 3,000 ms. For example,
                // a user arriving at 1,200 ms is returned, while no emission by 3,000 ms leads to
                // anonymous sign-in.
                val restoredUser = withTimeoutOrNull(SESSION_RESTORE_TIMEOUT_MS) {
                    // The loader skips the initial null emissions that can precede
                    // restoration and completes on the first real user.
                    RestoredUserLoader(this@AppViewModel)()
                }
                if (restoredUser != null) {
                    logger.d(TAG, "Session restored: uid=${restoredUser.uid}, isAnonymous=${restoredUser.isAnonymous}")
                    processPendingUserDataMigrationsUseCase()
                    return@launch
                }
                // No session restored in time — fall through to the anonymous sign-in below.
                logger.w(TAG, "Session not restored after timeout — signing in anonymously")
            } else {
                // Only the path where storedMethod is NONE logs here; the timeout path already
                // logged its own warning above.
                logger.d(TAG, "No existing user at startup (storedMethod=$storedMethod)")
            }

            // Sign in anonymously
            when (val result = signInAnonymouslyUseCase()) {
                is Result.Success -> {
                    // A failure is logged only. Recovery is left to
                    // observeConnectivityForAuthRetry when connectivity is next reported as
                    // restored.
                    logger.d(TAG, "Anonymous sign-in complete (hasUser=${getCurrentUserUseCase() != null})")
                    processPendingUserDataMigrationsUseCase()
                }
                is Result.Error -> {
                    logger.e(TAG, "Anonymous sign-in failed at startup: ${result.error}")
                }
            }
        }
    }

    /**
     * Observes connectivity status and retries anonymous sign-in if it failed
     * because the app was launched offline.
     *
     * Only triggers when:
     * 1. Connectivity is restored
     * 2. There is no current user
     *
     * No-ops when a user already exists (previous session or successful prior call).
     */
    private fun observeConnectivityForAuthRetry() {
        // distinctUntilChanged makes this react to each change of status, including the first
        // value. If the app starts online, the initial Connected runs a retry check, which joins
        // initializeAuthJob and then returns once a user exists.
        viewModelScope.launch {
            connectivityProvider.connectivityStatus
                .distinctUntilChanged()
                .collect(AuthRetryCollector(this@AppViewModel))
        }
    }

    // Joining first stops this retry from racing the startup sign-in and creating a second
    // anonymous account. join returns at once if the job already finished.
    internal suspend fun retryAnonymousSignInIfNeeded() {
        // Wait for any in-flight init sign-in to complete first
        initializeAuthJob?.join()

        // If a user is now present (e.g., sign-in succeeded in the retry gap), nothing to do
        if (getCurrentUserUseCase() != null) return

        logger.w(TAG, "Connectivity restored without a user — retrying anonymous sign-in")

        // This mirrors the startup path: migrations run only on success, and a failure waits for
        // the next false-to-true connectivity change.
        when (val result = signInAnonymouslyUseCase()) {
            is Result.Success -> {
                processPendingUserDataMigrationsUseCase()
            }
            is Result.Error -> {
                logger.w(TAG, "Anonymous sign-in retry failed: ${result.error}")
            }
        }
    }

    // region App Config

    /**
     * Initializes app configuration.
     * Called on every app start.
     */
    private fun initializeAppConfig() {
        // async rather than launch, so the Result can later be awaited by retryAppConfigFetch and
        // joined by checkConsentCompliance.
        initializeAppConfigJob = viewModelScope.async {
            initializeAppConfigUseCase()
        }
    }

    // endregion

    /**
     * Observes connectivity status and retries app config fetch if it failed.
     * Only triggers when connectivity is restored AND the last fetch did not succeed.
     * Mirrors observeConnectivityForAuthRetry() pattern.
     */
    private fun observeConnectivityForAppConfigRetry() {
        viewModelScope.launch {
            // This is a second, independent collector of the same connectivity flow, so auth and
            // config retries proceed separately.
            connectivityProvider.connectivityStatus
                .distinctUntilChanged() // Skip duplicates
                .collect(AppConfigRetryCollector(this@AppViewModel))
        }
    }

    // Awaiting the current Deferred means a fetch still in flight is allowed to finish before
    // deciding. A Success result stops here; an Error starts a new fetch, and the next restore of
    // connectivity checks that new job.
    internal suspend fun retryAppConfigFetch() {
        // Skip retry if config just succeeded
        val currentJob = initializeAppConfigJob
        if (currentJob?.await() is Result.Success) return

        // Trigger fresh fetch
        initializeAppConfigJob = viewModelScope.async {
            // The new Deferred replaces the field, so later retries await this attempt instead of
            // the failed one.
            initializeAppConfigUseCase()
        }
    }

    /**
     * Starts the onboarding tour and clears the pending tour-start flag.
     */
    fun consumePendingTourStart() {
        // The UI should call this once, after the pendingTourStart flag is seen and navigation is
        // done; clearing the flag afterwards keeps recomposition from starting the tour again.
        executeTutorialCommandUseCase(TutorialCommand.StartTour(TutorialStartSource.ONBOARDING))
        state = state.copy(pendingTourStart = false)
    }

    /**
     * Syncs the ad tracking status once auth has been initialized.
     */
    private fun syncAdTrackingStatus() {
        viewModelScope.launch {
            // Wait for auth before syncing
            initializeAuthJob?.join()
            // Runs once per ViewModel, after the startup auth job, whatever its outcome; it is not
            // repeated after a connectivity-driven sign-in retry.
            syncAdTrackingStatusUseCase()
        }
    }

    /**
     * Observes consent compliance and exposes it in state.
     */
    private fun checkConsentCompliance() {
        // The two joins run in sequence, so collection starts only when both the startup auth job
        // and the first config job have completed, successfully or not.
        viewModelScope.launch {
            // Wait for auth and app config before checking consent
            initializeAuthJob?.join()
            initializeAppConfigJob?.join()

            // Collection continues for the ViewModel's lifetime, so each emitted status replaces
            // the state, including any value set by OnConsentUpdateComplete.
            checkConsentComplianceUseCase().collect(ConsentComplianceStatusCollector(this@AppViewModel))
        }
    }

    private fun observeContentMigration() {
        // Each emission sets isMigrationRequired directly and marks the status as loaded.
        viewModelScope.launch {
            observeIsMigrationRequiredUseCase().collect(ContentMigrationCollector(this@AppViewModel))
        }
    }

    private fun initializeSession() {
        // Passing viewModelScope ties any coroutine the manager launches in it to this ViewModel's
        // lifetime.
        sessionLifecycleManager.initialize(viewModelScope)
    }

    private fun initializeMonitoring() {
        // Called synchronously during init, before any of the launched coroutines have necessarily
        // run.
        initializeMonitoringServiceUseCase()
    }

    /**
     * Records that the user opened the app.
     * Called on each app start.
     */
    private suspend fun recordAppOpen() {
        // Always invoked from recordAppOpenJob in init, so callers can order against it by joining
        // that job.
        recordAppOpenUseCase()
    }

    /**
     * Checks if user is eligible for a review prompt and requests one if so.
     */
    private suspend fun checkAndTriggerReview() {
        // Eligibility is evaluated after the app open is recorded, because triggerReviewIfEligible
        // joins recordAppOpenJob first.
        val eligibility = checkReviewEligibilityUseCase()

        // When not eligible, the reason is logged and nothing else happens; no effect or state
        // change reaches the UI.
        if (!eligibility.isEligible) {
            logger.d(TAG, "Review not eligible: ${eligibility.reason}")
            return
        }

        // Request in-app review
        requestInAppReviewUseCase()
    }

    /**
     * Trigger review eligibility check.
     */
    private fun triggerReviewIfEligible() {
        // Skip if already checking
        val currentJob = reviewEligibilityJob
        // A check in progress causes repeat triggers to be dropped, not queued. A finished or
        // cancelled job is not active, so the next trigger starts a new check.
        if (currentJob != null && currentJob.isActive) {
            return
        }

        // Wait for recordAppOpen to complete before checking eligibility
        reviewEligibilityJob = viewModelScope.launch {
            // If recordAppOpenJob has already completed, join returns at once and the check
            // proceeds immediately.
            recordAppOpenJob?.join()
            checkAndTriggerReview()
        }
    }

    // endregion

    // region Service Error Observation

    private fun observeServiceErrors() {
        // Each service gets its own coroutine, so a collector that blocks or ends does not stop
        // the others.
        viewModelScope.launch {
            // AudioFocusLost becomes its own effect; the other sound engine errors become snackbars.
            val toSnackbar = ServiceErrorCollector(this@AppViewModel)
            soundEngineService.errors.collect { error ->
                if (error is SoundEngineServiceError.AudioFocusLost) {
                    _effects.trySend(AppEffect.AudioFocusLost)
                } else {
                    toSnackbar.emit(error)
                }
            }
        }
        viewModelScope.launch {
            // Subscription errors are both logged and shown to the user through a ShowError effect
            // carrying the error message.
            subscriptionService.errors.collect { error ->
                logger.e(TAG, "Subscription error: $error")
                _effects.trySend(AppEffect.ShowError(error.message))
            }
        }
        viewModelScope.launch {
            // Downloader errors are logged and mapped to DownloadFailed carrying the error
            // message.
            downloaderService.errors.collect { error ->
                logger.e(TAG, "Downloader error: $error")
                _effects.trySend(AppEffect.DownloadFailed(error.message))
            }
        }
    }

    // endregion
}
