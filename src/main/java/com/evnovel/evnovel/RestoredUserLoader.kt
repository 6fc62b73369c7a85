/*
 * Suspends until the view model's current-user flow emits a non-null user and returns it.
 */
package com.evnovel.evnovel

import com.evnovel.evnovel.auth.domain.AuthUser

import kotlinx.coroutines.flow.first

internal class RestoredUserLoader(
    private val viewModel: AppViewModel,
) {
    suspend operator fun invoke(): AuthUser? =
        viewModel.observeCurrentUserUseCase()
            .first { it != null }
}
