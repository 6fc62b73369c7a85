/*
 * Exposes string resources as read-only extension properties on Res.string and registers them by
 * name. Each getter reads the value of a private Lazy delegate, so the resource object is built on
 * the first read and the same instance comes back on later reads. The cast to StringResource
 * throws ClassCastException if a delegate ever yields another type.
 * _collectCommonMainString0Resources walks a fixed, alphabetically ordered key list and calls the
 * matching getter for each key, so a single call initializes every delegate it touches. The only
 * state is those delegates, and the getters need no particular call order.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

// Extension accessors for the common string resources, which read lazily created delegates,
// and the function that collects the string resources into a map by key.
//
// Members used here, declared elsewhere in this file:
//   private val common_button_ok_delegate: Lazy<Any>
//   private val common_button_play_scene_delegate: Lazy<Any>
//   private val common_button_play_scene_preview_delegate: Lazy<Any>
//   private val common_button_remove_delegate: Lazy<Any>
//   private val common_button_save_delegate: Lazy<Any>
//   private val common_button_save_changes_delegate: Lazy<Any>
//   private val common_button_search_delegate: Lazy<Any>
//   private val common_button_stop_scene_preview_delegate: Lazy<Any>
//   private val common_dialog_body_remove_scene_delegate: Lazy<Any>
//   private val common_dialog_body_remove_sound_effect_delegate: Lazy<Any>
//   private val common_dialog_title_remove_scene_delegate: Lazy<Any>
//   private val common_dialog_title_remove_sound_effect_delegate: Lazy<Any>
//   private val common_error_adding_sound_effect_delegate: Lazy<Any>
//   private val common_error_download_error_delegate: Lazy<Any>
//   private val common_error_network_delegate: Lazy<Any>
//   private val common_error_removing_ambience_delegate: Lazy<Any>
//   private val common_error_removing_one_shot_delegate: Lazy<Any>
//   private val common_error_removing_scene_delegate: Lazy<Any>
//   private val common_error_saving_scene_configuration_delegate: Lazy<Any>
//   private val common_error_selecting_scene_delegate: Lazy<Any>
//   private val common_error_storage_full_delegate: Lazy<Any>
//   private val common_error_unknown_delegate: Lazy<Any>
//   private val common_label_add_to_available_scenes_delegate: Lazy<Any>
//   private val common_label_added_to_delegate: Lazy<Any>
//   private val common_label_ambiences_delegate: Lazy<Any>
//   private val common_label_available_on_your_device_delegate: Lazy<Any>
//   private val common_label_free_delegate: Lazy<Any>
//   private val common_label_one_shots_delegate: Lazy<Any>
//   private val common_label_open_worlds_delegate: Lazy<Any>
//   private val common_label_open_worlds_subscription_delegate: Lazy<Any>
//   private val common_label_scenes_delegate: Lazy<Any>
//   private val common_message_ambience_added_all_delegate: Lazy<Any>
//   private val common_message_ambience_added_current_delegate: Lazy<Any>
//   private val common_message_demo_mode_feature_disabled_delegate: Lazy<Any>
//   private val common_message_one_shot_added_all_delegate: Lazy<Any>
//   private val common_message_one_shot_added_current_delegate: Lazy<Any>
//   private val common_message_scene_configuration_saved_delegate: Lazy<Any>
//   private val common_title_pocket_bard_delegate: Lazy<Any>
//   private val consent_update_data_consent_body_delegate: Lazy<Any>
//   and the other Res.string accessors put into the map below.
val Res.string.common_button_ok: StringResource
  get() = common_button_ok_delegate.value as StringResource

/**
 * The getter only reads the delegate's value. Under the Lazy contract that value is computed once,
 * so two reads in a row return the identical StringResource, not two equal objects.
 */
val Res.string.common_button_play_scene: StringResource
  get() = common_button_play_scene_delegate.value as StringResource

val Res.string.common_button_play_scene_preview: StringResource
  get() = common_button_play_scene_preview_delegate.value as StringResource

