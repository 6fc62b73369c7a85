/*
 * Draws a round, raised button with a downward arrow that calls the caller's onClick. The colours
 * come from the theme's secondary container pair, and the size and shadow come from the two
 * constants.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.R

/**
 * This value is used for both width and height, so the button is a 48 dp circle, which matches the
 * usual minimum touch target.
 */
private const val MINIMIZE_BUTTON_SIZE_DP = 48
private const val MINIMIZE_BUTTON_ELEVATION_DP = 4

@Composable
fun HandoffMinimizeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Zero content padding matters here, because ElevatedButton's default horizontal padding would
    // leave too little room for the icon inside 48 dp.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.size(MINIMIZE_BUTTON_SIZE_DP.dp),
        shape = CircleShape,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
        elevation =
            ButtonDefaults.elevatedButtonElevation(
                defaultElevation = MINIMIZE_BUTTON_ELEVATION_DP.dp,
            ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The content description is read from resources, so screen readers announce the minimize
        // action.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(R.string.mini_player_minimize_cd),
        )
    }
}
