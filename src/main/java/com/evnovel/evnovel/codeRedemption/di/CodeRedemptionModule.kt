/*
 * Registers code redemption with Koin: the callable-function repository and its use case.
 */
package com.evnovel.evnovel.codeRedemption.di

import com.evnovel.evnovel.codeRedemption.data.FirebaseCodeRedemptionRepository
import com.evnovel.evnovel.codeRedemption.domain.ICodeRedemptionRepository
import com.evnovel.evnovel.codeRedemption.domain.useCase.RedeemCodeUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val codeRedemptionModule = module {
    // One repository instance is shared by every injection of ICodeRedemptionRepository, and it
    // brings that interface's default error mappers with it.
    singleOf(::FirebaseCodeRedemptionRepository) bind ICodeRedemptionRepository::class
    // A fresh use case is built on each injection; it holds only its repository and logger.
    factoryOf(::RedeemCodeUseCase)
}
