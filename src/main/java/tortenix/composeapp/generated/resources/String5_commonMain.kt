/*
 * Accessors for the strings, plurals, drawable and font that code uses beyond the generated String0-String4
 * groups, with their collectors. The strings and plurals sit after the given entries in the
 * default strings file; the font is a whole file.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every resource path in this file is built from this directory prefix, so moving the generated
 * resources means changing only this value.
 */
private const val MD = "composeResources/tortenix.composeapp.generated.resources/"
/**
 * Path of the strings file from which each plural accessor below reads its byte range.
 */
private const val STRINGS = "${MD}values/strings.commonMain.cvr"

/**
 * Returns a lazy delegate, so each PluralStringResource is built on its first read and reused
 * after that. The id gets a "plurals:" prefix while the key stays bare. For example,
 * plural("common_label_scenes_count", 45811, 77) gives id "plurals:common_label_scenes_count" and
 * key "common_label_scenes_count".
 */
private fun plural(key: String, offset: Long, size: Long) = lazy {
    // The empty qualifier set makes this one item the entry for every configuration. Offset and
    // size choose the slice of STRINGS that holds the entry, so both must match the file exactly
    // or the wrong bytes are read.
    PluralStringResource("plurals:$key", key, setOf(ResourceItem(setOf(), STRINGS, offset, size)))
}

/**
 * Each entry starts one byte after the previous one ends, so its offset equals the previous offset
 * plus the previous size plus one. Here 42169 + 32 + 1 = 42202, which is where app_label_ok
 * begins. Any size change means shifting every later offset, including the plural ranges below.
 */
internal val Res.string.app_label_cancel: StringResource by lazyString("app_label_cancel", 42169, 32)
internal val Res.string.app_label_ok: StringResource by lazyString("app_label_ok", 42202, 24)
internal val Res.string.cd_scene_downloaded: StringResource by lazyString("cd_scene_downloaded", 42227, 51)
internal val Res.string.clear_downloads_message: StringResource by lazyString("clear_downloads_message", 42279, 87)
internal val Res.string.common_button_continue: StringResource by lazyString("common_button_continue", 42367, 42)
internal val Res.string.common_button_purchase_scene: StringResource by lazyString("common_button_purchase_scene", 42410, 52)
internal val Res.string.common_cancel: StringResource by lazyString("common_cancel", 42463, 29)
internal val Res.string.common_content_desc_back: StringResource by lazyString("common_content_desc_back", 42493, 40)
internal val Res.string.common_content_desc_pause: StringResource by lazyString("common_content_desc_pause", 42534, 41)
internal val Res.string.common_content_desc_play: StringResource by lazyString("common_content_desc_play", 42576, 40)
/**
 * The gaps stay one byte wide even for long entries: 42576 + 40 + 1 = 42617.
 */
internal val Res.string.common_error_adding_effect_to_scene: StringResource by lazyString("common_error_adding_effect_to_scene", 42617, 99)
internal val Res.string.common_item_ambience: StringResource by lazyString("common_item_ambience", 42717, 40)
internal val Res.string.common_item_one_shot: StringResource by lazyString("common_item_one_shot", 42758, 40)
internal val Res.string.common_label_settings: StringResource by lazyString("common_label_settings", 42799, 41)
internal val Res.string.common_message_effect_already_in_scene_placeholder: StringResource by lazyString("common_message_effect_already_in_scene_placeholder", 42841, 110)
internal val Res.string.common_message_effect_unavailable_in_scene_placeholder: StringResource by lazyString("common_message_effect_unavailable_in_scene_placeholder", 42952, 122)
internal val Res.string.common_message_scene_at_capacity_placeholder: StringResource by lazyString("common_message_scene_at_capacity_placeholder", 43075, 112)
internal val Res.string.common_message_successfully_added_to_current_scene_placeholder: StringResource by lazyString("common_message_successfully_added_to_current_scene_placeholder", 43188, 110)
internal val Res.string.common_remove: StringResource by lazyString("common_remove", 43299, 29)
internal val Res.string.common_textfield_label_confirm_password: StringResource by lazyString("common_textfield_label_confirm_password", 43329, 71)
internal val Res.string.common_textfield_label_email: StringResource by lazyString("common_textfield_label_email", 43401, 44)
internal val Res.string.common_textfield_label_password: StringResource by lazyString("common_textfield_label_password", 43446, 51)
internal val Res.string.content_migration_button_update: StringResource by lazyString("content_migration_button_update", 43498, 47)
internal val Res.string.content_migration_download_hint: StringResource by lazyString("content_migration_download_hint", 43546, 91)
internal val Res.string.detail_button_details: StringResource by lazyString("detail_button_details", 43638, 41)
internal val Res.string.discover_cant_refresh_headline_offline: StringResource by lazyString("discover_cant_refresh_headline_offline", 43680, 82)
/**
 * This is the largest string range in the file. 43763 + 148 + 1 = 43912 is where the next entry
 * begins.
 */
