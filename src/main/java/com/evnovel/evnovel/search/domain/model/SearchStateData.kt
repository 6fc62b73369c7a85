/*
 * Groups the entitlement, scene, tutorial, update and demo flags with the queued downloads and
 * their overall progress into one immutable value with field-wise equality.
 */
package com.evnovel.evnovel.search.domain.model

import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem

data class SearchStateData(
    val hasActiveEntitlement: Boolean,
    val isSceneSelected: Boolean,
    val isTutorialActive: Boolean,
    val isInventoryUpdateAvailable: Boolean,
    val isDownloadingUpdate: Boolean,
    val queuedDownloadItems: List<QueuedDownloadItem>,
    val overallProgress: Float,
    val isDemoMode: Boolean,
)
