package com.evnovel.evnovel.profile.presentation.emailAccount

/**
 * Data class holds all UI related states on Compose
 */
data class EmailAccountUIState(
    val isProcessing: Boolean = false,
)
