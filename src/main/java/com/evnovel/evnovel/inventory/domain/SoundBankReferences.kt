/*
 * Lists, for one sound bank id, the scenes and both kinds of sound effect that refer to it.
 */
package com.evnovel.evnovel.inventory.domain

data class SoundBankReferences(
	val soundBankId: String,
	val sceneIds: List<String>,
	val ambienceSoundEffectIds: List<String>,
	val oneShotSoundEffectIds: List<String>,
)
