/*
 * Registers AndroidReviewManager as the single IReviewManager, which reviewModule brings in
 * through includes.
 */
package com.evnovel.evnovel.review.di

import com.evnovel.evnovel.review.domain.AndroidReviewManager
import com.evnovel.evnovel.review.domain.IReviewManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val platformReviewModule =
    module {
        singleOf(::AndroidReviewManager) bind IReviewManager::class
    }
