/*
 * Suspends while the profile view model handles the ShowSupportMenu intent.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun onShowSupportMenu(
    model: ProfileViewModel
) {
    model.handleProfileIntent(ProfileIntent.ShowSupportMenu)
}
