/*
 * Declares string resource handles as extension properties on Res.string and registers them by key
 * in a map that the caller supplies. Each handle points at one stored entry inside the shared
 * strings.commonMain.cvr file, using a byte offset and a size. A handle is built once, on first
 * read, and that same object is returned on every later read. Building a handle only records where
 * its text lives; the file is read later, when the handle is resolved for display.
 * _collectCommonMainString2Resources reads every property it registers, so calling it builds all
 * of them and allows lookup by key string. The file-level opt-in lets this code construct library
 * types that the resource API marks as internal.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

// Each accessor creates its StringResource lazily on first use.
internal val Res.string.player_error_playback_one_shot: StringResource by
    lazy {
      // The handle holds a single ResourceItem with an empty qualifier set. Because it is the only
      // candidate, every locale, theme and density resolves to it. Offset 51670 and size 54 select
      // bytes 51670 through 51723 of the .cvr file. The id is the key with a "string:" prefix, and
      // the key matches the property name.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_error_playback_one_shot", 
  key = "player_error_playback_one_shot",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20920, 70
                )
    )
)
    }

/**
 * The property is delegated to Kotlin's default lazy, which is synchronized. If two threads read
 * it for the first time at once, one StringResource is still built and both threads share it.
 */
internal val Res.string.player_error_starting_sound_engine: StringResource by
    lazy {
      // Offset 51725 plus size 48 ends at byte 51772. The path, offset and size are the only
      // record of where this text is stored. If the .cvr file changes and these numbers do not,
      // the read lands on the wrong bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_error_starting_sound_engine", 
  key = "player_error_starting_sound_engine",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20991, 78
                )
    )
)
    }

/**
 * Reading this property builds only the handle. The text is read when a caller resolves the handle
 * against the current environment.
 */
internal val Res.string.player_error_vocals_toggle: StringResource by
    lazy {
      // This entry covers bytes 51774 through 51810, which is 37 bytes. In this file the offsets
      // rise in the same alphabetical order as the keys.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_error_vocals_toggle", 
  key = "player_error_vocals_toggle",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21070, 62
                )
    )
)
    }

/**
 * The entry covers 25 bytes, from 51812 through 51836. The size counts bytes in the .cvr file, so
 * it is a file measure and not a count of on-screen characters.
 */
internal val Res.string.player_label_intensity: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_intensity", 
  key = "player_label_intensity",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21133, 42
                )
    )
)
    }

/**
 * The property is internal, so only code in the same module can reach this handle. The Res.string
 * receiver groups it with the other string handles.
 */
internal val Res.string.player_label_music: StringResource by
    lazy {
      // Every accessor here uses the same path string. Handles differ only in id, key, offset and
      // size, so two handles with equal offsets would read the same stored entry.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_music", 
  key = "player_label_music",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21176, 34
                )
    )
)
    }

/**
 * The delegate is stored once for the whole file, because a delegated extension property has no
 * per-receiver storage. Every access through Res.string therefore reaches this one lazy value.
 */
internal val Res.string.player_label_now_playing: StringResource by
    lazy {
      // Offset 51859 plus size 29 gives bytes 51859 through 51887. The next accessor begins at
      // 51889, one byte past that range.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_now_playing", 
  key = "player_label_now_playing",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21211, 48
                )
    )
)
    }

/**
 * The key string is also this handle's entry in the collect function's map. Code that holds only
 * the text "player_label_select_a_scene" gets this same lazily built object.
 */
internal val Res.string.player_label_select_a_scene: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_select_a_scene", 
  key = "player_label_select_a_scene",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21260, 55
                )
    )
)
    }

internal val Res.string.player_label_variation: StringResource by
    lazy {
      // The entry spans bytes 51918 through 51940, which is 23 bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_variation", 
  key = "player_label_variation",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21316, 42
                )
    )
)
    }

internal val Res.string.player_label_vocals: StringResource by
    lazy {
      // Offset 51942 with size 20 ends at byte 51961. The items set holds one element, so
      // resolution has no variants to choose among.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_label_vocals", 
  key = "player_label_vocals",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21359, 35
                )
    )
)
    }

internal val Res.string.player_settings_body_party_eq_tooltip: StringResource by
    lazy {
      // At 55 bytes, bytes 51963 through 52017, this is the largest entry in this file.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_body_party_eq_tooltip", 
  key = "player_settings_body_party_eq_tooltip",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21395, 305
                )
    )
)
    }

