/*
 * Subscription failures that DataError.Purchases (network, offline) does not cover.
 */
package com.evnovel.evnovel.subscription.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class SubscriptionError : Error { UNKNOWN }
