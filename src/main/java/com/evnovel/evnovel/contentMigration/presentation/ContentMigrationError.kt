/*
 * Kinds of failure a migration can report; Unknown covers anything other than being offline or the
 * disk being full.
 */
package com.evnovel.evnovel.contentMigration.presentation

enum class ContentMigrationError {
    Offline,
    DiskFull,
    Unknown
}
