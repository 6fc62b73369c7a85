/*
 * Declares each drawable as a lazily created DrawableResource whose id is its name with a
 * "drawable:" prefix and whose one ResourceItem points at a single .xml or .png file under the MD
 * folder. _collectCommonMainDrawable0Resources then registers every property under its bare name,
 * which is how Res.allDrawableResources gets its entries. The first read of a property builds and
 * caches its object. Running the collector reads every property, so it builds them all at once.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix ending in a slash, so each item path is MD followed by "drawable/" and the
 * file name. For example, dee_dee resolves to MD + "drawable/dee_dee.xml".
 */
private const val MD = "composeResources/tortenix.composeapp.generated.resources/"

/**
 * With by lazy, the DrawableResource and its item set are created on the first read and the same
 * instance is returned afterwards. The id uses the same "drawable:" plus property name pattern as
 * every other entry here. The single ResourceItem has an empty qualifier set.
 */
internal val Res.drawable.dee_dee: DrawableResource by lazy { DrawableResource("drawable:dee_dee", setOf(
      ResourceItem(setOf(), "${MD}drawable/dee_dee.xml", -1, -1),
    )) }

/**
 * The black and white variants are two separate resources with their own xml files; nothing here
 * chooses between them.
 */
internal val Res.drawable.ic_apple_logo_black: DrawableResource by lazy { DrawableResource("drawable:ic_apple_logo_black", setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_apple_logo_black.xml", -1, -1),
    )) }

internal val Res.drawable.ic_apple_logo_white: DrawableResource by lazy { DrawableResource("drawable:ic_apple_logo_white", setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_apple_logo_white.xml", -1, -1),
    )) }

internal val Res.drawable.ic_google: DrawableResource by lazy { DrawableResource("drawable:ic_google", setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_google.xml", -1, -1),
    )) }

/**
 * Most entries from here on point at .png files rather than .xml. The extension in the path is the
 * only place the format shows, since both use the same DrawableResource type.
 */
internal val Res.drawable.mascot_cloudy_mappy_book: DrawableResource by lazy { DrawableResource("drawable:mascot_cloudy_mappy_book", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_cloudy_mappy_book.png", -1, -1),
    )) }

internal val Res.drawable.mascot_cloudy_thunder: DrawableResource by lazy { DrawableResource("drawable:mascot_cloudy_thunder", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_cloudy_thunder.png", -1, -1),
    )) }

internal val Res.drawable.mascot_dede_lionel_pointer: DrawableResource by lazy { DrawableResource("drawable:mascot_dede_lionel_pointer", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_dede_lionel_pointer.png", -1, -1),
    )) }

internal val Res.drawable.mascot_dede_sword: DrawableResource by lazy { DrawableResource("drawable:mascot_dede_sword", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_dede_sword.png", -1, -1),
    )) }

internal val Res.drawable.mascot_dm_dede: DrawableResource by lazy { DrawableResource("drawable:mascot_dm_dede", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_dm_dede.png", -1, -1),
    )) }

internal val Res.drawable.mascot_lionel_dede: DrawableResource by lazy { DrawableResource("drawable:mascot_lionel_dede", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_lionel_dede.png", -1, -1),
    )) }

internal val Res.drawable.mascot_lionel_dede_magnify: DrawableResource by lazy { DrawableResource("drawable:mascot_lionel_dede_magnify", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_lionel_dede_magnify.png", -1, -1),
    )) }

internal val Res.drawable.mascot_lionel_singing: DrawableResource by lazy { DrawableResource("drawable:mascot_lionel_singing", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_lionel_singing.png", -1, -1),
    )) }

internal val Res.drawable.mascot_mappy: DrawableResource by lazy { DrawableResource("drawable:mascot_mappy", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_mappy.png", -1, -1),
    )) }

internal val Res.drawable.mascot_pb_gang: DrawableResource by lazy { DrawableResource("drawable:mascot_pb_gang", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_pb_gang.png", -1, -1),
    )) }

internal val Res.drawable.mascot_pb_gang_cheers: DrawableResource by lazy { DrawableResource("drawable:mascot_pb_gang_cheers", setOf(
      ResourceItem(setOf(), "${MD}drawable/mascot_pb_gang_cheers.png", -1, -1),
    )) }

internal val Res.drawable.onboarding_1_getting_started: DrawableResource by lazy { DrawableResource("drawable:onboarding_1_getting_started", setOf(
      ResourceItem(setOf(), "${MD}drawable/onboarding_1_getting_started.png", -1, -1),
    )) }

/**
 * The mixed-case name is kept exactly in the id, the path and the map key, so a lookup by name
 * must use the same case.
 */
internal val Res.drawable.onboarding_2_TOS_Summary: DrawableResource by lazy { DrawableResource("drawable:onboarding_2_TOS_Summary", setOf(
      ResourceItem(setOf(), "${MD}drawable/onboarding_2_TOS_Summary.png", -1, -1),
    )) }

