/*
 * Room loads the embedded effect row, then fetches every cross-ref row whose ambienceEffectId
 * equals its id, as SceneWithAmbienceSoundBanks.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import androidx.room.Embedded
import androidx.room.Relation

data class AmbienceSoundEffectWithScenesToSoundBanks(
    @Embedded
    val soundEffect: AmbienceSoundEffectEntity,

    @Relation(
        entity = SoundBankBySceneAndAmbienceEffectCrossRef::class,
        parentColumn = "id",
        entityColumn = "ambienceSoundEffectEntityId"
    )
    val sceneSoundBankRefs: List<SceneWithAmbienceSoundBanks>
)
