/*
 * The analytics sink: user and session ids, consent and collection switches, and event logging.
 */
package com.evnovel.evnovel.analytics.domain

import kotlinx.coroutines.flow.Flow

interface IAnalytics {
    fun setUserId(userId: String?)
    fun updateAnalyticsConsent(granted: Boolean)
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun logEvent(event: AnalyticsEvent)
    fun updateSessionId(sessionId: String)
    /** The current app session id; waits until a session has started. */
    fun observeSessionId(): Flow<String>
}
