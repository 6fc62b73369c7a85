/*
 * Registers the onboarding view model and the onboarding-flag use cases.
 */
package com.evnovel.evnovel.onboarding.di

import com.evnovel.evnovel.onboarding.domain.useCase.GetHasCompletedOnboardingUseCase
import com.evnovel.evnovel.onboarding.domain.useCase.SetHasCompletedOnboardingUseCase
import com.evnovel.evnovel.onboarding.presentation.OnboardingViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * factoryOf builds a new use case on every injection; IDataStoreManager is not declared here, so
 * another loaded module has to provide it.
 */
val onboardingModule = module {
    factoryOf(::GetHasCompletedOnboardingUseCase)
    factoryOf(::SetHasCompletedOnboardingUseCase)
    // viewModelOf ties the view model's lifetime to its ViewModelStoreOwner.
    viewModelOf(::OnboardingViewModel)
}
