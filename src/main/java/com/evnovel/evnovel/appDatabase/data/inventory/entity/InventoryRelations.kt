/*
 * Inventory rows loaded together with their related rows: a scene with its sound banks, effects
 * with their per-scene sound banks, and a sound bank with its media.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/** An installed scene with its sound banks. */
data class InventorySceneWithSoundBanks(
    @Embedded val scene: InventorySceneEntity,
    @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(InventorySceneSoundBankCrossRef::class, parentColumn = "sceneId", entityColumn = "soundBankId"))
    val soundBanks: List<InventorySoundBankEntity>,
)

/** An installed ambience effect with its cross-references and their sound banks. */
data class InventoryAmbienceSoundEffectWithScenesToSoundBanks(
    @Embedded val soundEffect: InventoryAmbienceSoundEffectEntity,
    @Relation(entity = InventorySoundBankBySceneAndAmbienceEffectCrossRef::class, parentColumn = "id", entityColumn = "ambienceSoundEffectEntityId")
    val sceneSoundBankRefs: List<InventorySceneWithAmbienceSoundBanks>,
)

/** One one-shot cross-reference with the sound bank it names. */
data class InventorySceneWithOneShotSoundBanks(
    @Embedded val crossRef: InventorySoundBankBySceneAndOneShotEffectCrossRef,
    @Relation(parentColumn = "soundBankEntityId", entityColumn = "id") val soundBank: InventorySoundBankEntity,
)

/** An installed one-shot effect with its cross-references and their sound banks. */
data class InventoryOneShotSoundEffectWithScenesToSoundBanks(
    @Embedded val soundEffect: InventoryOneShotSoundEffectEntity,
    @Relation(entity = InventorySoundBankBySceneAndOneShotEffectCrossRef::class, parentColumn = "id", entityColumn = "oneShotSoundEffectEntityId")
    val sceneSoundBankRefs: List<InventorySceneWithOneShotSoundBanks>,
)

/** An installed sound bank with its media. */
data class InventorySoundBankWithMedia(
    @Embedded val soundBank: InventorySoundBankEntity,
    @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(InventorySoundBankMediaCrossRef::class, parentColumn = "soundBankId", entityColumn = "mediaId"))
    val media: List<InventoryMediaEntity>,
)
