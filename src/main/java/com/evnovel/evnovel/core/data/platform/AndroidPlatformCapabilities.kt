/*
 * What Android offers for consent purposes: analytics, ad measurement and push notifications are
 * all available here.
 */
package com.evnovel.evnovel.core.data.platform

import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities

/** [IPlatformCapabilities] of Android. */
class AndroidPlatformCapabilities : IPlatformCapabilities {
    override val analyticsAvailable = true
    override val adMeasurementAvailable = true
    override val pushNotificationsAvailable = true
}
