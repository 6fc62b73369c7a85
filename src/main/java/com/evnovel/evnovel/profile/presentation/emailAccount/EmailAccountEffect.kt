/*
 * Models one-shot outputs of the email account flow as a closed set; its sole case wraps a
 * SnackbarEvent for display.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

/**
 * This file contains the sealed interface defining the effects
 * of the email account creation/login flow.
 */

sealed interface EmailAccountEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : EmailAccountEffect
}
