/*
 * One ambience variation of a scene: the sound engine event posted to select it (its id) and its
 * localized display name.
 */
package com.evnovel.evnovel.catalog.domain.models

data class SetEvent(
    val id: String,
    val displayName: Map<String, String>,
)
