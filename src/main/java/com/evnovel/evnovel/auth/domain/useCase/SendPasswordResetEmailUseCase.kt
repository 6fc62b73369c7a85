/*
 * Forwards an email address to the repository to request a password reset, logs the outcome and
 * returns the repository's Result as is.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class SendPasswordResetEmailUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "SendPasswordResetEmailUseCase"
    }

    /**
     * The address is passed on unvalidated, so an empty or malformed value surfaces only as
     * whatever AuthError the repository returns.
     */
    suspend operator fun invoke(email: String): Result<Unit, AuthError> {
        // Only fixed text is logged, never the address.
        logger.d(TAG, "Sending password reset email")
        val result = authRepository.sendPasswordResetEmail(email)
        when (result) {
            is Result.Success -> logger.i(TAG, "Password reset email sent")
            is Result.Error -> logger.w(TAG, "Failed to send reset email: ${result.error}")
        }
        return result
    }
}
