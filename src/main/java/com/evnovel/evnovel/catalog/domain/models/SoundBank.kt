/*
 * One downloadable sound bank file of the catalog and the ids of the media files it uses.
 */
package com.evnovel.evnovel.catalog.domain.models

data class SoundBank(
    val id: String,
    val version: Long,
    val hash: String,
    val name: String,
    val path: String,
    val sizeBytes: Long,
    val mediaIds: List<String>,
)