/**
 * The remove button and the two remove dialogs further down each have their own delegate, so
 * reading one of them leaves the others uninitialized.
 */
val Res.string.common_button_remove: StringResource
  get() = common_button_remove_delegate.value as StringResource

val Res.string.common_button_save: StringResource
  get() = common_button_save_delegate.value as StringResource

val Res.string.common_button_save_changes: StringResource
  get() = common_button_save_changes_delegate.value as StringResource

val Res.string.common_button_search: StringResource
  get() = common_button_search_delegate.value as StringResource

/**
 * There is no backing field, so every access goes back through the delegate. After the first
 * access the cost is one Lazy.value read plus the runtime type check done by the as cast.
 */
val Res.string.common_button_stop_scene_preview: StringResource
  get() = common_button_stop_scene_preview_delegate.value as StringResource

val Res.string.common_dialog_body_remove_scene: StringResource
  get() = common_dialog_body_remove_scene_delegate.value as StringResource

val Res.string.common_dialog_body_remove_sound_effect: StringResource
  get() = common_dialog_body_remove_sound_effect_delegate.value as StringResource

val Res.string.common_dialog_title_remove_scene: StringResource
  get() = common_dialog_title_remove_scene_delegate.value as StringResource

val Res.string.common_dialog_title_remove_sound_effect: StringResource
  get() = common_dialog_title_remove_sound_effect_delegate.value as StringResource

/**
 * The error accessors return a resource handle, not text. Turning the StringResource into a
 * displayed, localized string happens wherever it is later resolved.
 */
val Res.string.common_error_adding_sound_effect: StringResource
  get() = common_error_adding_sound_effect_delegate.value as StringResource

val Res.string.common_error_download_error: StringResource
  get() = common_error_download_error_delegate.value as StringResource

val Res.string.common_error_network: StringResource
  get() = common_error_network_delegate.value as StringResource

val Res.string.common_error_removing_ambience: StringResource
  get() = common_error_removing_ambience_delegate.value as StringResource

val Res.string.common_error_removing_one_shot: StringResource
  get() = common_error_removing_one_shot_delegate.value as StringResource

val Res.string.common_error_removing_scene: StringResource
  get() = common_error_removing_scene_delegate.value as StringResource

val Res.string.common_error_saving_scene_configuration: StringResource
  get() = common_error_saving_scene_configuration_delegate.value as StringResource

val Res.string.common_error_selecting_scene: StringResource
  get() = common_error_selecting_scene_delegate.value as StringResource

val Res.string.common_error_storage_full: StringResource
  get() = common_error_storage_full_delegate.value as StringResource

/**
 * If the delegate's Any value is not a StringResource, this read throws ClassCastException every
 * time. The cached value never changes, so the failure repeats.
 */
val Res.string.common_error_unknown: StringResource
  get() = common_error_unknown_delegate.value as StringResource

val Res.string.common_label_add_to_available_scenes: StringResource
  get() = common_label_add_to_available_scenes_delegate.value as StringResource

val Res.string.common_label_added_to: StringResource
  get() = common_label_added_to_delegate.value as StringResource

val Res.string.common_label_ambiences: StringResource
  get() = common_label_ambiences_delegate.value as StringResource

val Res.string.common_label_available_on_your_device: StringResource
  get() = common_label_available_on_your_device_delegate.value as StringResource

/**
 * The property is declared val with no setter, so callers cannot replace the resource. What it
 * returns can only change through the delegate's initializer.
 */
val Res.string.common_label_free: StringResource
  get() = common_label_free_delegate.value as StringResource

val Res.string.common_label_one_shots: StringResource
  get() = common_label_one_shots_delegate.value as StringResource

val Res.string.common_label_open_worlds: StringResource
  get() = common_label_open_worlds_delegate.value as StringResource

val Res.string.common_label_open_worlds_subscription: StringResource
  get() = common_label_open_worlds_subscription_delegate.value as StringResource

