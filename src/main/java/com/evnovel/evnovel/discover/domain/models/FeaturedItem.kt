/*
 * Carries a featured entry's id, text maps, image URL and feature tags.
 */
package com.evnovel.evnovel.discover.domain.models

data class FeaturedItem(
    val id: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val imageUrl: String,
    val featureTags: List<String>
)
