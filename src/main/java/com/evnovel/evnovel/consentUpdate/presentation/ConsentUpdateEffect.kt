/*
 * One-shot effects of the consent update gate.
 */
package com.evnovel.evnovel.consentUpdate.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface ConsentUpdateEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : ConsentUpdateEffect
}
