/*
 * Holds two composable lambdas, each built once as a private value and handed out through a
 * read-only getter, so every access returns the same lambda instance. One draws a default snackbar
 * and the other draws an empty-filter message inside a lazy grid.
 */
package com.evnovel.evnovel.library.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.library_label_no_filter_results

@Suppress("unused", "ktlint:standard:property-naming")
internal object ComposableSingletonsLibraryScreenKt {
    /**
     * Passes each snackbar's data to the stock Material 3 Snackbar with no custom styling.
     */
    private var snackbarContent: @Composable (SnackbarData) -> Unit =
        @Composable { data ->
            Snackbar(data)
        }

    val snackbarContentLambda: (@Composable (SnackbarData) -> Unit)
        get() = snackbarContent

    /**
     * The receiver is LazyGridItemScope, so this lambda can only be used as the content of a lazy
     * grid item.
     */
    private var noFilterResultsItem: @Composable (LazyGridItemScope.() -> Unit) =
        @Composable {
            // Fills the row width, adds 32 dp above and below, and centers the message.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(Res.string.library_label_no_filter_results),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

    val noFilterResultsItemLambda: (@Composable LazyGridItemScope.() -> Unit)
        get() = noFilterResultsItem
}
