/*
 * Actual composable with an empty body: draws nothing and never calls onDismiss.
 */
package com.evnovel.evnovel.auth.presentation.handoff

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SignInHandoffScreen(
    onDismiss: () -> Unit,
    modifier: Modifier,
) {}
