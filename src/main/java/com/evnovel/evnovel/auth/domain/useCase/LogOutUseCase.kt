/*
 * Signs out of the account and falls back to a new anonymous session. The signed-in user's
 * consent and ToS records are carried over to the new anonymous user, and the subscription SDK
 * forgets the account's user id.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase

class LogOutUseCase(
    private val authRepository: IAuthRepository,
    private val subscriptionRepository: ISubscriptionRepository,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val getCurrentUserDataUseCase: GetCurrentUserDataUseCase,
    private val migrateUserDataOnAuthChangeUseCase: MigrateUserDataOnAuthChangeUseCase,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "LogOutUseCase"
    }

    suspend operator fun invoke(): Result<Unit, AuthError> {
        val userData = (getCurrentUserDataUseCase() as? Result.Success)?.data
        val result = authRepository.signOut()
        if (result is Result.Error) {
            logger.w(TAG, "Sign-out failed: ${result.error}")
            return result
        }
        subscriptionRepository.logOut()
        val anonymousResult = signInAnonymouslyUseCase()
        if (anonymousResult is Result.Success && userData != null) {
            val migration = migrateUserDataOnAuthChangeUseCase(userData)
            if (migration is Result.Error) logger.w(TAG, "Carrying user data over failed: ${migration.error}")
        }
        logger.i(TAG, "Logged out")
        return result
    }
}
