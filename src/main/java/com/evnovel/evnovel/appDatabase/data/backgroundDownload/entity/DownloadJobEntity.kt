/*
 * Stored background download job with its state and progress.
 */
package com.evnovel.evnovel.appDatabase.data.backgroundDownload.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** progress is a fraction; state and type are enum names. */
@Entity
data class DownloadJobEntity(
    @PrimaryKey val id: String,
    val imageUrl: String,
    val title: String,
    val type: String,
    @ColumnInfo(defaultValue = "0") val downloadSizeBytes: Long,
    val state: String,
    val progress: Double,
)
