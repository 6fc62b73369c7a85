/*
 * The search screen's result filters (content type, downloaded state, free only) and the two
 * per-item match helpers.
 */
package com.evnovel.evnovel.search.presentation.model

enum class TypeFilterOption { ALL, SCENES, AMBIENCE_EFFECTS, ONE_SHOT_EFFECTS }

enum class DownloadedFilterOption { ALL, DOWNLOADED, NOT_DOWNLOADED }

/**
 * The defaults filter nothing: every content type, downloaded or not, and premium items shown.
 */
data class ResultsFilterState(
    val typeFilterOption: TypeFilterOption = TypeFilterOption.ALL,
    val downloadedFilterOption: DownloadedFilterOption = DownloadedFilterOption.ALL,
    val showFreeOnly: Boolean = false,
) {
    /**
     * ALL turns on all three show flags, and any other option turns on only its own. For example,
     * SCENES gives showScenes true and both effect flags false.
     */
    val showScenes get() = typeFilterOption == TypeFilterOption.ALL || typeFilterOption == TypeFilterOption.SCENES
    val showAmbienceEffects get() = typeFilterOption == TypeFilterOption.ALL || typeFilterOption == TypeFilterOption.AMBIENCE_EFFECTS
    val showOneShotEffects get() = typeFilterOption == TypeFilterOption.ALL || typeFilterOption == TypeFilterOption.ONE_SHOT_EFFECTS
}

/**
 * The when is exhaustive, so a new option will not compile until it is handled here. For example,
 * NOT_DOWNLOADED with isDownloaded true gives false, which hides that item.
 */
fun matchesDownloadedFilter(isDownloaded: Boolean, option: DownloadedFilterOption) = when (option) {
    DownloadedFilterOption.ALL -> true
    DownloadedFilterOption.DOWNLOADED -> isDownloaded
    DownloadedFilterOption.NOT_DOWNLOADED -> !isDownloaded
}

/** With free-only on, premium items are hidden. */
fun matchesFreeFilter(isPremium: Boolean, showFreeOnly: Boolean) = !showFreeOnly || !isPremium
