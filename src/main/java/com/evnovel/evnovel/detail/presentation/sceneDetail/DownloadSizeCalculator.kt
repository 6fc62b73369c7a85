/*
 * Asks the view model's download size use case for the size of a single scene, passing its ID as a
 * one-element list.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.core.domain.util.Result

internal class DownloadSizeCalculator(
    private val viewModel: SceneDetailViewModel
) {
    suspend operator fun invoke(scene: String?): Long {
        // A null scene skips the use case; like a failed calculation below, it yields 0, so
        // callers see the same value as a zero-byte download.
        if (scene == null) return 0L
        return when (val r = viewModel.calculateDownloadSizeUseCase(listOf(scene))) {
            is Result.Success -> r.data
            is Result.Error -> {
                viewModel.logger.w(
                    "SceneDetailViewModel",
                    "Scene download size calc failed: ${r.error}"
                )
                0L
            }
        }
    }
}
