/*
 * Links scenes to sound banks with one row per scene and sound bank pair.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key lets each pair exist only once.
 */
@Entity(primaryKeys = ["sceneId", "soundBankId"], indices = [Index("soundBankId")])
data class InventorySceneSoundBankCrossRef(
    val sceneId: String,
    val soundBankId: String
)
