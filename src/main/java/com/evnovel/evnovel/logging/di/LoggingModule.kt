/*
 * Registers the AppLogger object as the Koin ILogger singleton, so every injected logger shares
 * one composite instance.
 */
package com.evnovel.evnovel.logging.di

import com.evnovel.evnovel.logging.AppLogger
import com.evnovel.evnovel.logging.ILogger
import org.koin.dsl.module

/**
 * Logging module providing ILogger binding.
 * AppLogger routes to local logging, Crashlytics and, based on feature flags, Sentry.
 */
val loggingModule = module {
    single<ILogger> { AppLogger }
}
