/*
 * Signs in with an email and password via the repository, logs the outcome and returns the
 * repository's Result unchanged.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class SignInWithEmailUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "SignInWithEmailUseCase"
    }

    /**
     * Both credentials are forwarded as given, with no trimming or emptiness check, so invalid
     * input comes back only as an AuthError.
     */
    suspend operator fun invoke(
        email: String,
        password: String,
    ): Result<Unit, AuthError> {
        // Neither the email nor the password is included in any log message.
        logger.d(TAG, "Attempting email sign-in")
        val result = authRepository.signInWithEmail(email, password)
        when (result) {
            is Result.Success -> logger.i(TAG, "Email sign-in successful")
            is Result.Error -> logger.w(TAG, "Email sign-in failed: ${result.error}")
        }
        return result
    }
}
