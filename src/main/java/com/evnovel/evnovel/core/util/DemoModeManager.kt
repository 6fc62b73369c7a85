/*
 * App-wide demo mode switch, flipped from the support menu; screens observe it to hide actions
 * (such as removing content) while the app is demonstrated.
 */
package com.evnovel.evnovel.core.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds whether demo mode is on; off at start. */
object DemoModeManager {
    private val state = MutableStateFlow(false)

    /** Demo mode as a flow, read as a property. */
    @JvmField
    val isDemoMode: StateFlow<Boolean> = state

    /** Demo mode as a flow, read as a call. */
    fun isDemoMode(): StateFlow<Boolean> = state

    /** Switches demo mode on or off. */
    fun toggle() {
        state.value = !state.value
    }
}