/**
 * If the property is renamed, three other things must change with it: the id, the key, and the
 * matching map key in _collectCommonMainString2Resources. Otherwise lookup by name and lookup by
 * property disagree.
 */
internal val Res.string.player_settings_button_reset: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_button_reset", 
  key = "player_settings_button_reset",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21701, 60
                )
    )
)
    }

internal val Res.string.player_settings_label_controls_disabled: StringResource by
    lazy {
      // Offset 52043 plus size 32 ends at byte 52074. The next entry starts at 52076.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_controls_disabled", 
  key = "player_settings_label_controls_disabled",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21762, 115
                )
    )
)
    }

internal val Res.string.player_settings_label_headline: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_headline", 
  key = "player_settings_label_headline",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21878, 58
                )
    )
)
    }

/**
 * The entry occupies bytes 52100 through 52142, which is 43 bytes. It is the largest entry among
 * the mix labels.
 */
internal val Res.string.player_settings_label_mix_ambience_boosted: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_mix_ambience_boosted", 
  key = "player_settings_label_mix_ambience_boosted",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21937, 74
                )
    )
)
    }

internal val Res.string.player_settings_label_mix_default: StringResource by
    lazy {
      // Size 27 from offset 52144 ends at byte 52170. The next accessor's offset of 52172 leaves
      // one byte between the two ranges.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_mix_default", 
  key = "player_settings_label_mix_default",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22012, 53
                )
    )
)
    }

internal val Res.string.player_settings_label_mix_music_boosted: StringResource by
    lazy {
      // Bytes 52172 through 52211 hold this entry, which is 40 bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_mix_music_boosted", 
  key = "player_settings_label_mix_music_boosted",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22066, 67
                )
    )
)
    }

internal val Res.string.player_settings_label_mix_preset: StringResource by
    lazy {
      // Offset 52213 with size 21 ends at byte 52233. The entry directly follows the music-boosted
      // range.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_mix_preset", 
  key = "player_settings_label_mix_preset",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22134, 56
                )
    )
)
    }

internal val Res.string.player_settings_label_party_eq: StringResource by
    lazy {
      // This handle and the tooltip handles nearby share the same path and the same empty
      // qualifier set. Only their byte ranges set them apart.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_party_eq", 
  key = "player_settings_label_party_eq",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22266, 50
                )
    )
)
    }

internal val Res.string.player_settings_label_party_eq_tooltip: StringResource by
    lazy {
      // The entry spans bytes 52263 through 52297, which is 35 bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_party_eq_tooltip", 
  key = "player_settings_label_party_eq_tooltip",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22191, 74
                )
    )
)
    }

internal val Res.string.player_settings_label_volume_ambience: StringResource by
    lazy {
      // Offset 52299 plus size 32 ends at byte 52330. The next entry begins at 52332.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_volume_ambience", 
  key = "player_settings_label_volume_ambience",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22317, 65
                )
    )
)
    }

internal val Res.string.player_settings_label_volume_master: StringResource by
    lazy {
      // The entry covers bytes 52332 through 52361, which is 30 bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_volume_master", 
  key = "player_settings_label_volume_master",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22383, 63
                )
    )
)
    }

internal val Res.string.player_settings_label_volume_music: StringResource by
    lazy {
      // Size 27 from offset 52363 ends at byte 52389.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_volume_music", 
  key = "player_settings_label_volume_music",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22447, 58
                )
    )
)
    }

internal val Res.string.player_settings_label_volume_one_shots: StringResource by
    lazy {
      // The entry spans bytes 52391 through 52421, which is 31 bytes. It is the last of the player
      // entries in key order, and the profile entries follow.
      org.jetbrains.compose.resources.StringResource(
  id = "string:player_settings_label_volume_one_shots", 
  key = "player_settings_label_volume_one_shots",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22506, 70
                )
    )
)
    }

internal val Res.string.profile_button_already_have_account: StringResource by
    lazy {
      // Offset 52423 with size 30 ends at byte 52452. The next range begins at 52455, two bytes
      // later, so the ranges are not always back to back.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_already_have_account", 
  key = "profile_button_already_have_account",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22577, 75
                )
    )
)
    }

