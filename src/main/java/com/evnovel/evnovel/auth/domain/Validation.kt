/*
 * Local checks of email and password input, run before any call to the auth backend.
 */
package com.evnovel.evnovel.auth.domain

import com.evnovel.evnovel.core.domain.util.Result

/** Minimum password length of new passwords, as the INVALID_PASSWORD_LENGTH message states. */
private const val MIN_PASSWORD_LENGTH = 8
private val EMAIL_REGEX = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

fun validateEmail(email: String?): Result<Unit, AuthError> = when {
    email.isNullOrBlank() -> Result.Error(AuthError.EMPTY_EMAIL)
    !EMAIL_REGEX.matches(email.trim()) -> Result.Error(AuthError.INVALID_EMAIL_FORMAT)
    else -> Result.Success(Unit)
}

/** Only checks that both fields are filled in (used to confirm the current password). */
fun validateEmptyEmailAndPassword(email: String?, password: String?): Result<Unit, AuthError> = when {
    email.isNullOrBlank() -> Result.Error(AuthError.EMPTY_EMAIL)
    password.isNullOrEmpty() -> Result.Error(AuthError.EMPTY_PASSWORD)
    else -> Result.Success(Unit)
}

fun validateEmailAndPassword(email: String?, password: String?): Result<Unit, AuthError> {
    val emailResult = validateEmail(email)
    return when {
        emailResult is Result.Error -> emailResult
        password.isNullOrEmpty() -> Result.Error(AuthError.EMPTY_PASSWORD)
        password.length < MIN_PASSWORD_LENGTH -> Result.Error(AuthError.INVALID_PASSWORD_LENGTH)
        else -> Result.Success(Unit)
    }
}

fun validateNewPassword(password: String?, confirmPassword: String?): Result<Unit, AuthError> = when {
    password.isNullOrEmpty() -> Result.Error(AuthError.EMPTY_PASSWORD)
    password.length < MIN_PASSWORD_LENGTH -> Result.Error(AuthError.INVALID_PASSWORD_LENGTH)
    password != confirmPassword -> Result.Error(AuthError.PASSWORD_MISMATCH)
    else -> Result.Success(Unit)
}
