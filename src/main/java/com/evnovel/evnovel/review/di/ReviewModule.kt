/*
 * Koin module for the review feature that pulls in the platform review manager, registers the
 * repository and creates a new instance of each use case per injection, with constructor arguments
 * resolved from the container.
 */
package com.evnovel.evnovel.review.di

import com.evnovel.evnovel.review.data.ReviewRepositoryImpl
import com.evnovel.evnovel.review.domain.IReviewRepository
import com.evnovel.evnovel.review.domain.useCase.CheckReviewEligibilityUseCase
import com.evnovel.evnovel.review.domain.useCase.OpenStoreListingUseCase
import com.evnovel.evnovel.review.domain.useCase.RecordAppOpenUseCase
import com.evnovel.evnovel.review.domain.useCase.RequestInAppReviewUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val reviewModule =
    module {
        includes(platformReviewModule)

        // singleOf keeps one ReviewRepositoryImpl per container, so every use case gets the same
        // instance, requested through the IReviewRepository type.
        singleOf(::ReviewRepositoryImpl) bind IReviewRepository::class
        factoryOf(::RecordAppOpenUseCase)
        factoryOf(::CheckReviewEligibilityUseCase)
        factoryOf(::RequestInAppReviewUseCase)
        factoryOf(::OpenStoreListingUseCase)
    }
