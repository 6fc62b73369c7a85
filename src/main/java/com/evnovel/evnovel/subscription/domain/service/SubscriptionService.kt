/*
 * Keeps the purchases SDK's user in step with the signed-in account: each new uid is logged in
 * to the SDK (which also fetches that user's subscriptions). Failures are sent through errors for
 * the app shell to show. close stops the collector.
 */
package com.evnovel.evnovel.subscription.domain.service

import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A failure of the subscription service, with a text for the user. */
data class SubscriptionServiceError(val error: Error, val message: String)

class SubscriptionService(
    private val subscriptionRepository: ISubscriptionRepository,
    observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    scope: CoroutineScope,
) {
    private val _errors = MutableSharedFlow<SubscriptionServiceError>(extraBufferCapacity = 8)
    val errors: SharedFlow<SubscriptionServiceError> = _errors.asSharedFlow()

    private val userJob = scope.launch {
        observeCurrentUserUseCase().map { it?.uid }.filterNotNull().distinctUntilChanged().collect { uid ->
            val result = subscriptionRepository.logIn(uid)
            if (result is Result.Error) {
                _errors.emit(SubscriptionServiceError(result.error, "Could not load your subscription (${result.error})"))
            }
        }
    }

    fun close() = userJob.cancel()
}
