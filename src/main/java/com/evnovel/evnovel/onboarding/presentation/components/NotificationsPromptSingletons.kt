/*
 * Holds a fixed composable lambda that renders NotificationsPrompt outside its loading state, with
 * an action handler that ignores every action.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.runtime.Composable

/**
 * Composable singletons for the notifications prompt page.
 */
internal object NotificationsPromptSingletons {
    val notificationsPromptContent: @Composable () -> Unit = {
        NotificationsPrompt(
            onContinueClick = {},
            isLoading = false
        )
    }
}
