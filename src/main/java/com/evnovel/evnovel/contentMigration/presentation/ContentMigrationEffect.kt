/*
 * One-off effects the migration screen handles once, kept apart from its state; the only case is
 * showing a snackbar.
 */
package com.evnovel.evnovel.contentMigration.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface ContentMigrationEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : ContentMigrationEffect
}
