/*
 * Runs the profile screen's sign-out and password-change flows on top of ProfileAuthUseCases. Each
 * flow calls a use case, applies the Result through updateProfileUIState, and reports the outcome
 * as a snackbar effect queued in a channel. Messages come from resource strings, or from
 * mapAuthErrorToMessage for domain errors.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.auth.domain.validateNewPassword
import com.evnovel.evnovel.auth.presentation.mapAuthErrorToMessage
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import kotlinx.coroutines.channels.Channel
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.profile_message_logged_out
import tortenix.composeapp.generated.resources.profile_message_password_changed

class ProfileViewModel(
    private val authUseCases: ProfileAuthUseCases,
) : ViewModel() {

    /**
     * One-off effects wait here for a collector. Every send uses trySend, which returns at once
     * and never suspends the flow.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)

    private suspend fun logout() {
        // Editing mode ends and the signing-out flag rises before the use case runs, so both hold
        // for the whole call.
        updateProfileUIState { copy(isEditing = false, isSigningOut = true) }
        try {
            when (val result = authUseCases.logOut()) {
                is Result.Error -> {
                    _effects.trySend(
                        ProfileEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.common_error_unknown)))
                    )
                }
                is Result.Success -> {
                    // Only a successful logout clears the logged-in and email-verified flags. A
                    // failed one leaves them as they were.
                    updateProfileUIState { copy(isLoggedIn = false, isEmailVerified = false) }
                    _effects.trySend(
                        ProfileEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.profile_message_logged_out)))
                    )
                }
            }
        } finally {
            // The signing-out flag is cleared whether the logout succeeded, failed or threw.
            updateProfileUIState { copy(isSigningOut = false) }
        }
    }

    private suspend fun changePassword(
        password: String,
        confirmPassword: String,
        confirmAction: () -> Unit,
    ) {
        // The password and its confirmation are checked locally first. The use case is reached
        // only when validation returns Success.
        when (val validation = validateNewPassword(password, confirmPassword)) {
            is Result.Error -> {
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(SnackbarEvent(mapAuthErrorToMessage(validation.error)))
                )
            }
            is Result.Success -> {
                when (val result = authUseCases.changePassword(password)) {
                    is Result.Success -> {
                        // The caller's callback runs only after the change succeeds, and before
                        // the confirmation snackbar is queued.
                        confirmAction()
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(getString(Res.string.profile_message_password_changed))
                            )
                        )
                    }
                    is Result.Error -> {
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(SnackbarEvent(mapAuthErrorToMessage(result.error)))
                        )
                    }
                }
            }
        }
    }
}
