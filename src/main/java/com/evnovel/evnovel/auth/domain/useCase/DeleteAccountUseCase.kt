/*
 * Deletes the current account, then starts a new anonymous session so the app keeps a user.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

class DeleteAccountUseCase(
    private val authRepository: IAuthRepository,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "DeleteAccountUseCase"
    }

    /** A failed follow-up anonymous sign-in is only logged; the deletion result is returned. */
    suspend operator fun invoke(): Result<Unit, AuthError> {
        val result = authRepository.deleteAccount()
        if (result is Result.Error) {
            logger.w(TAG, "Account deletion failed: ${result.error}")
            return result
        }
        logger.i(TAG, "Account deleted")
        signInAnonymouslyUseCase()
        return result
    }
}
