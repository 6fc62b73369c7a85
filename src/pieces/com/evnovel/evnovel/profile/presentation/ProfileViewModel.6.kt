/*
 * Runs the two profile actions that need confirmation. One re-checks the current password before
 * it runs an action the caller passes in. The other deletes the account once the typed guard text
 * matches the delete key. Each flow is a nested when over Result values: first a local check, then
 * a call through ProfileAuthUseCases. Every failure becomes a message sent as a ShowSnackbar
 * effect on a private buffered channel, except a RECENT_LOGIN_REQUIRED deletion error, which sets
 * recentLoginRequired in the UI state instead. Both helpers are suspend functions, so they must be
 * called from a coroutine.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.validateEmptyEmailAndPassword
import com.evnovel.evnovel.auth.presentation.mapAuthErrorToMessage
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import kotlinx.coroutines.channels.Channel
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_message_account_deleted_successfully

/**
 * The auth use cases are the only dependency, so reauthentication and deletion both go through
 * authUseCases.
 */
class ProfileViewModel(
    private val authUseCases: ProfileAuthUseCases
) : ViewModel() {

    /**
     * Holds one-shot effects for the screen; Channel.BUFFERED gives the default buffer size, and
     * trySend adds to it without suspending, returning a failure result instead of waiting when
     * the buffer is full.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)


    /**
     * helper function for email/password confirm password process and error handling while confirming fields
     */
    private suspend fun confirmCurrentPassword(email: String?, password: String, confirmAction: () -> Unit) {
        /** validate email and password input fields if accepted call reauthenticate */
        when (val validationResult = validateEmptyEmailAndPassword(email, password)) {
            /** run the confirm action only if the current password is correct */
            is Result.Success -> {
                // This is reached only after the local check passed; email!! throws if email is
                // still null here. confirmAction runs only when reauthentication succeeds, never
                // on a validation or server error.
                when (val reAuthResult = authUseCases.reauthenticate(email!!, password)) {
                    is Result.Success -> confirmAction()
                    is Result.Error -> {
                        // A failed reauthentication ends here: confirmAction is not called.
                        val error = reAuthResult.error
                        val message = mapAuthErrorToMessage(error)

                        // The result of trySend is ignored, so the snackbar is the only signal of
                        // the failure.
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = message
                                )
                            )
                        )
                    }
                }
            }
            /** otherwise map errors for snackbar */
            is Result.Error -> {
                // A validation error never reaches the server, because reauthenticate is not
                // called on this path.
                val error = validationResult.error
                val message = mapAuthErrorToMessage(error)

                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = message
                        )
                    )
                )
            }
        }
    }


    /**
     * Account deletion process and error handling logic
     * - on RECENT_LOGIN_REQUIRED close the dialog immediately and flag the ui-state for re-auth
     */
    private suspend fun deleteAccount(deleteGuard: String, closeDialog: () -> Unit) {
        /** compare the current input field with the delete key */
        when (val inputResult = compareWithDeleteKey(deleteGuard)) {
            is Result.Success -> {
                /** try to delete account */
                when (val deletingAccountResult = authUseCases.deleteAccount()) {
                    is Result.Success -> {
                        /** close dialog */
                        closeDialog()

                        /** send message */
                        val message = getString(Res.string.profile_message_account_deleted_successfully)
                        // closeDialog has already run, so this success message is sent after the
                        // dialog has been dismissed.
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = message
                                )
                            )
                        )
                    }
                    is Result.Error -> {

                        /** otherwise map errors for snackbar */
                        val error = deletingAccountResult.error

                        // For example, RECENT_LOGIN_REQUIRED closes the dialog and updates the UI
                        // state without any snackbar, while every other AuthError keeps the dialog
                        // open and is shown through mapAuthErrorToMessage.
                        when (error) {
                            /** deletion requires a recent login */
                            AuthError.RECENT_LOGIN_REQUIRED -> {
                                /** immediately close dialog */
                                closeDialog()

                                /** update ui-state for error banner and re-auth fields visibility */
                                updateProfileUIState { it.copy(recentLoginRequired = true) }
                            }
                            else -> {
                                /** any failure that's not RecentLoginRequired map error and show snackbar */
                                val message = mapAuthErrorToMessage(error)
                                // On this path the dialog stays open, because closeDialog is not
                                // called.
                                _effects.trySend(
                                    ProfileEffect.ShowSnackbar(
                                        SnackbarEvent(
                                            message = message
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is Result.Error -> {

                // Input that does not match the delete key stops here, before
                // authUseCases.deleteAccount is called, and the dialog stays open.
                val error = inputResult.error
                val message = mapAuthErrorToMessage(error)
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = message
                        )
                    )
                )
            }
        }
    }

}
