/*
 * Sends the OnStartTour intent to the view model, suspending until handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleStartTour(viewModel: ProfileViewModel) {
    viewModel.handleProfileIntent(ProfileIntent.OnStartTour)
}
