/*
 * User actions on the consent update gate.
 */
package com.evnovel.evnovel.consentUpdate.presentation

/**
 * Sealed, so a when over intents must handle every case; each checkbox intent carries the box's
 * new checked value rather than a toggle request.
 */
sealed interface ConsentUpdateIntent {
    data class OnVerificationCheckChange(val checked: Boolean) : ConsentUpdateIntent
    data class OnTosCheckChange(val checked: Boolean) : ConsentUpdateIntent
    data class OnAnalyticsCheckChange(val checked: Boolean) : ConsentUpdateIntent
    data class OnAdMeasurementCheckChange(val checked: Boolean) : ConsentUpdateIntent
    /**
     * Intents that carry no data are data objects.
     */
    data object OnContinueClick : ConsentUpdateIntent
    data object OnAdMeasurementSettingsTap : ConsentUpdateIntent
    data object OnInAppBrowserFailed : ConsentUpdateIntent
}
