/*
 * Builds the key for a download size lookup; the key is the scene ID alone, and the version
 * argument does not change it.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.core.domain.models.Version

internal class DownloadSizeKeySelector {
    suspend operator fun invoke(
        sceneId: String,
        version: Version
    ): String {
        return sceneId
    }
}
