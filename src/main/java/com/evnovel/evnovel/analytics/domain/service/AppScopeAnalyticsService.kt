/*
 * Keeps analytics and attribution in step with the signed-in user, that user's consent choices and
 * the app config for as long as the injected scope lives. Construction launches two collectors at
 * once: one mirrors the current user's id into analytics, and the other combines user data with
 * app config to switch analytics collection, session recovery events, the subscription analytics
 * id and attribution. The only state shared across emissions is the one-shot id flag. Calling
 * close cancels the whole scope.
 */
package com.evnovel.evnovel.analytics.domain.service

import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.domain.ISessionTracker
import com.evnovel.evnovel.subscription.domain.useCase.SetSubscriptionAnalyticsIdUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.models.ConsentStatus
import com.evnovel.evnovel.userData.domain.models.adMeasurementConsentStatus
import com.evnovel.evnovel.userData.domain.models.analyticsConsentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AppScopeAnalyticsService(
    private val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val observeUserDataUseCase: ObserveUserDataUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val setSubscriptionAnalyticsIdUseCase: SetSubscriptionAnalyticsIdUseCase,
    private val sessionTrackers: List<ISessionTracker>,
    private val analytics: IAnalytics,
    private val attribution: IAttribution,
    private val logger: ILogger,
    private val coroutineScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "AppScopeAnalyticsService"
    }

    /**
     * Read and written only inside the second collector, so the subscription id call happens at
     * most once per instance, even if consent is revoked and later granted again.
     */
    private var hasSetAnalyticsId = false

    init {
        coroutineScope.launch {
            // Because of distinctUntilChanged, setUserId runs only when the user value changes,
            // and a signed-out (null) user passes null through.
            observeCurrentUserUseCase()
                .distinctUntilChanged()
                .collect { user ->
                    analytics.setUserId(user?.uid)
                }
        }

        coroutineScope.launch {
            // Combine emits only after both flows have emitted once, then again whenever either
            // changes. distinctUntilChanged drops pairs equal to the previous one.
            combine(
                observeUserDataUseCase(),
                observeAppConfigUseCase()
            ) { result, appConfig -> result to appConfig }
                .distinctUntilChanged()
                .collect { (result, appConfig) ->
                    when (result) {
                        is Result.Error -> {
                            // On error nothing is switched, so the consent, collection and
                            // attribution state from the last success stays in effect.
                            logger.e(TAG, "User data observation error: ${result.error}")
                        }

                        is Result.Success -> {
                            logger.d(TAG, "User data received (hasUid=${result.data.uid.isNotEmpty()})")
                            // The device id is fetched on every successful emission and passed to
                            // both consent lookups.
                            val deviceId = getDeviceIdUseCase()
                            val analyticsGranted = result.data.analyticsConsentStatus(deviceId) == ConsentStatus.GRANTED
                            analytics.updateAnalyticsConsent(analyticsGranted)
                            analytics.setAnalyticsCollectionEnabled(analyticsGranted)
                            if (analyticsGranted) {
                                // This runs on every granted emission, not only the first one.
                                sessionTrackers.forEach { it.firePendingRecoveryEvent() }
                                // The subscription analytics id is only set once per service lifetime
                                if (!hasSetAnalyticsId) {
                                    setSubscriptionAnalyticsIdUseCase()
                                    hasSetAnalyticsId = true
                                }
                            }
                            val adConsent = result.data.adMeasurementConsentStatus(deviceId) == ConsentStatus.GRANTED
                            // For example, ad consent GRANTED with attributionEnabled false gives
                            // false, so stop is called.
                            val effectiveAdConsent = adConsent && appConfig.attributionEnabled
                            logger.d(TAG, "Attribution decision — consent=$adConsent, featureFlag=${appConfig.attributionEnabled}, active=$effectiveAdConsent")
                            if (effectiveAdConsent) {
                                attribution.start()
                            } else {
                                attribution.stop()
                            }
                        }
                    }
                }
        }
    }

    fun close() {
        // This cancels the injected scope itself, ending both collectors and any other work
        // launched on it.
        coroutineScope.cancel()
    }
}
