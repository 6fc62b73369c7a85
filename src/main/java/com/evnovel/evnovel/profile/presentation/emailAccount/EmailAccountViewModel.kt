/*
 * Drives an email screen that handles sign-in, account creation and password reset. The UI passes
 * intents to handleEmailAccountIntent, which raises a loading flag, runs the matching private flow
 * and then clears the flag. Each flow validates its input first and then calls one auth use case.
 * It reports the outcome as one-shot snackbar effects on a channel and calls the caller's success
 * callback only after a success. Login also takes a snapshot of the current user data before
 * signing in and passes it to a migration use case afterwards.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SendPasswordResetEmailUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInWithEmailUseCase
import com.evnovel.evnovel.auth.domain.validateEmail
import com.evnovel.evnovel.auth.domain.validateEmailAndPassword
import com.evnovel.evnovel.auth.presentation.mapAuthErrorToMessage
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_message_account_created
import tortenix.composeapp.generated.resources.profile_message_login_successful
import tortenix.composeapp.generated.resources.profile_message_password_reset_sent
import tortenix.composeapp.generated.resources.profile_message_passwords_do_not_match

class EmailAccountViewModel(
    private val signInWithEmailUseCase: SignInWithEmailUseCase,
    private val createUserUseCase: CreateUserUseCase,
    private val sendPasswordResetEmailUseCase: SendPasswordResetEmailUseCase,
    private val getCurrentUserDataUseCase: GetCurrentUserDataUseCase,
    private val migrateUserDataOnAuthChangeUseCase: MigrateUserDataOnAuthChangeUseCase,
    private val logger: ILogger,
    private val attribution: IAttribution,
) : ViewModel() {

    /**
     * trySend never suspends. With a buffered channel, an effect sent while nothing collects waits
     * in the buffer until the screen starts collecting.
     */
    private val _effects = Channel<EmailAccountEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to a single collector, so a second collector would split the
     * effects between them rather than both seeing every one.
     */
    val effects: Flow<EmailAccountEffect> = _effects.receiveAsFlow()

    private val _uiState =
        MutableStateFlow(
            EmailAccountUIState()
        )
    val uiState: StateFlow<EmailAccountUIState> = _uiState.asStateFlow()

    /**
     * Every state change goes through MutableStateFlow.update, which applies the lambda atomically
     * and may rerun it if another update wins the race. The lambda must therefore only copy state
     * and have no side effects.
     */
    private fun updateEmailAccountUIState(update: (EmailAccountUIState) -> EmailAccountUIState) {
        _uiState.update(update)
    }

    /**
     * The call suspends for the whole flow, so the caller's coroutine stays busy until the use
     * case finishes and every effect for that intent has been queued.
     */
    suspend fun handleEmailAccountIntent(intent: EmailAccountIntent) {
        when (intent) {
            is EmailAccountIntent.OnPasswordMismatch -> {
                // A password mismatch only shows a message. It returns before isLoading is
                // touched, so the loading indicator never flashes for it.
                val message = getString(Res.string.profile_message_passwords_do_not_match)
                _effects.trySend(EmailAccountEffect.ShowSnackbar(SnackbarEvent(message = message)))
                return
            }

            else -> {}
        }

        // isLoading is raised here and cleared after the when. A flow that returns early on failed
        // validation still clears it.
        updateEmailAccountUIState { it.copy(isProcessing = true) }
        when (intent) {
            is EmailAccountIntent.EmailLogin -> {
                // The lambda runs only after a successful sign-in. The Login attribution event is
                // logged before the intent's own callback.
                loginWithEmail(intent.email, intent.password) {
                    attribution.logEvent(
                        AttributionEvent.Login
                    )
                    intent.emailLoginSuccess()
                }
            }

            is EmailAccountIntent.CreateAccount -> {
                // The CompleteRegistration event is logged only when creation succeeds, and it
                // comes before the intent's callback.
                createAccount(intent.email, intent.password) {
                    attribution.logEvent(
                        AttributionEvent.CompleteRegistration
                    )
                    intent.accountCreationSuccess()
                }
            }

            is EmailAccountIntent.ResetPassword -> {
                // The reset flow takes the intent's callback directly and logs no attribution
                // event.
                resetPassword(intent.email, intent.confirmAction)
            }

            // Already handled above
            is EmailAccountIntent.OnPasswordMismatch -> {}
        }
        updateEmailAccountUIState { it.copy(isProcessing = false) }
    }

    private suspend fun loginWithEmail(email: String, password: String, emailLoginSuccess: () -> Unit) {
        // When validation fails, the method returns before any use case runs, so no data capture
        // or sign-in is attempted.
        val validationResult = validateEmailAndPassword(email, password)
        if (validationResult is Result.Error) {
            val message = mapAuthErrorToMessage(validationResult.error)
            _effects.trySend(
                EmailAccountEffect.ShowSnackbar(
                    SnackbarEvent(message = message)
                )
            )
            return
        }

        // Capture current user data before login so it can be migrated afterwards
        val anonymousDataCapture = getCurrentUserDataUseCase()
        // A failed capture is logged and becomes null. That skips the migration step but does not
        // block the login itself.
        val anonymousData = when (anonymousDataCapture) {
            is Result.Success -> anonymousDataCapture.data
            is Result.Error -> {
                logger.e(TAG, "Failed to capture user data before email login: ${anonymousDataCapture.error}")
                null
            }
        }

        val loginResult: Result<Unit, AuthError> = signInWithEmailUseCase(email, password)

        when (loginResult) {
            is Result.Success -> {
                // Trigger migration after successful login
                if (anonymousData != null) {
                    // Migration runs only after a successful sign-in and only when a snapshot was
                    // captured. For example, when capture failed, anonymousData is null and this
                    // call is skipped.
                    val migrationResult = migrateUserDataOnAuthChangeUseCase(anonymousData)
                    if (migrationResult is Result.Error) {
                        logger.e(TAG, "Error during user data migration after login: ${migrationResult.error}")
                        // Continue anyway - login was successful
                    }
                }

                // The success snackbar is queued before emailLoginSuccess runs, so it is already
                // buffered if the callback moves the user away from the screen.
                val message = getString(Res.string.profile_message_login_successful)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(message = message)
                    )
                )
                emailLoginSuccess()
            }

            is Result.Error -> {
                // Sign-in errors are shown as a mapped message and the success callback is not
                // called.
                val message = mapAuthErrorToMessage(loginResult.error)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(message = message)
                    )
                )
            }
        }
    }

    private suspend fun createAccount(email: String, password: String, accountCreationSuccess: () -> Unit) {
        val validationResult = validateEmailAndPassword(email, password)
        if (validationResult is Result.Error) {
            // The same validation as login, so invalid input never reaches createUserUseCase.
            val message = mapAuthErrorToMessage(validationResult.error)
            _effects.trySend(
                EmailAccountEffect.ShowSnackbar(
                    SnackbarEvent(message = message)
                )
            )
            return
        }

        val createUserResult: Result<Unit, AuthError> = createUserUseCase(email, password)

        when (createUserResult) {
            is Result.Success -> {
                // Only the account-created message uses SnackbarDuration.Long. Every other
                // snackbar here uses the SnackbarEvent default.
                val message = getString(Res.string.profile_message_account_created)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = message,
                            duration = SnackbarDuration.Long,
                        )
                    )
                )
                accountCreationSuccess()
            }

            is Result.Error -> {
                val message = mapAuthErrorToMessage(createUserResult.error)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(message = message)
                    )
                )
            }
        }
    }

    private suspend fun resetPassword(email: String, confirmAction: () -> Unit) {
        // Only the email is checked, because a reset request carries no password.
        val validationResult = validateEmail(email)
        if (validationResult is Result.Error) {
            val message = mapAuthErrorToMessage(validationResult.error)
            _effects.trySend(
                EmailAccountEffect.ShowSnackbar(
                    SnackbarEvent(message = message)
                )
            )
            return
        }

        val resetResult: Result<Unit, AuthError> = sendPasswordResetEmailUseCase(email)

        when (resetResult) {
            is Result.Success -> {
                // Unlike login and creation, this flow calls its callback before the message is
                // loaded and the snackbar is queued.
                confirmAction()
                val message = getString(Res.string.profile_message_password_reset_sent)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(message = message)
                    )
                )
            }

            is Result.Error -> {
                // Reset errors go through the same mapping as the other flows, and confirmAction
                // is not called.
                val message = mapAuthErrorToMessage(resetResult.error)
                _effects.trySend(
                    EmailAccountEffect.ShowSnackbar(
                        SnackbarEvent(message = message)
                    )
                )
            }
        }
    }

    private companion object {
        /**
         * TAG labels the error logs written during the login data capture and migration.
         */
        private const val TAG = "EmailAccountViewModel"
    }
}
