/*
 * Creates an email account (or links email sign-in to the current user) and logs the outcome.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

/**
 * Asks the auth repository to create an email account and logs once before the call and once after
 * it with the outcome. It passes the repository's Result through unchanged.
 */
class CreateUserUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "CreateUserUseCase"
    }

    suspend operator fun invoke(email: String, password: String): Result<Unit, AuthError> {
        // Logged before the call, so a call that never returns still leaves a trace.
        logger.d(TAG, "Creating email account")
        val result = authRepository.createUser(email, password)
        if (result is Result.Error) logger.w(TAG, "Account creation failed: ${result.error}") else logger.i(TAG, "Account created")
        return result
    }
}
