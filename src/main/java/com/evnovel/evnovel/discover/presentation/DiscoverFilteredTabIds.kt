/*
 * Holds a tab index with three id sets; data-class equality compares all four by content.
 */
package com.evnovel.evnovel.discover.presentation

internal data class DiscoverFilteredTabIds(
    val tabIndex: Int,
    val sceneIds: Set<String>,
    val ambienceIds: Set<String>,
    val oneShotIds: Set<String>
)
