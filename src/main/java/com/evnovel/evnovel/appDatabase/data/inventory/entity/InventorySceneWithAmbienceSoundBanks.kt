/*
 * Pairs one ambience-effect cross-reference row with the sound bank that it names.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room matches the embedded row's soundBankId to the bank's id. The field is single and non-null,
 * so exactly one bank is expected.
 */
data class InventorySceneWithAmbienceSoundBanks(
    @Embedded
    val crossRef: InventorySoundBankBySceneAndAmbienceEffectCrossRef,

    @Relation(
        parentColumn = "soundBankEntityId",
        entityColumn = "id"
    )
    val soundBank: InventorySoundBankEntity
)
