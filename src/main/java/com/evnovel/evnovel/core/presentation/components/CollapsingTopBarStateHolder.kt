/*
 * The state behind rememberCollapsingTopBarState: the top bar's scroll behavior and the flag
 * that decides whether scrolling may collapse the bar.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.animation.core.animate
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableState

/** Scroll behavior of a collapsing top bar plus its enable flag ([isEnabled]). */
class CollapsingTopBarState(val scrollBehavior: TopAppBarScrollBehavior, private val manualOverride: MutableState<Boolean>) {
    /** While false the bar stays expanded and ignores scrolling. */
    var isEnabled: Boolean
        get() = manualOverride.value
        set(value) { manualOverride.value = value }

    /** Animates the bar back to fully expanded. */
    suspend fun animateToExpanded() {
        val state = scrollBehavior.state
        animate(state.heightOffset, 0f) { value, _ -> state.heightOffset = value }
        state.contentOffset = 0f
    }
}
