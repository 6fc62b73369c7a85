/*
 * Finishes a Google or Apple sign-in: stores the method and publishes the new user.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.logging.ILogger

class ProcessSocialLoginUseCase(
    private val authRepository: IAuthRepository,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "ProcessSocialLoginUseCase"
    }

    suspend operator fun invoke(signInMethod: SignInMethod) {
        logger.d(TAG, "Processing social login: $signInMethod")
        authRepository.processSocialLogin(signInMethod)
    }
}
