/*
 * The attribution service; it reports events only between start and stop (ad-measurement consent).
 */
package com.evnovel.evnovel.attribution.domain

interface IAttribution {
    fun start()
    fun stop()
    fun logEvent(event: AttributionEvent)
}
