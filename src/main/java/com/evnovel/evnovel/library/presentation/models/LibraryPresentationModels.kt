/*
 * Display models of the Library: the groups its tabs list under one header each, the grid tile
 * of a scene, and the list row of a sound effect.
 */
package com.evnovel.evnovel.library.presentation.models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.library.domain.models.EditableSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.library.domain.models.LibrarySceneCollection
import com.evnovel.evnovel.library.domain.models.LibrarySoundEffectCategory

data class LibrarySceneGroup(val collection: LibrarySceneCollection, val scenes: List<LibraryScene>)

data class LibraryAmbienceGroup(val category: LibrarySoundEffectCategory, val ambiences: List<LibraryAmbienceSoundEffect>)

data class LibraryOneShotGroup(val category: LibrarySoundEffectCategory, val oneShots: List<LibraryOneShotSoundEffect>)

/** One scene tile of the Library grid. */
data class LibraryGridItemModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val isPremium: Boolean,
    val padding: PaddingValues = PaddingValues(0.dp),
    val contentScale: ContentScale = ContentScale.Crop,
)

fun LibraryScene.toLibraryGridItemModel() =
    LibraryGridItemModel(id = id, title = name.resolveLocalized(), imageUrl = sceneImageUrl, isPremium = isPremium)

/** Installed effects are always downloaded. */
fun EditableSoundEffect.toSoundEffectListItemModel() = SoundEffectListItemModel(
    id = id, name = name.resolveLocalized(), imageUrl = iconUrl, isPremium = isPremium, isDownloaded = true
)
