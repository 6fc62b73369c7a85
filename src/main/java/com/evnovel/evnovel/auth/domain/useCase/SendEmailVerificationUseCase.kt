/*
 * Triggers a verification email for the current user through the repository and logs the outcome
 * without changing the returned Result.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class SendEmailVerificationUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "SendEmailVerificationUseCase"
    }

    /**
     * It takes no address; which account receives the email is decided inside the repository.
     */
    suspend operator fun invoke(): Result<Unit, AuthError> {
        logger.d(TAG, "Sending email verification")
        val result = authRepository.sendEmailVerification()
        // Logging is the only side effect; failures become a warning carrying the AuthError.
        when (result) {
            is Result.Success -> logger.i(TAG, "Verification email sent")
            is Result.Error -> logger.w(TAG, "Failed to send verification: ${result.error}")
        }
        return result
    }
}
