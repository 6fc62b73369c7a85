/*
 * Holds a fixed composable lambda that renders GetStarted with an action handler that ignores
 * every action.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.runtime.Composable

/**
 * Composable singletons for the get started page.
 */
internal object GetStartedSingletons {
    val getStartedContent: @Composable () -> Unit = {
        GetStarted(onContinueClick = {})
    }
}
