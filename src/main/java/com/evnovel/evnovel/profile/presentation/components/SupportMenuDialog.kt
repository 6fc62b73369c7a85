/*
 * Shows a support menu as a Material 3 alert dialog whose body is a lazy list of menu items, each
 * of which passes one SupportOption to onSupportOption and leaves the handling to the caller. The
 * repair-downloads item is always listed, while the demo-mode toggle and push-token copy items
 * appear only in the dev environment. The dialog keeps no state of its own: isDemoMode comes from
 * the caller and only selects the toggle's label.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.core.util.platform.isDesktop
import com.evnovel.evnovel.profile.domain.SupportOption
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_support_button_disable_demo_mode
import tortenix.composeapp.generated.resources.profile_support_button_enable_demo_mode

@Composable
fun SupportMenuDialog(
    onDismissRequest: () -> Unit,
    onSupportOption: (SupportOption) -> Unit,
    isDemoMode: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both the confirm button and an outside dismissal call onDismissRequest, but item clicks do
    // not, so after an option is picked the caller decides whether to close the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest, content = CloseButtonText)
        },
        modifier = modifier,
        icon = SupportIcon,
        title = SupportTitleText,
        text = {
            val isDesktopPlatform = remember { isDesktop(getPlatform()) }

            LazyColumn() {
                item {
                    DropdownMenuItem(
                        text = RepairDownloadsText,
                        leadingIcon = ConstructionIcon,
                        onClick = { onSupportOption(SupportOption.REPAIR_DOWNLOADS) }
                    )
                }

                // The comparison is exact and case-sensitive, so an environment of "prod" or "Dev"
                // leaves the repair item as the only entry.
                if (BuildKonfig.ENVIRONMENT == "dev") {
                    item {
                        DropdownMenuItem(
                            text = {
                                Text(
                                    stringResource(
                                        if (isDemoMode) {
                                            // The label describes the switch that TOGGLE_DEMO_MODE
                                            // will make; with isDemoMode true it offers to disable
                                            // demo mode.
                                            Res.string.profile_support_button_disable_demo_mode
                                        } else {
                                            Res.string.profile_support_button_enable_demo_mode
                                        }
                                    )
                                )
                            },
                            leadingIcon = ScienceIcon,
                            onClick = { onSupportOption(SupportOption.TOGGLE_DEMO_MODE) }
                        )
                    }
                    // The push token option is not offered on desktop
                    if (!isDesktopPlatform) {
                        // isDesktopPlatform is remembered, so the platform lookup runs once rather
                        // than on every recomposition.
                        item {
                            DropdownMenuItem(
                                text = CopyFcmTokenText,
                                leadingIcon = KeyIcon,
                                onClick = { onSupportOption(SupportOption.COPY_FCM_TOKEN) }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Previews in non-demo mode with no-op callbacks, so clicks do nothing and the dev-only items show
 * only if the build environment is "dev".
 */
@Preview
@Composable
private fun SupportMenuDialogPreview() {
    EvnoVelTheme {
        SupportMenuDialog(
            onDismissRequest = {},
            onSupportOption = {},
            isDemoMode = false
        )
    }
}
