/*
 * Marks a UI element as a tutorial spotlight target: records its bounds in the root under a tag
 * so the tutorial overlay can cut a hole around it, and exposes the tag to UI tests.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Latest root bounds of every tagged spotlight target, keyed by tag. */
object SpotlightTargets {
    private val _bounds = MutableStateFlow<Map<String, Rect>>(emptyMap())
    val bounds: StateFlow<Map<String, Rect>> = _bounds.asStateFlow()

    /** Stores the bounds of the target [tag]. */
    fun update(tag: String, rect: Rect) = _bounds.update { if (it[tag] == rect) it else it + (tag to rect) }
}

/** Tags this element as spotlight target [tag] and keeps its bounds in [SpotlightTargets]. */
fun Modifier.spotlightTag(tag: String): Modifier =
    testTag(tag).onGloballyPositioned { SpotlightTargets.update(tag, it.boundsInRoot()) }
