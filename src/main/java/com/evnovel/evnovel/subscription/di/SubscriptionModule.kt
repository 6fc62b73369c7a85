/*
 * Registers the subscription feature with Koin, pulling in platform bindings and sharing one named
 * coroutine scope between the two long-lived services, which are closed when Koin releases them.
 */
package com.evnovel.evnovel.subscription.di

import com.evnovel.evnovel.subscription.data.SubscriptionDataStore
import com.evnovel.evnovel.subscription.domain.service.EntitlementRefreshService
import com.evnovel.evnovel.subscription.domain.service.SubscriptionService
import com.evnovel.evnovel.subscription.domain.useCase.FetchSubscriptionsUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.subscription.domain.useCase.RestorePurchasesUseCase
import com.evnovel.evnovel.subscription.domain.useCase.SetSubscriptionAnalyticsIdUseCase
import com.evnovel.evnovel.subscription.domain.useCase.SyncUserInfoUseCase
import com.evnovel.evnovel.subscription.presentation.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

val subscriptionModule = module {
    includes(platformSubscriptionModule)
    // SupervisorJob keeps one failing child coroutine from cancelling this scope, which both
    // services share.
    single<CoroutineScope>(named("subscriptionScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
    // The two unnamed get() calls resolve by type, here or in the platform module.
    single<SubscriptionService> {
        SubscriptionService(get(), get(), get(named("subscriptionScope")))
    }.onClose { it?.close() }
    // The scope must come last, by its qualifier; an unqualified get() would not resolve this
    // binding.
    single<EntitlementRefreshService> {
        EntitlementRefreshService(get(), get(), get(), get(), get(), get(named("subscriptionScope")))
    }.onClose { it?.close() }
    singleOf(::SubscriptionDataStore)
    // Factories build a new use case on every injection.
    factoryOf(::GetSubscriptionUserInfoFlowUseCase)
    factoryOf(::FetchSubscriptionsUseCase)
    factoryOf(::RestorePurchasesUseCase)
    factoryOf(::SetSubscriptionAnalyticsIdUseCase)
    factoryOf(::SyncUserInfoUseCase)
    viewModelOf(::PaywallViewModel)
}
