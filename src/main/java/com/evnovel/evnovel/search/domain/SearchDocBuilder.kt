/*
 * Turns catalog items into SearchDocs and splits text into the trigram keys of the search index.
 */
package com.evnovel.evnovel.search.domain

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.search.domain.model.SearchDoc

object SearchDocBuilder {
    private fun text(name: Map<String, String>, vararg lists: List<Map<String, String>>) =
        (name.values + lists.flatMap { list -> list.flatMap { it.values } }).joinToString("\n").lowercase()

    fun toSearchDoc(scene: Scene) = SearchDoc.SceneDoc(scene, text(scene.name, scene.tags, scene.searchTerms))
    fun toSearchDoc(ambience: AmbienceSoundEffect) = SearchDoc.AmbienceDoc(ambience, text(ambience.name, ambience.tags, ambience.searchTerms))
    fun toSearchDoc(oneShot: OneShotSoundEffect) = SearchDoc.OneShotDoc(oneShot, text(oneShot.name, oneShot.tags, oneShot.searchTerms))

    /** Hash keys of every three-character window of [text] (already lower-cased). */
    fun trigrams(text: String): Set<Int> = text.windowed(3).mapTo(HashSet()) { it.hashCode() }
}
