/*
 * Copies whether each emitted user has a valid subscription into the view model state; a null user
 * is treated as having none.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.subscription.domain.models.UserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionCollector(
    private val viewModel: SceneDetailViewModel
) : FlowCollector<UserInfo?> {
    override suspend fun emit(userInfo: UserInfo?) {
        viewModel.state = viewModel.state.copy(
            hasActiveEntitlement = userInfo?.hasValidSubscription ?: false
        )
    }
}
