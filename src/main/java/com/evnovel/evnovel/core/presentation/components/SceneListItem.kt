/*
 * Renders one scene as a card row with a leading image, the scene name, a preview play/stop button
 * and one action button chosen from the scene's state, plus a long-press menu that offers removal
 * of a downloaded scene. SceneListItem handles gestures and decides which action to show.
 * SceneFlushListItem fills the leading slot with a fixed-size image. The private FlushListItem
 * lays out the leading, middle and trailing slots and gives each its colors. isTutorialActive
 * turns off the long press and the buttons (a tap still opens the details), and the menu's open
 * state and position are remembered locally per item.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.model.SceneListItemModel
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.cd_scene_downloaded
import tortenix.composeapp.generated.resources.common_button_download_scene
import tortenix.composeapp.generated.resources.common_button_play_scene_preview
import tortenix.composeapp.generated.resources.common_button_purchase_scene
import tortenix.composeapp.generated.resources.common_button_remove
import tortenix.composeapp.generated.resources.common_button_stop_scene_preview

@Composable
fun SceneListItem(
	scene: SceneListItemModel,
	hasActiveEntitlement: Boolean,
	onOpenWorldsClick: () -> Unit,
	onSelectSceneClick: () -> Unit,
	onDownloadClick: () -> Unit,
	onRemoveSceneClick: () -> Unit,
	onGoToDetailsClick: () -> Unit,
	onPlayPreviewClick: () -> Unit,
	onStopPreviewClick: () -> Unit,
	isPreviewPlaying: Boolean,
	isDownloadQueued: Boolean,
	modifier: Modifier = Modifier,
	isTutorialActive: Boolean = false,
) {
	// Read here during composition because the pointerInput lambda is not composable and cannot
	// read composition locals itself; the gesture handler uses this captured value.
	val hapticFeedback = LocalHapticFeedback.current
	// Shared by the ripple indication and the manual press events below. detectTapGestures does
	// not emit interactions the way clickable does, so without these emissions the card would show
	// no ripple.
	val interactionSource = remember { MutableInteractionSource() }
	// Opened by a long press, and closed by dismissal or by picking a menu item.
	val menuExpanded = remember { mutableStateOf(false) }
	// Stored in Dp because DropdownMenu takes a DpOffset, while gestures report positions in
	// pixels.
	val menuDpOffset = remember { mutableStateOf(DpOffset.Zero) }
	// Wraps the card and the menu together so the menu is positioned against this Box and the
	// offset from the long press is applied to it.
	Box(modifier = modifier) {
		Card(
			modifier =
				Modifier
					.indication(interactionSource = interactionSource, indication = ripple())
					// Taps open the details also while the tutorial runs (its scene step waits for one);
					// long presses then do nothing.
					.pointerInput(
						isTutorialActive,
						onGoToDetailsClick,
						SceneListItemPointerInputHandler(isTutorialActive, hapticFeedback, menuDpOffset, menuExpanded, interactionSource, onGoToDetailsClick),
					),
		) {
			SceneFlushListItem(
				imageUrl = scene.imageUrl,
				headlineContent = {
					Text(
						text = scene.name,
						style = MaterialTheme.typography.labelLarge,
					)
				},
				trailingContent = {
					Row(
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.Top,
					) {
						// One button whose callback and icon both flip on isPreviewPlaying, so the
						// caller must update that flag after a play or stop for the next click to
						// do the opposite action.
						IconButton(
							onClick = if (isPreviewPlaying) onStopPreviewClick else onPlayPreviewClick,
							modifier = Modifier.size(32.dp),
							enabled = !isTutorialActive,
						) {
							Icon(
								imageVector = if (isPreviewPlaying) Icons.Default.Stop else Icons.AutoMirrored.Filled.VolumeUp,
								contentDescription =
									stringResource(
										if (isPreviewPlaying) Res.string.common_button_stop_scene_preview else Res.string.common_button_play_scene_preview,
									),
							)
						}

						when {
							// Branch order matters: the lock is checked first, so a premium scene
							// without an entitlement shows the lock even when isDownloaded is
							// true. For example, isPremium=true, hasActiveEntitlement=true and
							// isDownloaded=false falls through to the download button.
							scene.isPremium && !hasActiveEntitlement -> {
								IconButton(
									onClick = onOpenWorldsClick,
									enabled = !isTutorialActive,
									modifier = Modifier.size(32.dp),
								) {
									Icon(
										imageVector = Icons.Default.Lock,
										contentDescription = stringResource(Res.string.common_button_purchase_scene),
									)
								}
							}

							// Only reached for free scenes or entitled users; a click selects the
							// already-downloaded scene.
							scene.isDownloaded -> {
								IconButton(
									onClick = onSelectSceneClick,
									enabled = !isTutorialActive,
									modifier = Modifier.size(32.dp),
								) {
									Icon(
										imageVector = Icons.Default.CheckCircle,
										contentDescription = stringResource(Res.string.cd_scene_downloaded),
									)
								}
							}

							else -> {
								// While a download is queued the button is disabled and shows the
								// Downloading icon, but its content description stays the same.
								IconButton(
									onClick = onDownloadClick,
									enabled = !isDownloadQueued && !isTutorialActive,
									modifier = Modifier.size(32.dp),
								) {
									Icon(
										imageVector = if (isDownloadQueued) Icons.Default.Downloading else Icons.Default.Download,
										contentDescription = stringResource(Res.string.common_button_download_scene),
									)
								}
							}
						}
					}
				},
			)
		}

		// Always composed and shown only when menuExpanded is true. If the scene is not
		// downloaded, a long press still opens the menu, but it has no items.
		DropdownMenu(
			expanded = menuExpanded.value,
			onDismissRequest = { menuExpanded.value = false },
			offset = menuDpOffset.value,
			containerColor = MaterialTheme.colorScheme.primaryContainer,
		) {
			if (scene.isDownloaded) {
				// Invokes removal first and then closes the menu; the item disappears on a later
				// recomposition once the caller reports isDownloaded as false.
				DropdownMenuItem(
					text = { Text(text = stringResource(Res.string.common_button_remove)) },
					onClick = {
						onRemoveSceneClick()
						menuExpanded.value = false
					},
				)
			}
		}
	}
}

/**
 * Fixes the leading slot to a 132 by 88 dp image with only its start corners rounded, so it fits
 * flush against the card's start edge. A null imageContentDescription leaves the image without an
 * accessibility label. The default container color is the theme's surfaceContainer, overriding the
 * list item default.
 */
