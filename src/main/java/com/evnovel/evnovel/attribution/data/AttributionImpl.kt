/*
 * Attribution without a vendor SDK: while started, events are written to the log; while stopped
 * (no ad-measurement consent or feature off) they are dropped.
 */
package com.evnovel.evnovel.attribution.data

import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.logging.ILogger

private const val TAG = "Attribution"

class AttributionImpl(private val logger: ILogger) : IAttribution {
    @Volatile private var started = false

    override fun start() {
        if (!started) logger.d(TAG, "Started")
        started = true
    }

    override fun stop() {
        if (started) logger.d(TAG, "Stopped")
        started = false
    }

    override fun logEvent(event: AttributionEvent) {
        if (started) logger.i(TAG, "Event $event")
    }
}
