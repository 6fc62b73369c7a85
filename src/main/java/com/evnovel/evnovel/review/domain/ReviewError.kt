/*
 * Why the store listing could not be opened.
 */
package com.evnovel.evnovel.review.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class ReviewError : Error { STORE_UNAVAILABLE }
