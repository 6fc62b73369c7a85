/*
 * Starts an anonymous sign-in through the repository, logs the outcome and passes the Result
 * straight back.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class SignInAnonymouslyUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "SignInAnonymouslyUseCase"
    }

    suspend operator fun invoke(): Result<Unit, AuthError> {
        logger.d(TAG, "Attempting anonymous sign-in")
        val result = authRepository.signInAnonymously()
        // Unlike its sibling use cases, this one logs success at debug rather than info and
        // failure at error rather than warning level.
        when (result) {
            is Result.Success -> logger.d(TAG, "Anonymous sign-in successful")
            is Result.Error -> logger.e(TAG, "Anonymous sign-in failed: ${result.error}")
        }
        // No retry or fallback happens here; the caller decides what to do on failure.
        return result
    }
}
