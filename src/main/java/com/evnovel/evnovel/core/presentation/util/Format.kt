/*
 * Text formatting for the UI: byte counts as human-readable sizes and ISO-8601 timestamps as
 * localized dates.
 */
package com.evnovel.evnovel.core.presentation.util

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** [bytes] as B, KB, MB or GB with one decimal above bytes (1024-based). */
fun formatFileSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.lastIndex) { value /= 1024; unit++ }
    return String.format(Locale.getDefault(), "%.1f %s", value, units[unit])
}

/** An ISO-8601 timestamp ([isoDateTime]) as a medium localized date in the device's zone. */
fun formatDateTime(isoDateTime: String): Result<String, DataError.Local> = try {
    val date = OffsetDateTime.parse(isoDateTime).atZoneSameInstant(ZoneId.systemDefault())
    Result.Success(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
} catch (e: Exception) {
    Result.Error(DataError.Local.INVALID_METADATA)
}

/** Extension form of [formatDateTime]. */
@JvmName("formatDateTimeOf")
fun String.formatDateTime(): Result<String, DataError.Local> = formatDateTime(this)
