/*
 * Defines the closed set of actions the profile screen can send, so a handler can match them
 * exhaustively with a `when` expression. Actions that need input carry it as fields, and several
 * also carry a callback for the handler to call. Actions without arguments are data objects, which
 * are single instances whose `toString` is their own name.
 */
package com.evnovel.evnovel.profile.presentation

import com.evnovel.evnovel.profile.domain.SupportOption

sealed class ProfileIntent {
    /**
     * The `confirmAction` lambda takes part in data class equality by reference, so two intents
     * with the same password but different lambdas are not equal.
     */
    data class ConfirmCurrentPassword(
        val password: String,
        val onCurrentPasswordConfirmed: () -> Unit
    ) : ProfileIntent()
    data class SetUpPassword(val password: String, val confirmPassword: String) : ProfileIntent()
    /**
     * Both password fields travel together with a callback, which lets the receiver check them
     * before calling `confirmAction`.
     */
    data class ChangePassword(val password: String, val confirmPassword: String, val confirmAction: () -> Unit) :
        ProfileIntent()
    data object EmailLogout : ProfileIntent()
    data object SendEmailVerification : ProfileIntent()
    data object ReloadUser : ProfileIntent()
    /**
     * Nothing here runs `closeDialog`, so the dialog stays open until the receiver calls it.
     */
    data class DeleteAccount(val deleteUserDataGuard: String, val onAccountDeleted: () -> Unit = {}) : ProfileIntent()
    data object OnDismissClearDownloadsDialog : ProfileIntent()
    data object OnDismissTutorialUpdateDialog : ProfileIntent()
    data object OnDismissNoInternetDialog : ProfileIntent()
    data object OnDismissLocationAmbienceDialog : ProfileIntent()
    data class OnAnalyticsConsentChange(val enabled: Boolean) : ProfileIntent()
    data class OnAdMeasurementConsentChange(val enabled: Boolean) : ProfileIntent()
    data object OnAdMeasurementSettingsTap : ProfileIntent()
    data object OnStartTour : ProfileIntent()
    data object OnTriggerUpdateCheck : ProfileIntent()
    data object OnCompleteTutorial : ProfileIntent()
    data object OnDemoModeFeatureClicked : ProfileIntent()
    data object ShowSupportMenu : ProfileIntent()
    data object DismissSupportMenu : ProfileIntent()
    data class OnSupportOption(val option: SupportOption) : ProfileIntent()
    data object RestorePurchases : ProfileIntent()
    data object ClearRestoreError : ProfileIntent()
    /**
     * Unlike `ClearRestoreError`, this case carries the `RestoreError` value itself.
     */
    data class OnRestoreError(val error: RestoreError) : ProfileIntent()
    data object OpenStoreListing : ProfileIntent()
    data object OpenNotificationSettings : ProfileIntent()
    data object LogOut : ProfileIntent()
    /** Checks the current password; [success] runs when it is right. */
    data class StartPasswordChange(val currentPassword: String, val success: () -> Unit) : ProfileIntent()
    data class UpdatePassword(val newPassword: String, val confirmPassword: String, val success: () -> Unit) : ProfileIntent()
    /** Opens the mail app to write to support; [emailUnavailableMessage] is shown when there is none. */
    data class SendEmail(val emailUnavailableMessage: String) : ProfileIntent()
    /** Opens the mail app with a problem report. */
    data class SendMessage(
        val isIos: Boolean,
        val messageUnavailableMessageTitle: String,
        val messageUnavailableMessageBody: String,
    ) : ProfileIntent()
    /** Reports a problem, shown to the user with [message]. */
    data class SendMessageError(val message: String) : ProfileIntent()
}
