package com.evnovel.evnovel

/** Intents representing user actions and events */
sealed class AppIntent {
    /** User completed onboarding flow */
    data class OnOnboardingComplete(val startTour: Boolean) : AppIntent()

    /** Consent update completed */
    data object OnConsentUpdateComplete : AppIntent()

    /** Content migration completed */
    data object OnContentMigrationComplete : AppIntent()

    /** User clicked the subscription entry */
    data object OnSubscriptionClick : AppIntent()

    /** User dismissed manage subscription alert */
    data object OnDismissManageSubscription : AppIntent()

    /** Trigger in-app review if eligible */
    data object TriggerReviewIfEligible : AppIntent()
}
