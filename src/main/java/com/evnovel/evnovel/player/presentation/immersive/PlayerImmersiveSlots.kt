/*
 * Holds shared composable lambdas for the immersive player: a snackbar layout, a grid item that
 * pads for the bottom safe-drawing inset, and icon content for collapse, play, pause and settings
 * buttons. Because they are internal values typed as composable lambdas, code in this module can
 * pass them directly as content slots without wrapping them in new lambdas.
 */
package com.evnovel.evnovel.player.presentation.immersive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_pause
import tortenix.composeapp.generated.resources.player_button_play
import tortenix.composeapp.generated.resources.player_button_settings

/**
 * Places each snackbar in a top-aligned column with a 56 dp spacer beneath it, so the snackbar
 * sits 56 dp higher than it would alone. The SnackbarData comes from whichever host invokes this
 * lambda.
 */
internal val snackbarHostContent = @Composable {
        snackbarData: SnackbarData -> Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Snackbar(snackbarData = snackbarData)
    Spacer(modifier = Modifier.height(56.dp))
} }

/**
 * The spacer has no size of its own; windowInsetsPadding gives it a height equal to the bottom
 * safe-drawing inset, so the last grid row can scroll clear of the system bars.
 */
internal val lazyGridSafeAreaItem: @Composable LazyGridItemScope.() -> Unit = {

Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)))
}

/**
 * A null content description means screen readers announce nothing for this arrow icon.
 */
internal val elevatedButtonArrowDownIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.KeyboardArrowDown, null) }

/**
 * The content description is read from a string resource at composition time, so screen readers
 * get the label for the current locale.
 */
internal val pauseButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Pause, stringResource(Res.string.player_button_pause)) }

internal val playButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.PlayArrow, stringResource(Res.string.player_button_play)) }

/**
 * Same pattern as the play and pause icons, with the settings label.
 */
internal val settingsButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Settings, stringResource(Res.string.player_button_settings)) }