@Composable
fun SceneFlushListItem(
	imageUrl: String,
	headlineContent: @Composable (() -> Unit),
	modifier: Modifier = Modifier,
	imageContentDescription: String? = null,
	trailingContent: @Composable (() -> Unit)? = null,
	colors: ListItemColors =
		ListItemDefaults.colors(
			containerColor = MaterialTheme.colorScheme.surfaceContainer,
		),
) {
	FlushListItem(
		modifier = modifier,
		headlineContent = headlineContent,
		leadingContent = {
			Box(
				modifier =
					Modifier
						.width(132.dp)
						.height(88.dp)
						.clip(
							RoundedCornerShape(
								topStart = 12.dp,
								bottomStart = 12.dp,
							),
						),
			) {
				// FillWidth scales the image to the 132 dp width. For a square source that gives a
				// height of 132 dp, and the clip above cuts off everything beyond 88 dp.
				SafeLoadImage(
					imageUrl = imageUrl,
					contentDescription = imageContentDescription,
					imageType = ImageType.SCENE_LIST_ITEM,
					modifier = Modifier.fillMaxSize(),
					contentScale = ContentScale.FillWidth,
				)
			}
		},
		trailingContent = trailingContent,
		colors = colors,
	)
}

/**
 * Shows the trailing-button states from one model through copy: the lock, the download button for
 * an entitled user, and the check for a downloaded scene. The first and last rows are identical.
 */
