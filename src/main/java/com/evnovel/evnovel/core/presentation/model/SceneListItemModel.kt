/*
 * Holds one scene list row's display data and availability flags.
 */
package com.evnovel.evnovel.core.presentation.model

data class SceneListItemModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val isPremium: Boolean,
    val isDownloaded: Boolean,
)
