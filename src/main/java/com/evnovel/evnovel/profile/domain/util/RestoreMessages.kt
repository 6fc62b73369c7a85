/*
 * Text of the "no purchases found" dialog shown after a restore.
 */
package com.evnovel.evnovel.profile.domain.util

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_dialog_body_restore_nothing_found

@Composable
fun getRestoreNothingFoundMessage(): String = stringResource(Res.string.profile_dialog_body_restore_nothing_found)
