/*
 * Pairs a kick-and-snare index with a hi-hat index and derives each part's set event name on every
 * read.
 */
package com.evnovel.evnovel.soundEngine.domain.cozy

/** The two voice parts, each selecting one of its pattern indices. */
data class CozySelection(val ksIndex: Int, val hhIndex: Int) {
    val ksEvent: String get() = CozyEvents.ksSetEvent(ksIndex)
    val hhEvent: String get() = CozyEvents.hhSetEvent(hhIndex)
}
