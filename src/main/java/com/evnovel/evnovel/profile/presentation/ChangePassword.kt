/*
 * Packs the new password (as both entries) and a confirmation callback into a ChangePassword
 * intent and hands it to the profile view model, which changes the signed-in user's password.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun changePassword(
    model: ProfileViewModel,
    email: String,
    password: String,
    updateChangePasswordConfirmation: () -> Unit
) {
    // The handler gets a lambda that forwards to updateChangePasswordConfirmation when it is
    // called.
    model.handleProfileIntent(
        ProfileIntent.ChangePassword(
            password = password,
            confirmPassword = password,
            confirmAction = { updateChangePasswordConfirmation() }
        )
    )
}
