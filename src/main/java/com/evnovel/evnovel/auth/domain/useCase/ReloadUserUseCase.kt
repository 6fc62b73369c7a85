/*
 * Asks the repository to refresh the current user's data and logs how it went, handing the
 * repository's Result back to the caller unchanged.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class ReloadUserUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "ReloadUserUseCase"
    }

    suspend operator fun invoke(): Result<Unit, AuthError> {
        logger.d(TAG, "Reloading user data")
        val result = authRepository.reloadUser()
        // The when only logs: success at info level, failure as a warning that includes the
        // AuthError, and neither branch throws or alters the result.
        when (result) {
            is Result.Success -> logger.i(TAG, "User data reloaded")
            is Result.Error -> logger.w(TAG, "Failed to reload user: ${result.error}")
        }
        // Callers get the same Result instance, so they branch on the AuthError themselves.
        return result
    }
}
