/*
 * What a redeemed code grants: access for a number of months, until an expiry instant.
 */
package com.evnovel.evnovel.codeRedemption.domain

import kotlin.time.Instant

data class CodeRedemptionResult(val durationMonths: Int, val expiresAt: Instant)
