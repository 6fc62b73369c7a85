/*
 * Wraps the entered password and a confirmation callback in a ConfirmCurrentPassword intent for
 * the profile view model.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun confirmCurrentPassword(
    model: ProfileViewModel,
    password: String,
    updateCurrentPasswordConfirmation: () -> Unit
) {
    // The intent holds a new lambda that calls updateCurrentPasswordConfirmation each time it is
    // invoked.
    model.handleProfileIntent(
        ProfileIntent.ConfirmCurrentPassword(
            password = password,
            onCurrentPasswordConfirmed = { updateCurrentPasswordConfirmation() }
        )
    )
}
