/*
 * Logs, crashes and monitoring: with SENTRY_ENABLED and CRASHLYTICS_ENABLED on (BuildKonfig)
 * the app start sets Sentry up with the DSN, and an error goes to the device log, to Crashlytics
 * (line and exception) and to Sentry (log entry and exception); monitoring mirrors the signed-in
 * uid into the Sentry user context and clears it on sign-out.
 */
package com.evnovel.evnovel.monitoring

import android.util.Log
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.monitoring.domain.useCase.InitializeMonitoringServiceUseCase
import com.evnovel.evnovel.subscription.waitOnMain
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    private val koin get() = GlobalContext.get()

    @Test
    fun errorsReachCrashlyticsAndSentry() {
        assertTrue(ShadowLog.getLogsForTag("Sentry").any { "Initialized successfully" in it.msg })
        assertEquals(BuildKonfig.SENTRY_DSN, Sentry.options?.dsn)
        val failure = IllegalStateException("boom")
        koin.get<ILogger>().e("T3", "failed", failure)
        val entry = ShadowLog.getLogsForTag("T3").single()
        assertEquals(Log.ERROR, entry.type)
        assertEquals(failure, entry.throwable)
        val crashlytics = FirebaseCrashlytics.getInstance()
        synchronized(crashlytics) { assertTrue("[T3] failed" in crashlytics.logs && failure in crashlytics.exceptions) }
        synchronized(Sentry.logger) { assertTrue(Sentry.logger.entries.any { it.level == "error" && it.message == "[T3] failed: boom" }) }
        synchronized(Sentry) { assertTrue(failure in Sentry.capturedExceptions) }
    }

    @Test
    fun sentryUserFollowsTheSignedInUser() {
        runBlocking { koin.get<SignInAnonymouslyUseCase>()() }
        val uid = runBlocking { koin.get<ObserveCurrentUserUseCase>()().first()!!.uid }
        koin.get<InitializeMonitoringServiceUseCase>()()
        assertTrue(waitOnMain { Sentry.user?.id == uid })
        runBlocking { koin.get<IAuthRepository>().signOut() }
        assertTrue(waitOnMain { Sentry.user == null })
    }
}
