/*
 * Registers the profile feature's use cases and view models with Koin, which builds each from its
 * constructor and resolves its arguments from the container.
 */
package com.evnovel.evnovel.profile.di

import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import com.evnovel.evnovel.profile.domain.ProfileSubscriptionUseCases
import com.evnovel.evnovel.profile.presentation.ProfileViewModel
import com.evnovel.evnovel.profile.presentation.codeRedemption.CodeRedemptionViewModel
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val profileModule = module {
    // Factory definitions create a new use-case instance on every request instead of sharing one.
    factoryOf(::ProfileAuthUseCases)
    factoryOf(::ProfileSubscriptionUseCases)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::EmailAccountViewModel)
    viewModelOf(::CodeRedemptionViewModel)
}
