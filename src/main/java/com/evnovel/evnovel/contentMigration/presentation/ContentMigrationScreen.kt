/*
 * Renders the content-migration flow from a single ContentMigrationState and sends button presses
 * back through the callbacks the caller supplies. The centre block is chosen by precedence: an
 * error shows ErrorBlock, the Idle phase shows IdleBlock, and every other phase shows
 * ProgressBlock. Header swaps its icon and tint on the same error check. The support footer
 * depends on hasEverErrored rather than on the current error, so it stays visible after a retry
 * clears the error. The preview drives the state with a coroutine to walk through download,
 * install and a disk-full failure.
 */
package com.evnovel.evnovel.contentMigration.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.support.rememberSupportEmailLauncher
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.content_migration_body_message
import tortenix.composeapp.generated.resources.content_migration_body_size_estimate
import tortenix.composeapp.generated.resources.content_migration_button_retry
import tortenix.composeapp.generated.resources.content_migration_button_update
import tortenix.composeapp.generated.resources.content_migration_download_hint
import tortenix.composeapp.generated.resources.content_migration_error_disk_full
import tortenix.composeapp.generated.resources.content_migration_error_unknown
import tortenix.composeapp.generated.resources.content_migration_phase_downloading
import tortenix.composeapp.generated.resources.content_migration_phase_installing
import tortenix.composeapp.generated.resources.content_migration_support_link
import tortenix.composeapp.generated.resources.content_migration_support_prefix
import tortenix.composeapp.generated.resources.content_migration_title
import tortenix.composeapp.generated.resources.profile_email_body_template
import tortenix.composeapp.generated.resources.profile_email_subject_line_template

/**
 * Binary megabyte of 1,048,576 bytes, so sizes are shown in MiB; for example, 25,000,000 bytes is
 * shown as 23.
 */
private const val BYTES_PER_MEGABYTE = 1024L * 1024L

/**
 * Paired with TOP_SPACER_WEIGHT, the content column gets 3/(1+3), or three quarters, of the
 * height, and the top spacer gets one quarter.
 */
private const val CONTENT_WEIGHT = 3f

private const val TOP_SPACER_WEIGHT = 1f

/**
 * Caps the content width so that text and buttons do not stretch across wide screens.
 */
private const val MAX_CONTENT_WIDTH_DP = 480

/**
 * Sizes below this are shown with one decimal, and sizes at or above it as whole megabytes.
 */
private const val SMALL_UPDATE_THRESHOLD_MB = 10.0

/**
 * Multiplies megabytes into tenths, which are truncated and then divided back.
 */
private const val ONE_DECIMAL_SCALE = 10.0

/**
 * Content migration screen with a support footer shown once an error has occurred.
 *
 * @param state Current phase, progress and error.
 * @param onUpdateClick Invoked when the update button is clicked.
 * @param onRetryClick Invoked when the retry button is clicked after an error.
 * @param onContactSupportError Passed to [rememberSupportEmailLauncher] as its error callback.
 * @param modifier Layout modifier for the outer surface.
 */
