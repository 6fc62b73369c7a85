/*
 * Android part of the analytics module: the analytics and attribution sinks.
 */
package com.evnovel.evnovel.analytics.di

import com.evnovel.evnovel.analytics.data.AnalyticsImpl
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.attribution.data.AttributionImpl
import com.evnovel.evnovel.attribution.domain.IAttribution
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val platformAnalyticsModule = module {
    singleOf(::AnalyticsImpl) bind IAnalytics::class
    singleOf(::AttributionImpl) bind IAttribution::class
}
