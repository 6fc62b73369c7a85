/*
 * Identifies the purchases SDK user with a signed-in uid and fetches that user's subscriptions.
 */
package com.evnovel.evnovel.subscription.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.models.UserInfo

private const val TAG = "FetchSubscriptionsUseCase"

class FetchSubscriptionsUseCase(
    private val subscriptionRepository: ISubscriptionRepository,
    private val logger: ILogger,
) {
    /**
     * This delegates to logIn, so a success is also saved and streamed by the repository. The
     * result comes back unchanged, and only a failure is logged, as a warning carrying its error.
     */
    suspend operator fun invoke(userId: String): Result<UserInfo, Error> =
        subscriptionRepository.logIn(userId).also {
            if (it is Result.Error) logger.w(TAG, "Fetching subscriptions failed: ${it.error}")
        }
}
