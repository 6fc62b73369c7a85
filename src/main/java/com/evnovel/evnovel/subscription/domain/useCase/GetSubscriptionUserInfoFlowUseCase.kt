/*
 * Streams the user's subscription info (null until known).
 */
package com.evnovel.evnovel.subscription.domain.useCase

import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import kotlinx.coroutines.flow.Flow

class GetSubscriptionUserInfoFlowUseCase(private val subscriptionRepository: ISubscriptionRepository) {
    /**
     * Nothing is mapped, filtered or cached here, so what the flow emits and when is left to the
     * repository.
     */
    operator fun invoke(): Flow<UserInfo?> = subscriptionRepository.userInfoFlow()
}
