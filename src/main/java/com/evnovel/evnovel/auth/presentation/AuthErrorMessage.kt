/*
 * Turns an AuthError into the localized text shown to the user.
 */
package com.evnovel.evnovel.auth.presentation

import com.evnovel.evnovel.auth.domain.AuthError
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.authentication_error_account_creation_failed
import tortenix.composeapp.generated.resources.authentication_error_email_in_use
import tortenix.composeapp.generated.resources.authentication_error_empty_email
import tortenix.composeapp.generated.resources.authentication_error_empty_password
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_format
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_password
import tortenix.composeapp.generated.resources.authentication_error_invalid_password_length
import tortenix.composeapp.generated.resources.authentication_error_invalid_user
import tortenix.composeapp.generated.resources.authentication_error_local_storage
import tortenix.composeapp.generated.resources.authentication_error_password_mismatch
import tortenix.composeapp.generated.resources.authentication_error_too_many_login_requests
import tortenix.composeapp.generated.resources.authentication_error_too_many_verification_requests
import tortenix.composeapp.generated.resources.authentication_message_incorrect_delete_account_guard
import tortenix.composeapp.generated.resources.common_error_network
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.profile_dialog_body_recent_login_required

/**
 * Picks a string resource for each AuthError in a single when expression and resolves it with the
 * Compose resources getString, which suspends and returns the text for the current locale. Several
 * errors reuse text from outside the authentication_error set: network and unknown errors take
 * common strings, and two constants share the invalid-user text.
 */
suspend fun mapAuthErrorToMessage(error: AuthError): String = getString(
    when (error) {
        AuthError.ACCOUNT_CREATION_FAILED -> Res.string.authentication_error_account_creation_failed
        AuthError.EMAIL_IN_USE -> Res.string.authentication_error_email_in_use
        AuthError.EMPTY_EMAIL -> Res.string.authentication_error_empty_email
        AuthError.EMPTY_PASSWORD -> Res.string.authentication_error_empty_password
        // INCORRECT_DELETE_KEY takes the delete-account guard message rather than an
        // authentication_error string.
        AuthError.INCORRECT_DELETE_KEY -> Res.string.authentication_message_incorrect_delete_account_guard
        AuthError.INVALID_CREDENTIALS -> Res.string.authentication_error_invalid_email_password
        AuthError.INVALID_EMAIL_FORMAT -> Res.string.authentication_error_invalid_email_format
        AuthError.INVALID_PASSWORD_LENGTH -> Res.string.authentication_error_invalid_password_length
        // INVALID_USER and NOT_AUTHENTICATED show the same text, so the user cannot tell them
        // apart from the message alone.
        AuthError.INVALID_USER, AuthError.NOT_AUTHENTICATED -> Res.string.authentication_error_invalid_user
        AuthError.LOCAL_STORAGE_ERROR -> Res.string.authentication_error_local_storage
        // Network and unknown errors use common_error strings rather than authentication ones.
        AuthError.NETWORK_ERROR -> Res.string.common_error_network
        AuthError.PASSWORD_MISMATCH -> Res.string.authentication_error_password_mismatch
        // RECENT_LOGIN_REQUIRED reuses the body text of a profile dialog.
        AuthError.RECENT_LOGIN_REQUIRED -> Res.string.profile_dialog_body_recent_login_required
        AuthError.TOO_MANY_LOGIN_REQUESTS -> Res.string.authentication_error_too_many_login_requests
        AuthError.TOO_MANY_VERIFICATION_EMAIL_REQUESTS -> Res.string.authentication_error_too_many_verification_requests
        AuthError.UNKNOWN_ERROR -> Res.string.common_error_unknown
    }
)
