/*
 * Errors of the auth area: SDK failures mapped by the repository and local input validation.
 */
package com.evnovel.evnovel.auth.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class AuthError : Error {
    ACCOUNT_CREATION_FAILED,
    EMAIL_IN_USE,
    EMPTY_EMAIL,
    EMPTY_PASSWORD,
    INCORRECT_DELETE_KEY,
    INVALID_CREDENTIALS,
    INVALID_EMAIL_FORMAT,
    INVALID_PASSWORD_LENGTH,
    INVALID_USER,
    LOCAL_STORAGE_ERROR,
    NETWORK_ERROR,
    NOT_AUTHENTICATED,
    PASSWORD_MISMATCH,
    RECENT_LOGIN_REQUIRED,
    TOO_MANY_LOGIN_REQUESTS,
    TOO_MANY_VERIFICATION_EMAIL_REQUESTS,
    UNKNOWN_ERROR,
}
