/*
 * Packs the email, the new password and a confirmation callback into a ChangePassword intent and
 * hands it to the profile view model.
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
            email = email,
            password = password,
            onChangePasswordConfirmed = { updateChangePasswordConfirmation() }
        )
    )
}
