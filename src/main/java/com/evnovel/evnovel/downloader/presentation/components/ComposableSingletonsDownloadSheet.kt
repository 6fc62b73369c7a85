/*
 * Holds one composable lambda for a Row-scoped button label. Keeping it in an object means every
 * use shares a single instance instead of building a new lambda.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.downloader_button_clear_all

object `ComposableSingletons$DownloadSheetKt` {
    /**
     * The label text comes from the localized clear-all string resource.
     */
    internal val clearAllLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.downloader_button_clear_all))
    }
}
