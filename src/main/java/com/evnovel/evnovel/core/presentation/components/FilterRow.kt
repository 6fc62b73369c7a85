/*
 * A horizontally scrolling row of filter chips; tapping a chip reports it to the caller, which
 * works out the new selection.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.domain.filters.FilterState

/** One chip per filter, selected when its state is SELECTED. */
@Composable
fun FilterRow(filters: List<Filter>, onFilterClick: (Filter) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        items(filters) { filter ->
            FilterChip(
                selected = filter.filterState == FilterState.SELECTED,
                onClick = { onFilterClick(filter) },
                label = { Text(filter.name) },
            )
        }
    }
}
