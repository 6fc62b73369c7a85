/*
 * Tracks the active intensity band and one pattern selection per band, and turns band changes and
 * elapsed grid measures into CozyUpdate objects. The caller quantizes intensity with bandFor and
 * passes the result to onBand. onBand must run once before onRepeatCue can act, since repeat cues
 * return null while no state exists. Both bands are rolled together, so switching bands back and
 * forth replays the same patterns until a periodic re-roll replaces one part in both bands.
 */
package com.evnovel.evnovel.soundEngine.domain.cozy

import kotlin.random.Random

/**
 * Pure domain logic for the Cozy theme's condition-based randomization.
 *
 * Held in memory (not persisted): the current band and the roll for EACH
 * band, plus a grid-cycle counter for the periodic re-roll. The [random]
 * source can be injected.
 */
class CozyRandomizer(
    private val repeatMax: Int = CozyConfig.DEFAULT_REPEAT_MAX,
    private val random: Random = Random.Default,
) {
    /** The selection rolled for each band. */
    private data class CozyRoll(val low: CozySelection, val high: CozySelection) {
        fun forBand(band: CozyIntensityBand): CozySelection =
            if (band == CozyIntensityBand.LOW) low else high
    }

    private data class CozyState(val band: CozyIntensityBand, val roll: CozyRoll)

    /**
     * Null until the first onBand call; every later change replaces it with a copy instead of
     * mutating it.
     */
    private var state: CozyState? = null
    /**
     * Counts measures since the last re-roll and keeps counting across band changes, because
     * onBand never resets it.
     */
    private var repeatCount = 0

    /** Quantize the continuous intensity into the 3↔4 band split. */
    fun bandFor(intensity: Float): CozyIntensityBand =
        if (intensity < CozyConfig.LEVEL_3_4_BREAKPOINT) CozyIntensityBand.LOW else CozyIntensityBand.HIGH

    /**
     * Feed the current band. Returns the SetSwitch events to (re)apply,
     * or null when nothing changed:
     * - no band crossing → no update
     * - first activation → roll both bands, emit both parts
     * - band crossing → emit the new band's already-rolled selection from the
     *   same roll (no re-randomization on transitions)
     */
    fun onBand(newBand: CozyIntensityBand): CozyUpdate? {
        val current = state
        return when {
            current == null -> {
                val roll = rollAll()
                state = CozyState(newBand, roll)
                fullUpdate(roll.forBand(newBand))
            }
            // Crossing back, for example LOW to HIGH to LOW, re-emits the original LOW selection
            // because the roll is kept.
            newBand != current.band -> {
                state = current.copy(band = newBand)
                fullUpdate(current.roll.forBand(newBand))
            }
            else -> null
        }
    }

    /**
     * One Cozy grid measure elapsed. Every [repeatMax] measures, re-roll ONE
     * voice part for the CURRENT band; returns the update with that part's
     * event marked changed.
     */
    fun onRepeatCue(): CozyUpdate? {
        val current = state ?: return null

        // With repeatMax 8, calls 1 to 7 after a reset return null, and the eighth re-rolls and
        // sets the counter back to 0. A repeatMax of 1 or less re-rolls on every call.
        repeatCount++
        if (repeatCount < repeatMax) return null
        repeatCount = 0

        return reRollOnePart(current)
    }

    private fun reRollOnePart(current: CozyState): CozyUpdate {
        // Which part ~50/50; reroll it for BOTH bands (only one is selected now).
        val rollKs = random.nextBoolean()
        val newRoll = if (rollKs) {
            current.roll.copy(
                low = current.roll.low.copy(ksIndex = CozyConfig.KS_LOW.pick()),
                high = current.roll.high.copy(ksIndex = CozyConfig.KS_HIGH.pick()),
            )
        } else {
            current.roll.copy(
                low = current.roll.low.copy(hhIndex = CozyConfig.HH_LOW.pick()),
                high = current.roll.high.copy(hhIndex = CozyConfig.HH_HIGH.pick()),
            )
        }
        state = current.copy(roll = newRoll)
        val selection = newRoll.forBand(current.band)
        // Only the re-rolled part is listed, even when the new index equals the old one.
        val changed = if (rollKs) selection.ksEvent else selection.hhEvent
        return CozyUpdate(selection, listOf(changed))
    }

    private fun rollAll(): CozyRoll = CozyRoll(
        low = CozySelection(CozyConfig.KS_LOW.pick(), CozyConfig.HH_LOW.pick()),
        high = CozySelection(CozyConfig.KS_HIGH.pick(), CozyConfig.HH_HIGH.pick()),
    )

    private fun fullUpdate(selection: CozySelection) =
        CozyUpdate(selection, listOf(selection.ksEvent, selection.hhEvent))

    private fun List<Int>.pick(): Int {
        require(isNotEmpty()) { "Cozy variation pool must not be empty" }
        return this[random.nextInt(size)]
    }
}
