/*
 * Sends the same EmailLogout intent to the profile view model as emailLogout does.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun emailLogoutOnSecondScreen(
    model: ProfileViewModel
) {
    model.handleProfileIntent(ProfileIntent.EmailLogout)
}