internal val Res.string.profile_button_change_password: StringResource by
    lazy {
      // Bytes 52455 through 52480 hold this entry, which is 26 bytes.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_change_password", 
  key = "profile_button_change_password",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22653, 58
                )
    )
)
    }

internal val Res.string.profile_button_contact_support: StringResource by
    lazy {
      // Offset 52483 plus size 29 ends at byte 52511. The following entry starts at 52514.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_contact_support", 
  key = "profile_button_contact_support",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22712, 58
                )
    )
)
    }

internal val Res.string.profile_button_create_account: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_create_account", 
  key = "profile_button_create_account",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22771, 57
                )
    )
)
    }

internal val Res.string.profile_button_delete_account: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_delete_account", 
  key = "profile_button_delete_account",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22829, 57
                )
    )
)
    }

internal val Res.string.profile_button_dismiss: StringResource by
    lazy {
      // At 18 bytes, bytes 52562 through 52579, this is the second smallest range in this file.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_dismiss", 
  key = "profile_button_dismiss",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22887, 42
                )
    )
)
    }

internal val Res.string.profile_button_dont_have_account: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_dont_have_account", 
  key = "profile_button_dont_have_account",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22930, 72
                )
    )
)
    }

internal val Res.string.profile_button_forgot_your_password: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_forgot_your_password", 
  key = "profile_button_forgot_your_password",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23003, 71
                )
    )
)
    }

internal val Res.string.profile_button_join_discord: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_join_discord", 
  key = "profile_button_join_discord",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23075, 59
                )
    )
)
    }

internal val Res.string.profile_button_leave_review: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_leave_review", 
  key = "profile_button_leave_review",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23135, 55
                )
    )
)
    }

internal val Res.string.profile_button_log_in: StringResource by
    lazy {
      // Size 15 from offset 52706 would overlap the next entry, but this entry's offset is 52690.
      // It spans bytes 52690 through 52704 and is the smallest range here.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_log_in", 
  key = "profile_button_log_in",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23191, 37
                )
    )
)
    }

internal val Res.string.profile_button_login_apple: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_login_apple", 
  key = "profile_button_login_apple",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23229, 58
                )
    )
)
    }

internal val Res.string.profile_button_login_email: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_login_email", 
  key = "profile_button_login_email",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23288, 58
                )
    )
)
    }

internal val Res.string.profile_button_login_google: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_login_google", 
  key = "profile_button_login_google",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23347, 63
                )
    )
)
    }

internal val Res.string.profile_button_logout: StringResource by
    lazy {
      // Offset 52788 plus size 22 ends at byte 52809. The next entry starts at 52811.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_logout", 
  key = "profile_button_logout",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23411, 41
                )
    )
)
    }

internal val Res.string.profile_button_manage_account: StringResource by
    lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_manage_account", 
  key = "profile_button_manage_account",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23453, 57
                )
    )
)
    }

internal val Res.string.profile_button_manage_notifications: StringResource by
    lazy {
      // This is the last accessor in key order. Offset 52839 with size 33 ends at byte 52871, the
      // highest byte any handle here reads.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_button_manage_notifications", 
  key = "profile_button_manage_notifications",
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23511, 71
                )
    )
)
    }

