/*
 * Picks the text for the device language from content maps keyed by language code ("en", "de",
 * …), falling back to English and then to the given fallback. Each form is offered both as an
 * extension and as a plain function, as callers use both.
 */
package com.evnovel.evnovel.core.domain.localization

import java.util.Locale

/** The entry for the device language, else English, else null. */
private fun Map<String, String?>.pick(): String? = this[Locale.getDefault().language] ?: this["en"]

/** Localized text of this map, or [fallback]. */
fun Map<String, String?>.resolveLocalized(fallback: String = ""): String = pick() ?: fallback

/** Localized text of each map in the list, [fallback] where a map has none. */
@Suppress("UNCHECKED_CAST")
fun <T : String?> List<Map<String, String?>>.resolveLocalized(fallback: T): List<T> = map { (it.pick() ?: fallback) as T }

/** Function form of [Map.resolveLocalized]. */
@JvmName("resolveLocalizedOf")
fun resolveLocalized(map: Map<String, String?>, fallback: String = ""): String = map.resolveLocalized(fallback)

/** Function form of [List.resolveLocalized]. */
@JvmName("resolveLocalizedListOf")
fun <T : String?> resolveLocalized(list: List<Map<String, String?>>, fallback: T): List<T> = list.resolveLocalized(fallback)
