/*
 * What the search works on: one SearchDoc per catalog item (the item plus its lower-cased
 * searchable text), the result split by content kind, and the search error type.
 */
package com.evnovel.evnovel.search.domain.model

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.core.domain.util.Error

/** A catalog item with its searchable text: names, tags and search terms in every language. */
sealed interface SearchDoc {
    val text: String
    data class SceneDoc(val scene: Scene, override val text: String) : SearchDoc
    data class AmbienceDoc(val ambience: AmbienceSoundEffect, override val text: String) : SearchDoc
    data class OneShotDoc(val oneShot: OneShotSoundEffect, override val text: String) : SearchDoc
}

data class SearchResult(
    val scenes: List<Scene>,
    val ambienceEffects: List<AmbienceSoundEffect>,
    val oneShotEffects: List<OneShotSoundEffect>,
)

enum class SearchError : Error { INDEX_NOT_READY }
