/*
 * Marker type for every area's error type, so Result can carry any of them.
 */
package com.evnovel.evnovel.core.domain.util

/** Base of all domain error types (DataError, AuthError, …). */
interface Error
