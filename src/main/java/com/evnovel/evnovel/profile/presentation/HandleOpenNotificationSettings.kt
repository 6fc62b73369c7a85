/*
 * Sends the OpenNotificationSettings intent to the view model, suspending until handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleOpenNotificationSettings(viewModel: ProfileViewModel) {
    viewModel.handleProfileIntent(ProfileIntent.OpenNotificationSettings)
}
