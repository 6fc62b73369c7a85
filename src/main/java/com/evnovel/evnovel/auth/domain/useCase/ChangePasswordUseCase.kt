/*
 * Sets a new password on the current account and logs the outcome.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

/**
 * Sets the current account's password through the auth repository and logs the outcome. It returns
 * the repository's Result unchanged, so callers can map any AuthError to a message.
 */
class ChangePasswordUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "ChangePasswordUseCase"
    }

    /**
     * Does no length or confirmation check; validateNewPassword performs those.
     */
    suspend operator fun invoke(password: String): Result<Unit, AuthError> {
        val result = authRepository.changePassword(password)
        if (result is Result.Error) logger.w(TAG, "Password change failed: ${result.error}") else logger.i(TAG, "Password changed")
        return result
    }
}
