/*
 * Holds one credited entry: a name, image URL, sort position and role labels.
 */
package com.evnovel.evnovel.catalog.domain.models

data class Credit(
    val name: String,
    val imageUrl: String,
    val sortOrder: Int,
    val roles: List<String>
)
