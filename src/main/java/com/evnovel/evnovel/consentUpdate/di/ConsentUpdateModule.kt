/*
 * Registers the consent compliance check and the consent update gate's view model.
 */
package com.evnovel.evnovel.consentUpdate.di

import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.consentUpdate.presentation.ConsentUpdateViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val consentUpdateModule = module {
    factoryOf(::CheckConsentComplianceUseCase)
    viewModelOf(::ConsentUpdateViewModel)
}
