/*
 * Immutable screen state whose defaults describe an idle start: zero progress, not complete, no
 * error, no download size, and hasEverErrored false until it is set.
 */
package com.evnovel.evnovel.contentMigration.presentation

data class ContentMigrationState(
    val phase: ContentMigrationPhase = ContentMigrationPhase.Idle,
    val downloadSizeBytes: Long? = null,
    val progress: Float = 0f,
    val isComplete: Boolean = false,
    val error: ContentMigrationError? = null,
    val hasEverErrored: Boolean = false
)
