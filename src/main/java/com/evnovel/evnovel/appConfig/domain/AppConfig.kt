/*
 * Remote app configuration: the consent and terms versions the user must have accepted, and
 * whether attribution is switched on.
 */
package com.evnovel.evnovel.appConfig.domain

import com.evnovel.evnovel.core.domain.util.Error

data class AppConfig(
    val tosVersion: Int,
    val analyticsConsentVersion: Int,
    val adMeasurementConsentVersion: Int,
    val attributionEnabled: Boolean,
)

/** Why loading the remote configuration failed. */
enum class AppConfigError : Error { NETWORK_ERROR, UNKNOWN_ERROR }
