/*
 * Starts Sentry crash reporting and log forwarding from build-time settings, stopping early with a
 * local log line when the feature flag is off or no DSN is set.
 */
package com.evnovel.evnovel.sentry

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.logging.LocalLogger
import io.sentry.kotlin.multiplatform.Sentry

/**
 * Initializes Sentry SDK for crash reporting and logging.
 * Call this once at app startup before any logging occurs.
 *
 * Configuration comes from [BuildKonfig].
 */
fun initializeSentry() {
    if (!BuildKonfig.SENTRY_ENABLED) {
        LocalLogger.i("Sentry", "Sentry is disabled via SENTRY_ENABLED flag. Skipping initialization.")
        return
    }

    val dsn: String = BuildKonfig.SENTRY_DSN

    // A DSN that is empty or only whitespace gives no project to send to, so initialization is
    // skipped rather than attempted.
    if (dsn.isBlank()) {
        LocalLogger.w("Sentry", "DSN is not configured. Skipping initialization.")
        return
    }

    // Any exception from initialization is caught and logged locally, so app startup continues
    // without crash reporting.
    try {
        Sentry.init { options ->
            options.dsn = dsn
            options.environment = BuildKonfig.ENVIRONMENT
            options.release = BuildKonfig.VERSION_NAME
            options.sendDefaultPii = true
            // Verbose SDK output is on only when ENVIRONMENT is exactly "dev"; any other value,
            // such as "prod", leaves it off.
            options.debug = BuildKonfig.ENVIRONMENT == "dev"

            // Enable Sentry Logs
            options.logs.enabled = true
        }
        LocalLogger.i("Sentry", "Initialized successfully (environment: ${BuildKonfig.ENVIRONMENT}, release: ${BuildKonfig.VERSION_NAME})")
    } catch (e: Exception) {
        LocalLogger.e("Sentry", "Failed to initialize", e)
    }
}
