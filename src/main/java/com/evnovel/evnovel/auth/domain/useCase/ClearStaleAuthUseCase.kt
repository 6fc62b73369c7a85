/*
 * On the first launch after install, signs out a user that the auth SDK restored although this
 * install never recorded a sign-in (a session left over from an earlier install).
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.IFreshInstallDetector
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.first

class ClearStaleAuthUseCase(
    private val freshInstallDetector: IFreshInstallDetector,
    private val authRepository: IAuthRepository,
    private val observeSignInMethodUseCase: ObserveSignInMethodUseCase,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "ClearStaleAuthUseCase"
    }

    suspend operator fun invoke() {
        if (!freshInstallDetector.isFreshInstall()) return
        if (authRepository.getCurrentUser() == null) return
        if (observeSignInMethodUseCase().first() != SignInMethod.NONE) return
        logger.i(TAG, "Fresh install with a restored session — signing out stale user")
        authRepository.signOut()
    }
}
