/*
 * Marks a UI element as a tutorial spotlight target: records its bounds in the root under a tag
 * so the tutorial overlay can cut a hole around it, reports taps on it without consuming them, and
 * exposes the tag to UI tests.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import com.evnovel.evnovel.tutorial.domain.spotlight.SpotlightTargets

/** Tags this element as spotlight target [tag], keeping its bounds and taps in [SpotlightTargets]. */
fun Modifier.spotlightTag(tag: String): Modifier =
    testTag(tag)
        .onGloballyPositioned { SpotlightTargets.update(tag, it.boundsInRoot()) }
        .pointerInput(tag) {
            // The Initial pass sees the gesture before the element's own handlers and leaves it unconsumed.
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                if (waitForUpOrCancellation(PointerEventPass.Initial) != null) SpotlightTargets.tap(tag)
            }
        }
