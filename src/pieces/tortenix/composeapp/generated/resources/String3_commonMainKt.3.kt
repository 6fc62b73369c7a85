/*
 * Exposes a set of search-screen and sound-engine string resources as read-only extension
 * properties on Res.string, and fills a name-to-resource map for a larger group of strings. Each
 * property has only a getter, which reads the value of its paired delegate, so it holds no state
 * of its own. The collector function turns the same resources into entries keyed by plain strings,
 * so code that has only a name at runtime can find the StringResource that the typed accessor
 * would return. The JvmName annotation fixes the JVM class that holds these top-level declarations
 * as String3_commonMainKt.
 */
@file:JvmName("String3_commonMainKt")

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Every accessor in this run has the same shape: an extension on Res.string with a custom getter
 * and no backing field, so each read forwards to the value of the matching delegate rather than
 * returning a cached copy.
 */
val Res.string.search_button_add_to_all_scenes: StringResource
    get() = search_button_add_to_all_scenes_delegate.value

val Res.string.search_button_add_to_current_scene: StringResource
    get() = search_button_add_to_current_scene_delegate.value

val Res.string.search_button_clear: StringResource
    get() = search_button_clear_delegate.value

/**
 * This accessor and the two status labels below are separate resources, and the collector
 * registers each under its own key.
 */
val Res.string.search_button_download_effect: StringResource
    get() = search_button_download_effect_delegate.value

/**
 * Downloaded and not-downloaded are two distinct resources rather than one string with a flag, so
 * a caller picks between them itself.
 */
val Res.string.search_button_downloaded: StringResource
    get() = search_button_downloaded_delegate.value

val Res.string.search_button_go_to_details: StringResource
    get() = search_button_go_to_details_delegate.value

val Res.string.search_button_not_downloaded: StringResource
    get() = search_button_not_downloaded_delegate.value

/**
 * The chip accessors share the search_chip_ prefix; the option entry and the two filter entries
 * are registered under separate keys.
 */
val Res.string.search_chip_filter_option_all: StringResource
    get() = search_chip_filter_option_all_delegate.value

val Res.string.search_chip_filter_status: StringResource
    get() = search_chip_filter_status_delegate.value

val Res.string.search_chip_filter_type: StringResource
    get() = search_chip_filter_type_delegate.value

/**
 * The label accessors from here down are independent resources, and reading one does not read any
 * of the others.
 */
val Res.string.search_label_empty_body: StringResource
    get() = search_label_empty_body_delegate.value

val Res.string.search_label_no_results: StringResource
    get() = search_label_no_results_delegate.value

val Res.string.search_label_start_your_quest: StringResource
    get() = search_label_start_your_quest_delegate.value

/**
 * The status and type filter-option labels are two separate resources.
 */
val Res.string.search_label_status_filter_options: StringResource
    get() = search_label_status_filter_options_delegate.value

val Res.string.search_label_try_refining_your_search: StringResource
    get() = search_label_try_refining_your_search_delegate.value

val Res.string.search_label_type_filter_options: StringResource
    get() = search_label_type_filter_options_delegate.value

/**
 * The longest key in this file; its getter still forwards to a delegate built on the same name
 * stem.
 */
val Res.string.search_placeholder_search_for_scenes_and_sound_effects: StringResource
    get() = search_placeholder_search_for_scenes_and_sound_effects_delegate.value

val Res.string.search_title_search: StringResource
    get() = search_title_search_delegate.value

/**
 * The sound_engine_service_ accessors come after the search group because the collector keeps the
 * names in alphabetical order.
 */
val Res.string.sound_engine_service_message_bank_management_failed: StringResource
    get() = sound_engine_service_message_bank_management_failed_delegate.value

val Res.string.sound_engine_service_message_engine_error_state: StringResource
    get() = sound_engine_service_message_engine_error_state_delegate.value

