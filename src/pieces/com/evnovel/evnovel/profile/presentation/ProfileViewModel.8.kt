/*
 * Drives the profile screen: it handles social sign-in results, restores purchases, copies the
 * notification token and keeps the ad-personalization consent flag in step with stored user data.
 * Results reach the UI in two ways. Lasting fields such as restoreError, clipboardText and
 * consentPersonalizationEnabled change through updateProfileUIState, while one-shot snackbar
 * messages go into the effects channel. Social sign-in depends on preTransitionUserData being
 * captured before the auth change, and the result handler uses and clears it. Async work runs in
 * viewModelScope, so it ends when the view model is cleared.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.useCase.GetFcmTokenUseCase
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import com.evnovel.evnovel.profile.domain.ProfileSubscriptionUseCases
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.profile_message_login_successful_apple
import tortenix.composeapp.generated.resources.profile_message_login_successful_google
import tortenix.composeapp.generated.resources.profile_message_restore_success

class ProfileViewModel : ViewModel() {

    // Use cases
    private lateinit var authUseCases: ProfileAuthUseCases
    private lateinit var subscriptionUseCases: ProfileSubscriptionUseCases
    private lateinit var getFcmTokenUseCase: GetFcmTokenUseCase
    private lateinit var observeUserDataUseCase: ObserveUserDataUseCase
    private lateinit var migrateUserDataOnAuthChangeUseCase: MigrateUserDataOnAuthChangeUseCase
    private lateinit var getDeviceIdUseCase: GetDeviceIdUseCase

    /**
     * User data captured before an auth transition. onSocialFirebaseResult reads it once and
     * resets it to null, so a later result without a fresh snapshot skips migration.
     */
    private var preTransitionUserData: UserDataDocument? = null
    private lateinit var logger: ILogger
    private lateinit var attribution: IAttribution

    /**
     * Carries one-shot effects. Sends use trySend, which never suspends, so an effect the channel
     * cannot accept is dropped instead of waited on.
     */
    private lateinit var _effects: Channel<ProfileEffect>
    /**
     * Current screen state. Its currentUser decides whether a successful sign-in result is acted
     * on at all.
     */
    private lateinit var uiState: StateFlow<ProfileUIState>


    fun onSocialFirebaseResult(
        result: kotlin.Result<Any>,
        signInMethod: SignInMethod,
    ) {
        // Snapshot user data from before the auth transition.
        val sourceData = preTransitionUserData
        // Cleared before the success check, so a failed attempt also throws the snapshot away.
        preTransitionUserData = null

        if (result.isSuccess) {
            // A success with no current user in state does nothing: no processing, no attribution
            // event and no snackbar.
            if (uiState.value.currentUser != null) {
                viewModelScope.launch {
                    // These steps run one after another in a single coroutine: process the login,
                    // log the attribution event, migrate data, then show the snackbar.
                    authUseCases.processSocialLogin(signInMethod)
                    attribution.logEvent(AttributionEvent.Login)

                    // Non-fatal — log only, do not block UX.
                    if (sourceData != null) {
                        // Runs only when a snapshot existed. A migration error is logged and the
                        // success snackbar is still shown.
                        when (val migrationResult = migrateUserDataOnAuthChangeUseCase(sourceData)) {
                            is Result.Error -> {
                                logger.e("ProfileViewModel", "Error during user data migration after social login: ${migrationResult.error}")
                            }
                            is Result.Success -> Unit
                        }
                    }

                    // Only Google and Apple have success messages. Any other method falls back to
                    // the generic unknown-error text.
                    val message = when (signInMethod) {
                        SignInMethod.GOOGLE -> getString(Res.string.profile_message_login_successful_google)
                        SignInMethod.APPLE -> getString(Res.string.profile_message_login_successful_apple)
                        else -> getString(Res.string.common_error_unknown) // Fallback
                    }
                    _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                }
            }
        } else {
            // Task failed
            viewModelScope.launch {
                // Launched because the failure handler suspends. The snapshot is already cleared
                // by this point.
                handleSocialLoginFailure(signInMethod)
            }
        }
    }

    /**
     * Maps the restore outcome to UI feedback. Success with a valid subscription shows a snackbar.
     * Success without one sets NothingFound. An error sets Network or Unknown.
     */
    private suspend fun restorePurchases() {
        val purchaseResult = subscriptionUseCases.restorePurchases()

        when (purchaseResult) {
            is Result.Success -> {
                // first() reads only the flow's current value. A null userInfo counts as having no
                // valid subscription.
                val userInfo = subscriptionUseCases.getSubscriptionUserInfoFlow().first()
                if (userInfo?.hasValidSubscription == true) {
                    val message = getString(Res.string.profile_message_restore_success)
                    _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                } else {
                    updateProfileUIState {
                        it.copy(
                            restoreError = RestoreError.NothingFound,
                        )
                    }
                }
            }

            is Result.Error -> {
                val errorType = when (purchaseResult.error) {
                    // Both network and offline errors map to Network. For example,
                    // OfflineConnectionError becomes Network and any other error becomes Unknown.
                    DataError.Purchases.NetworkError, DataError.Purchases.OfflineConnectionError -> RestoreError.Network
                    else -> RestoreError.Unknown
                }
                updateProfileUIState {
                    it.copy(
                        restoreError = errorType,
                    )
                }
            }
        }
    }

    private suspend fun copyFcmToken() {
        val result = getFcmTokenUseCase()

        result.onSuccess { token ->
            logger.d("ProfileViewModel", "FCM Token: $token")
            // The token stays in clipboardText until clearClipboardText resets it, alongside a
            // long-duration snackbar.
            updateProfileUIState { it.copy(clipboardText = token) }
            _effects.trySend(
                ProfileEffect.ShowSnackbar(
                    SnackbarEvent(
                        message = "FCM Token: $token",
                        duration = SnackbarDuration.Long,
                    ),
                ),
            )
        }.onFailure { error ->
            _effects.trySend(
                ProfileEffect.ShowSnackbar(
                    SnackbarEvent(message = "Failed to get FCM token: ${error.message}"),
                ),
            )
        }
    }

    /**
     * Sets clipboardText back to null, so the state no longer holds text to copy.
     */
    fun clearClipboardText() {
        updateProfileUIState { it.copy(clipboardText = null) }
    }

    fun onResume() {
        // Re-syncs the ad tracking status each time the screen resumes.
        syncAdTrackingStatus()
    }

    /**
     * Observes the user's [UserDataDocument] to keep the consent state in the UI in sync.
     */
    private fun observeConsentState() {
        // Each call starts a new collector that runs until viewModelScope is cancelled.
        viewModelScope.launch {
            val deviceId = getDeviceIdUseCase()

            observeUserDataUseCase()
                .collect { result ->
                    if (result is Result.Success) {
                        val userData = result.data
                        // The stored flag is inverted, so externalAdsDisabled = true gives consent
                        // false. Error results are skipped, which leaves the previous value in
                        // place.
                        updateProfileUIState { it.copy(consentPersonalizationEnabled = !userData.externalAdsDisabled) }
                    }
                }
        }
    }

}
