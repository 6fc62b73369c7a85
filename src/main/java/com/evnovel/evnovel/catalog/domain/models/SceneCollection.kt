/*
 * Catalog grouping for scenes, with an ordering key and display names held in a string map.
 */
package com.evnovel.evnovel.catalog.domain.models

data class SceneCollection(
    val id: String,
    val sortOrder: Long,
    val displayName: Map<String, String>
) {
    companion object {
        /**
         * Long.MAX_VALUE makes this fallback sort after every other collection in ascending order.
         */
        val DEFAULT = SceneCollection(
            id = "default",
            sortOrder = Long.MAX_VALUE,
            displayName = mapOf("en" to "")
        )
    }
}
