/*
 * Picks the featured scenes for the Discover carousel and turns them into FeaturedItem values.
 */
package com.evnovel.evnovel.discover.domain.useCase

import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.discover.domain.models.FeaturedItem

/** Featured scenes ordered by featuredSortOrder (unordered ones last); premium ones stay in for all users and lead to subscribe when locked. */
class GetFeaturedItemsUseCase {
    operator fun invoke(hasValidSubscription: Boolean, items: List<DiscoverScene>): List<FeaturedItem> =
        items.filter { it.isFeatured }
            .sortedWith(compareBy<DiscoverScene> { it.featuredSortOrder ?: Long.MAX_VALUE }.thenBy { it.sortOrder })
            .map { FeaturedItem(it.id, it.name, it.description, it.sceneImageUrl, it.featureTags) }
}
