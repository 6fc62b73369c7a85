/*
 * What an inventory update must fetch and what it must remove, as built by
 * CollectUpdatableAssetsUseCase and applied by InstallUpdatesUseCase.
 */
package com.evnovel.evnovel.catalog.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank

data class AssetUpdateManifest(
    val updatedScenes: List<Scene>,
    val updatedAmbiences: List<AmbienceSoundEffect>,
    val updatedOneShots: List<OneShotSoundEffect>,
    val newOrUpdatedSoundBanks: List<SoundBank>,
    val newOrUpdatedMedia: List<Media>,
    val removeSceneIds: List<String>,
    val removeAmbiencesIds: List<String>,
    val removeOneShotsIds: List<String>,
    val removeSoundBanksIds: List<String>,
    val removeMediaIds: List<String>,
)
