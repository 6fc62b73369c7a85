/*
 * Analytics and attribution consent: product events reach analytics only while this
 * device's analytics consent is granted; granting it also gives the purchases SDK the analytics
 * id; attribution stays off while Remote Config's attribution_enabled is false, even with
 * ad-measurement consent.
 */
package com.evnovel.evnovel.analytics

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.service.AppScopeAnalyticsService
import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.subscription.waitOnMain
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.revenuecat.purchases.kmp.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {
    /**
     * A getter, so each use reads the Koin started for the current test's application.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Counts the log lines under tag whose message contains text. ShadowLog collects
     * android.util.Log output, so two "tutorial_skip" lines give 2.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { text in it.msg }

    @Test
    fun eventsFollowAnalyticsConsentAndAttributionTheRemoteFlag() {
        // Clears attributes left on the shared Purchases instance, so the later null check on the
        // analytics id starts from no attributes.
        Purchases.sharedInstance.attributes.clear()
        runBlocking { koin.get<SignInAnonymouslyUseCase>()() }
        // Resolving the service creates it before the consents change, and the wait below expects
        // its "consent=true" log line.
        koin.get<AppScopeAnalyticsService>()
        val analytics = koin.get<IAnalytics>()
        val attribution = koin.get<IAttribution>()
        runBlocking {
            // Consent version 1 for both: analytics off, ad measurement on.
            koin.get<SaveAnalyticsConsentUseCase>()(1, false)
            koin.get<SaveAdMeasurementConsentUseCase>()(1, true)
        }
        // Consent changes take effect asynchronously, so this waits for both to be logged.
        // Asserting the result makes a timeout fail the test.
        assertTrue(waitOnMain { logged("Analytics", "Collection enabled=false") > 0 && logged("AppScopeAnalyticsService", "consent=true") > 0 })
        analytics.logEvent(AnalyticsEvent.TutorialSkip)
        attribution.logEvent(AttributionEvent.Login)
        assertEquals(0, logged("Analytics", "tutorial_skip"))
        // Attribution logs nothing even though ad-measurement consent was just granted.
        assertEquals(0, logged("Attribution", "Login"))
        // While analytics consent is off, the purchases SDK has no analytics id. The dollar sign
        // in the key is escaped.
        assertEquals(null, Purchases.sharedInstance.attributes["\$firebaseAppInstanceId"])

        runBlocking { koin.get<SaveAnalyticsConsentUseCase>()(1, true) }
        assertTrue(waitOnMain { logged("Analytics", "Collection enabled=true") > 0 })
        analytics.logEvent(AnalyticsEvent.TutorialSkip)
        // The count is 1, not 2: the event logged before consent left no line.
        assertEquals(1, logged("Analytics", "tutorial_skip"))
        val deviceId = runBlocking { koin.get<GetDeviceIdUseCase>()() }
        // The id handed to the purchases SDK is the device id from GetDeviceIdUseCase.
        assertTrue(waitOnMain { Purchases.sharedInstance.attributes["\$firebaseAppInstanceId"] == deviceId })
        // "Started" never appears, so attribution was not started at all.
        assertEquals(0, logged("Attribution", "Started"))
    }
}
