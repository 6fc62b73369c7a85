/*
 * Header-map helper: HTTP header names are case-insensitive, so lookups ignore case.
 */
package com.evnovel.evnovel.core.util

/** First value stored under [key], compared without case, or null. */
fun Map<String, List<String>>.getIgnoreCase(key: String): String? =
    entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value?.firstOrNull()
