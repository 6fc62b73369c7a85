/*
 * Sends warnings and errors to Crashlytics while BuildKonfig.CRASHLYTICS_ENABLED is set: the line
 * goes to the crash log, and a throwable is recorded as a non-fatal exception.
 */
package com.evnovel.evnovel.logging

import com.evnovel.evnovel.BuildKonfig
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Forwards one warning or error to Crashlytics. */
fun logToCrashlytics(tag: String, message: String, throwable: Throwable?) {
    if (!BuildKonfig.CRASHLYTICS_ENABLED) return
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.log("[$tag] $message")
    throwable?.let(crashlytics::recordException)
}
