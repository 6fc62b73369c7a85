/*
 * Sends a DeleteAccount intent that carries the caller's guard string to the profile view model.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun deleteAccount(
    model: ProfileViewModel,
    deleteGuard: String
) {
    // The onAccountDeleted callback passes false to showDeleteAccountDialog on this same model.
    model.handleProfileIntent(
        ProfileIntent.DeleteAccount(
            deleteUserDataGuard = deleteGuard,
            onAccountDeleted = { model.showDeleteAccountDialog(false) }
        )
    )
}
