/*
 * The search screen's top bar: the title and a back button.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(onNavigateBack: () -> Unit) = TopAppBar(
    title = `ComposableSingletons$SearchTopBarKt`.title,
    navigationIcon = { IconButton(onClick = onNavigateBack, content = `ComposableSingletons$SearchTopBarKt`.backIcon) },
)
