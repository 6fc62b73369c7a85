/*
 * Immutable onboarding screen state: current page, applicable pages, four consent checkboxes, and
 * loading, completion and tour flags; since every field is a val, changes come only through copy.
 */
package com.evnovel.evnovel.onboarding.presentation

/**
 * A default instance starts on A_GET_STARTED, with every OnboardingPage entry applicable and all
 * booleans false.
 */
data class OnboardingState(
    val onboardingPage: OnboardingPage = OnboardingPage.A_GET_STARTED,
    val applicablePages: List<OnboardingPage> = OnboardingPage.entries.toList(),
    val isAgeVerificationChecked: Boolean = false,
    val isToSAgreementChecked: Boolean = false,
    val isAnalyticsConsentChecked: Boolean = false,
    val isAdMeasurementConsentChecked: Boolean = false,
    val isLoading: Boolean = false,
    val isOnboardingComplete: Boolean = false,
    val shouldStartTour: Boolean = false
)
