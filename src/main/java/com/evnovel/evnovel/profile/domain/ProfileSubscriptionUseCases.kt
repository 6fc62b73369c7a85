/*
 * Bundles the subscription use cases the profile screen calls: fetch on login, user info, restore.
 */
package com.evnovel.evnovel.profile.domain

import com.evnovel.evnovel.subscription.domain.useCase.FetchSubscriptionsUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.subscription.domain.useCase.RestorePurchasesUseCase

/** Subscription use cases of the profile screen, each called like a function. */
class ProfileSubscriptionUseCases(
    val fetchSubscriptions: FetchSubscriptionsUseCase,
    val getSubscriptionUserInfoFlow: GetSubscriptionUserInfoFlowUseCase,
    val restorePurchases: RestorePurchasesUseCase,
)
