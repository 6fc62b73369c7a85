/*
 * Fans each log call out to several backends: every level goes to LocalLogger, warnings and errors
 * also go through logToCrashlytics, and SentryLogger receives entries only while
 * BuildKonfig.SENTRY_ENABLED is set. Callers use the ILogger methods only and never touch the
 * backends directly.
 */
package com.evnovel.evnovel.logging

import com.evnovel.evnovel.BuildKonfig
import io.sentry.kotlin.multiplatform.Sentry

/**
 * Composite logger that delegates to multiple logging backends.
 * - LocalLogger: local platform logging
 * - Crashlytics: warnings and errors
 * - SentryLogger: Sentry integration, when enabled
 */
object AppLogger : ILogger {
    
    /**
     * Runs once, on first access of the object, so the flag values are logged locally before the
     * first forwarded message.
     */
    init {
        LocalLogger.d("AppLogger", "Crashlytics enabled: ${BuildKonfig.CRASHLYTICS_ENABLED}")
        LocalLogger.d("AppLogger", "Sentry enabled: ${BuildKonfig.SENTRY_ENABLED}")
    }
    
    override fun d(tag: String, message: String) {
        LocalLogger.d(tag, message)
        // Debug entries reach Sentry only when Sentry is enabled and ENVIRONMENT equals "dev"; in
        // any other environment they stay local.
        if (BuildKonfig.SENTRY_ENABLED && BuildKonfig.ENVIRONMENT == "dev") {
            SentryLogger.d(tag, message)
        }
    }

    override fun i(tag: String, message: String) {
        LocalLogger.i(tag, message)
        if (BuildKonfig.SENTRY_ENABLED) {
            SentryLogger.i(tag, message)
        }
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        LocalLogger.w(tag, message, throwable)
        logToCrashlytics(tag, message, throwable)
        if (BuildKonfig.SENTRY_ENABLED) {
            SentryLogger.w(tag, message, throwable)
            // A non-null throwable goes to Sentry twice: once inside the structured warning entry
            // and once as a separate exception event.
            if (throwable != null) {
                Sentry.captureException(throwable)
            }
        }
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        LocalLogger.e(tag, message, throwable)
        logToCrashlytics(tag, message, throwable)

        if (BuildKonfig.SENTRY_ENABLED) {
            SentryLogger.e(tag, message, throwable)
            // As with warnings, the throwable is also captured as its own exception event, in
            // addition to the log entry.
            if (throwable != null) {
                Sentry.captureException(throwable)
            }
        }
    }
}
