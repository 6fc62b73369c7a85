/*
 * Android part of the subscription module: the RevenueCat-backed repository.
 */
package com.evnovel.evnovel.subscription.di

import com.evnovel.evnovel.subscription.data.RevenueCatSubscriptionRepository
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * One repository is shared by the whole app. It is bound to ISubscriptionRepository so that asking
 * for the interface returns this same instance, and Koin supplies its data store and logger.
 */
val platformSubscriptionModule = module {
    singleOf(::RevenueCatSubscriptionRepository) bind ISubscriptionRepository::class
}
