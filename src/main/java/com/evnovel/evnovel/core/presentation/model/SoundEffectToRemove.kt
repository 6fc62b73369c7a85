/*
 * Data subtypes let a removal be matched by effect kind.
 */
package com.evnovel.evnovel.core.presentation.model

/** Identifies a sound effect chosen for removal, by its kind. */
sealed class SoundEffectToRemove {
    /**
     * Readable without matching on the subtype.
     */
    abstract val id: String

    data class OneShot(override val id: String) : SoundEffectToRemove()
    data class Ambience(override val id: String) : SoundEffectToRemove()
}
