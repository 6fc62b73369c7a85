/*
 * Provides fixed lazy-list item content for the search results: plain vertical gaps of 12 and 8 dp
 * and section headers for scenes, ambiences and one-shots in titleMedium. Each takes LazyItemScope
 * as receiver, so it fills one whole item of the list rather than being placed inside another
 * item.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes

object `ComposableSingletons$SearchResultsKt` {
    /**
     * The 12 dp gap is the larger of the two standalone spacer items.
     */
    internal val topSpacer: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(12.dp)) }
    internal val scenesHeaderSpacer: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(8.dp)) }
    /**
     * The scenes header carries no spacing of its own, unlike the two headers below.
     */
    internal val scenesHeader: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(Res.string.common_label_scenes),
                style = MaterialTheme.typography.titleMedium
            )
        }
    /**
     * The 8 dp spacers sit inside the same item as the header, so the gap above and below
     * ambiences moves with it and needs no separate spacer items.
     */
    internal val ambiencesHeader: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(Res.string.common_label_ambiences),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    /**
     * Built the same way as the ambiences header, with 8 dp above and below inside one item.
     */
    internal val oneShotsHeader: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(Res.string.common_label_one_shots),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
}
