/*
 * Gives the purchases SDK this installation's analytics id (the device id), so purchase events
 * can be joined with analytics.
 */
package com.evnovel.evnovel.subscription.domain.useCase

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository

private const val TAG = "SetSubscriptionAnalyticsIdUseCase"

class SetSubscriptionAnalyticsIdUseCase(
    private val subscriptionRepository: ISubscriptionRepository,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val logger: ILogger,
) {
    suspend operator fun invoke() {
        subscriptionRepository.setAnalyticsId(getDeviceIdUseCase())
        logger.d(TAG, "Subscription analytics id set")
    }
}
