/*
 * Remembers the last intensity level that was logged, so snapping back to the same detent logs
 * no second IntensityChange event.
 */
package com.evnovel.evnovel.player.domain

/** Koin singleton shared by every use case that logs or anchors intensity. */
class IntensityDeduplicationTracker {
    private var lastLevel: Int? = null

    /** Sets the baseline without logging, e.g. the level a scene starts at. */
    @Synchronized fun anchor(level: Int) { lastLevel = level }

    /** True, and records the level, when it differs from the last one. */
    @Synchronized fun shouldLog(level: Int): Boolean {
        if (level == lastLevel) return false
        lastLevel = level
        return true
    }
}
