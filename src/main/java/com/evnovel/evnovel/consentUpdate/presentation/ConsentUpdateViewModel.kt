/*
 * Drives a gate screen that walks the user through a ToS update page, a data consent update page,
 * or both, in that order, as reported by the compliance check. On creation it loads once: it
 * builds the page list, pre-fills the two consent checkboxes from this device's latest stored
 * records, and reads the ad tracking status. Intents change one MutableStateFlow of
 * ConsentUpdateState through copy. Continue runs the current page's writes, then moves through
 * requiredPages until isCompleted is set. Snackbars go out through a buffered channel, and opening
 * the OS ad tracking settings starts a cancellable polling job that keeps adTrackingStatus
 * current.
 */
package com.evnovel.evnovel.consentUpdate.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.tos_error_failed_to_open_in_app_browser

/**
 * ViewModel for the Consent Update gate screen.
 *
 * Shown when [CheckConsentComplianceUseCase] reports a pending ToS update, a pending
 * Data Consent update, or both.
 *
 * The `requiredPages` list drives which sub-screen(s) are shown. ToS renders first (if needed),
 * followed by Data Consent Update. The ToS acceptance and any Data Consent Update selections
 * are persisted independently per page.
 *
 * @property checkConsentComplianceUseCase Reports which consent updates are pending, used to
 *   build the `requiredPages` sequence.
 * @property observeAppConfigUseCase Supplies the current ToS and consent versions for
 *   the acceptance record.
 * @property acceptTosUseCase Records ToS acceptance for the current ToS version.
 * @property saveAnalyticsConsentUseCase Saves the analytics consent choice.
 * @property saveAdMeasurementConsentUseCase Saves the ad measurement consent choice.
 * @property observeUserDataUseCase Provides per-device consent records for state restoration.
 * @property getDeviceIdUseCase Used to resolve the current device when restoring consent state.
 * @property syncAdTrackingStatusUseCase Queries the current OS ad tracking status.
 * @property openAdTrackingSettingsUseCase Opens the OS Settings deep-link for ATT / Ad ID permission.
 * @property adTrackingPermissionHandler Used to check `isSystemManaged` on init.
 * @property logger Centralized logging facility.
 *
 * @see ConsentUpdateState State container for the screen
 * @see ConsentUpdateIntent Available user intents
 * @see ConsentUpdateEffect One-shot side effects emitted to the UI
 * @see ConsentUpdatePage Ordered sequence of sub-screens
 * @see CheckConsentComplianceUseCase The gate check that routes here
 */
