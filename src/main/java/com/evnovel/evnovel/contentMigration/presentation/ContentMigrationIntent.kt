/*
 * User actions the migration screen sends: starting the update, or retrying after a failure.
 */
package com.evnovel.evnovel.contentMigration.presentation

sealed interface ContentMigrationIntent {
    data object OnUpdateClick : ContentMigrationIntent
    data object OnRetryClick : ContentMigrationIntent
}
