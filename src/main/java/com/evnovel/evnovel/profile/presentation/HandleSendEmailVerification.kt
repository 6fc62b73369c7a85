/*
 * Sends the SendEmailVerification intent to the view model, suspending until handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleSendEmailVerification(viewModel: ProfileViewModel) {
    viewModel.handleProfileIntent(ProfileIntent.SendEmailVerification)
}