// Registers the string resources of this group into the given map, keyed by resource name.
@InternalResourceApi
fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
    // The key string on each line is a literal typed separately from the property reference, so
    // renaming a property leaves its old key in place unless this string is changed too.
    map.put("profile_button_redeem_code", Res.string.profile_button_redeem_code)
    map.put("profile_button_refresh", Res.string.profile_button_refresh)
    map.put("profile_button_replay_tutorial", Res.string.profile_button_replay_tutorial)
    // A call wrapped over two lines is still one put; the break is only there for line length.
    map.put("profile_button_resend_verification_email",
            Res.string.profile_button_resend_verification_email)
    map.put("profile_button_restore_purchases", Res.string.profile_button_restore_purchases)
    map.put("profile_button_send_email_via", Res.string.profile_button_send_email_via)
    map.put("profile_button_set_up_password", Res.string.profile_button_set_up_password)
    map.put("profile_button_sign_in_or_create_account",
            Res.string.profile_button_sign_in_or_create_account)
    map.put("profile_button_support_menu", Res.string.profile_button_support_menu)
    map.put("profile_button_terms_of_service", Res.string.profile_button_terms_of_service)
    map.put("profile_button_toggle_password_visibility",
            Res.string.profile_button_toggle_password_visibility)
    // Names ending in ios go into the same common map as every other entry; the function applies
    // no platform check.
    map.put("profile_description_ad_measurement_ios",
            Res.string.profile_description_ad_measurement_ios)
    map.put("profile_description_ad_measurement_ios_restart_note",
            Res.string.profile_description_ad_measurement_ios_restart_note)
    map.put("profile_dialog_body_create_password", Res.string.profile_dialog_body_create_password)
    map.put("profile_dialog_body_delete_account", Res.string.profile_dialog_body_delete_account)
    map.put("profile_dialog_body_enter_confirm_new_password",
            Res.string.profile_dialog_body_enter_confirm_new_password)
    map.put("profile_dialog_body_logout_confirmation",
            Res.string.profile_dialog_body_logout_confirmation)
    map.put("profile_dialog_body_password_reset_confirmation",
            Res.string.profile_dialog_body_password_reset_confirmation)
    // Each argument Res.string.x runs that property's getter, so calling the collector reads every
    // delegate it names.
    map.put("profile_dialog_body_recent_login_required",
            Res.string.profile_dialog_body_recent_login_required)
    map.put("profile_dialog_body_restore_nothing_found",
            Res.string.profile_dialog_body_restore_nothing_found)
    map.put("profile_dialog_body_verify_your_current_password",
            Res.string.profile_dialog_body_verify_your_current_password)
    map.put("profile_dialog_title_confirm_current_password",
            Res.string.profile_dialog_title_confirm_current_password)
    map.put("profile_dialog_title_create_new_password",
            Res.string.profile_dialog_title_create_new_password)
    map.put("profile_dialog_title_forgot_your_password",
            Res.string.profile_dialog_title_forgot_your_password)
    map.put("profile_dialog_title_password_reset", Res.string.profile_dialog_title_password_reset)
    map.put("profile_dialog_title_recent_login_required",
            Res.string.profile_dialog_title_recent_login_required)
    map.put("profile_dialog_title_restore_no_purchases_found",
            Res.string.profile_dialog_title_restore_no_purchases_found)
    map.put("profile_dialog_title_set_up_password", Res.string.profile_dialog_title_set_up_password)
    // The map stores only the StringResource handle, not text, so any placeholders in a template
    // name are filled in wherever the resource is later resolved.
    map.put("profile_email_body_template", Res.string.profile_email_body_template)
    map.put("profile_email_subject_line_template", Res.string.profile_email_subject_line_template)
    map.put("profile_error_restore_failed", Res.string.profile_error_restore_failed)
    map.put("profile_field_label_confirm_new_password",
            Res.string.profile_field_label_confirm_new_password)
    map.put("profile_field_label_confirm_password", Res.string.profile_field_label_confirm_password)
    map.put("profile_field_label_email_address", Res.string.profile_field_label_email_address)
    map.put("profile_field_label_enter_email", Res.string.profile_field_label_enter_email)
    map.put("profile_field_label_new_password", Res.string.profile_field_label_new_password)
    map.put("profile_field_label_password", Res.string.profile_field_label_password)
    map.put("profile_field_label_type", Res.string.profile_field_label_type)
    // Entries go in name order with no lookups or checks between them, so the order of the put
    // calls does not change the result.
    map.put("profile_guard_delete", Res.string.profile_guard_delete)
    map.put("profile_label_ad_tracking_allowed", Res.string.profile_label_ad_tracking_allowed)
    map.put("profile_label_ad_tracking_not_allowed", Res.string.profile_label_ad_tracking_not_allowed)
    map.put("profile_label_ad_tracking_not_set", Res.string.profile_label_ad_tracking_not_set)
    map.put("profile_label_ad_tracking_restricted", Res.string.profile_label_ad_tracking_restricted)
    map.put("profile_label_app_store_account", Res.string.profile_label_app_store_account)
    map.put("profile_label_app_version_format", Res.string.profile_label_app_version_format)
    map.put("profile_label_create_account", Res.string.profile_label_create_account)
    map.put("profile_label_demo_mode", Res.string.profile_label_demo_mode)
    map.put("profile_label_email_login", Res.string.profile_label_email_login)
    map.put("profile_label_enter_email_password_reset",
            Res.string.profile_label_enter_email_password_reset)
    // The two environment labels are separate entries; nothing here chooses which one a caller
    // uses.
    map.put("profile_label_environment_dev", Res.string.profile_label_environment_dev)
    map.put("profile_label_environment_production", Res.string.profile_label_environment_production)
    map.put("profile_label_google_play_account", Res.string.profile_label_google_play_account)
    map.put("profile_label_open_tracking_settings", Res.string.profile_label_open_tracking_settings)
    map.put("profile_label_unverified_account", Res.string.profile_label_unverified_account)
    map.put("profile_label_welcome_to_pocket_bard", Res.string.profile_label_welcome_to_pocket_bard)
    map.put("profile_message_account_created", Res.string.profile_message_account_created)
    map.put("profile_message_account_deleted_successfully",
            Res.string.profile_message_account_deleted_successfully)
    map.put("profile_message_contact_support_failure",
            Res.string.profile_message_contact_support_failure)
    map.put("profile_message_failed_to_open_notification_settings",
            Res.string.profile_message_failed_to_open_notification_settings)
    // MutableMap.put replaces any value already stored under a key, so if another collector or an
    // earlier call wrote the same key, this call's resource is the one left in the map.
    map.put("profile_message_failed_to_open_store", Res.string.profile_message_failed_to_open_store)
    map.put("profile_message_logged_out", Res.string.profile_message_logged_out)
    map.put("profile_message_login_failed_apple", Res.string.profile_message_login_failed_apple)
    map.put("profile_message_login_failed_google", Res.string.profile_message_login_failed_google)
    map.put("profile_message_login_successful", Res.string.profile_message_login_successful)
    map.put("profile_message_login_successful_apple",
            Res.string.profile_message_login_successful_apple)
    map.put("profile_message_login_successful_google",
            Res.string.profile_message_login_successful_google)
    map.put("profile_message_password_changed", Res.string.profile_message_password_changed)
    map.put("profile_message_password_reset_sent", Res.string.profile_message_password_reset_sent)
    map.put("profile_message_passwords_do_not_match",
            Res.string.profile_message_passwords_do_not_match)
    map.put("profile_message_refreshed_email_verification_status",
            Res.string.profile_message_refreshed_email_verification_status)
    map.put("profile_message_restore_success", Res.string.profile_message_restore_success)
    map.put("profile_message_set_up_password_successful",
            Res.string.profile_message_set_up_password_successful)
    map.put("profile_message_verification_sent", Res.string.profile_message_verification_sent)
    // Each support-menu entry is registered under its own key, the same way as every other
    // resource in this function.
    map.put("profile_support_button_copy_fcm_token", Res.string.profile_support_button_copy_fcm_token)
    map.put("profile_support_button_disable_demo_mode",
            Res.string.profile_support_button_disable_demo_mode)
    map.put("profile_support_button_enable_demo_mode",
            Res.string.profile_support_button_enable_demo_mode)
    map.put("profile_support_button_repair_downloads",
            Res.string.profile_support_button_repair_downloads)
    map.put("profile_support_title_support_menu", Res.string.profile_support_title_support_menu)
    map.put("profile_title_profile", Res.string.profile_title_profile)
    // The search group starts here. Like the profile entries, its keys are in alphabetical order.
    map.put("search_button_add_effect_to", Res.string.search_button_add_effect_to)
    // From here on, the keys match the accessors declared above, so a lookup by name returns the
    // same resource as the typed property.
    map.put("search_button_add_to_all_scenes", Res.string.search_button_add_to_all_scenes)
    map.put("search_button_add_to_current_scene", Res.string.search_button_add_to_current_scene)
    map.put("search_button_clear", Res.string.search_button_clear)
    map.put("search_button_download_effect", Res.string.search_button_download_effect)
    map.put("search_button_downloaded", Res.string.search_button_downloaded)
    map.put("search_button_go_to_details", Res.string.search_button_go_to_details)
    map.put("search_button_not_downloaded", Res.string.search_button_not_downloaded)
    // The three chip keys map one-to-one to the chip accessors above.
    map.put("search_chip_filter_option_all", Res.string.search_chip_filter_option_all)
    map.put("search_chip_filter_status", Res.string.search_chip_filter_status)
    map.put("search_chip_filter_type", Res.string.search_chip_filter_type)
    map.put("search_label_empty_body", Res.string.search_label_empty_body)
    map.put("search_label_no_results", Res.string.search_label_no_results)
    map.put("search_label_start_your_quest", Res.string.search_label_start_your_quest)
    map.put("search_label_status_filter_options", Res.string.search_label_status_filter_options)
    map.put("search_label_try_refining_your_search", Res.string.search_label_try_refining_your_search)
    map.put("search_label_type_filter_options", Res.string.search_label_type_filter_options)
    // A wrapped call like the others, keyed by the full property name.
    map.put("search_placeholder_search_for_scenes_and_sound_effects",
            Res.string.search_placeholder_search_for_scenes_and_sound_effects)
    map.put("search_title_search", Res.string.search_title_search)
    // The function returns nothing and changes only the map passed in. Counting every put, it
    // writes 100 distinct keys: 79 profile, 19 search and 2 sound-engine entries. An empty map
    // therefore grows by exactly 100, while a map that already holds some of these keys grows by
    // less and has those values overwritten.
    map.put("sound_engine_service_message_bank_management_failed",
            Res.string.sound_engine_service_message_bank_management_failed)
    // The final entry. The function does not clear the map first, so entries the caller added
    // before the call are kept alongside these.
    map.put("sound_engine_service_message_engine_error_state",
            Res.string.sound_engine_service_message_engine_error_state)
}
