/*
 * Defines a private composable lambda whose body draws nothing.
 */
package com.evnovel.evnovel.player.presentation.compact

import androidx.compose.runtime.Composable

private val compactPlayerRootPreview = @Composable { }
