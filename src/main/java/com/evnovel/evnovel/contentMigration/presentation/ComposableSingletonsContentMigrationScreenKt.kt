/*
 * Holds the migration screen's fixed text content as composable lambdas stored once in an object,
 * so every call site reuses the same instance instead of building a new lambda. The two button
 * labels run in RowScope, as button content does. The body text runs in AnimatedVisibilityScope,
 * so it can only be placed inside an animated visibility block.
 */
package com.evnovel.evnovel.contentMigration.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.content_migration_body_keep_open
import tortenix.composeapp.generated.resources.content_migration_button_retry
import tortenix.composeapp.generated.resources.content_migration_button_update_now

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsContentMigrationScreenKt {
    val updateNowButtonLabel: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(Res.string.content_migration_button_update_now),
        )
    }

    /**
     * Small, centered, muted body text, shown only while its enclosing visibility block is
     * visible.
     */
    val keepOpenBody: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(Res.string.content_migration_body_keep_open),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }

    val retryButtonLabel: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(Res.string.content_migration_button_retry),
        )
    }
}
