/*
 * Asks the download-size use case for one sound effect's size, sending its id to the list that
 * matches its kind.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.core.domain.util.Result

internal suspend inline fun SoundEffectDetailViewModel.calculateSoundEffectDownloadSize(
    key: Pair<String?, SoundEffectKind?>
): Long {
    val soundEffect = key.first
    val kind = key.second
    // A missing id or kind gives 0 without calling the use case.
    if (soundEffect == null || kind == null) return 0L
    // For example, ("x", ONE_SHOT) sends an empty ambienceIds and oneShotIds of ["x"].
    val onlineIds = if (kind == SoundEffectKind.AMBIENCE) listOf(soundEffect) else emptyList()
    val presetIds = if (kind == SoundEffectKind.ONE_SHOT) listOf(soundEffect) else emptyList()
    return when (val result = calculateDownloadSizeUseCase(ambienceIds = onlineIds, oneShotIds = presetIds)) {
        is Result.Success -> result.data
        is Result.Error -> {
            // A failure is logged as a warning and reported as size 0.
            logger.w("SoundEffectDetailViewModel", "SFX download size calc failed: ${result.error}")
            0L
        }
    }
}
