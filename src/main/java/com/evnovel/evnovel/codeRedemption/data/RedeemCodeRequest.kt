/*
 * Serializable request model that carries the single code string to be redeemed.
 */
package com.evnovel.evnovel.codeRedemption.data

import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemCodeRequest(val code: String)
