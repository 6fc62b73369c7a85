/*
 * Holds the profile screen's whole state as one immutable value: account and sign-in details,
 * dialog and progress flags, restore, demo and entitlement status, tutorial state, clipboard text,
 * privacy consent and unread announcements. As a data class, each change is a copy with new
 * values.
 */
package com.evnovel.evnovel.profile.presentation

import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus

/**
 * Every field has a default, so ProfileUIState() means no user, sign-in method NONE, no dialogs or
 * work in progress, consent not yet loaded with both toggles off, and zero unread announcements.
 */
data class ProfileUIState(
    val currentUser: AuthUser? = null,
    val signInMethod: SignInMethod = SignInMethod.NONE,
    val isProcessing: Boolean = false,
    val isRecentLoginRequired: Boolean = false,
    val showLogOutDialog: Boolean = false,
    val showCurrentPasswordConfirmationDialog: Boolean = false,
    val showPasswordChangeDialog: Boolean = false,
    val showDeleteAccountDialog: Boolean = false,
    val showSetUpPasswordDialog: Boolean = false,
    val isLoggingOut: Boolean = false,

    // App State
    val isRestoring: Boolean = false,
    val restoreError: RestoreError? = null,
    val showSupportMenu: Boolean = false,
    val isDemoMode: Boolean = false,
    val hasActiveEntitlement: Boolean = false,
    val tutorialState: TutorialServiceState = TutorialServiceState(),
    val clipboardText: String? = null,
    // Privacy & Consent
    val isAnalyticsConsentEnabled: Boolean = false,
    val isAdMeasurementConsentEnabled: Boolean = false,
    val adTrackingPermissionStatus: AdTrackingPermissionStatus = AdTrackingPermissionStatus.NOT_DETERMINED,
    val isConsentLoaded: Boolean = false,
    val analyticsAvailable: Boolean = true,
    val adMeasurementAvailable: Boolean = true,
    // Notifications
    val unreadAnnouncementsCount: Int = 0
)
