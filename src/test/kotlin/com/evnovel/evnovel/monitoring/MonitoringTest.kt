/*
 * Logs, crashes and monitoring (J61): with SENTRY_ENABLED and CRASHLYTICS_ENABLED off (BuildKonfig)
 * the app start skips Sentry set-up and errors go only to the device log; monitoring mirrors the
 * signed-in uid into the Sentry user context and clears it on sign-out.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
    fun errorsStayLocalWithTheFlagsOff() {
        assertFalse(BuildKonfig.SENTRY_ENABLED || BuildKonfig.CRASHLYTICS_ENABLED)
        assertTrue(ShadowLog.getLogsForTag("Sentry").any { "disabled" in it.msg })
        val crashLogs = FirebaseCrashlytics.getInstance().logs.size
        val failure = IllegalStateException("boom")
        koin.get<ILogger>().e("T3", "failed", failure)
        val entry = ShadowLog.getLogsForTag("T3").single()
        assertEquals(Log.ERROR, entry.type)
        assertEquals(failure, entry.throwable)
        assertEquals(crashLogs, FirebaseCrashlytics.getInstance().logs.size)
        assertNull(Sentry.options)
        assertTrue(Sentry.capturedExceptions.isEmpty())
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