val Res.string.common_label_scenes: StringResource
  get() = common_label_scenes_delegate.value as StringResource

/**
 * One delegate exists per key, named as the property name with _delegate appended. Reading this
 * message leaves the current-scene variant and the one-shot messages untouched.
 */
val Res.string.common_message_ambience_added_all: StringResource
  get() = common_message_ambience_added_all_delegate.value as StringResource

val Res.string.common_message_ambience_added_current: StringResource
  get() = common_message_ambience_added_current_delegate.value as StringResource

/**
 * Like every getter here, it takes no arguments and has no side effect beyond the first-time
 * initialization of its own delegate.
 */
val Res.string.common_message_demo_mode_feature_disabled: StringResource
  get() = common_message_demo_mode_feature_disabled_delegate.value as StringResource

val Res.string.common_message_one_shot_added_all: StringResource
  get() = common_message_one_shot_added_all_delegate.value as StringResource

val Res.string.common_message_one_shot_added_current: StringResource
  get() = common_message_one_shot_added_current_delegate.value as StringResource

val Res.string.common_message_scene_configuration_saved: StringResource
  get() = common_message_scene_configuration_saved_delegate.value as StringResource

val Res.string.common_title_pocket_bard: StringResource
  get() = common_title_pocket_bard_delegate.value as StringResource

/**
 * Its key string in the map below is spelled exactly like this property name, which is what lets a
 * lookup by name reach it.
 */
val Res.string.consent_update_data_consent_body: StringResource
  get() = consent_update_data_consent_body_delegate.value as StringResource