internal val Res.drawable.onboarding_3_data_consent: DrawableResource by lazy { DrawableResource("drawable:onboarding_3_data_consent", setOf(
      ResourceItem(setOf(), "${MD}drawable/onboarding_3_data_consent.png", -1, -1),
    )) }

internal val Res.drawable.onboarding_4_notifications: DrawableResource by lazy { DrawableResource("drawable:onboarding_4_notifications", setOf(
      ResourceItem(setOf(), "${MD}drawable/onboarding_4_notifications.png", -1, -1),
    )) }

internal val Res.drawable.onboarding_5_start_tour: DrawableResource by lazy { DrawableResource("drawable:onboarding_5_start_tour", setOf(
      ResourceItem(setOf(), "${MD}drawable/onboarding_5_start_tour.png", -1, -1),
    )) }

internal val Res.drawable.open_worlds_icon: DrawableResource by lazy { DrawableResource("drawable:open_worlds_icon", setOf(
      ResourceItem(setOf(), "${MD}drawable/open_worlds_icon.xml", -1, -1),
    )) }

/**
 * This is a separate resource from open_worlds_icon with its own xml file; picking one of the two
 * is left to the code that uses them.
 */
internal val Res.drawable.open_worlds_icon_checked: DrawableResource by lazy { DrawableResource("drawable:open_worlds_icon_checked", setOf(
      ResourceItem(setOf(), "${MD}drawable/open_worlds_icon_checked.xml", -1, -1),
    )) }

internal val Res.drawable.pb_icon: DrawableResource by lazy { DrawableResource("drawable:pb_icon", setOf(
      ResourceItem(setOf(), "${MD}drawable/pb_icon.png", -1, -1),
    )) }

internal val Res.drawable.search_no_results: DrawableResource by lazy { DrawableResource("drawable:search_no_results", setOf(
      ResourceItem(setOf(), "${MD}drawable/search_no_results.png", -1, -1),
    )) }

internal val Res.drawable.search_no_search: DrawableResource by lazy { DrawableResource("drawable:search_no_search", setOf(
      ResourceItem(setOf(), "${MD}drawable/search_no_search.png", -1, -1),
    )) }

/**
 * Fills the caller's map with keys that are the bare names, without the "drawable:" prefix used in
 * the ids. For example, key "pb_icon" maps to the resource whose id is "drawable:pb_icon". The
 * InternalResourceApi mark means callers must opt in, as ActualResourceCollectors.kt does at its
 * top.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each put reads a lazy property, so one call to this function builds all 25 resources. put
  // replaces any earlier value under the same key; the 25 keys here are all distinct.
  map.put("dee_dee", Res.drawable.dee_dee)
  map.put("ic_apple_logo_black", Res.drawable.ic_apple_logo_black)
  map.put("ic_apple_logo_white", Res.drawable.ic_apple_logo_white)
  map.put("ic_google", Res.drawable.ic_google)
  map.put("mascot_cloudy_mappy_book", Res.drawable.mascot_cloudy_mappy_book)
  map.put("mascot_cloudy_thunder", Res.drawable.mascot_cloudy_thunder)
  map.put("mascot_dede_lionel_pointer", Res.drawable.mascot_dede_lionel_pointer)
  map.put("mascot_dede_sword", Res.drawable.mascot_dede_sword)
  map.put("mascot_dm_dede", Res.drawable.mascot_dm_dede)
  map.put("mascot_lionel_dede", Res.drawable.mascot_lionel_dede)
  map.put("mascot_lionel_dede_magnify", Res.drawable.mascot_lionel_dede_magnify)
  map.put("mascot_lionel_singing", Res.drawable.mascot_lionel_singing)
  map.put("mascot_mappy", Res.drawable.mascot_mappy)
  map.put("mascot_pb_gang", Res.drawable.mascot_pb_gang)
  map.put("mascot_pb_gang_cheers", Res.drawable.mascot_pb_gang_cheers)
  // mutableMapOf keeps insertion order, so iterating Res.allDrawableResources yields these five
  // onboarding entries in the order they are put here.
  map.put("onboarding_1_getting_started", Res.drawable.onboarding_1_getting_started)
  map.put("onboarding_2_TOS_Summary", Res.drawable.onboarding_2_TOS_Summary)
  map.put("onboarding_3_data_consent", Res.drawable.onboarding_3_data_consent)
  map.put("onboarding_4_notifications", Res.drawable.onboarding_4_notifications)
  map.put("onboarding_5_start_tour", Res.drawable.onboarding_5_start_tour)
  map.put("open_worlds_icon", Res.drawable.open_worlds_icon)
  map.put("open_worlds_icon_checked", Res.drawable.open_worlds_icon_checked)
  map.put("pb_icon", Res.drawable.pb_icon)
  map.put("search_no_results", Res.drawable.search_no_results)
  // Last entry. A drawable declared above also needs its own put here, or it won't appear in
  // Res.allDrawableResources, even though it can still be read directly as a property.
  map.put("search_no_search", Res.drawable.search_no_search)
}
