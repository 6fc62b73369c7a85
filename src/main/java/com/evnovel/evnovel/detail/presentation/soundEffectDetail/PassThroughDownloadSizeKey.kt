/*
 * Returns the sound-effect key pair as given; the Version argument has no effect on the result.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.core.domain.models.Version

internal fun passThroughDownloadSizeKey(
    key: Pair<String?, SoundEffectKind?>,
    @Suppress("UNUSED_PARAMETER") update: Version
): Pair<String?, SoundEffectKind?> = key
