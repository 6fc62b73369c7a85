/*
 * Restores earlier store purchases; the restored info is stored and streamed as usual.
 */
package com.evnovel.evnovel.subscription.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.models.UserInfo

private const val TAG = "RestorePurchasesUseCase"

class RestorePurchasesUseCase(
    private val subscriptionRepository: ISubscriptionRepository,
    private val logger: ILogger,
) {
    /**
     * The repository's result is returned as it came. Both outcomes are logged at debug level: a
     * success with whether an entitlement is active, a failure with the whole result as text.
     */
    suspend operator fun invoke(): Result<UserInfo, Error> =
        subscriptionRepository.restorePurchases().also {
            logger.d(TAG, if (it is Result.Success) "Restored: active=${it.data.hasActiveEntitlement}" else "Restore failed: $it")
        }
}
