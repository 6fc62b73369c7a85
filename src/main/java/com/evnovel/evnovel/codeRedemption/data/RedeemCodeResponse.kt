/*
 * Serializable result of a redemption: a duration in months and an expiry value as a Long.
 */
package com.evnovel.evnovel.codeRedemption.data

import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemCodeResponse(
    val durationMonths: Int,
    val expiresAt: Long,
)
