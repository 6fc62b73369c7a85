/*
 * Errors of the user-data area (ToS and consent records).
 */
package com.evnovel.evnovel.userData.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class UserDataError : Error {
    NETWORK_ERROR,
    NOT_AUTHENTICATED,
    SERIALIZATION_ERROR,
    UNKNOWN_ERROR,
}
