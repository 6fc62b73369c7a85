/*
 * Confirms the current password by signing in again with it, before a sensitive change.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

/**
 * Checks an email and password through the auth repository's reauthentication call and returns its
 * Result unchanged after logging the outcome.
 */
class ReauthenticateUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "ReauthenticateUseCase"
    }

    suspend operator fun invoke(email: String, password: String): Result<Unit, AuthError> {
        val result = authRepository.reauthenticateChangePassword(email, password)
        // Success is logged at debug level, unlike the info level that the change-password,
        // create-user and link-credential use cases use; failures are warnings with the AuthError.
        if (result is Result.Error) logger.w(TAG, "Reauthentication failed: ${result.error}") else logger.d(TAG, "Reauthenticated")
        return result
    }
}
