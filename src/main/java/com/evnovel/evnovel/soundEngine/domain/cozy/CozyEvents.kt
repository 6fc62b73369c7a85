package com.evnovel.evnovel.soundEngine.domain.cozy

/** Naming for the Cozy set events. */
object CozyEvents {
    /** Kick & Snare set event by pattern index (1–5). */
    fun ksSetEvent(index: Int): String = "Cozy_KS_${index}_Set"

    /** Hi-hat set event by pattern index (1–7). */
    fun hhSetEvent(index: Int): String = "Cozy_HH_${index}_Set"
}
