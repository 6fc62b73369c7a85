/*
 * Why a code could not be redeemed; one entry per message the redemption screen has.
 */
package com.evnovel.evnovel.codeRedemption.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class CodeRedemptionError : Error {
    ACCOUNT_REQUIRED,
    NOT_FOUND,
    ALREADY_REDEEMED,
    EXPIRED,
    REVOKED,
    GRANT_FAILED,
    NETWORK,
    UNKNOWN,
}
