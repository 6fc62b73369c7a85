/*
 * Sends the OnCompleteTutorial intent to the profile view model and suspends until it is handled.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun completeTutorial(model: ProfileViewModel) {
    model.handleProfileIntent(ProfileIntent.OnCompleteTutorial)
}
