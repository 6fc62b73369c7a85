/*
 * Runs a removal action on a list of content ids. Only when it returns an error does it send a
 * snackbar effect with the given localized message.
 */
package com.evnovel.evnovel.discover.presentation

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

private suspend fun DiscoverViewModel.removeContentAndReport(
    remove: suspend (List<String>) -> Result<Unit, *>,
    ids: List<String>,
    errorMessage: StringResource,
) {
    when (remove(ids)) {
        is Result.Error -> {
            // trySend does not suspend, so if the channel is full or closed, the snackbar is
            // dropped instead of waiting.
            _effects.trySend(DiscoverEffect.ShowSnackbar(SnackbarEvent(message = getString(errorMessage))))
        }
        is Result.Success -> Unit
    }
}
