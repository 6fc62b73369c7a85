/*
 * Turns a demo mode feature click into a profile view model intent.
 */
package com.evnovel.evnovel.profile.presentation

private suspend fun handleDemoModeClick(profileViewModel: ProfileViewModel) {
    profileViewModel.handleProfileIntent(ProfileIntent.OnDemoModeFeatureClicked)
}