class ConsentUpdateViewModel(
    private val checkConsentComplianceUseCase: CheckConsentComplianceUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val acceptTosUseCase: AcceptTosUseCase,
    private val saveAnalyticsConsentUseCase: SaveAnalyticsConsentUseCase,
    private val saveAdMeasurementConsentUseCase: SaveAdMeasurementConsentUseCase,
    private val observeUserDataUseCase: ObserveUserDataUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val syncAdTrackingStatusUseCase: SyncAdTrackingStatusUseCase,
    private val openAdTrackingSettingsUseCase: OpenAdTrackingSettingsUseCase,
    private val adTrackingPermissionHandler: IAdTrackingPermissionHandler,
    private val logger: ILogger
) : ViewModel() {

    /**
     * Every writer replaces the whole value with a copy of the value read at that moment, so
     * updates from different coroutines each build on whatever state is current when they run.
     */
    private val _uiState = MutableStateFlow(ConsentUpdateState())

    /** Observable state for the consent update screen. */
    val uiState: StateFlow<ConsentUpdateState> = _uiState.asStateFlow()

    /**
     * Buffered so effects sent before the UI starts collecting are held rather than dropped;
     * receiveAsFlow hands each effect to one collector, once.
     */
    private val _effects = Channel<ConsentUpdateEffect>(Channel.BUFFERED)

    /** One-shot effects such as snackbars. */
    val effects: Flow<ConsentUpdateEffect> = _effects.receiveAsFlow()

    /**
     * Holds the running poll from startAttPolling so that a later tap can cancel it before a new
     * one starts; null until the first poll.
     */
    private var attPollingJob: Job? = null

    /**
     * Together the poll settings give 20 checks 3 s apart, so the status is watched for about 60
     * seconds after Settings opens.
     */
    private companion object {
        const val TAG = "ConsentUpdateViewModel"
        /** Number of times to poll for ATT permission change after returning from OS Settings. */
        const val ATT_POLL_COUNT = 20
        /** Milliseconds between each ATT poll attempt. */
        const val ATT_POLL_INTERVAL_MS = 3_000L
    }

    /**
     * Loading starts as soon as the ViewModel is built, so uiState fills in without any intent
     * from the UI.
     */
    init {
        loadInitialState()
    }

    /**
     * Handles a user intent.
     *
     * - [ConsentUpdateIntent.OnTosCheckChange]: toggles the ToS checkbox.
     * - [ConsentUpdateIntent.OnVerificationCheckChange]: toggles the age self-certification checkbox.
     * - [ConsentUpdateIntent.OnAnalyticsCheckChange]: toggles the analytics sub-tab checkbox.
     * - [ConsentUpdateIntent.OnAdMeasurementCheckChange]: toggles the ad measurement sub-tab checkbox.
     * - [ConsentUpdateIntent.OnContinueClick]: runs acceptance for the current page.
     * - [ConsentUpdateIntent.OnAdMeasurementSettingsTap]: opens the OS ad tracking settings.
     * - [ConsentUpdateIntent.OnInAppBrowserFailed]: shows an error snackbar.
     */
    fun handleIntent(intent: ConsentUpdateIntent) {
        // Checkbox intents only update state; nothing is saved until Continue, which reads the
        // flags as they stand at that moment.
        when (intent) {
            is ConsentUpdateIntent.OnVerificationCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isAgeVerificationChecked = intent.checked
                )
            }
            is ConsentUpdateIntent.OnTosCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isToSAgreementChecked = intent.checked
                )
            }
            is ConsentUpdateIntent.OnAnalyticsCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isAnalyticsConsentChecked = intent.checked
                )
            }
            is ConsentUpdateIntent.OnAdMeasurementCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isAdMeasurementConsentChecked = intent.checked
                )
            }
            // Runs the handler for whichever page is current; it does nothing while loading.
            ConsentUpdateIntent.OnContinueClick -> onContinueClick()
            is ConsentUpdateIntent.OnInAppBrowserFailed -> viewModelScope.launch {
                // getString is a suspend call that resolves the localized text, which is why this
                // branch runs in a coroutine; trySend does not suspend and places the effect in
                // the buffered channel.
                _effects.trySend(
                    ConsentUpdateEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = getString(Res.string.tos_error_failed_to_open_in_app_browser),
                            duration = SnackbarDuration.Short
                        )
                    )
                )
            }
            // Runs in viewModelScope because the status sync and the possible consent save are
            // suspend calls.
            ConsentUpdateIntent.OnAdMeasurementSettingsTap -> viewModelScope.launch {
                openAdTrackingSettingsAndPoll()
            }
        }
    }

    // ─── Initialization ───────────────────────────────────────────────────────

    /**
     * Loads the initial [ConsentUpdateState].
     *
     * Uses [CheckConsentComplianceUseCase] to determine the required pages and starts at
     * the first one. When a Data Consent update is needed, the checkboxes are pre-filled
     * from this device's most recent consent records. Also syncs the ad tracking status.
     */
    private fun loadInitialState() {
        viewModelScope.launch {
            // The device id is read first because the pre-fill below keeps only consent records
            // whose deviceId matches it.
            val deviceId = getDeviceIdUseCase()
            // first() takes one snapshot of the compliance state; later changes to it do not
            // rebuild the page list.
            val consentState = checkConsentComplianceUseCase().first()
            // The order of the adds fixes the page order: both flags true gives [TOS_UPDATE,
            // DATA_CONSENT_UPDATE], so ToS is always shown first.
            val requiredPages = buildList {
                if (consentState.tosUpdateAvailable) add(ConsentUpdatePage.TOS_UPDATE)
                if (consentState.consentsUpdateAvailable) add(ConsentUpdatePage.DATA_CONSENT_UPDATE)
            }
            val firstPage = requiredPages.firstOrNull()
            // With no pending update the load only clears isLoading and leaves currentPage,
            // requiredPages and the checkboxes at their defaults; isCompleted is not set here.
            if (firstPage == null) {
                _uiState.value = _uiState.value.copy(isInitializing = false)
                return@launch
            }
            // Both boxes start unchecked; they change only when a data consent page is needed and
            // the user data load succeeds.
            var analyticsPreFilled = false
            var adMeasurementPreFilled = false

            if (consentState.consentsUpdateAvailable) {
                val userDataResult = observeUserDataUseCase().first()
                // A Result.Error leaves both pre-fills false, with no log and no snackbar.
                if (userDataResult is Result.Success) {
                    val userData = userDataResult.data
                    val deviceAnalytics = userData.analyticsConsents.filter { it.deviceId == deviceId }
                    // The highest version is chosen first, then the latest consentedAt within that
                    // version. For example, records (v1, t9), (v2, t3), (v2, t5) give (v2, t5),
                    // even though t9 is the newest overall. With no records for this device the
                    // max is null, nothing matches, and the pre-fill stays false.
                    val topAnalyticsVersion = deviceAnalytics.maxOfOrNull { it.version }
                    val mostRecentAnalytics = deviceAnalytics
                        .filter { it.version == topAnalyticsVersion }
                        .maxByOrNull { it.consentedAt }
                    // Only an explicit enabled == true pre-checks the box; a missing record and
                    // enabled false both leave it unchecked.
                    analyticsPreFilled = mostRecentAnalytics?.enabled == true

                    // Uses the same version-then-timestamp selection as analytics, applied to the
                    // ad measurement records.
                    val deviceAdMeasurement = userData.adMeasurementConsents.filter { it.deviceId == deviceId }
                    val topAdMeasurementVersion = deviceAdMeasurement.maxOfOrNull { it.version }
                    val mostRecentAdMeasurement = deviceAdMeasurement
                        .filter { it.version == topAdMeasurementVersion }
                        .maxByOrNull { it.consentedAt }
                    adMeasurementPreFilled = mostRecentAdMeasurement?.enabled == true
                }
            }

            // The status is synced even when only the ToS page is needed, so it is already set if
            // the data consent page comes next.
            val currentStatus = syncAdTrackingStatusUseCase()
            // One copy sets every loaded field together, so the UI never sees isLoading false with
            // the page list still unset.
            _uiState.value = _uiState.value.copy(
                isInitializing = false,
                currentPage = firstPage,
                requiredPages = requiredPages,
                isAnalyticsConsentChecked = analyticsPreFilled,
                isAdMeasurementConsentChecked = adMeasurementPreFilled,
                adTrackingPermissionStatus = currentStatus,
                isAdTrackingSystemManaged = adTrackingPermissionHandler.isSystemManaged
            )
        }
    }

    // ─── Acceptance ───────────────────────────────────────────────────────────

    private fun onContinueClick() {
        // Continue during loading is ignored because currentPage and requiredPages are not set
        // yet.
        if (_uiState.value.isInitializing || _uiState.value.isLoading) return
        when (_uiState.value.currentPage) {
            ConsentUpdatePage.TOS_UPDATE -> handleTosAcceptance()
            ConsentUpdatePage.DATA_CONSENT_UPDATE -> handleDataConsent()
        }
    }

    /**
     * Records ToS acceptance and advances to the next page (or finishes if none remain).
     */
    private fun handleTosAcceptance() {
        viewModelScope.launch {
            // isSubmitting covers the whole write and is cleared below on both the success and the
            // error path.
            _uiState.value = _uiState.value.copy(isLoading = true)
            // The ToS version comes from one app config snapshot taken at submit time, so the
            // acceptance records whatever version is current then.
            val currentTosVersion = observeAppConfigUseCase().first().tosVersion
            when (val result = acceptTosUseCase(currentTosVersion)) {
                is Result.Success -> {
                    // On success the page moves on; on error the user stays on the ToS page and
                    // can press Continue again.
                    advanceToNextPage()
                }
                is Result.Error -> {
                    logger.e(TAG, "Failed to accept ToS: ${result.error}")
                    showErrorSnackbar()
                }
            }
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Saves the Data Consent Update choices, then advances to the next page
     * (or finishes if none remain).
     *
     * If either write returns a [Result.Error], the failure is logged and a generic
     * error snackbar is shown instead of advancing.
     */
    private fun handleDataConsent() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // Versions come from the app config at submit time; state is read after that suspend
            // call, so the checkbox values used are the latest ones.
            val appConfig = observeAppConfigUseCase().first()
            val state = _uiState.value
            // The two saves run one after another, and the second is tried even when the first
            // fails. If only one succeeds, nothing here undoes it, the page stays put, and a retry
            // writes both again.
            val analyticsResult = saveAnalyticsConsentUseCase(
                version = appConfig.analyticsConsentVersion,
                enabled = state.isAnalyticsConsentChecked
            )
            val adMeasurementResult = saveAdMeasurementConsentUseCase(
                version = appConfig.adMeasurementConsentVersion,
                enabled = state.isAdMeasurementConsentChecked
            )
            // Moving on needs both writes to succeed; otherwise each failed write is logged on its
            // own line and a single generic snackbar is shown.
            if (analyticsResult is Result.Success && adMeasurementResult is Result.Success) {
                advanceToNextPage()
            } else {
                if (analyticsResult is Result.Error) logger.e(TAG, "Failed to save analytics consent: ${analyticsResult.error}")
                if (adMeasurementResult is Result.Error) logger.e(TAG, "Failed to save ad measurement consent: ${adMeasurementResult.error}")
                showErrorSnackbar()
            }
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Advances [ConsentUpdateState.currentPage] to the next entry in
     * [ConsentUpdateState.requiredPages], or sets
     * [ConsentUpdateState.isCompleted] to `true` when no pages remain.
     */
    private fun advanceToNextPage() {
        // Works on a single read of the state and is called only after a page's writes have
        // succeeded.
        val state = _uiState.value
        // Finds the entry after the current one. For [TOS_UPDATE, DATA_CONSENT_UPDATE] with
        // current TOS_UPDATE, index 1 gives DATA_CONSENT_UPDATE; with current DATA_CONSENT_UPDATE,
        // index 2 is out of range and getOrNull returns null. If currentPage is not in the list,
        // indexOf gives -1 and the next index is 0, the first page.
        val nextPage = state.requiredPages.getOrNull(
            state.requiredPages.indexOf(state.currentPage) + 1
        )
        _uiState.value = if (nextPage != null) {
            state.copy(currentPage = nextPage)
        } else {
            // On completion currentPage stays on the last page and only isCompleted changes.
            state.copy(isComplete = true)
        }
    }

    // ─── Ad Tracking ──────────────────────────────────────────────────────────

    /**
     * Handles the "Open Settings" tap on the Ad Measurement sub-tab.
     *
     * - [AdTrackingPermissionStatus.NOT_DETERMINED]: saves ad measurement consent as granted,
     *   then re-syncs status. No OS Settings opened.
     * - All other statuses: calls [openAdTrackingSettingsUseCase] immediately, then starts
     *   [startAttPolling] to auto-detect permission changes.
     */
    private suspend fun openAdTrackingSettingsAndPoll() {
        // The status is synced before the decision, so the branch follows the OS state at tap time
        // rather than the value loaded on init.
        val freshStatus = syncAdTrackingStatusUseCase()
        _uiState.value = _uiState.value.copy(adTrackingPermissionStatus = freshStatus)
        // For NOT_DETERMINED, consent is saved as enabled whatever the checkbox says, and the
        // status is synced again afterwards. A save error is only logged, with no snackbar, and
        // the re-sync still runs.
        if (freshStatus == AdTrackingPermissionStatus.NOT_DETERMINED) {
            val appConfig = observeAppConfigUseCase().first()
            when (val result = saveAdMeasurementConsentUseCase(
                version = appConfig.adMeasurementConsentVersion,
                enabled = true
            )) {
                is Result.Success -> Unit
                is Result.Error -> logger.e(TAG, "Failed to save ad measurement consent: ${result.error}")
            }
            val resolvedStatus = syncAdTrackingStatusUseCase()
            _uiState.value = _uiState.value.copy(adTrackingPermissionStatus = resolvedStatus)
        } else {
            // Polling starts right after the settings open, since the ViewModel gets no callback
            // when the user comes back; each poll writes the synced status into state.
            openAdTrackingSettingsUseCase()
            startAttPolling()
        }
    }

    /**
     * Polls [syncAdTrackingStatusUseCase] every [ATT_POLL_INTERVAL_MS] for [ATT_POLL_COUNT]
     * attempts after the user returns from OS Settings.
     *
     * Cancelled if a new poll starts before this one finishes.
     */
    private fun startAttPolling() {
        // Cancelling first keeps at most one poll running, so repeated taps restart the 60-second
        // window instead of adding jobs.
        attPollingJob?.cancel()
        attPollingJob = viewModelScope.launch {
            repeat(ATT_POLL_COUNT) {
                // The delay comes before each sync, so the first check runs 3 s after start and
                // the last at 60 s.
                delay(ATT_POLL_INTERVAL_MS)
                val status = syncAdTrackingStatusUseCase()
                _uiState.value = _uiState.value.copy(adTrackingPermissionStatus = status)
            }
        }
    }

    // ─── Error Helpers ────────────────────────────────────────────────────────

    private suspend fun showErrorSnackbar() {
        // getString makes this a suspend function; it is called from the acceptance coroutines
        // after a failed write.
        _effects.trySend(
            ConsentUpdateEffect.ShowSnackbar(
                SnackbarEvent(message = getString(Res.string.common_error_unknown))
            )
        )
    }
}
