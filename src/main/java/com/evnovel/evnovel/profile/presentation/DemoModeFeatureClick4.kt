/*
 * Routes a demo mode feature click into the profile view model as an intent.
 */
package com.evnovel.evnovel.profile.presentation

private suspend fun handleDemoModeClick(profileViewModel: ProfileViewModel) {
    profileViewModel.handleProfileIntent(ProfileIntent.OnDemoModeFeatureClicked)
}