/**
 * Callers must opt in to InternalResourceApi to call this, and internal visibility keeps it inside
 * the module. The caller owns the map. Entries are added with put, existing entries are never
 * cleared, and an entry already under one of these keys is replaced, with put's returned old value
 * discarded. For example, a map that already maps common_button_ok to some other resource ends up
 * mapping it to Res.string.common_button_ok, while unrelated keys stay as they were.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads its accessor right away, so the first call to this function forces every listed
  // delegate to initialize, and later calls only read cached values. The 100 keys from here to the
  // end are distinct, so a map that starts empty ends with exactly 100 entries.
  map.put("announcements_button_announcements", Res.string.announcements_button_announcements)
  map.put("announcements_button_announcements_unread_count", Res.string.announcements_button_announcements_unread_count)
  map.put("announcements_button_mark_all_read", Res.string.announcements_button_mark_all_read)
  map.put("announcements_label_publish_days_short", Res.string.announcements_label_publish_days_short)
  map.put("announcements_label_publish_hours_short", Res.string.announcements_label_publish_hours_short)
  map.put("announcements_label_publish_weeks_short", Res.string.announcements_label_publish_weeks_short)
  map.put("announcements_title_announcements", Res.string.announcements_title_announcements)
  // The keys run in alphabetical order, so a LinkedHashMap passed in iterates them in this order.
  // A HashMap gives no order, and lookups do not depend on order either way.
  map.put("auth_body_complete_sign_in_browser", Res.string.auth_body_complete_sign_in_browser)
  map.put("auth_button_retry", Res.string.auth_button_retry)
  map.put("auth_button_retry_sign_in", Res.string.auth_button_retry_sign_in)
  map.put("auth_title_sign_in_error", Res.string.auth_title_sign_in_error)
  map.put("auth_title_sign_in_timed_out", Res.string.auth_title_sign_in_timed_out)
  map.put("auth_title_waiting_sign_in_confirmation", Res.string.auth_title_waiting_sign_in_confirmation)
  // The key literal is the only link between a name and its resource. It mirrors the accessor name
  // exactly, so a lookup by a string that differs in any character, such as error_email_in_use
  // without its prefix, gets null from the map.
  map.put("authentication_error_account_creation_failed", Res.string.authentication_error_account_creation_failed)
  map.put("authentication_error_email_in_use", Res.string.authentication_error_email_in_use)
  map.put("authentication_error_empty_email", Res.string.authentication_error_empty_email)
  map.put("authentication_error_empty_password", Res.string.authentication_error_empty_password)
  map.put("authentication_error_invalid_email_format", Res.string.authentication_error_invalid_email_format)
  map.put("authentication_error_invalid_email_password", Res.string.authentication_error_invalid_email_password)
  map.put("authentication_error_invalid_password_length", Res.string.authentication_error_invalid_password_length)
  map.put("authentication_error_invalid_user", Res.string.authentication_error_invalid_user)
  map.put("authentication_error_local_storage", Res.string.authentication_error_local_storage)
  map.put("authentication_error_password_mismatch", Res.string.authentication_error_password_mismatch)
  map.put("authentication_error_too_many_login_requests", Res.string.authentication_error_too_many_login_requests)
  map.put("authentication_error_too_many_verification_requests", Res.string.authentication_error_too_many_verification_requests)
  map.put("authentication_message_incorrect_delete_account_guard", Res.string.authentication_message_incorrect_delete_account_guard)
  // Format entries such as the expiry date and the months duration are stored exactly like plain
  // text. This function passes no arguments, so any substitution happens only when the resource is
  // resolved.
  map.put("code_redemption_button_done", Res.string.code_redemption_button_done)
  map.put("code_redemption_button_redeem", Res.string.code_redemption_button_redeem)
  map.put("code_redemption_error_account_required", Res.string.code_redemption_error_account_required)
  map.put("code_redemption_error_already_redeemed", Res.string.code_redemption_error_already_redeemed)
  map.put("code_redemption_error_expired", Res.string.code_redemption_error_expired)
  map.put("code_redemption_error_grant_failed", Res.string.code_redemption_error_grant_failed)
  map.put("code_redemption_error_network", Res.string.code_redemption_error_network)
  map.put("code_redemption_error_not_found", Res.string.code_redemption_error_not_found)
  map.put("code_redemption_error_revoked", Res.string.code_redemption_error_revoked)
  map.put("code_redemption_error_unknown", Res.string.code_redemption_error_unknown)
  map.put("code_redemption_expiry_date_format", Res.string.code_redemption_expiry_date_format)
  map.put("code_redemption_label_access_granted", Res.string.code_redemption_label_access_granted)
  map.put("code_redemption_label_code_prefix", Res.string.code_redemption_label_code_prefix)
  map.put("code_redemption_label_duration_months_format", Res.string.code_redemption_label_duration_months_format)
  map.put("code_redemption_label_duration_one_month", Res.string.code_redemption_label_duration_one_month)
  map.put("code_redemption_label_expires", Res.string.code_redemption_label_expires)
  map.put("code_redemption_label_explore_discover", Res.string.code_redemption_label_explore_discover)
  map.put("code_redemption_label_open_worlds", Res.string.code_redemption_label_open_worlds)
  map.put("code_redemption_label_subscription", Res.string.code_redemption_label_subscription)
  map.put("code_redemption_label_support_email", Res.string.code_redemption_label_support_email)
  map.put("code_redemption_label_support_text_prefix", Res.string.code_redemption_label_support_text_prefix)
  map.put("code_redemption_placeholder_code", Res.string.code_redemption_placeholder_code)
  map.put("code_redemption_subtitle_enter_code", Res.string.code_redemption_subtitle_enter_code)
  map.put("code_redemption_subtitle_success", Res.string.code_redemption_subtitle_success)
  map.put("code_redemption_title_redeem", Res.string.code_redemption_title_redeem)
  map.put("code_redemption_title_success", Res.string.code_redemption_title_success)
  // From here on the keys overlap the accessors declared above. Each put calls the extension
  // getter, so the map value is the delegate's cached StringResource, not a new object built for
  // the map.
  map.put("common_action_select_all", Res.string.common_action_select_all)
  map.put("common_action_unselect_all", Res.string.common_action_unselect_all)
  map.put("common_button_cancel", Res.string.common_button_cancel)
  map.put("common_button_close", Res.string.common_button_close)
  map.put("common_button_confirm", Res.string.common_button_confirm)
  map.put("common_button_copy_link", Res.string.common_button_copy_link)
  map.put("common_button_download_scene", Res.string.common_button_download_scene)
  map.put("common_button_more_options", Res.string.common_button_more_options)
  map.put("common_button_more_options_unread_count", Res.string.common_button_more_options_unread_count)
  // After this line, map["common_button_ok"] and Res.string.common_button_ok are the same
  // instance, because both resolve to the value held by common_button_ok_delegate.
  map.put("common_button_ok", Res.string.common_button_ok)
  map.put("common_button_play_scene", Res.string.common_button_play_scene)
  map.put("common_button_play_scene_preview", Res.string.common_button_play_scene_preview)
  map.put("common_button_remove", Res.string.common_button_remove)
  map.put("common_button_save", Res.string.common_button_save)
  map.put("common_button_save_changes", Res.string.common_button_save_changes)
  map.put("common_button_search", Res.string.common_button_search)
  map.put("common_button_stop_scene_preview", Res.string.common_button_stop_scene_preview)
  map.put("common_dialog_body_remove_scene", Res.string.common_dialog_body_remove_scene)
  map.put("common_dialog_body_remove_sound_effect", Res.string.common_dialog_body_remove_sound_effect)
  map.put("common_dialog_title_remove_scene", Res.string.common_dialog_title_remove_scene)
  map.put("common_dialog_title_remove_sound_effect", Res.string.common_dialog_title_remove_sound_effect)
  map.put("common_error_adding_sound_effect", Res.string.common_error_adding_sound_effect)
  map.put("common_error_download_error", Res.string.common_error_download_error)
  map.put("common_error_network", Res.string.common_error_network)
  map.put("common_error_removing_ambience", Res.string.common_error_removing_ambience)
  map.put("common_error_removing_one_shot", Res.string.common_error_removing_one_shot)
  map.put("common_error_removing_scene", Res.string.common_error_removing_scene)
  map.put("common_error_saving_scene_configuration", Res.string.common_error_saving_scene_configuration)
  map.put("common_error_selecting_scene", Res.string.common_error_selecting_scene)
  map.put("common_error_storage_full", Res.string.common_error_storage_full)
  map.put("common_error_unknown", Res.string.common_error_unknown)
  map.put("common_label_add_to_available_scenes", Res.string.common_label_add_to_available_scenes)
  map.put("common_label_added_to", Res.string.common_label_added_to)
  map.put("common_label_ambiences", Res.string.common_label_ambiences)
  map.put("common_label_available_on_your_device", Res.string.common_label_available_on_your_device)
  map.put("common_label_free", Res.string.common_label_free)
  map.put("common_label_one_shots", Res.string.common_label_one_shots)
  map.put("common_label_open_worlds", Res.string.common_label_open_worlds)
  map.put("common_label_open_worlds_subscription", Res.string.common_label_open_worlds_subscription)
  map.put("common_label_scenes", Res.string.common_label_scenes)
  map.put("common_message_ambience_added_all", Res.string.common_message_ambience_added_all)
  map.put("common_message_ambience_added_current", Res.string.common_message_ambience_added_current)
  map.put("common_message_demo_mode_feature_disabled", Res.string.common_message_demo_mode_feature_disabled)
  map.put("common_message_one_shot_added_all", Res.string.common_message_one_shot_added_all)
  map.put("common_message_one_shot_added_current", Res.string.common_message_one_shot_added_current)
  map.put("common_message_scene_configuration_saved", Res.string.common_message_scene_configuration_saved)
  map.put("common_title_pocket_bard", Res.string.common_title_pocket_bard)
  // This is the last entry: once it runs, every key has been written and nothing else in the
  // function touches the map, so the caller can read it as soon as the call returns. If any
  // earlier getter's cast throws, the sequence stops partway, and the map keeps only the keys put
  // before that point.
  map.put("consent_update_data_consent_body", Res.string.consent_update_data_consent_body)
}
