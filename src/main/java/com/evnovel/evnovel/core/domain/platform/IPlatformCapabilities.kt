/*
 * Which consent-related services the running platform offers, so consent screens and checks only
 * ask for what exists.
 */
package com.evnovel.evnovel.core.domain.platform

/** Services available on this platform. */
interface IPlatformCapabilities {
    val analyticsAvailable: Boolean
    val adMeasurementAvailable: Boolean
    val pushNotificationsAvailable: Boolean
}
