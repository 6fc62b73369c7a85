/*
 * Knows where the tagged spotlight targets sit on screen (in root pixels) and which of them the user
 * taps, so overlays can cut a hole around them and the tutorial can react to taps through the hole.
 */
package com.evnovel.evnovel.tutorial.domain.spotlight

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What spotlightTag reports: the latest bounds of every target, and taps while tracking is on. */
object SpotlightTargets {
    val bounds = MutableStateFlow<Map<String, Rect>>(emptyMap())
    val taps = MutableSharedFlow<String>(extraBufferCapacity = 8)
    @Volatile var isTracking = false

    /** Stores the bounds of the target [tag]. */
    fun update(tag: String, rect: Rect) = bounds.update { if (it[tag] == rect) it else it + (tag to rect) }

    /** Reports a tap on the target [tag] while tracking is on. */
    fun tap(tag: String) { if (isTracking) taps.tryEmit(tag) }
}

interface ISpotlightService {
    /** Bounds of every tagged target, keyed by tag. */
    val spotlightBounds: StateFlow<Map<String, Rect>>
    /** Tags of the targets the user taps while tracking is on. */
    val targetTaps: Flow<String>
    fun enableTracking()
    fun disableTracking()
    fun getSpotlightBounds(tag: String): Rect?
    /** The rectangle around all [tags] grown by [padding] pixels, or null while any is unmeasured. */
    fun getCombinedBounds(tags: List<String>, padding: Float): Rect?
}

class SpotlightService : ISpotlightService {
    override val spotlightBounds: StateFlow<Map<String, Rect>> = SpotlightTargets.bounds
    override val targetTaps: Flow<String> = SpotlightTargets.taps

    override fun enableTracking() { SpotlightTargets.isTracking = true }
    override fun disableTracking() { SpotlightTargets.isTracking = false }

    override fun getSpotlightBounds(tag: String): Rect? = spotlightBounds.value[tag]

    override fun getCombinedBounds(tags: List<String>, padding: Float): Rect? {
        val rects = tags.map { getSpotlightBounds(it) ?: return null }.ifEmpty { return null }
        return Rect(rects.minOf { it.left }, rects.minOf { it.top }, rects.maxOf { it.right }, rects.maxOf { it.bottom })
            .inflate(padding)
    }
}
