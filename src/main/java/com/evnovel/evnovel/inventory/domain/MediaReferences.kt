/*
 * Pairs one media id with the ids of the sound banks that refer to it.
 */
package com.evnovel.evnovel.inventory.domain

data class MediaReferences(
	val mediaId: String,
	val soundBankIds: List<String>,
)
