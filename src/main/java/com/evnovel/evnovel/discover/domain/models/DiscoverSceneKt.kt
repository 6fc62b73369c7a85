/*
 * Maps a catalog Scene to a DiscoverScene by copying each field by name. The caller supplies the
 * download state. JvmName fixes the Java-visible name of the class that holds this top-level
 * function.
 */
@file:JvmName("DiscoverSceneKt")

package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.Scene

/**
 * The download state is taken from the caller and never from the Scene. Lists and maps are passed
 * by reference, so both objects share them.
 */
fun Scene.toDiscoverScene(isDownloaded: Boolean): DiscoverScene {
    return DiscoverScene(
        id = id,
        version = version,
        lastModified = lastModified,
        isPremium = isPremium,
        isFeatured = isFeatured,
        sceneCollection = sceneCollection,
        name = name,
        description = description,
        tags = tags,
        searchTerms = searchTerms,
        defaultAmbienceEffects = defaultAmbienceEffects,
        defaultOneShotEffects = defaultOneShotEffects,
        sortOrder = sortOrder,
        setEvents = setEvents,
        sceneImageUrl = sceneImageUrl,
        audioPreviewUrl = audioPreviewUrl,
        soundBanksIds = soundBanksIds,
        credits = credits,
        isDownloaded = isDownloaded,
        featureTags = featureTags,
        featuredSortOrder = featuredSortOrder
    )
}
