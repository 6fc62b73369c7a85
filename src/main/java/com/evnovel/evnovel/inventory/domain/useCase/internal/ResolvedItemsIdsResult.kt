/*
 * Carries the IDs of the sound banks and media chosen for removal.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

data class ResolvedItemsIdsResult(
    val soundBankIds: List<String>,
    val mediaIds: List<String>
)
