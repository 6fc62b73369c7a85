/*
 * Marketing-funnel events reported to the attribution service.
 */
package com.evnovel.evnovel.attribution.domain

/**
 * Every event is a singleton with no payload, so only its kind is reported. AttributionImpl logs
 * its toString.
 */
sealed interface AttributionEvent {
    data object Login : AttributionEvent
    data object CompleteRegistration : AttributionEvent
    data object InitiatedCheckout : AttributionEvent
    data object AddToCart : AttributionEvent
    data object StartTrial : AttributionEvent
    data object Subscribe : AttributionEvent
}