@Composable
@Preview
private fun SceneListItemPreview() {
	val model =
		SceneListItemModel(
			id = "1",
			name = "Sample Scene",
			imageUrl = "https://picsum.photos/200",
			isPremium = true,
			isDownloaded = false,
		)
	EvnoVelTheme {
		Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
			// Premium, not entitled
			SceneListItem(
				scene = model,
				hasActiveEntitlement = false,
				onOpenWorldsClick = {},
				onSelectSceneClick = {},
				onDownloadClick = {},
				onRemoveSceneClick = {},
				onGoToDetailsClick = {},
				onPlayPreviewClick = {},
				onStopPreviewClick = {},
				isPreviewPlaying = false,
				isDownloadQueued = false,
			)
			// Premium, entitled
			SceneListItem(
				scene = model,
				hasActiveEntitlement = true,
				onOpenWorldsClick = {},
				onSelectSceneClick = {},
				onDownloadClick = {},
				onRemoveSceneClick = {},
				onGoToDetailsClick = {},
				onPlayPreviewClick = {},
				onStopPreviewClick = {},
				isPreviewPlaying = false,
				isDownloadQueued = false,
			)
			// Premium, entitled, downloaded
			SceneListItem(
				scene = model.copy(isDownloaded = true),
				hasActiveEntitlement = true,
				onOpenWorldsClick = {},
				onSelectSceneClick = {},
				onDownloadClick = {},
				onRemoveSceneClick = {},
				onGoToDetailsClick = {},
				onPlayPreviewClick = {},
				onStopPreviewClick = {},
				isPreviewPlaying = false,
				isDownloadQueued = false,
			)
			// Premium, not entitled
			SceneListItem(
				scene = model,
				hasActiveEntitlement = false,
				onOpenWorldsClick = {},
				onSelectSceneClick = {},
				onDownloadClick = {},
				onRemoveSceneClick = {},
				onGoToDetailsClick = {},
				onPlayPreviewClick = {},
				onStopPreviewClick = {},
				isPreviewPlaying = false,
				isDownloadQueued = false,
			)
		}
	}
}

// List item with configurable paddings around the leading, main and trailing parts
@Composable
private fun FlushListItem(
	headlineContent: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	overlineContent: @Composable (() -> Unit)? = null,
	supportingContent: @Composable (() -> Unit)? = null,
	leadingContent: @Composable (() -> Unit)? = null,
	trailingContent: @Composable (() -> Unit)? = null,
	colors: ListItemColors = ListItemDefaults.colors(),
	contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
	leadingContentPadding: PaddingValues = PaddingValues(0.dp),
	trailingContentStartPadding: Dp = 16.dp,
	minHeight: Dp = 56.dp,
) {
	// defaultMinSize sets only a lower bound of 56 dp, so taller content such as the 88 dp image
	// makes the row taller.
	Surface(
		modifier = modifier.defaultMinSize(minHeight = minHeight),
		color = colors.containerColor,
	) {
		// The leading slot sits outside contentPadding and has zero padding by default, so the
		// image touches the card edge while the text and buttons are inset.
		Row(verticalAlignment = Alignment.CenterVertically) {
			// Each slot receives its color through LocalContentColor, so plain Text and Icon
			// inside it take that color without setting one.
			leadingContent?.let {
				CompositionLocalProvider(LocalContentColor provides colors.leadingIconColor) {
					Box(modifier = Modifier.padding(leadingContentPadding)) {
						it()
					}
				}
			}
			// weight(1f) gives this inner row all the width left after the leading slot, and the
			// padding applies only inside it.
			Row(
				modifier = Modifier.weight(1f).padding(contentPadding),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// This second weight(1f) gives the text the width remaining after the trailing
				// content is measured, so a long name wraps instead of pushing the buttons out.
				Column(
					modifier = Modifier.weight(1f),
					verticalArrangement = Arrangement.Center,
				) {
					overlineContent?.let {
						CompositionLocalProvider(LocalContentColor provides colors.overlineColor) {
							it()
						}
					}
					CompositionLocalProvider(LocalContentColor provides colors.headlineColor) {
						headlineContent()
					}
					supportingContent?.let {
						CompositionLocalProvider(LocalContentColor provides colors.supportingTextColor) {
							it()
						}
					}
				}
				// The spacer is added only when trailing content exists, so rows without trailing
				// content have no empty gap at the end.
				trailingContent?.let {
					Spacer(modifier = Modifier.width(trailingContentStartPadding))
					CompositionLocalProvider(LocalContentColor provides colors.trailingIconColor) {
						it()
					}
				}
			}
		}
	}
}