@Composable
internal fun ContentMigrationScreen(
    state: ContentMigrationState,
    onUpdateClick: () -> Unit,
    onRetryClick: () -> Unit,
    onContactSupportError: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Pushes the content block down by a quarter of the available height instead of
            // pinning it to the top.
            Spacer(Modifier.weight(TOP_SPACER_WEIGHT))

            Column(
                modifier = Modifier
                    .weight(CONTENT_WEIGHT)
                    .widthIn(max = MAX_CONTENT_WIDTH_DP.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Header(error = state.error)

                Text(
                    text = stringResource(Res.string.content_migration_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displaySmall,
                )

                Text(
                    text = stringResource(Res.string.content_migration_body_message),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )

                Spacer(Modifier.height(8.dp))

                // An error takes precedence over the phase, so a failure during Downloading shows
                // the retry block rather than the progress bar.
                if (state.error != null) {
                    ErrorBlock(
                        error = state.error,
                        onRetryClick = onRetryClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                } else if (state.phase == ContentMigrationPhase.Idle) {
                    // Only the Idle phase reaches this branch; any other phase without an error
                    // falls through to ProgressBlock.
                    IdleBlock(
                        downloadSizeBytes = state.downloadSizeBytes,
                        onUpdateClick = onUpdateClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                } else {
                    ProgressBlock(
                        state = state,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // Takes up the rest of the weighted content column, so the footer sits at its
                // bottom edge.
                Spacer(Modifier.weight(1f))

                // Keyed to hasEverErrored, not error, so the footer stays visible after a retry
                // clears the error.
                AnimatedVisibility(visible = state.hasEverErrored) {
                    SupportFooter(
                        onContactSupportError = onContactSupportError,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(
    error: ContentMigrationError?,
    modifier: Modifier = Modifier.size(64.dp),
) {
    // The default modifier carries the 64 dp size; a caller that passes its own modifier loses
    // that size unless it sets one.
    val icon =
        if (error != null) {
            Icons.Filled.ErrorOutline
        } else {
            Icons.Filled.CloudDownload
        }
    val tint =
        if (error != null) {
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.primary
        }
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
private fun SupportFooter(
    onContactSupportError: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both templates are resolved here, and the body template receives two line-break strings as
    // its format arguments; the returned lambda is used directly as the link's click handler.
    val launchSupportEmail =
        rememberSupportEmailLauncher(
            subjectTemplate = stringResource(Res.string.profile_email_subject_line_template),
            bodyTemplate =
                stringResource(
                    Res.string.profile_email_body_template,
                    "\n\n",
                    "\n",
                ),
            onError = onContactSupportError,
        )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.content_migration_support_prefix),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Role.Button makes accessibility services announce this underlined text as a button.
        Text(
            text = stringResource(Res.string.content_migration_support_link),
            modifier =
                Modifier.clickable(
                    role = Role.Button,
                    onClick = launchSupportEmail,
                ),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
private fun IdleBlock(
    downloadSizeBytes: Long?,
    onUpdateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the size is unknown (null), the estimate line is left out and only the button is
        // shown.
        if (downloadSizeBytes != null) {
            Text(
                text =
                    stringResource(
                        Res.string.content_migration_body_size_estimate,
                        formatSizeMb(downloadSizeBytes),
                    ),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
        Button(
            onClick = onUpdateClick,
            content = { Text(stringResource(Res.string.content_migration_button_update)) },
        )
    }
}

@Composable
private fun ProgressBlock(
    state: ContentMigrationState,
    modifier: Modifier = Modifier,
) {
    // Any phase other than Installing gets the downloading label; Idle never reaches this block
    // because the caller routes it to IdleBlock.
    val phaseTextRes =
        when (state.phase) {
            ContentMigrationPhase.Installing -> Res.string.content_migration_phase_installing
            else -> Res.string.content_migration_phase_downloading
        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The lambda form reads progress at draw time, and coerceIn clamps out-of-range values, so
        // 1.2 draws a full bar and -0.1 draws an empty one.
        LinearWavyProgressIndicator(
            progress = { state.progress.coerceIn(0f, 1f) },
        )
        Text(
            text = stringResource(phaseTextRes),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The hint fades out when the phase moves from Downloading to Installing.
        AnimatedVisibility(
            visible = state.phase == ContentMigrationPhase.Downloading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                Text(
                    text = stringResource(Res.string.content_migration_download_hint),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            },
        )
    }
}

@Composable
private fun ErrorBlock(
    error: ContentMigrationError,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so it must name every error case; Offline and Unknown share the
    // generic message.
    val messageRes =
        when (error) {
            ContentMigrationError.DiskFull -> Res.string.content_migration_error_disk_full
            ContentMigrationError.Offline,
            ContentMigrationError.Unknown,
            -> Res.string.content_migration_error_unknown
        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(messageRes),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Adds 8 dp on top of the column's 12 dp spacing, leaving 20 dp between the message and
        // the button.
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = onRetryClick,
            content = { Text(stringResource(Res.string.content_migration_button_retry)) },
        )
    }
}

// Megabytes, truncated to one decimal below SMALL_UPDATE_THRESHOLD_MB and to whole numbers above.
private fun formatSizeMb(sizeBytes: Long): String {
    // Long divided by Double gives a Double; 5,000,000 bytes becomes about 4.768 MB.
    val mb = sizeBytes.toDouble() / BYTES_PER_MEGABYTE
    return if (mb < SMALL_UPDATE_THRESHOLD_MB) {
        // toLong truncates rather than rounds, so 4.768 gives 47 tenths and is shown as "4.7";
        // 2,097,152 bytes gives 20 and is shown as "2.0", and 0 bytes is shown as "0.0".
        val tenths = (mb * ONE_DECIMAL_SCALE).toLong()
        "${tenths / ONE_DECIMAL_SCALE}"
    } else {
        // At 10 MB or more the fraction is dropped, so 25,000,000 bytes, about 23.84 MB, is shown
        // as "23".
        mb.toLong().toString()
    }
}

@Preview
@Composable
private fun ContentMigrationScreenPreview() {
    // Simulates the whole flow in the preview: clicking update downloads, then installs, then
    // fails with DiskFull, and retrying starts over.
    EvnoVelTheme {

        val previewState = remember { mutableStateOf(ContentMigrationState(downloadSizeBytes = 25_000_000L)) }

        // Keyed on phase and error, so the effect restarts only when one of those changes; the
        // progress updates it makes do not restart it.
        LaunchedEffect(previewState.value.phase, previewState.value.error) {
            // While an error is shown the simulation stops and waits for a retry.
            if (previewState.value.error != null) return@LaunchedEffect

            when (previewState.value.phase) {
                ContentMigrationPhase.Downloading -> {
                    // Steps of 0.01 every 50 ms fill the bar in roughly 100 steps, about five
                    // seconds; coerceAtMost stops float rounding from pushing progress past 1.
                    while (previewState.value.progress < 1f) {
                        delay(50)

                        previewState.value =
                            previewState.value.copy(
                                progress =
                                    (previewState.value.progress + 0.01f)
                                        .coerceAtMost(1f),
                            )
                    }
                    // Holds the full bar briefly before the phase switch, which changes a key and
                    // restarts the effect in the Installing branch.
                    delay(500)

                    previewState.value =
                        previewState.value.copy(phase = ContentMigrationPhase.Installing)
                }

                ContentMigrationPhase.Installing -> {
                    // After two seconds of installing, the state is replaced with a DiskFull error
                    // and hasEverErrored set to true, which brings up the error block and the
                    // support footer.
                    delay(2_000)

                    previewState.value =
                        ContentMigrationState(
                            downloadSizeBytes = 25_000_000L,
                            error = ContentMigrationError.DiskFull,
                            hasEverErrored = true,
                        )
                }

                else -> {}
            }
        }

        // Update resets progress to 0 and clears any error before downloading starts. Retry builds
        // a fresh state that keeps only the size and hasEverErrored, so the footer survives and
        // every other field returns to its default.
        ContentMigrationScreen(
            state = previewState.value,
            onUpdateClick = {
                previewState.value =
                    previewState.value.copy(
                        phase = ContentMigrationPhase.Downloading,
                        progress = 0f,
                        error = null,
                    )
            },
            onRetryClick = {
                previewState.value =
                    ContentMigrationState(
                        downloadSizeBytes = 25_000_000L,
                        hasEverErrored = previewState.value.hasEverErrored,
                    )
            },
            onContactSupportError = {},
        )
    }
}
