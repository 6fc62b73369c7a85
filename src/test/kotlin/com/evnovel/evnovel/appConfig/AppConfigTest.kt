/*
 * The remote app configuration loads from the stub backend (Remote Config stand-in), can only
 * raise the built-in versions, and is not fetched again within the release fetch interval. A failed
 * load keeps the built-in values and is classed by connectivity; the app retries it when
 * connectivity returns, and only while the last load had failed.
 */
package com.evnovel.evnovel.appConfig

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.evnovel.evnovel.AppViewModel
import com.evnovel.evnovel.appConfig.domain.AppConfig
import com.evnovel.evnovel.appConfig.domain.AppConfigError
import com.evnovel.evnovel.appConfig.domain.useCase.InitializeAppConfigUseCase
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.catalog.serveDefaultStubData
import com.evnovel.evnovel.catalog.serveEditedStubData
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @get:Rule val tmp = TemporaryFolder()
    private val koin get() = GlobalContext.get()
    private suspend fun load() = koin.get<InitializeAppConfigUseCase>()()
    private suspend fun config() = koin.get<ObserveAppConfigUseCase>()().first()

    /** Built-in values are 1, 1, 1 with attribution on; attribution stays off until a load. */
    private val builtIn = AppConfig(1, 1, 1, false)
    private val raised = AppConfig(3, 1, 2, true)

    private fun serveRaisedConfig() = serveEditedStubData(tmp.root, "remote-config.json") {
        """{"current_tos_version":3,"current_analytics_consent_version":0,"current_ad_measurement_consent_version":2,"attribution_enabled":true}"""
    }

    private fun repoLogs(text: String) = ShadowLog.getLogsForTag("AppConfigRepositoryImpl").count { text in it.msg }

    @Test
    fun remoteConfigLoadsAndOnlyRaisesVersions() = runBlocking {
        try {
            serveRaisedConfig()
            assertEquals(builtIn, config())
            assertEquals(Result.Success(Unit), load())
            // A remote 0 does not lower the built-in analytics version.
            assertEquals(raised, config())
            // Outside "dev" the fetch interval is 12 h: a second load sends no request.
            StubBackend.requestLog.clear()
            assertEquals(Result.Success(Unit), load())
            assertTrue(StubBackend.requestLog.none { "remote-config" in it })
        } finally {
            serveDefaultStubData()
        }
    }

    @Test
    fun failedLoadKeepsBuiltInValuesAndIsRetriedWhenConnectivityReturns() = runBlocking {
        val cm = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION") val online = cm.activeNetworkInfo
        suspend fun until(ok: suspend () -> Boolean) = withTimeout(20_000) {
            while (!ok()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
        }
        fun reconnect() = shadowOf(cm).networkCallbacks.forEach {
            it.onLost(ShadowNetwork.newInstance(1)); it.onAvailable(ShadowNetwork.newInstance(1))
        }
        try {
            serveRaisedConfig()
            StubBackend.stop()
            assertEquals(Result.Error(AppConfigError.UNKNOWN_ERROR), load())
            shadowOf(cm).setActiveNetworkInfo(null)
            assertEquals(Result.Error(AppConfigError.NETWORK_ERROR), load())
            assertEquals(builtIn, config())

            // The app starts offline, its load fails; when connectivity returns it loads again.
            koin.get<AppViewModel>()
            until { repoLogs("failed while offline") == 2 && shadowOf(cm).networkCallbacks.isNotEmpty() }
            StubBackend.start(dataDir = tmp.root)
            shadowOf(cm).setActiveNetworkInfo(online)
            reconnect()
            until { config() == raised }
            // After a successful load, a further reconnect does not load again.
            val loads = repoLogs("Initializing Remote Config")
            reconnect()
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
            assertEquals(loads, repoLogs("Initializing Remote Config"))
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online)
            serveDefaultStubData()
        }
    }
}
