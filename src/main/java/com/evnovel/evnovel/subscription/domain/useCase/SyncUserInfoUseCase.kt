/*
 * Fetches the user's subscription info from the purchases SDK and updates the stored copy.
 */
package com.evnovel.evnovel.subscription.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.models.UserInfo

private const val TAG = "SyncUserInfoUseCase"

class SyncUserInfoUseCase(
    private val subscriptionRepository: ISubscriptionRepository,
    private val logger: ILogger,
) {
    /**
     * Only a failure is logged, as a warning, and a success passes through silently. The result is
     * returned unchanged, so callers must still handle the error.
     */
    suspend operator fun invoke(): Result<UserInfo, Error> =
        subscriptionRepository.syncUserInfo().also {
            if (it is Result.Error) logger.w(TAG, "Sync failed: ${it.error}")
        }
}
