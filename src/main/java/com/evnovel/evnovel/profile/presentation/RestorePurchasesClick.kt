/*
 * Asks the profile view model to restore purchases by sending it the matching intent.
 */
package com.evnovel.evnovel.profile.presentation

private suspend fun handleRestorePurchasesClick(profileViewModel: ProfileViewModel) {
    profileViewModel.handleProfileIntent(ProfileIntent.RestorePurchases)
}
