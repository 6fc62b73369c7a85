/*
 * Renders one row of a download list as a Compose list item with a one-line title, a leading image
 * picked by content type, and a trailing button. The button's icon and what a tap does both depend
 * on the completion status. The caller owns all state. The row only reads contentType,
 * completionStatus and progress, and it reports taps through onCancelClick and onRetryClick. Two
 * previews at the end render a failed scene row and a canceled ambience row.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.downloader_button_retry
import tortenix.composeapp.generated.resources.downloader_retry_reason_network

/**
 * Stateless row. Each recomposition rebuilds it entirely from the arguments. The modifier applies
 * only to the outer Box, while the inner Surface always fills that Box's width.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DownloaderListItem(
    contentType: DownloaderContentType,
    imageUrl: String,
    title: String,
    completionStatus: DownloadCompletionStatus,
    progress: Float,
    onCancelClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the caller's modifier sits on this wrapper, caller padding lands outside the rounded
    // surface and leaves its 16dp corners unchanged.
    Box(modifier = modifier) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The headline stays on a single line and is cut with an ellipsis. The 49-character
            // preview title ("Scene 2" repeated seven times) shows this.
            ListItem(
                headlineContent = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                },
                supportingContent = if (completionStatus == DownloadCompletionStatus.FAILED) {
                    { Text(stringResource(Res.string.downloader_retry_reason_network)) }
                } else {
                    // Passing null instead of an empty lambda removes the supporting slot
                    // entirely, so only FAILED rows gain the second line with the network reason.
                    null
                },
                leadingContent = {
                    when (contentType) {
                        // Scenes get an 80x56dp box with 8dp corners. ContentScale.Fit keeps the
                        // whole image visible inside that box rather than cropping it.
                        DownloaderContentType.SCENE -> {
                            // Scene image in a rounded rectangle
                            Box(
                                modifier = Modifier
                                    .width(80.dp)
                                    .height(56.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                SafeLoadImage(
                                    imageUrl = imageUrl,
                                    contentDescription = null,
                                    imageType = ImageType.COMPACT_PLAYER,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }

                        // These three types share one branch and are split again by the inner
                        // check. UPDATE never uses imageUrl.
                        DownloaderContentType.AMBIENCE,
                        DownloaderContentType.ONE_SHOT,
                        DownloaderContentType.UPDATE -> {
                            if (contentType != DownloaderContentType.UPDATE) {
                                // Sfx (ambience and one-shot) icon over a cookie-shaped background
                                Box(
                                    modifier = Modifier
                                        .width(56.dp)
                                        .height(56.dp)
                                ) {
                                    // This background box is placed before the image in the same
                                    // Box, so it is drawn first and the icon sits on top of the
                                    // cookie shape. The Image role is attached here, not to the
                                    // icon.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(MaterialShapes.Cookie7Sided.toShape())
                                            .semantics { role = Role.Image }
                                            .background(MaterialTheme.colorScheme.secondaryContainer)
                                    )
                                    // The icon is tinted with onSurface, which sits over the
                                    // secondaryContainer fill drawn beneath it.
                                    SafeLoadImage(
                                        imageUrl = imageUrl,
                                        contentDescription = null,
                                        imageType = ImageType.SFX_ICON,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Fit,
                                        tint = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            } else {
                                // Game update icon
                                Icon(imageVector = Icons.Default.RestartAlt, contentDescription = null)
                            }
                        }
                    }
                },
                trailingContent = {
                    IconButton(onClick = {
                        when (completionStatus) {
                            // Tap handling: QUEUED and IN_PROGRESS cancel, and FAILED retries. For
                            // every other status the button still accepts taps, but they do
                            // nothing.
                            DownloadCompletionStatus.QUEUED,
                            DownloadCompletionStatus.IN_PROGRESS -> onCancelClick()

                            // Retry is only reachable here, matching the supporting text that
                            // appears only for FAILED.
                            DownloadCompletionStatus.FAILED -> onRetryClick()

                            else -> {}
                        }
                    }) {
                        // The visible content follows the same status split as the click handler
                        // above. Every status is listed, so this when needs no else branch.
                        when (completionStatus) {
                            DownloadCompletionStatus.IN_PROGRESS -> {
                                // A progress of exactly 0f counts as not started and shows an
                                // indeterminate spinner. Any other value drives a determinate
                                // ring, so 0.5f fills half the circle.
                                if (progress == 0f) {
                                    CircularProgressIndicator()
                                } else {
                                    CircularProgressIndicator(progress = { progress })
                                }
                                // IconButton places its content in a centered Box, so this cancel
                                // icon is drawn on top of the spinner rather than beside it.
                                Icon(
                                    imageVector = Icons.Default.Cancel,
                                    contentDescription = stringResource(Res.string.common_button_cancel)
                                )
                            }

                            // A queued item shows only the cancel icon, without a spinner.
                            DownloadCompletionStatus.QUEUED -> {
                                Icon(
                                    imageVector = Icons.Default.Cancel,
                                    contentDescription = stringResource(Res.string.common_button_cancel)
                                )
                            }

                            // DOWNLOADED, INSTALLING and COMPLETED all show the same indeterminate
                            // spinner with no icon. A tap on them is ignored.
                            DownloadCompletionStatus.DOWNLOADED -> {
                                CircularProgressIndicator()
                            }

                            DownloadCompletionStatus.INSTALLING -> {
                                CircularProgressIndicator()
                            }

                            DownloadCompletionStatus.COMPLETED -> {
                                CircularProgressIndicator()
                            }

                            // A canceled item leaves the button empty, though it still occupies
                            // the trailing slot.
                            DownloadCompletionStatus.CANCELED, DownloadCompletionStatus.CONSUMED -> {}

                            // A failed item shows the restart icon, and the click handler maps
                            // this status to onRetryClick.
                            DownloadCompletionStatus.FAILED -> {
                                Icon(
                                    imageVector = Icons.Default.RestartAlt,
                                    contentDescription = stringResource(Res.string.downloader_button_retry)
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Preview of a failed scene. The long title exercises the ellipsis, and the 0.5f progress goes
 * unused because the FAILED branch never reads it.
 */
@Preview
@Composable
private fun DownloaderListItemPreviewScene() {
    EvnoVelTheme {
        Surface {
            DownloaderListItem(
                contentType = DownloaderContentType.SCENE,
                imageUrl = "derp",
                title = "Scene 2".repeat(7),
                completionStatus = DownloadCompletionStatus.FAILED,
                progress = 0.5f,
                onCancelClick = {},
                onRetryClick = {},
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * Preview of a canceled ambience row. It shows the cookie background with an empty trailing
 * button, and its progress value is likewise unused.
 */
@Preview
@Composable
private fun DownloaderListItemPreviewSfx() {
    EvnoVelTheme(true) {
        Surface {
            DownloaderListItem(
                contentType = DownloaderContentType.AMBIENCE,
                imageUrl = "derp",
                title = "Sfx 1",
                completionStatus = DownloadCompletionStatus.CANCELED,
                progress = 0.5f,
                onCancelClick = {},
                onRetryClick = {},
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
