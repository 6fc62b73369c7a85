/*
 * Runs the profile screen's account actions and reports each outcome to the UI. Each private
 * suspend function calls ProfileAuthUseCases, reads the signed-in user from uiState, writes
 * refreshed user data back into state, and sends one ShowSnackbar effect through the _effects
 * channel. Use-case and validation errors are all turned into text by mapAuthErrorToMessage.
 * Success texts come from compose resources through the suspending getString.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.auth.domain.validateNewPassword
import com.evnovel.evnovel.auth.presentation.mapAuthErrorToMessage
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_message_refreshed_email_verification_status
import tortenix.composeapp.generated.resources.profile_message_set_up_password_successful
import tortenix.composeapp.generated.resources.profile_message_verification_sent

// Suspending actions that send a verification email, reload the user and set up a password,
// and report the outcome as snackbar effects.
class ProfileViewModel(
    private val authUseCases: ProfileAuthUseCases,
    private val logger: ILogger,
) : ViewModel() {

    /**
     * One-shot effects for the screen to consume, kept apart from uiState so a snackbar is shown
     * once instead of being replayed as state.
     */
    private val _effects: Channel<ProfileEffect>

    /**
     * Holds the current user; its email feeds the verification message and the password
     * credential.
     */
    val uiState: StateFlow<ProfileUIState>

    private suspend fun sendVerificationEmail() {
        when (val result = authUseCases.sendEmailVerification()) {
            is Result.Success -> {
                // Needs a user with an email in the current state, since the !! throws when either
                // is null.
                val msg = getString(
                    Res.string.profile_message_verification_sent,
                    uiState.value.currentUser?.email!!,
                )
                // trySend does not suspend, and its result is not checked.
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
            is Result.Error -> {
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

    private suspend fun reloadUser() {
        when (val result = authUseCases.reloadUser()) {
            is Result.Success -> {
                // The reload only refreshes the user, so the refreshed object is read again here
                // to get the new verification flag and providers.
                val freshUser = authUseCases.getCurrentUser()
                val providers = freshUser?.providerData
                logger.d("ProfileViewModel", "reloadUser: isEmailVerified=${freshUser?.isEmailVerified}, providers=$providers")
                // State is updated before the snackbar, so the screen already shows the new status
                // when the message appears.
                updateProfileUIState { copy(currentUser = freshUser) }
                val message = getString(Res.string.profile_message_refreshed_email_verification_status)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message)))
            }

            is Result.Error -> {
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

    private suspend fun setUpPassword(newPassword: String, confirmPassword: String) {
        // Validation runs before any use-case call, so a bad or mismatched password never reaches
        // linkCredential.
        when (val validation = validateNewPassword(newPassword, confirmPassword)) {
            is Result.Error -> {
                val msg = mapAuthErrorToMessage(validation.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
                return
            }
            is Result.Success -> { /* proceed */
            }
        }

        // Without a user email this returns without any effect or state change.
        val email = uiState.value.currentUser?.email ?: return
        when (val result = authUseCases.linkCredential(email, newPassword)) {
            is Result.Success -> {
                logger.d("ProfileViewModel", "setUpPassword: linkCredential succeeded, closing dialog")
                // The user is read again so state includes the newly linked password provider, and
                // the dialog closes only on success.
                updateProfileUIState {
                    copy(
                        currentUser = authUseCases.getCurrentUser(),
                        showSetUpPasswordDialog = false,
                    )
                }
                val msg = getString(Res.string.profile_message_set_up_password_successful)
                // Only this success message uses the long duration; the others use the
                // SnackbarEvent default.
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg, duration = SnackbarDuration.Long)))
            }
            is Result.Error -> {
                // On failure the dialog stays open, so the user can retry.
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

}
