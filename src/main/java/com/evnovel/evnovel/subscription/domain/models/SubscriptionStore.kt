/*
 * The store a subscription was bought through.
 */
package com.evnovel.evnovel.subscription.domain.models

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStore { APP_STORE, PLAY_STORE, PADDLE, UNKNOWN }
