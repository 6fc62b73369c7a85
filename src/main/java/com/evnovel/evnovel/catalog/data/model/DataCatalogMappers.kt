/*
 * Maps the decoded catalog records onto the catalog domain models. References the records hold
 * only by id (collection, category, default effects) are resolved by the caller and passed in.
 */
package com.evnovel.evnovel.catalog.data.model

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SetEvent
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.models.Version

/**
 * Converts decoded catalog records into domain models field by field. The leaf mappers for
 * version, collection, category, credit, media and sound bank need nothing else. One-shot effects
 * and scenes take their category, collection and default effects as arguments, so a caller maps
 * the leaves first and passes the results in. Nested references are reduced to lists of their ids.
 */
fun DataVersion.toDomainVersion() = Version(major = major, minor = minor)

fun DataSceneCollection.toDomainSceneCollection() = SceneCollection(id = id, sortOrder = sortOrder, displayName = displayName)

fun DataSoundEffectCategory.toDomainSoundEffectCategory() =
    SoundEffectCategory(id = id, sortOrder = sortOrder, displayName = displayName)

fun DataCredit.toDomainCredit() = Credit(name = name, imageUrl = imageUrl, sortOrder = sortOrder, roles = roles)

fun DataMedia.toDomainMedia() = Media(id = id, version = version, hash = hash, path = path, sizeBytes = sizeBytes)

/**
 * The media objects are dropped here and only their ids are kept, in the same order. A bank whose
 * JSON has no media gets an empty list.
 */
fun DataSoundBank.toDomainSoundBank() = SoundBank(
    id = id, version = version, hash = hash, name = name, path = path, sizeBytes = sizeBytes, mediaIds = media.map { it.id },
)

/**
 * Keeps each scene-id key and swaps its refs for their ids, so {"default": [ref a, ref b]} becomes
 * {"default": ["a", "b"]}.
 */
fun DataOneShotSoundEffect.toDomainOneShotSoundEffect(soundEffectCategory: SoundEffectCategory) = OneShotSoundEffect(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    soundEffectCategory = soundEffectCategory,
    name = name,
    tags = tags,
    searchTerms = searchTerms,
    sortOrder = sortOrder,
    tapEvent = tapEvent,
    iconUrl = iconUrl,
    tapDurationSeconds = tapDurationSeconds,
    soundbankIdsBySceneId = soundbanksBySceneId.mapValues { (_, refs) -> refs.map { it.id } },
    credits = credits.map { it.toDomainCredit() },
)

/**
 * Set events are built inline rather than through a mapper, and sound bank refs flatten to
 * soundBanksIds. The default effect lists are stored exactly as given, in the caller's order.
 */
fun DataScene.toDomainScene(
    sceneCollection: SceneCollection,
    defaultAmbienceEffects: List<AmbienceSoundEffect>,
    defaultOneShotEffects: List<OneShotSoundEffect>,
) = Scene(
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
    setEvents = setEvents.map { SetEvent(id = it.id, displayName = it.displayName) },
    sceneImageUrl = sceneImageUrl,
    audioPreviewUrl = audioPreviewUrl,
    soundBanksIds = soundbankRefs.map { it.id },
    credits = credits.map { it.toDomainCredit() },
    hasVocals = hasVocals,
    featureTags = featureTags,
    featuredSortOrder = featuredSortOrder,
)
