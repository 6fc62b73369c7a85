/*
 * One content version record, keyed by id ("CATALOG_METADATA", "INVENTORY_METADATA").
 */
package com.evnovel.evnovel.appDatabase.data.common.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The version is kept as Version.toString text. */
@Entity
data class ContentMetadataEntity(@PrimaryKey val id: String, val version: String)
