/*
 * Sends the OpenStoreListing intent to the view model, suspending until handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleOpenStoreListing(viewModel: ProfileViewModel) {
    viewModel.handleProfileIntent(ProfileIntent.OpenStoreListing)
}
