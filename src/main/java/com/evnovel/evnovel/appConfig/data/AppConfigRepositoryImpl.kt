/*
 * Keeps an observable app configuration that starts from compile-time build values and is replaced
 * by a merge of remote and build values once a Remote Config fetch succeeds. Callers can observe
 * appConfig from construction onward and call initialize to attempt a fetch. On its first
 * successful run, initialize applies the fetch interval setting, then fetches, resolves and
 * publishes the result. A failed fetch leaves the published value unchanged and is reported only
 * through the returned Result, which is classified by sampling connectivity before and after the
 * attempt.
 */
package com.evnovel.evnovel.appConfig.data

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.appConfig.domain.AppConfig
import com.evnovel.evnovel.appConfig.domain.AppConfigError
import com.evnovel.evnovel.appConfig.domain.IAppConfigRepository
import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import dev.gitlive.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * [IAppConfigRepository] implementation backed by Firebase Remote Config.
 *
 * Wraps [FirebaseRemoteConfig] (GitLive KMP SDK) and distinguishes network failures from
 * unknown errors by checking connectivity before and after a fetch attempt. Fetch errors
 * are never thrown — the fallback [BuildKonfig] values held in [_appConfig] keep the
 * app functional; only the returned [Result] signals the failure type.
 *
 * **Fetch interval:**
 * - `dev` environment: 60 seconds
 * - All other environments: 12 hours
 *
 * **Settings configuration:**
 * Remote Config settings (including the fetch interval) are applied once, on the first
 * [initialize] call, and reused on subsequent calls.
 *
 * **Consent versioning:**
 * Remote Config values are merged with [BuildKonfig] compile-time values using [maxOf]
 * per key, so Remote Config can only raise a required version (forcing re-consent) —
 * the local build can never silently drop a requirement.
 *
 * **Ordering:**
 * Settings are set before the first [FirebaseRemoteConfig.fetchAndActivate]
 * call because both run sequentially inside [initialize].
 *
 * @property remoteConfig Firebase Remote Config instance (GitLive KMP SDK).
 * @property connectivityProvider Used to determine whether a fetch failure is network-related.
 * @property logger Application-wide logger.
 */
class AppConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val connectivityProvider: IConnectivityProvider,
    private val logger: ILogger,
) : IAppConfigRepository {

    /**
     * Set only after configureSettings returns, so if applying settings throws, the exception
     * leaves initialize, the flag stays false, and the next initialize call tries the settings
     * again.
     */
    private var settingsConfigured = false

    companion object {
        private const val TAG = "AppConfigRepositoryImpl"
        private val FETCH_INTERVAL_DEBUG = 60.seconds
        private val FETCH_INTERVAL_RELEASE = 12.hours
        private const val KEY_TOS_VERSION = "current_tos_version"
        private const val KEY_ANALYTICS_CONSENT_VERSION = "current_analytics_consent_version"
        private const val KEY_AD_MEASUREMENT_CONSENT_VERSION = "current_ad_measurement_consent_version"
        private const val KEY_ATTRIBUTION_ENABLED = "attribution_enabled"
    }

    /**
     * Seeded at construction so collectors get a value before any fetch has run; it is reassigned
     * only after a fetch and activation succeed.
     */
    private val _appConfig = MutableStateFlow(buildKonfigFallback())

    /**
     * Read-only view, so all writes to the configuration stay inside this class.
     */
    override val appConfig: Flow<AppConfig> = _appConfig.asStateFlow()

    override suspend fun initialize(): Result<Unit, AppConfigError> {
        logger.d(TAG, "Initializing Remote Config")

        if (!settingsConfigured) {
            configureSettings()
            settingsConfigured = true
        }

        return fetchAndResolve()
    }

    private suspend fun configureSettings() {
        // Only the exact string "dev" selects the short interval; any other environment value,
        // including an unexpected one, gets the long interval.
        val interval = if (BuildKonfig.ENVIRONMENT == "dev") {
            FETCH_INTERVAL_DEBUG
        } else {
            FETCH_INTERVAL_RELEASE
        }
        logger.d(TAG, "Fetch interval: $interval (environment: ${BuildKonfig.ENVIRONMENT})")

        remoteConfig.settings {
            minimumFetchInterval = interval
        }
    }

    private suspend fun fetchAndResolve(): Result<Unit, AppConfigError> {
        // Sampled before the attempt so that being offline at the start counts as a network
        // failure, even if the connection is back by the time the fetch fails.
        val isOfflineBefore =
            connectivityProvider.connectivityStatus.first() == ConnectivityStatus.Disconnected

        return try {
            // An exception thrown here or inside resolveConfig is caught below, leaving the
            // published configuration at its previous value.
            remoteConfig.fetchAndActivate()
            logger.d(TAG, "Remote Config fetched and activated successfully")
            // Resolved only after activation, so resolveConfig reads the newly activated remote
            // values rather than the previous ones.
            _appConfig.value = resolveConfig()
            Result.Success(Unit)
        } catch (e: Exception) {
            // Connectivity is checked again after the failure, regardless of the earlier result
            val isOfflineAfter =
                connectivityProvider.connectivityStatus.first() == ConnectivityStatus.Disconnected
            // Offline at either sample gives NETWORK_ERROR. For example, offline before and online
            // after still counts as a network failure, and only online at both samples gives
            // UNKNOWN_ERROR.
            if (isOfflineBefore || isOfflineAfter) {
                logger.w(TAG, "Remote Config fetch failed while offline, using fallback values")
                Result.Error(AppConfigError.NETWORK_ERROR)
            } else {
                logger.w(TAG, "Remote Config fetch failed, using fallback values", e)
                Result.Error(AppConfigError.UNKNOWN_ERROR)
            }
        }
    }

    private fun resolveConfig(): AppConfig {
        // Reads the activated value as a Long and converts it to Int so it can be compared with
        // the build-time version. For example, a build TOS version of 2 with a remote value of 3
        // resolves to 3, while a remote value of 1 or 0 resolves to 2.
        val remoteTosVersion = remoteConfig.getValue(KEY_TOS_VERSION).asLong().toInt()
        val remoteAnalyticsVersion = remoteConfig.getValue(KEY_ANALYTICS_CONSENT_VERSION).asLong().toInt()
        val remoteAdMeasurementVersion = remoteConfig.getValue(KEY_AD_MEASUREMENT_CONSENT_VERSION).asLong().toInt()
        // With a false build flag, this remote value cannot switch attribution on, whatever it
        // holds.
        val remoteAttributionEnabled = remoteConfig.getValue(KEY_ATTRIBUTION_ENABLED).asBoolean()
        logger.d(
            TAG,
            "Remote values: tos=$remoteTosVersion, analytics=$remoteAnalyticsVersion, " +
                "adMeasurement=$remoteAdMeasurementVersion, attributionEnabled=$remoteAttributionEnabled",
        )
        logger.d(
            TAG,
            "BuildKonfig values: tos=${BuildKonfig.TERMS_OF_SERVICE_VERSION}, " +
                "analytics=${BuildKonfig.ANALYTICS_CONSENT_VERSION}, " +
                "adMeasurement=${BuildKonfig.AD_MEASUREMENT_CONSENT_VERSION}, " +
                "attributionEnabled=${BuildKonfig.ATTRIBUTION_ENABLED}",
        )
        // Versions can only be raised remotely; attribution needs both sides enabled
        val config = AppConfig(
            tosVersion = maxOf(BuildKonfig.TERMS_OF_SERVICE_VERSION, remoteTosVersion),
            analyticsConsentVersion = maxOf(BuildKonfig.ANALYTICS_CONSENT_VERSION, remoteAnalyticsVersion),
            adMeasurementConsentVersion = maxOf(
                BuildKonfig.AD_MEASUREMENT_CONSENT_VERSION,
                remoteAdMeasurementVersion,
            ),
            attributionEnabled = BuildKonfig.ATTRIBUTION_ENABLED && remoteAttributionEnabled,
        )
        logger.d(TAG, "Resolved AppConfig: $config")
        return config
    }

    /**
     * Runs during construction from the _appConfig initializer; logger is a constructor property,
     * so it is already assigned when this logs.
     */
    private fun buildKonfigFallback(): AppConfig {
        // Attribution starts off even when the build flag is true, so it can turn on only after a
        // successful fetch in which both sides are true.
        val config = AppConfig(
            tosVersion = BuildKonfig.TERMS_OF_SERVICE_VERSION,
            analyticsConsentVersion = BuildKonfig.ANALYTICS_CONSENT_VERSION,
            adMeasurementConsentVersion = BuildKonfig.AD_MEASUREMENT_CONSENT_VERSION,
            attributionEnabled = false,
        )
        logger.d(TAG, "Initial fallback AppConfig: $config")
        return config
    }
}
