/*
 * Sends the EmailLogout intent to the profile view model, suspending until handleProfileIntent
 * returns.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun emailLogout(
    model: ProfileViewModel
) {
    model.handleProfileIntent(ProfileIntent.EmailLogout)
}