internal val Res.string.discover_cant_refresh_supporting_offline: StringResource by lazyString("discover_cant_refresh_supporting_offline", 43763, 148)
internal val Res.string.discover_dialog_action_button_mixed_scenes_dismiss: StringResource by lazyString("discover_dialog_action_button_mixed_scenes_dismiss", 43912, 66)
internal val Res.string.discover_dialog_action_button_mixed_scenes_only_free: StringResource by lazyString("discover_dialog_action_button_mixed_scenes_only_free", 43979, 84)
internal val Res.string.discover_dialog_acton_button_mixed_scenes_subscribe: StringResource by lazyString("discover_dialog_acton_button_mixed_scenes_subscribe", 44064, 71)
internal val Res.string.discover_dialog_icon_description_warning: StringResource by lazyString("discover_dialog_icon_description_warning", 44136, 60)
internal val Res.string.discover_dialog_title_mixed_scenes: StringResource by lazyString("discover_dialog_title_mixed_scenes", 44197, 86)
internal val Res.string.dismiss: StringResource by lazyString("dismiss", 44284, 27)
internal val Res.string.downloader_retry_reason_network: StringResource by lazyString("downloader_retry_reason_network", 44312, 67)
internal val Res.string.error_cannot_open_link: StringResource by lazyString("error_cannot_open_link", 44380, 58)
/**
 * Like any other entry, this one has its own 20-byte range. 44439 + 20 + 1 = 44460 is the next
 * offset.
 */
internal val Res.string.global_empty: StringResource by lazyString("global_empty", 44439, 20)
internal val Res.string.library_label_remove: StringResource by lazyString("library_label_remove", 44460, 36)
internal val Res.string.nav_item_discover: StringResource by lazyString("nav_item_discover", 44497, 37)
internal val Res.string.ok: StringResource by lazyString("ok", 44535, 14)
internal val Res.string.onboarding_tos_body: StringResource by lazyString("onboarding_tos_body", 44550, 127)
internal val Res.string.onboarding_tos_headline: StringResource by lazyString("onboarding_tos_headline", 44678, 55)
internal val Res.string.profile_label_email: StringResource by lazyString("profile_label_email", 44734, 35)
internal val Res.string.search_button_menu: StringResource by lazyString("search_button_menu", 44770, 42)
internal val Res.string.search_button_unlock_effect: StringResource by lazyString("search_button_unlock_effect", 44813, 55)
internal val Res.string.settings_report_issue_confirmation_title: StringResource by lazyString("settings_report_issue_confirmation_title", 44869, 68)
internal val Res.string.soundeffect_add_to_all_scenes: StringResource by lazyString("soundeffect_add_to_all_scenes", 44938, 61)
internal val Res.string.soundeffect_add_to_current_scene: StringResource by lazyString("soundeffect_add_to_current_scene", 45000, 68)
internal val Res.string.soundeffect_remove_effect: StringResource by lazyString("soundeffect_remove_effect", 45069, 53)
internal val Res.string.soundeffect_view_details: StringResource by lazyString("soundeffect_view_details", 45123, 48)
internal val Res.string.subscription_button_subscription: StringResource by lazyString("subscription_button_subscription", 45172, 56)
internal val Res.string.support_email_unavailable_message: StringResource by lazyString("support_email_unavailable_message", 45229, 117)
internal val Res.string.support_message_unavailable_message_body: StringResource by lazyString("support_message_unavailable_message_body", 45347, 164)
internal val Res.string.support_message_unavailable_message_title: StringResource by lazyString("support_message_unavailable_message_title", 45512, 77)
internal val Res.string.update_required_action: StringResource by lazyString("update_required_action", 45590, 38)
internal val Res.string.update_required_message: StringResource by lazyString("update_required_message", 45629, 131)
/**
 * The last string range ends at byte 45809 (45761 + 49 - 1). The first plural starts at 45811, so
 * the one-byte gap holds across the switch from strings to plurals.
 */
internal val Res.string.update_required_title: StringResource by lazyString("update_required_title", 45761, 49)

/**
 * The plurals continue the same chain in the same file. 45811 + 77 + 1 = 45889 is where the
 * ambiences count begins, and 45889 + 88 + 1 = 45978 is where the one-shots count begins.
 */
internal val Res.plurals.common_label_scenes_count: PluralStringResource by plural("common_label_scenes_count", 45811, 77)
internal val Res.plurals.common_label_ambiences_count: PluralStringResource by plural("common_label_ambiences_count", 45889, 88)
/**
 * This range runs from 45978 through 46065 (45978 + 88 - 1). It is the highest offset this file
 * refers to.
 */
internal val Res.plurals.common_label_one_shots_count: PluralStringResource by plural("common_label_one_shots_count", 45978, 88)

/**
 * Built lazily on first access and then reused, like the plurals.
 */
