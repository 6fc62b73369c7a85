/*
 * Why a notification action failed.
 */
package com.evnovel.evnovel.notifications.domain

import com.evnovel.evnovel.core.domain.util.Error

enum class NotificationError : Error { SETTINGS_UNAVAILABLE }
