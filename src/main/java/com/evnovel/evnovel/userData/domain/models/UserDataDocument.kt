package com.evnovel.evnovel.userData.domain.models

import kotlin.time.Instant

/**
 * Plain in-memory representation of a user data document.
 *
 * Timestamps (`createdAt`, `updatedAt`) live at the document root rather than
 * inside the nested records.
 */
data class UserDataDocument (
    val uid: String,
    val tosAcceptances: List<TosAcceptanceRecord>,
    val analyticsConsents: List<AnalyticsConsentRecord>,
    val adMeasurementConsents: List<AdMeasurementConsentRecord>,
    val createdAt: Instant,
    val updatedAt: Instant,
    val mergedFrom: List<String>,
)
