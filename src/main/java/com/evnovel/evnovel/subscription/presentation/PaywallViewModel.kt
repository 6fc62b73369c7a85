/*
 * Logs paywall attribution events and tells the UI to close the paywall once the user's
 * subscription becomes valid. On creation it logs InitiatedCheckout and starts watching the
 * subscription user-info flow. The first info that is non-null with a valid subscription sends one
 * Unit through a buffered channel, which is exposed as dismiss. handleIntent logs purchase-step
 * events, and after a completed purchase or a restore it launches a user-info sync whose errors
 * are only logged.
 */
package com.evnovel.evnovel.subscription.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.subscription.domain.useCase.SyncUserInfoUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val attribution: IAttribution,
    private val syncUserInfoUseCase: SyncUserInfoUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val logger: ILogger
) : ViewModel() {

    private companion object {
        const val TAG = "PaywallViewModel"
    }

    /**
     * Capacity 1 lets the single dismiss signal wait in the buffer if the UI is not collecting
     * yet, so send never suspends here. receiveAsFlow hands each value to only one collector.
     */
    private val _dismiss = Channel<Unit>(1)
    val dismiss: Flow<Unit> = _dismiss.receiveAsFlow()

    init {
        // Track that paywall was opened
        attribution.logEvent(AttributionEvent.InitiatedCheckout)

        // Listen for subscription changes that indicate successful payment
        viewModelScope.launch {
            // Null info or info without a valid subscription is skipped, so emissions before
            // payment never close the paywall.
            getSubscriptionUserInfoFlowUseCase()
                .filter { userInfo ->
                    userInfo != null && userInfo.hasValidSubscription
                }
                .take(1) // Only dismiss once when subscription becomes valid
                .collect {
                    // Subscription became valid
                    _dismiss.send(Unit)
                }
        }
    }

    /**
     * OnPurchaseStarted only logs AddToCart, while purchase completion and restore both refresh
     * user info.
     */
    fun handleIntent(intent: PaywallIntent) {
        when (intent) {
            PaywallIntent.OnPurchaseStarted -> {
                attribution.logEvent(AttributionEvent.AddToCart)
            }
            is PaywallIntent.OnPurchaseComplete -> {
                // Exactly one of StartTrial or Subscribe is logged per completed purchase, chosen
                // by the intent's isTrial flag.
                if (intent.isTrial) {
                    attribution.logEvent(AttributionEvent.StartTrial)
                } else {
                    attribution.logEvent(AttributionEvent.Subscribe)
                }
                syncUserInfo()
            }
            PaywallIntent.OnRestoreComplete -> {
                syncUserInfo()
            }
        }
    }

    /**
     * The sync runs in viewModelScope, so it is cancelled if the view model is cleared. A failure
     * is logged under TAG, and nothing else is done with it.
     */
    private fun syncUserInfo() {
        viewModelScope.launch {
            when (val result = syncUserInfoUseCase()) {
                is Result.Success -> {
                    // Nothing to do on success
                }
                is Result.Error -> {
                    val error = result.error
                    logger.e(TAG, "Error syncing user info: $error")
                }
            }
        }
    }
}
