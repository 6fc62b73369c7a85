/*
 * User actions on the onboarding pages.
 */
package com.evnovel.evnovel.onboarding.presentation

/**
 * The four check-change intents carry the new checkbox or switch value. The object intents carry
 * no data, because each click has only one meaning.
 */
sealed interface OnboardingIntent {
    data class OnVerificationCheckChange(val isAgeVerificationChecked: Boolean) : OnboardingIntent
    data class OnTosCheckChange(val isToSAgreementChecked: Boolean) : OnboardingIntent
    data class OnAnalyticsCheckChange(val isAnalyticsConsentChecked: Boolean) : OnboardingIntent
    data class OnAdMeasurementCheckChange(val isAdMeasurementConsentChecked: Boolean) : OnboardingIntent
    data object OnContinueClick : OnboardingIntent
    data object OnStartTourClick : OnboardingIntent
    data object OnSkipTourClick : OnboardingIntent
    /**
     * Reports that a link could not be opened in the in-app browser.
     */
    data object OnInAppBrowserFailed : OnboardingIntent
}
