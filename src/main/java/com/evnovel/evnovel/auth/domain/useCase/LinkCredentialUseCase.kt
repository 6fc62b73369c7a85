/*
 * Adds email and password sign-in to the current account and logs the outcome.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

/**
 * Attaches email and password sign-in to the account that is signed in now, via the auth
 * repository. It logs the outcome and returns the repository's Result.
 */
class LinkCredentialUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "LinkCredentialUseCase"
    }

    suspend operator fun invoke(email: String, password: String): Result<Unit, AuthError> {
        val result = authRepository.linkCredential(email, password)
        // Failures go out as warnings carrying the AuthError; successes are logged at info level.
        if (result is Result.Error) logger.w(TAG, "Linking email credential failed: ${result.error}") else logger.i(TAG, "Email credential linked")
        return result
    }
}