internal val Res.drawable.ic_warning: DrawableResource by lazy {
    // Offset and size of -1 mean the item is the whole file rather than a slice of a shared one.
    // The path points at an XML drawable under the same prefix as the strings.
    DrawableResource("drawable:ic_warning", setOf(ResourceItem(setOf(), "${MD}drawable/ic_warning.xml", -1, -1)))
}

/**
 * Built lazily on first access, so the font resource object is not created until something reads
 * this property or the font collector runs.
 */
internal val Res.font.roboto_medium: FontResource by lazy {
    // Like the drawable, the font uses -1 for offset and size because the .ttf file is read whole,
    // not as a range inside a packed file.
    FontResource("font:roboto_medium", setOf(ResourceItem(setOf(), "${MD}font/roboto_medium.ttf", -1, -1)))
}

/** Registers the strings above under their keys. */
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
    // Naming each accessor in this list reads it, which forces any lazy delegate behind it to be
    // built. The entries follow the same order as the accessors above. Each one is stored under
    // its own key, so a key already in the map is overwritten and not duplicated.
    listOf(
        Res.string.app_label_cancel,
        Res.string.app_label_ok,
        Res.string.cd_scene_downloaded,
        Res.string.clear_downloads_message,
        Res.string.common_button_continue,
        Res.string.common_button_purchase_scene,
        Res.string.common_cancel,
        Res.string.common_content_desc_back,
        Res.string.common_content_desc_pause,
        Res.string.common_content_desc_play,
        Res.string.common_error_adding_effect_to_scene,
        Res.string.common_item_ambience,
        Res.string.common_item_one_shot,
        Res.string.common_label_settings,
        Res.string.common_message_effect_already_in_scene_placeholder,
        Res.string.common_message_effect_unavailable_in_scene_placeholder,
        Res.string.common_message_scene_at_capacity_placeholder,
        Res.string.common_message_successfully_added_to_current_scene_placeholder,
        Res.string.common_remove,
        Res.string.common_textfield_label_confirm_password,
        Res.string.common_textfield_label_email,
        Res.string.common_textfield_label_password,
        Res.string.content_migration_button_update,
        Res.string.content_migration_download_hint,
        Res.string.detail_button_details,
        Res.string.discover_cant_refresh_headline_offline,
        Res.string.discover_cant_refresh_supporting_offline,
        Res.string.discover_dialog_action_button_mixed_scenes_dismiss,
        Res.string.discover_dialog_action_button_mixed_scenes_only_free,
        Res.string.discover_dialog_acton_button_mixed_scenes_subscribe,
        Res.string.discover_dialog_icon_description_warning,
        Res.string.discover_dialog_title_mixed_scenes,
        Res.string.dismiss,
        Res.string.downloader_retry_reason_network,
        Res.string.error_cannot_open_link,
        Res.string.global_empty,
        Res.string.library_label_remove,
        Res.string.nav_item_discover,
        Res.string.ok,
        Res.string.onboarding_tos_body,
        Res.string.onboarding_tos_headline,
        Res.string.profile_label_email,
        Res.string.search_button_menu,
        Res.string.search_button_unlock_effect,
        Res.string.settings_report_issue_confirmation_title,
        Res.string.soundeffect_add_to_all_scenes,
        Res.string.soundeffect_add_to_current_scene,
        Res.string.soundeffect_remove_effect,
        Res.string.soundeffect_view_details,
        Res.string.subscription_button_subscription,
        Res.string.support_email_unavailable_message,
        Res.string.support_message_unavailable_message_body,
        Res.string.support_message_unavailable_message_title,
        Res.string.update_required_action,
        Res.string.update_required_message,
        Res.string.update_required_title,
    ).forEach { map[it.key] = it }
}

/**
 * Registers the three plural accessors under their bare keys, without the "plurals:" prefix that
 * their ids carry. Reading each one here triggers the lazy construction in plural.
 */
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
    // The order matches the offsets ascending, but it does not affect the result because each
    // entry goes to its own key.
    listOf(
        Res.plurals.common_label_scenes_count,
        Res.plurals.common_label_ambiences_count,
        Res.plurals.common_label_one_shots_count,
    ).forEach { map[it.key] = it }
}

/**
 * The map key here is a literal, not read from the resource. Renaming the font means changing this
 * string and the id in the accessor together, or a lookup by the new name will miss.
 */
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
    // Assigning overwrites any earlier entry for "roboto_medium", so calling this more than once
    // leaves one entry.
    map["roboto_medium"] = Res.font.roboto_medium
}

/**
 * As with the font, the key is written out by hand and must stay in step with the
 * "drawable:ic_warning" id and the accessor name.
 */
internal fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
    // Reading Res.drawable.ic_warning here builds the lazy DrawableResource if nothing has read it
    // yet. A second call replaces the entry with the same cached object.
    map["ic_warning"] = Res.drawable.ic_warning
}
