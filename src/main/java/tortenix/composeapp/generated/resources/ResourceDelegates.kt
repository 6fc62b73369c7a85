/*
 * The lazy string handles that the Res.string getters of the String0-String3 pieces read but that
 * no piece declares. Each is rebuilt from the offset and size the pieces give for its key in the
 * default strings file. Also the String3 collector, which registers that group's keys by name.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the path prefix; lazyString appends values/strings.commonMain.cvr, so every handle
 * points into
 * composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr.
 */
private const val MD = "composeResources/tortenix.composeapp.generated.resources/"

/** Lazy handle for [key], read from bytes [offset]..offset+[size] of the default strings file. */
internal fun lazyString(key: String, offset: Long, size: Long): Lazy<StringResource> = lazy {
    // The id is the key with a string: prefix, for example string:month_may. The single item has
    // no qualifiers, so it serves as the default variant. lazy builds it once on first access,
    // synchronized by default, and reuses it afterwards.
    StringResource("string:$key", key, setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", offset, size)))
}

/**
 * Reads bytes 470 to 531, since 470 + 62 = 532 is the first byte past the range. The next range
 * starts at 533; wherever ranges are consecutive, each starts one byte after the previous one
 * ends.
 */
internal val announcements_button_announcements_delegate = lazyString("announcements_button_announcements", 470, 62)
/**
 * Declared after the handle above but stored before it: 378 + 91 = 469, one byte short of 470.
 * Declaration order does not follow file order, so each offset must be checked against the file,
 * not against its neighbours here.
 */
internal val announcements_button_announcements_unread_count_delegate = lazyString("announcements_button_announcements_unread_count", 378, 91)
/**
 * 533 + 66 = 599, so the next range opens at 600.
 */
internal val announcements_button_mark_all_read_delegate = lazyString("announcements_button_mark_all_read", 533, 66)
/**
 * 600 + 54 = 654, next at 655.
 */
internal val announcements_label_publish_days_short_delegate = lazyString("announcements_label_publish_days_short", 600, 54)
/**
 * 655 + 55 = 710, next at 711.
 */
internal val announcements_label_publish_hours_short_delegate = lazyString("announcements_label_publish_hours_short", 655, 55)
/**
 * This range has the same size as the hours range above: 711 + 55 = 766, next at 767.
 */
internal val announcements_label_publish_weeks_short_delegate = lazyString("announcements_label_publish_weeks_short", 711, 55)
/**
 * 767 + 61 = 828, and the sign-in text that follows starts at 829.
 */
internal val announcements_title_announcements_delegate = lazyString("announcements_title_announcements", 767, 61)
/**
 * At 118 bytes this range is longer than its neighbours: 829 + 118 = 947, next at 948.
 */
internal val auth_body_complete_sign_in_browser_delegate = lazyString("auth_body_complete_sign_in_browser", 829, 118)
/**
 * 948 + 53 = 1001, but the next handle here starts at 1036, so bytes 1002 to 1035 are read by no
 * handle in this list.
 */
internal val auth_button_retry_sign_in_delegate = lazyString("auth_button_retry_sign_in", 948, 53)
/**
 * 1036 + 108 = 1144, next at 1145.
 */
internal val auth_title_sign_in_error_delegate = lazyString("auth_title_sign_in_error", 1036, 108)
internal val auth_title_sign_in_timed_out_delegate = lazyString("auth_title_sign_in_timed_out", 1145, 88)
/**
 * 1234 + 95 = 1329; the authentication errors start at 1330.
 */
internal val auth_title_waiting_sign_in_confirmation_delegate = lazyString("auth_title_waiting_sign_in_confirmation", 1234, 95)
/**
 * 1330 + 88 = 1418, next at 1419.
 */
internal val authentication_error_account_creation_failed_delegate = lazyString("authentication_error_account_creation_failed", 1330, 88)
internal val authentication_error_email_in_use_delegate = lazyString("authentication_error_email_in_use", 1419, 73)
internal val authentication_error_empty_email_delegate = lazyString("authentication_error_empty_email", 1493, 84)
internal val authentication_error_empty_password_delegate = lazyString("authentication_error_empty_password", 1578, 79)
/**
 * 1658 + 133 = 1791, next at 1792.
 */
internal val authentication_error_invalid_email_format_delegate = lazyString("authentication_error_invalid_email_format", 1658, 133)
/**
 * 1792 + 87 = 1879, next at 1880.
 */
internal val authentication_error_invalid_email_password_delegate = lazyString("authentication_error_invalid_email_password", 1792, 87)
/**
 * This is the last range of its run: 1880 + 160 = 2040, while the following handle jumps ahead to
 * 3597.
 */
internal val authentication_error_invalid_password_length_delegate = lazyString("authentication_error_invalid_password_length", 1880, 160)
/**
 * 3597 + 101 = 3698. The code-redemption ranges then follow one another up to byte 4723, since
 * 4616 + 108 = 4724.
 */
internal val code_redemption_error_unknown_delegate = lazyString("code_redemption_error_unknown", 3597, 101)
internal val code_redemption_expiry_date_format_delegate = lazyString("code_redemption_expiry_date_format", 3699, 62)
/**
 * 3762 + 64 = 3826, next at 3827.
 */
internal val code_redemption_label_access_granted_delegate = lazyString("code_redemption_label_access_granted", 3762, 64)
internal val code_redemption_label_code_prefix_delegate = lazyString("code_redemption_label_code_prefix", 3827, 45)
internal val code_redemption_label_duration_months_format_delegate = lazyString("code_redemption_label_duration_months_format", 3873, 68)
internal val code_redemption_label_duration_one_month_delegate = lazyString("code_redemption_label_duration_one_month", 3942, 60)
internal val code_redemption_label_expires_delegate = lazyString("code_redemption_label_expires", 4003, 49)
internal val code_redemption_label_explore_discover_delegate = lazyString("code_redemption_label_explore_discover", 4053, 98)
/**
 * 4152 + 57 = 4209, next at 4210.
 */
internal val code_redemption_label_open_worlds_delegate = lazyString("code_redemption_label_open_worlds", 4152, 57)
internal val code_redemption_label_subscription_delegate = lazyString("code_redemption_label_subscription", 4210, 58)
internal val code_redemption_label_support_email_delegate = lazyString("code_redemption_label_support_email", 4269, 79)
/**
 * 4349 + 81 = 4430, next at 4431.
 */
internal val code_redemption_label_support_text_prefix_delegate = lazyString("code_redemption_label_support_text_prefix", 4349, 81)
internal val code_redemption_placeholder_code_delegate = lazyString("code_redemption_placeholder_code", 4431, 48)
/**
 * 4480 + 135 = 4615, next at 4616.
 */
internal val code_redemption_subtitle_enter_code_delegate = lazyString("code_redemption_subtitle_enter_code", 4480, 135)
internal val code_redemption_subtitle_success_delegate = lazyString("code_redemption_subtitle_success", 4616, 108)
/**
 * 5479 + 50 = 5529, and the next handle starts at 5565, so bytes 5530 to 5564 are read by no
 * handle here.
 */
internal val common_button_save_changes_delegate = lazyString("common_button_save_changes", 5479, 50)
internal val common_button_search_delegate = lazyString("common_button_search", 5565, 36)
internal val common_button_stop_scene_preview_delegate = lazyString("common_button_stop_scene_preview", 5602, 56)
/**
 * 5659 + 183 = 5842; the sound-effect dialog body follows at 5843.
 */
internal val common_dialog_body_remove_scene_delegate = lazyString("common_dialog_body_remove_scene", 5659, 183)
/**
 * 5843 + 190 = 6033, next at 6034.
 */
internal val common_dialog_body_remove_sound_effect_delegate = lazyString("common_dialog_body_remove_sound_effect", 5843, 190)
internal val common_dialog_title_remove_scene_delegate = lazyString("common_dialog_title_remove_scene", 6034, 56)
/**
 * 6091 + 63 = 6154, next at 6155.
 */
internal val common_dialog_title_remove_sound_effect_delegate = lazyString("common_dialog_title_remove_sound_effect", 6091, 63)
internal val common_error_adding_sound_effect_delegate = lazyString("common_error_adding_sound_effect", 6155, 76)
internal val common_error_download_error_delegate = lazyString("common_error_download_error", 6232, 55)
/**
 * 6288 + 108 = 6396, next at 6397.
 */
internal val common_error_network_delegate = lazyString("common_error_network", 6288, 108)
internal val common_error_removing_ambience_delegate = lazyString("common_error_removing_ambience", 6397, 70)
internal val common_error_removing_one_shot_delegate = lazyString("common_error_removing_one_shot", 6468, 70)
/**
 * 6539 + 63 = 6602, next at 6603.
 */
internal val common_error_removing_scene_delegate = lazyString("common_error_removing_scene", 6539, 63)
internal val common_error_saving_scene_configuration_delegate = lazyString("common_error_saving_scene_configuration", 6603, 91)
/**
 * 6695 + 64 = 6759; the detail handles jump ahead to 9711.
 */
internal val common_error_selecting_scene_delegate = lazyString("common_error_selecting_scene", 6695, 64)
internal val detail_button_added_to_current_scene_delegate = lazyString("detail_button_added_to_current_scene", 9711, 76)
internal val detail_button_preview_play_delegate = lazyString("detail_button_preview_play", 9788, 46)
internal val detail_button_preview_stop_delegate = lazyString("detail_button_preview_stop", 9835, 42)
/**
 * 9878 + 40 = 9918, and byte 9919 starts the description handle declared two lines down, not the
 * handle on the next line.
 */
internal val detail_label_credits_delegate = lazyString("detail_label_credits", 9878, 40)
/**
 * Stored after its longer-named sibling, this range runs from 10108 to 10163, since 10108 + 56 =
 * 10164.
 */
internal val detail_label_default_effects_delegate = lazyString("detail_label_default_effects", 10108, 56)
/**
 * Precedes the handle above in the file: 9919 + 188 = 10107, so the next range starts at 10108,
 * where that handle begins.
 */
internal val detail_label_default_effects_description_delegate = lazyString("detail_label_default_effects_description", 9919, 188)
internal val detail_label_free_delegate = lazyString("detail_label_free", 10165, 33)
/**
 * 10199 + 57 = 10256, next at 10257.
 */
internal val detail_label_last_updated_delegate = lazyString("detail_label_last_updated", 10199, 57)
internal val detail_label_open_worlds_delegate = lazyString("detail_label_open_worlds", 10257, 48)
internal val detail_label_premium_size_delegate = lazyString("detail_label_premium_size", 10306, 53)
internal val detail_label_see_less_delegate = lazyString("detail_label_see_less", 10360, 41)
/**
 * This range is the same 41-byte size as see_less: that one covers 10360 to 10400, and this one
 * covers 10402 to 10442.
 */
internal val detail_label_see_more_delegate = lazyString("detail_label_see_more", 10402, 41)
/**
 * 10444 + 180 = 10624. The next stored range, at 10625, is discover_button_download_all, which is
 * declared after discover_button_download.
 */
internal val discover_body_no_internet_connection_delegate = lazyString("discover_body_no_internet_connection", 10444, 180)
/**
 * Stored after the four longer download keys: 10792 + 57 = 10849, so this range runs from 10850 to
 * 10893.
 */
internal val discover_button_download_delegate = lazyString("discover_button_download", 10850, 44)
internal val discover_button_download_all_delegate = lazyString("discover_button_download_all", 10625, 52)
internal val discover_button_download_category_delegate = lazyString("discover_button_download_category", 10678, 53)
internal val discover_button_download_collection_delegate = lazyString("discover_button_download_collection", 10732, 59)
/**
 * 10792 + 57 = 10849, which leads to discover_button_download at 10850.
 */
internal val discover_button_download_free_delegate = lazyString("discover_button_download_free", 10792, 57)
/**
 * 10895 + 70 = 10965, next at 10966.
 */
internal val discover_button_featured_carousel_next_delegate = lazyString("discover_button_featured_carousel_next", 10895, 70)
internal val discover_button_featured_carousel_previous_delegate = lazyString("discover_button_featured_carousel_previous", 10966, 82)
/**
 * 11049 + 45 = 11094. The next stored range is discover_button_update_later at 11095, not
 * discover_button_update.
 */
internal val discover_button_subscribe_delegate = lazyString("discover_button_subscribe", 11049, 45)
/**
 * Read after update_later (11095 to 11138) and update_now (11140 to 11189): 11191 + 38 = 11229,
 * next at 11230.
 */
internal val discover_button_update_delegate = lazyString("discover_button_update", 11191, 38)
internal val discover_button_update_later_delegate = lazyString("discover_button_update_later", 11095, 44)
internal val discover_button_update_now_delegate = lazyString("discover_button_update_now", 11140, 50)
/**
 * Follows the with_free variant in the file: 11230 + 263 = 11493, so this range opens at 11494 and
 * ends at 11674.
 */
internal val discover_dialog_body_mixed_scenes_message_delegate = lazyString("discover_dialog_body_mixed_scenes_message", 11494, 181)
/**
 * At 263 bytes starting from 11230, this is the longest range in this list.
 */
internal val discover_dialog_body_mixed_scenes_message_with_free_delegate = lazyString("discover_dialog_body_mixed_scenes_message_with_free", 11230, 263)
/**
 * 11676 + 77 = 11753, next at 11754.
 */
internal val discover_dialog_title_open_worlds_content_delegate = lazyString("discover_dialog_title_open_worlds_content", 11676, 77)
internal val discover_label_featured_tag_new_delegate = lazyString("discover_label_featured_tag_new", 11754, 43)
internal val discover_label_featured_tag_updated_delegate = lazyString("discover_label_featured_tag_updated", 11798, 55)
internal val discover_message_already_installed_delegate = lazyString("discover_message_already_installed", 11854, 78)
/**
 * 11933 + 112 = 12045, next at 12046.
 */
internal val discover_message_update_required_delegate = lazyString("discover_message_update_required", 11933, 112)
internal val discover_title_discover_delegate = lazyString("discover_title_discover", 12046, 43)
internal val discover_title_no_internet_connection_delegate = lazyString("discover_title_no_internet_connection", 12090, 77)
/**
 * 12168 + 47 = 12215, next at 12216.
 */
internal val downloader_button_clear_all_delegate = lazyString("downloader_button_clear_all", 12168, 47)
internal val downloader_button_open_download_queue_delegate = lazyString("downloader_button_open_download_queue", 12216, 73)
internal val downloader_button_retry_delegate = lazyString("downloader_button_retry", 12290, 39)
/**
 * 12330 + 52 = 12382, next at 12383.
 */
internal val downloader_label_downloading_delegate = lazyString("downloader_label_downloading", 12330, 52)
internal val downloader_label_failed_delegate = lazyString("downloader_label_failed", 12383, 39)
/**
 * This range has the same 39-byte size as the failed label above: 12423 + 39 = 12462, next at
 * 12463.
 */
internal val downloader_label_queued_delegate = lazyString("downloader_label_queued", 12423, 39)
internal val downloader_label_total_size_delegate = lazyString("downloader_label_total_size", 12463, 51)
internal val downloader_label_updates_delegate = lazyString("downloader_label_updates", 12515, 44)
/**
 * This handle and the next both span 113 bytes: 12560 + 113 = 12673, and 12674 + 113 = 12787.
 */
internal val downloader_message_ambience_not_available_delegate = lazyString("downloader_message_ambience_not_available", 12560, 113)
internal val downloader_message_one_shot_not_available_delegate = lazyString("downloader_message_one_shot_not_available", 12674, 113)
/**
 * 12788 + 106 = 12894, next at 12895.
 */
internal val downloader_message_scene_not_available_delegate = lazyString("downloader_message_scene_not_available", 12788, 106)
/**
 * 12895 + 121 = 13016, next at 13017.
 */
internal val downloader_message_sound_engine_restarted_delegate = lazyString("downloader_message_sound_engine_restarted", 12895, 121)
/**
 * 13017 + 235 = 13252; the month handles jump ahead to 16007.
 */
internal val downloader_message_update_available_delegate = lazyString("downloader_message_update_available", 13017, 235)
/**
 * From here on the property names end in Delegate rather than _delegate, and the getters that read
 * them must use that exact spelling. month_may has the shortest range in this list, 16007 to
 * 16027.
 */
internal val month_mayDelegate = lazyString("month_may", 16007, 21)
internal val month_novemberDelegate = lazyString("month_november", 16029, 34)
internal val month_octoberDelegate = lazyString("month_october", 16064, 33)
/**
 * 16098 + 35 = 16133; the notification handles start at 16134.
 */
internal val month_septemberDelegate = lazyString("month_september", 16098, 35)
internal val notifications_button_not_nowDelegate = lazyString("notifications_button_not_now", 16134, 48)
internal val notifications_button_notify_meDelegate = lazyString("notifications_button_notify_me", 16183, 50)
/**
 * 16234 + 161 = 16395, next at 16396.
 */
internal val notifications_dialog_body_get_updatesDelegate = lazyString("notifications_dialog_body_get_updates", 16234, 161)
internal val notifications_dialog_title_stay_inspiredDelegate = lazyString("notifications_dialog_title_stay_inspired", 16396, 68)
/**
 * 16465 + 148 = 16613, next at 16614.
 */
internal val notifications_message_enable_in_settingsDelegate = lazyString("notifications_message_enable_in_settings", 16465, 148)
internal val onboarding_button_continueDelegate = lazyString("onboarding_button_continue", 16614, 46)
/**
 * 16661 + 73 = 16734, next at 16735.
 */
internal val onboarding_check_age_verificationDelegate = lazyString("onboarding_check_age_verification", 16661, 73)
/**
 * 16735 + 106 = 16841, and byte 16842 starts the ad-measurement body declared two lines down.
 */
internal val onboarding_check_tos_agreementDelegate = lazyString("onboarding_check_tos_agreement", 16735, 106)
/**
 * Stored after both body variants: 17022 + 138 = 17160, so this range runs from 17161 to 17344.
 */
internal val onboarding_data_consent_bodyDelegate = lazyString("onboarding_data_consent_body", 17161, 184)
/**
 * Covers 16842 to 17020; after one byte, the app-analytics body starts at 17022.
 */
internal val onboarding_data_consent_body_ad_measurementDelegate = lazyString("onboarding_data_consent_body_ad_measurement", 16842, 179)
internal val onboarding_data_consent_body_app_analyticsDelegate = lazyString("onboarding_data_consent_body_app_analytics", 17022, 138)
/**
 * 17346 + 100 = 17446; the next stored range is the ad-measurement title at 17447.
 */
internal val onboarding_data_consent_hyperlink_privacy_policyDelegate = lazyString("onboarding_data_consent_hyperlink_privacy_policy", 17346, 100)
/**
 * Stored after both title variants, this range covers 17592 to 17656, and the get-started body
 * follows at 17658.
 */
internal val onboarding_data_consent_titleDelegate = lazyString("onboarding_data_consent_title", 17592, 65)
internal val onboarding_data_consent_title_ad_measurementDelegate = lazyString("onboarding_data_consent_title_ad_measurement", 17447, 72)
internal val onboarding_data_consent_title_app_analyticsDelegate = lazyString("onboarding_data_consent_title_app_analytics", 17520, 71)
/**
 * 17658 + 179 = 17837, next at 17838.
 */
internal val onboarding_get_started_bodyDelegate = lazyString("onboarding_get_started_body", 17658, 179)
internal val onboarding_get_started_button_get_startedDelegate = lazyString("onboarding_get_started_button_get_started", 17838, 65)
/**
 * 17904 + 90 = 17994, next at 17995.
 */
internal val onboarding_get_started_title_your_adventure_awaitsDelegate = lazyString("onboarding_get_started_title_your_adventure_awaits", 17904, 90)
internal val onboarding_notifications_body_1Delegate = lazyString("onboarding_notifications_body_1", 17995, 115)
internal val onboarding_notifications_body_2Delegate = lazyString("onboarding_notifications_body_2", 18111, 79)
internal val onboarding_notifications_titleDelegate = lazyString("onboarding_notifications_title", 18191, 62)
/**
 * The five summary bullets sit back to back from 18254 to 18913 in number order, each starting one
 * byte after the previous one ends.
 */
internal val onboarding_tos_body_summary_bullet_1Delegate = lazyString("onboarding_tos_body_summary_bullet_1", 18254, 132)
internal val onboarding_tos_body_summary_bullet_2Delegate = lazyString("onboarding_tos_body_summary_bullet_2", 18387, 152)
internal val onboarding_tos_body_summary_bullet_3Delegate = lazyString("onboarding_tos_body_summary_bullet_3", 18540, 124)
internal val onboarding_tos_body_summary_bullet_4Delegate = lazyString("onboarding_tos_body_summary_bullet_4", 18665, 120)
internal val onboarding_tos_body_summary_bullet_5Delegate = lazyString("onboarding_tos_body_summary_bullet_5", 18786, 128)
internal val onboarding_tos_body_summary_headerDelegate = lazyString("onboarding_tos_body_summary_header", 18915, 74)
/**
 * 18990 + 150 = 19140, next at 19141.
 */
internal val onboarding_tos_error_no_connectionDelegate = lazyString("onboarding_tos_error_no_connection", 18990, 150)
internal val onboarding_tos_hyperlink_privacy_policyDelegate = lazyString("onboarding_tos_hyperlink_privacy_policy", 19141, 67)
internal val onboarding_tos_hyperlink_terms_of_serviceDelegate = lazyString("onboarding_tos_hyperlink_terms_of_service", 19209, 77)
/**
 * 19287 + 84 = 19371, next at 19372.
 */
internal val onboarding_tos_titleDelegate = lazyString("onboarding_tos_title", 19287, 84)
internal val onboarding_tour_bodyDelegate = lazyString("onboarding_tour_body", 19372, 112)
internal val onboarding_tour_button_skipDelegate = lazyString("onboarding_tour_button_skip", 19485, 43)
internal val onboarding_tour_button_startDelegate = lazyString("onboarding_tour_button_start", 19529, 56)
/**
 * The four tour points run from 19586 to 19911 in number order, since 19828 + 84 = 19912.
 */
internal val onboarding_tour_point_1_download_scenesDelegate = lazyString("onboarding_tour_point_1_download_scenes", 19586, 67)
internal val onboarding_tour_point_2_play_from_libraryDelegate = lazyString("onboarding_tour_point_2_play_from_library", 19654, 73)
internal val onboarding_tour_point_3_explore_ambiences_one_shotsDelegate = lazyString("onboarding_tour_point_3_explore_ambiences_one_shots", 19728, 99)
internal val onboarding_tour_point_4_edit_create_your_profileDelegate = lazyString("onboarding_tour_point_4_edit_create_your_profile", 19828, 84)
/**
 * 19913 + 61 = 19974, next at 19975.
 */
internal val onboarding_tour_titleDelegate = lazyString("onboarding_tour_title", 19913, 61)
/**
 * 19975 + 36 = 20011, next at 20012.
 */
internal val player_action_repairDelegate = lazyString("player_action_repair", 19975, 36)
internal val player_button_compact_playerDelegate = lazyString("player_button_compact_player", 20012, 56)
internal val player_button_manageDelegate = lazyString("player_button_manage", 20069, 36)
/**
 * 20106 + 35 = 20141, next at 20142.
 */
internal val player_button_pauseDelegate = lazyString("player_button_pause", 20106, 35)
/**
 * This is the last range listed: 20142 + 43 = 20185, so the handles in this file read nothing past
 * byte 20184.
 */
internal val player_button_pillar_combatDelegate = lazyString("player_button_pillar_combat", 20142, 43)

/** Registers the String3 group under its keys. */
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
    // Each Res.string getter yields a StringResource whose key becomes its map key; an entry
    // already present under the same key is replaced. Every key in this group starts with
    // profile_, search_ or sound_engine_.
    listOf(
        Res.string.profile_button_redeem_code,
        Res.string.profile_button_refresh,
        Res.string.profile_button_replay_tutorial,
        Res.string.profile_button_resend_verification_email,
        Res.string.profile_button_restore_purchases,
        Res.string.profile_button_send_email_via,
        Res.string.profile_button_set_up_password,
        Res.string.profile_button_sign_in_or_create_account,
        Res.string.profile_button_support_menu,
        Res.string.profile_button_terms_of_service,
        Res.string.profile_button_toggle_password_visibility,
        Res.string.profile_description_ad_measurement_ios,
        Res.string.profile_description_ad_measurement_ios_restart_note,
        Res.string.profile_dialog_body_create_password,
        Res.string.profile_dialog_body_delete_account,
        Res.string.profile_dialog_body_enter_confirm_new_password,
        Res.string.profile_dialog_body_logout_confirmation,
        Res.string.profile_dialog_body_password_reset_confirmation,
        Res.string.profile_dialog_body_recent_login_required,
        Res.string.profile_dialog_body_restore_nothing_found,
        Res.string.profile_dialog_body_verify_your_current_password,
        Res.string.profile_dialog_title_confirm_current_password,
        Res.string.profile_dialog_title_create_new_password,
        Res.string.profile_dialog_title_forgot_your_password,
        Res.string.profile_dialog_title_password_reset,
        Res.string.profile_dialog_title_recent_login_required,
        Res.string.profile_dialog_title_restore_no_purchases_found,
        Res.string.profile_dialog_title_set_up_password,
        Res.string.profile_email_body_template,
        Res.string.profile_email_subject_line_template,
        Res.string.profile_error_restore_failed,
        Res.string.profile_field_label_confirm_new_password,
        Res.string.profile_field_label_confirm_password,
        Res.string.profile_field_label_email_address,
        Res.string.profile_field_label_enter_email,
        Res.string.profile_field_label_new_password,
        Res.string.profile_field_label_password,
        Res.string.profile_field_label_type,
        Res.string.profile_guard_delete,
        Res.string.profile_label_ad_tracking_allowed,
        Res.string.profile_label_ad_tracking_not_allowed,
        Res.string.profile_label_ad_tracking_not_set,
        Res.string.profile_label_ad_tracking_restricted,
        Res.string.profile_label_app_store_account,
        Res.string.profile_label_app_version_format,
        Res.string.profile_label_create_account,
        Res.string.profile_label_demo_mode,
        Res.string.profile_label_email_login,
        Res.string.profile_label_enter_email_password_reset,
        Res.string.profile_label_environment_dev,
        Res.string.profile_label_environment_production,
        Res.string.profile_label_google_play_account,
        Res.string.profile_label_open_tracking_settings,
        Res.string.profile_label_unverified_account,
        Res.string.profile_label_welcome_to_pocket_bard,
        Res.string.profile_message_account_created,
        Res.string.profile_message_account_deleted_successfully,
        Res.string.profile_message_contact_support_failure,
        Res.string.profile_message_failed_to_open_notification_settings,
        Res.string.profile_message_failed_to_open_store,
        Res.string.profile_message_logged_out,
        Res.string.profile_message_login_failed_apple,
        Res.string.profile_message_login_failed_google,
        Res.string.profile_message_login_successful,
        Res.string.profile_message_login_successful_apple,
        Res.string.profile_message_login_successful_google,
        Res.string.profile_message_password_changed,
        Res.string.profile_message_password_reset_sent,
        Res.string.profile_message_passwords_do_not_match,
        Res.string.profile_message_refreshed_email_verification_status,
        Res.string.profile_message_restore_success,
        Res.string.profile_message_set_up_password_successful,
        Res.string.profile_message_verification_sent,
        Res.string.profile_support_button_copy_fcm_token,
        Res.string.profile_support_button_disable_demo_mode,
        Res.string.profile_support_button_enable_demo_mode,
        Res.string.profile_support_button_repair_downloads,
        Res.string.profile_support_title_support_menu,
        Res.string.profile_title_profile,
        Res.string.search_button_add_effect_to,
        Res.string.search_button_add_to_all_scenes,
        Res.string.search_button_add_to_current_scene,
        Res.string.search_button_clear,
        Res.string.search_button_download_effect,
        Res.string.search_button_downloaded,
        Res.string.search_button_go_to_details,
        Res.string.search_button_not_downloaded,
        Res.string.search_chip_filter_option_all,
        Res.string.search_chip_filter_status,
        Res.string.search_chip_filter_type,
        Res.string.search_label_empty_body,
        Res.string.search_label_no_results,
        Res.string.search_label_start_your_quest,
        Res.string.search_label_status_filter_options,
        Res.string.search_label_try_refining_your_search,
        Res.string.search_label_type_filter_options,
        Res.string.search_placeholder_search_for_scenes_and_sound_effects,
        Res.string.search_title_search,
        Res.string.sound_engine_service_message_bank_management_failed,
        Res.string.sound_engine_service_message_engine_error_state,
    ).forEach { map[it.key] = it }
}