// Registers this group of string resources under their keys.
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the handle from its Res.string property, which runs that property's lazy
  // initializer. One call therefore builds every handle in this list. If a key is already in the
  // map, put replaces the old value, so a duplicate key keeps only the last handle registered.
  map.put("month_may", Res.string.month_may)
  map.put("month_november", Res.string.month_november)
  map.put("month_october", Res.string.month_october)
  map.put("month_september", Res.string.month_september)
  map.put("notifications_button_not_now", Res.string.notifications_button_not_now)
  map.put("notifications_button_notify_me", Res.string.notifications_button_notify_me)
  map.put("notifications_dialog_body_get_updates", Res.string.notifications_dialog_body_get_updates)
  map.put("notifications_dialog_title_stay_inspired", Res.string.notifications_dialog_title_stay_inspired)
  map.put("notifications_message_enable_in_settings", Res.string.notifications_message_enable_in_settings)
  map.put("onboarding_button_continue", Res.string.onboarding_button_continue)
  map.put("onboarding_check_age_verification", Res.string.onboarding_check_age_verification)
  map.put("onboarding_check_tos_agreement", Res.string.onboarding_check_tos_agreement)
  map.put("onboarding_data_consent_body", Res.string.onboarding_data_consent_body)
  map.put("onboarding_data_consent_body_ad_measurement", Res.string.onboarding_data_consent_body_ad_measurement)
  map.put("onboarding_data_consent_body_app_analytics", Res.string.onboarding_data_consent_body_app_analytics)
  map.put("onboarding_data_consent_hyperlink_privacy_policy", Res.string.onboarding_data_consent_hyperlink_privacy_policy)
  map.put("onboarding_data_consent_title", Res.string.onboarding_data_consent_title)
  map.put("onboarding_data_consent_title_ad_measurement", Res.string.onboarding_data_consent_title_ad_measurement)
  map.put("onboarding_data_consent_title_app_analytics", Res.string.onboarding_data_consent_title_app_analytics)
  map.put("onboarding_get_started_body", Res.string.onboarding_get_started_body)
  map.put("onboarding_get_started_button_get_started", Res.string.onboarding_get_started_button_get_started)
  map.put("onboarding_get_started_title_your_adventure_awaits", Res.string.onboarding_get_started_title_your_adventure_awaits)
  map.put("onboarding_notifications_body_1", Res.string.onboarding_notifications_body_1)
  map.put("onboarding_notifications_body_2", Res.string.onboarding_notifications_body_2)
  map.put("onboarding_notifications_title", Res.string.onboarding_notifications_title)
  map.put("onboarding_tos_body_summary_bullet_1", Res.string.onboarding_tos_body_summary_bullet_1)
  map.put("onboarding_tos_body_summary_bullet_2", Res.string.onboarding_tos_body_summary_bullet_2)
  map.put("onboarding_tos_body_summary_bullet_3", Res.string.onboarding_tos_body_summary_bullet_3)
  map.put("onboarding_tos_body_summary_bullet_4", Res.string.onboarding_tos_body_summary_bullet_4)
  map.put("onboarding_tos_body_summary_bullet_5", Res.string.onboarding_tos_body_summary_bullet_5)
  map.put("onboarding_tos_body_summary_header", Res.string.onboarding_tos_body_summary_header)
  map.put("onboarding_tos_error_no_connection", Res.string.onboarding_tos_error_no_connection)
  map.put("onboarding_tos_hyperlink_privacy_policy", Res.string.onboarding_tos_hyperlink_privacy_policy)
  map.put("onboarding_tos_hyperlink_terms_of_service", Res.string.onboarding_tos_hyperlink_terms_of_service)
  map.put("onboarding_tos_title", Res.string.onboarding_tos_title)
  map.put("onboarding_tour_body", Res.string.onboarding_tour_body)
  map.put("onboarding_tour_button_skip", Res.string.onboarding_tour_button_skip)
  map.put("onboarding_tour_button_start", Res.string.onboarding_tour_button_start)
  map.put("onboarding_tour_point_1_download_scenes", Res.string.onboarding_tour_point_1_download_scenes)
  map.put("onboarding_tour_point_2_play_from_library", Res.string.onboarding_tour_point_2_play_from_library)
  map.put("onboarding_tour_point_3_explore_ambiences_one_shots", Res.string.onboarding_tour_point_3_explore_ambiences_one_shots)
  map.put("onboarding_tour_point_4_edit_create_your_profile", Res.string.onboarding_tour_point_4_edit_create_your_profile)
  map.put("onboarding_tour_title", Res.string.onboarding_tour_title)
  // Each map key repeats its property name exactly. A typo would register the handle under a name
  // no caller asks for, while access through the property would keep working.
  map.put("player_action_repair", Res.string.player_action_repair)
  map.put("player_button_compact_player", Res.string.player_button_compact_player)
  map.put("player_button_manage", Res.string.player_button_manage)
  map.put("player_button_pause", Res.string.player_button_pause)
  map.put("player_button_pillar_combat", Res.string.player_button_pillar_combat)
  map.put("player_button_pillar_explore", Res.string.player_button_pillar_explore)
  map.put("player_button_pillar_off", Res.string.player_button_pillar_off)
  map.put("player_button_pillar_victory", Res.string.player_button_pillar_victory)
  map.put("player_button_play", Res.string.player_button_play)
  map.put("player_button_settings", Res.string.player_button_settings)
  map.put("player_error_ambience_level_change", Res.string.player_error_ambience_level_change)
  map.put("player_error_intensity_change", Res.string.player_error_intensity_change)
  map.put("player_error_mix_setting_change", Res.string.player_error_mix_setting_change)
  map.put("player_error_party_eq_change", Res.string.player_error_party_eq_change)
  map.put("player_error_pillar_state", Res.string.player_error_pillar_state)
  map.put("player_error_play_pause", Res.string.player_error_play_pause)
  map.put("player_error_playback_ambience_variation", Res.string.player_error_playback_ambience_variation)
  // The map stores a reference to the value the lazy delegate returns. A lookup by this key and a
  // read of the matching property therefore yield the same object.
  map.put("player_error_playback_one_shot", Res.string.player_error_playback_one_shot)
  map.put("player_error_starting_sound_engine", Res.string.player_error_starting_sound_engine)
  map.put("player_error_vocals_toggle", Res.string.player_error_vocals_toggle)
  map.put("player_label_intensity", Res.string.player_label_intensity)
  map.put("player_label_music", Res.string.player_label_music)
  map.put("player_label_now_playing", Res.string.player_label_now_playing)
  map.put("player_label_select_a_scene", Res.string.player_label_select_a_scene)
  map.put("player_label_variation", Res.string.player_label_variation)
  map.put("player_label_vocals", Res.string.player_label_vocals)
  map.put("player_settings_body_party_eq_tooltip", Res.string.player_settings_body_party_eq_tooltip)
  map.put("player_settings_button_reset", Res.string.player_settings_button_reset)
  map.put("player_settings_label_controls_disabled", Res.string.player_settings_label_controls_disabled)
  map.put("player_settings_label_headline", Res.string.player_settings_label_headline)
  map.put("player_settings_label_mix_ambience_boosted", Res.string.player_settings_label_mix_ambience_boosted)
  map.put("player_settings_label_mix_default", Res.string.player_settings_label_mix_default)
  map.put("player_settings_label_mix_music_boosted", Res.string.player_settings_label_mix_music_boosted)
  map.put("player_settings_label_mix_preset", Res.string.player_settings_label_mix_preset)
  map.put("player_settings_label_party_eq", Res.string.player_settings_label_party_eq)
  map.put("player_settings_label_party_eq_tooltip", Res.string.player_settings_label_party_eq_tooltip)
  map.put("player_settings_label_volume_ambience", Res.string.player_settings_label_volume_ambience)
  map.put("player_settings_label_volume_master", Res.string.player_settings_label_volume_master)
  map.put("player_settings_label_volume_music", Res.string.player_settings_label_volume_music)
  map.put("player_settings_label_volume_one_shots", Res.string.player_settings_label_volume_one_shots)
  // The profile keys continue the same alphabetical order as the accessors declared for them. This
  // keeps the list easy to check against the property names.
  map.put("profile_button_already_have_account", Res.string.profile_button_already_have_account)
  map.put("profile_button_change_password", Res.string.profile_button_change_password)
  map.put("profile_button_contact_support", Res.string.profile_button_contact_support)
  map.put("profile_button_create_account", Res.string.profile_button_create_account)
  map.put("profile_button_delete_account", Res.string.profile_button_delete_account)
  map.put("profile_button_dismiss", Res.string.profile_button_dismiss)
  map.put("profile_button_dont_have_account", Res.string.profile_button_dont_have_account)
  map.put("profile_button_forgot_your_password", Res.string.profile_button_forgot_your_password)
  map.put("profile_button_join_discord", Res.string.profile_button_join_discord)
  map.put("profile_button_leave_review", Res.string.profile_button_leave_review)
  map.put("profile_button_log_in", Res.string.profile_button_log_in)
  map.put("profile_button_login_apple", Res.string.profile_button_login_apple)
  map.put("profile_button_login_email", Res.string.profile_button_login_email)
  map.put("profile_button_login_google", Res.string.profile_button_login_google)
  map.put("profile_button_logout", Res.string.profile_button_logout)
  map.put("profile_button_manage_account", Res.string.profile_button_manage_account)
  // The map is filled in place and nothing is returned, so the caller keeps ownership of it.
  // Starting from an empty map, it ends with 100 entries, one for each put here.
  map.put("profile_button_manage_notifications", Res.string.profile_button_manage_notifications)
}
