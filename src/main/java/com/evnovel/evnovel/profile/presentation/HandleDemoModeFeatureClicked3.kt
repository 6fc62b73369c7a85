/*
 * Sends the demo-mode feature click intent to the view model, suspending until handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleDemoModeFeatureClicked3(viewModel: ProfileViewModel) {
    viewModel.handleProfileIntent(ProfileIntent.OnDemoModeFeatureClicked)
}
