/*
 * Holds full SoundBank and Media models, whereas ResolvedItemsIdsResult carries only their IDs.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.SoundBank

data class ResolvedItemsResult(
    val soundBanks: List<SoundBank>,
    val media: List<Media>
)
