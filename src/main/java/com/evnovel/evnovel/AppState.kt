package com.evnovel.evnovel

import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus
import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore

/**
 * Centralized state for the app shell.
 * Consolidates onboarding, consent, migration, and subscription state.
 */
data class AppState(
    // Onboarding
    val hasCompletedOnboarding: Boolean = false,
    val isLoadingOnboardingStatus: Boolean = true,

    // Consent
    val isLoadingConsentCompliance: Boolean = true,
    val consentComplianceStatus: ConsentComplianceStatus? = null,

    // Content migration
    val isLoadingMigrationStatus: Boolean = true,
    val isMigrationRequired: Boolean = false,

    // Tour
    val pendingTourStart: Boolean = false,

    // Subscription
    val hasActiveEntitlement: Boolean = false,
    val showManageSubscriptionAlert: Boolean = false,
    val manageSubscriptionUrl: String? = null,
    val isPromotionalSubscription: Boolean = false,
    val isTrialSubscription: Boolean = false,
    val subscriptionExpirationDate: Long? = null,
    val subscriptionStore: SubscriptionStore = SubscriptionStore.UNKNOWN
) {
    /** Show onboarding when: not completed, and not loading status */
    val shouldShowOnboarding: Boolean
        get() = !isLoadingOnboardingStatus && !hasCompletedOnboarding

    /** Show consent update when: onboarding done + consent loaded + migration not shown + needs update */
    val shouldShowConsentUpdate: Boolean
        get() = !shouldShowOnboarding &&
                !isLoadingOnboardingStatus &&
                !isLoadingConsentCompliance &&
                !shouldShowContentMigration &&
                consentComplianceStatus?.needsAnyUpdate == true

    /** Show content migration when: onboarding done + migration loaded + migration required */
    val shouldShowContentMigration: Boolean
        get() = !shouldShowOnboarding &&
                !isLoadingOnboardingStatus &&
                !isLoadingMigrationStatus &&
                isMigrationRequired
}
