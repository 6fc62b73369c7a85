package com.evnovel.evnovel.soundEngine.domain.cozy

/**
 * What the engine must apply: the full [selection] for the current band, and
 * which [changedEvents] to actually post (first activation or band change →
 * both parts; re-roll → the one part).
 */
data class CozyUpdate(
    val selection: CozySelection,
    val changedEvents: List<String>,
)
