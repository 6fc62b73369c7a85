/*
 * Phases a content migration can be in, declared as Idle, Downloading and Installing.
 */
package com.evnovel.evnovel.contentMigration.presentation

enum class ContentMigrationPhase {
    Idle,
    Downloading,
    Installing
}
