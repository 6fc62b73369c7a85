/*
 * Keeps the user's mix values (preset, volumes, party EQ) on the device through DataStore, one key
 * per value, so they survive restarts.
 */
package com.evnovel.evnovel.player.data

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.MixValues
import kotlinx.coroutines.flow.first

/**
 * Loads and saves the whole MixValues at once; callers get no access to single fields.
 */
interface IMixValuesDataSource {
    suspend fun load(): MixValues
    suspend fun save(values: MixValues)
}

class MixValuesOfflineDataSource(private val dataStore: IDataStoreManager) : IMixValuesDataSource {
    override suspend fun load(): MixValues {
        // A default MixValues supplies each field's fallback, so a key that was never saved reads
        // as its default. For example, a missing volume reads as 100.
        val d = MixValues()
        // The preset is stored by its enum name. A stored name that matches no MixPreset entry
        // falls back to DEFAULT, because find returns null where valueOf would throw.
        return MixValues(
            mixPreset = MixPreset.entries.find { it.name == dataStore.readStringData(PRESET, "") } ?: d.mixPreset,
            masterVolume = dataStore.readFloatDataFlow(MASTER, d.masterVolume).first(),
            musicVolume = dataStore.readFloatDataFlow(MUSIC, d.musicVolume).first(),
            ambienceVolume = dataStore.readFloatDataFlow(AMBIENCE, d.ambienceVolume).first(),
            oneShotsVolume = dataStore.readFloatDataFlow(ONE_SHOTS, d.oneShotsVolume).first(),
            partyEqEnabled = dataStore.readBooleanData(PARTY_EQ, d.partyEqEnabled).first(),
        )
    }

    /**
     * Makes six separate writes; nothing here makes them atomic as a group.
     */
    override suspend fun save(values: MixValues) {
        dataStore.saveStringData(PRESET, values.mixPreset.name)
        dataStore.saveFloatData(MASTER, values.masterVolume)
        dataStore.saveFloatData(MUSIC, values.musicVolume)
        dataStore.saveFloatData(AMBIENCE, values.ambienceVolume)
        dataStore.saveFloatData(ONE_SHOTS, values.oneShotsVolume)
        dataStore.saveBooleanData(PARTY_EQ, values.partyEqEnabled)
    }

    /**
     * Renaming any key orphans the value saved under the old one, and load then returns that
     * field's default.
     */
    private companion object {
        const val PRESET = "mix_preset"
        const val MASTER = "mix_master_volume"
        const val MUSIC = "mix_music_volume"
        const val AMBIENCE = "mix_ambience_volume"
        const val ONE_SHOTS = "mix_one_shots_volume"
        const val PARTY_EQ = "mix_party_eq"
    }
}
