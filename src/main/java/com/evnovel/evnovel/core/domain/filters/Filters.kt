/*
 * Filter chips over content lists: a FREE chip that keeps items not marked premium, and one chip
 * per tag found in the items. Selected tag chips keep items carrying any of their tags; the FREE
 * chip narrows further. Chip states carry over when the item list changes.
 */
package com.evnovel.evnovel.core.domain.filters

/** Whether a filter chip is on. */
enum class FilterState { SELECTED, UNSELECTED }

/** What a chip matches on: the item's free status or one of its tags (the chip name). */
enum class FilterType { FREE, TAG }

/** One filter chip; for TAG chips [name] is the tag. */
data class Filter(
    val name: String,
    val filterState: FilterState = FilterState.UNSELECTED,
    val filterType: FilterType = FilterType.TAG,
)

/** Content that may be premium; the FREE chip keeps items where [isPremium] is false. */
interface ICouldBeFree {
    val isPremium: Boolean
}

/** New chip list and the items that pass it. */
data class FilterUpdateResult<T>(val updatedFilters: List<Filter>, val filteredItems: List<T>)

/** Items passing the selected chips of [filters]. */
private fun <T> applyFilters(filters: List<Filter>, items: List<T>, extractTags: (T) -> List<String>): List<T> {
    val selected = filters.filter { it.filterState == FilterState.SELECTED }
    val freeOnly = selected.any { it.filterType == FilterType.FREE }
    val tags = selected.filter { it.filterType == FilterType.TAG }.map { it.name }.toSet()
    return items.filter { item ->
        (!freeOnly || (item as? ICouldBeFree)?.isPremium != true) &&
            (tags.isEmpty() || extractTags(item).any { it in tags })
    }
}

/** Toggles [selectedFilter] in [filters] and re-filters [allItems]. */
fun <T> updateFilters(
    selectedFilter: Filter,
    filters: List<Filter>,
    allItems: List<T>,
    extractTags: (T) -> List<String>,
): FilterUpdateResult<T> {
    val updated = filters.map {
        if (it.name == selectedFilter.name && it.filterType == selectedFilter.filterType) {
            it.copy(filterState = if (it.filterState == FilterState.SELECTED) FilterState.UNSELECTED else FilterState.SELECTED)
        } else it
    }
    return FilterUpdateResult(updated, applyFilters(updated, allItems, extractTags))
}

/**
 * Rebuilds the chips for a new item list: [initialFilters] first, then one TAG chip per distinct
 * tag, each keeping its state from the current [filters]; then filters [items].
 */
fun <T> syncItemsWithFilters(
    filters: List<Filter>,
    items: List<T>,
    tagKeys: (T) -> List<String>,
    initialFilters: List<Filter>,
): FilterUpdateResult<T> {
    val tagFilters = items.flatMap(tagKeys).distinct().map { Filter(it) }
    val updated = (initialFilters + tagFilters).map { new ->
        filters.find { it.name == new.name && it.filterType == new.filterType } ?: new
    }
    return FilterUpdateResult(updated, applyFilters(updated, items, tagKeys))
}

/** Same, with tag chips only, under the parameter names the library screen uses. */
fun <T> syncItemsWithFilters(
    currentFilters: List<Filter>,
    allItems: List<T>,
    extractTags: (T) -> List<String>,
): FilterUpdateResult<T> = syncItemsWithFilters(currentFilters, allItems, extractTags, emptyList())
