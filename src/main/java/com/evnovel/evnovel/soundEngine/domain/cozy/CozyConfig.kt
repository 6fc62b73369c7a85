/*
 * Holds the pattern-index pools that CozyRandomizer draws from for each intensity band, the band
 * breakpoint, and the measure count between periodic re-rolls.
 */
package com.evnovel.evnovel.soundEngine.domain.cozy

/**
 * Externalized Cozy constants.
 * Tuning edits the lists here, never engine logic.
 */
object CozyConfig {
    /** Intensity breakpoint between bands 3 and 4: 62.5 = 5/8. */
    const val LEVEL_3_4_BREAKPOINT: Float = 62.5f

    // Low band pattern pools.
    val KS_LOW = listOf(1, 2, 3, 4, 5)
    /**
     * Every pool must stay non-empty, because pick() in CozyRandomizer throws on an empty list.
     */
    val HH_LOW = listOf(1, 2, 3, 4, 5, 6, 7)

    // High band pattern pools.
    val KS_HIGH = listOf(1, 2, 3, 4)
    /**
     * Both high pools leave out index 5, so a HIGH-band roll never emits Cozy_KS_5_Set or
     * Cozy_HH_5_Set.
     */
    val HH_HIGH = listOf(1, 2, 3, 4, 6, 7)

    /** Cue name used for the periodic repeat re-roll. */
    const val COZY_REPEAT_CUE_NAME: String = "cozy_repeat"

    /** Re-roll one voice part every N measures (default 8). */
    const val DEFAULT_REPEAT_MAX: Int = 8
}
