/*
 * Analytics without a vendor SDK: events are written to the log, and only while both consent is
 * granted and collection is enabled; otherwise they are dropped, as the vendor would drop them.
 */
package com.evnovel.evnovel.analytics.data

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

private const val TAG = "Analytics"

class AnalyticsImpl(private val logger: ILogger) : IAnalytics {
    @Volatile private var consentGranted = false
    @Volatile private var collectionEnabled = false
    @Volatile private var userId: String? = null
    private val sessionId = MutableStateFlow<String?>(null)

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun updateAnalyticsConsent(granted: Boolean) {
        consentGranted = granted
    }

    override fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        logger.d(TAG, "Collection enabled=$enabled")
    }

    override fun logEvent(event: AnalyticsEvent) {
        if (!consentGranted || !collectionEnabled) return
        logger.i(TAG, "${event.eventName} ${event.parameters.orEmpty()} (user=$userId, session=${sessionId.value})")
    }

    override fun updateSessionId(sessionId: String) {
        this.sessionId.value = sessionId
    }

    override fun observeSessionId(): Flow<String> = sessionId.filterNotNull()
}
