/*
 * Catalog rows loaded together with their related rows: a scene with its sound banks, a one-shot
 * effect with its per-scene sound banks, a cross-reference with the bank it names, and a sound
 * bank with its media.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/** A scene with the sound banks it needs. */
data class SceneWithSoundBanks(
    @Embedded val scene: SceneEntity,
    @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(SceneSoundBankCrossRef::class, parentColumn = "sceneId", entityColumn = "soundBankId"))
    val soundBanks: List<SoundBankEntity>,
)

/** One ambience cross-reference with the sound bank it names. */
data class SceneWithAmbienceSoundBanks(
    @Embedded val crossRef: SoundBankBySceneAndAmbienceEffectCrossRef,
    @Relation(parentColumn = "soundBankEntityId", entityColumn = "id") val soundBank: SoundBankEntity,
)

/** One one-shot cross-reference with the sound bank it names. */
data class SceneWithOneShotSoundBanks(
    @Embedded val crossRef: SoundBankBySceneAndOneShotEffectCrossRef,
    @Relation(parentColumn = "soundBankEntityId", entityColumn = "id") val soundBank: SoundBankEntity,
)

/** A one-shot effect with its cross-references and their sound banks. */
data class OneShotSoundEffectWithScenesToSoundBanks(
    @Embedded val soundEffect: OneShotSoundEffectEntity,
    @Relation(entity = SoundBankBySceneAndOneShotEffectCrossRef::class, parentColumn = "id", entityColumn = "oneShotSoundEffectEntityId")
    val sceneSoundBankRefs: List<SceneWithOneShotSoundBanks>,
)

/** A sound bank with its media. */
data class SoundBankWithMedia(
    @Embedded val soundBank: SoundBankEntity,
    @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(SoundBankMediaCrossRef::class, parentColumn = "soundBankId", entityColumn = "mediaId"))
    val media: List<MediaEntity>,
)
