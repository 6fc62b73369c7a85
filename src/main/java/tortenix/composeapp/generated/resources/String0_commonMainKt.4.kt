/*
 * Builds localized UI text as lazily created StringResource objects and exposes them as internal
 * extension properties on Res.string. Each private delegate holds a StringResource whose items
 * pair a set of locale qualifiers with a byte range inside a strings.commonMain.cvr file under
 * composeResources. The Compose resources runtime later picks the item that matches the current
 * locale and reads those bytes. Each Res.string getter reads its delegate's value, so a resource
 * object is created only on the first request and is reused afterward. The JvmName annotation
 * fixes the JVM class name that holds these top-level declarations, and the OptIn allows the APIs
 * marked InternalResourceApi.
 */
@file:JvmName("String0_commonMainKt4")
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import kotlin.Lazy
import kotlin.collections.setOf
import kotlin.lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources are created on first access and exposed through the Res.string extension properties.
private val auth_button_retry_delegate: Lazy<StringResource> = lazy {
  // The only item has an empty qualifier set, so every locale resolves to the default values file.
  // The text is the 33 bytes starting at offset 1002, which is bytes 1002 through 1034 of that
  // file.
  StringResource(
    id = "string:auth_button_retry", 
    key = "auth_button_retry", 
    items = setOf(
      ResourceItem(
        qualifiers = setOf(), 
        path = "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
        offset = 1002L, 
        size = 33L), 
    )
  )
}

/**
 * Five items cover German, Spanish, French, Brazilian Portuguese and a default with no qualifiers.
 * The default is used when none of the qualified items matches the current locale. For example, an
 * Italian locale reads 100 bytes from offset 7893 of values/strings.commonMain.cvr, while a German
 * one reads 108 bytes from offset 8200 of values-de.
 */
internal val common_message_scene_configuration_saved_delegate: Lazy<StringResource> = lazy {
  // The items are collected with setOf, so two identical ResourceItem entries would collapse into
  // one. The pt item carries both a LanguageQualifier and a RegionQualifier, so it applies only
  // when both language pt and region BR are present in the environment.
  StringResource(
    id = "string:common_message_scene_configuration_saved", 
    key = "common_message_scene_configuration_saved", 
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("de")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
        offset = 8200L, 
        size = 108L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
        offset = 7808L, 
        size = 124L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
        offset = 8068L, 
        size = 120L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
        offset = 7572L, 
        size = 104L), 
      ResourceItem(
        qualifiers = setOf(), 
        path = "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
        offset = 7893L, 
        size = 100L), 
    )
  )
}

/**
 * Every locale's entry here is 48 bytes, yet each sits at a different offset because each values
 * folder has its own .cvr file with its own layout. The German text, for example, spans bytes 8309
 * through 8356 of values-de/strings.commonMain.cvr.
 */
internal val common_title_pocket_bard_delegate: Lazy<StringResource> = lazy {
  // The id is the key with a string: prefix, and the key alone names the entry. Keep both in step
  // with the key if this entry is renamed.
  StringResource(
    id = "string:common_title_pocket_bard", 
    key = "common_title_pocket_bard", 
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("de")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
        offset = 8309L, 
        size = 48L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
        offset = 7933L, 
        size = 48L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
        offset = 8189L, 
        size = 48L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
        offset = 7677L, 
        size = 48L), 
      ResourceItem(
        qualifiers = setOf(), 
        path = "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
        offset = 7994L, 
        size = 48L), 
    )
  )
}

/**
 * The sizes differ by locale, from 224 bytes in the default file to 276 in French and 264 in
 * German. A reader of these entries must use the size recorded on the selected item rather than
 * assume one length per key. Otherwise it would cut off or overrun the neighbouring entry.
 */
internal val consent_update_data_consent_body_delegate: Lazy<StringResource> = lazy {
  // Constructing the object only records the key and the item list. The .cvr bytes are read when
  // the text is resolved for a locale, so a wrong offset or path surfaces at display time, not
  // here.
  StringResource(
    id = "string:consent_update_data_consent_body", 
    key = "consent_update_data_consent_body", 
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("de")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
        offset = 8358L, 
        size = 264L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
        offset = 7982L, 
        size = 256L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
        offset = 8238L, 
        size = 276L), 
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")), 
        path = "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
        offset = 7726L, 
        size = 232L), 
      ResourceItem(
        qualifiers = setOf(), 
        path = "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
        offset = 8043L, 
        size = 224L), 
    )
  )
}

/**
 * Each Res.string getter only forwards to its delegate's value. The first read runs the lazy
 * block, and every later read returns the same StringResource instance.
 */
internal val Res.string.announcements_button_announcements: StringResource
  get() = announcements_button_announcements_delegate.value

/**
 * Being internal, these extensions are visible across this module but not outside it. The getter
 * never uses its Res.string receiver, which serves only to group the names.
 */
internal val Res.string.announcements_button_announcements_unread_count: StringResource
  get() = announcements_button_announcements_unread_count_delegate.value

internal val Res.string.announcements_button_mark_all_read: StringResource
  get() = announcements_button_mark_all_read_delegate.value

internal val Res.string.announcements_label_publish_days_short: StringResource
  get() = announcements_label_publish_days_short_delegate.value

internal val Res.string.announcements_label_publish_hours_short: StringResource
  get() = announcements_label_publish_hours_short_delegate.value

internal val Res.string.announcements_label_publish_weeks_short: StringResource
  get() = announcements_label_publish_weeks_short_delegate.value

internal val Res.string.announcements_title_announcements: StringResource
  get() = announcements_title_announcements_delegate.value

internal val Res.string.auth_body_complete_sign_in_browser: StringResource
  get() = auth_body_complete_sign_in_browser_delegate.value

/**
 * This getter resolves to the single-item resource declared above. It therefore yields the default
 * text at offset 1002 whatever locale is active.
 */
internal val Res.string.auth_button_retry: StringResource
  get() = auth_button_retry_delegate.value

internal val Res.string.auth_button_retry_sign_in: StringResource
  get() = auth_button_retry_sign_in_delegate.value

internal val Res.string.auth_title_sign_in_error: StringResource
  get() = auth_title_sign_in_error_delegate.value

internal val Res.string.auth_title_sign_in_timed_out: StringResource
  get() = auth_title_sign_in_timed_out_delegate.value

internal val Res.string.auth_title_waiting_sign_in_confirmation: StringResource
  get() = auth_title_waiting_sign_in_confirmation_delegate.value

/**
 * The authentication_error getters differ from one another only in which delegate they read.
 * Adding one requires a matching private delegate of type Lazy<StringResource>, or the reference
 * will not compile.
 */
internal val Res.string.authentication_error_account_creation_failed: StringResource
  get() = authentication_error_account_creation_failed_delegate.value

internal val Res.string.authentication_error_email_in_use: StringResource
  get() = authentication_error_email_in_use_delegate.value

internal val Res.string.authentication_error_empty_email: StringResource
  get() = authentication_error_empty_email_delegate.value

internal val Res.string.authentication_error_empty_password: StringResource
  get() = authentication_error_empty_password_delegate.value

internal val Res.string.authentication_error_invalid_email_format: StringResource
  get() = authentication_error_invalid_email_format_delegate.value

internal val Res.string.authentication_error_invalid_email_password: StringResource
  get() = authentication_error_invalid_email_password_delegate.value

internal val Res.string.authentication_error_invalid_password_length: StringResource
  get() = authentication_error_invalid_password_length_delegate.value

internal val Res.string.authentication_error_invalid_user: StringResource
  get() = authentication_error_invalid_user_delegate.value

internal val Res.string.authentication_error_local_storage: StringResource
  get() = authentication_error_local_storage_delegate.value

internal val Res.string.authentication_error_password_mismatch: StringResource
  get() = authentication_error_password_mismatch_delegate.value

internal val Res.string.authentication_error_too_many_login_requests: StringResource
  get() = authentication_error_too_many_login_requests_delegate.value

internal val Res.string.authentication_error_too_many_verification_requests: StringResource
  get() = authentication_error_too_many_verification_requests_delegate.value

internal val Res.string.authentication_message_incorrect_delete_account_guard: StringResource
  get() = authentication_message_incorrect_delete_account_guard_delegate.value

/**
 * The code_redemption getters follow the same forwarding pattern. Nothing is loaded for a screen's
 * strings until one of these properties is read.
 */
internal val Res.string.code_redemption_button_done: StringResource
  get() = code_redemption_button_done_delegate.value

internal val Res.string.code_redemption_button_redeem: StringResource
  get() = code_redemption_button_redeem_delegate.value

internal val Res.string.code_redemption_error_account_required: StringResource
  get() = code_redemption_error_account_required_delegate.value

internal val Res.string.code_redemption_error_already_redeemed: StringResource
  get() = code_redemption_error_already_redeemed_delegate.value

internal val Res.string.code_redemption_error_expired: StringResource
  get() = code_redemption_error_expired_delegate.value

internal val Res.string.code_redemption_error_grant_failed: StringResource
  get() = code_redemption_error_grant_failed_delegate.value

internal val Res.string.code_redemption_error_network: StringResource
  get() = code_redemption_error_network_delegate.value

internal val Res.string.code_redemption_error_not_found: StringResource
  get() = code_redemption_error_not_found_delegate.value

internal val Res.string.code_redemption_error_revoked: StringResource
  get() = code_redemption_error_revoked_delegate.value

internal val Res.string.code_redemption_error_unknown: StringResource
  get() = code_redemption_error_unknown_delegate.value

internal val Res.string.code_redemption_expiry_date_format: StringResource
  get() = code_redemption_expiry_date_format_delegate.value

internal val Res.string.code_redemption_label_access_granted: StringResource
  get() = code_redemption_label_access_granted_delegate.value

internal val Res.string.code_redemption_label_code_prefix: StringResource
  get() = code_redemption_label_code_prefix_delegate.value

/**
 * The getter only hands back the resource; any arguments for this text are supplied by whoever
 * resolves it, not here.
 */
internal val Res.string.code_redemption_label_duration_months_format: StringResource
  get() = code_redemption_label_duration_months_format_delegate.value

internal val Res.string.code_redemption_label_duration_one_month: StringResource
  get() = code_redemption_label_duration_one_month_delegate.value

internal val Res.string.code_redemption_label_expires: StringResource
  get() = code_redemption_label_expires_delegate.value

internal val Res.string.code_redemption_label_explore_discover: StringResource
  get() = code_redemption_label_explore_discover_delegate.value

internal val Res.string.code_redemption_label_open_worlds: StringResource
  get() = code_redemption_label_open_worlds_delegate.value

internal val Res.string.code_redemption_label_subscription: StringResource
  get() = code_redemption_label_subscription_delegate.value

internal val Res.string.code_redemption_label_support_email: StringResource
  get() = code_redemption_label_support_email_delegate.value

internal val Res.string.code_redemption_label_support_text_prefix: StringResource
  get() = code_redemption_label_support_text_prefix_delegate.value

internal val Res.string.code_redemption_placeholder_code: StringResource
  get() = code_redemption_placeholder_code_delegate.value

internal val Res.string.code_redemption_subtitle_enter_code: StringResource
  get() = code_redemption_subtitle_enter_code_delegate.value

internal val Res.string.code_redemption_subtitle_success: StringResource
  get() = code_redemption_subtitle_success_delegate.value

internal val Res.string.code_redemption_title_redeem: StringResource
  get() = code_redemption_title_redeem_delegate.value

internal val Res.string.code_redemption_title_success: StringResource
  get() = code_redemption_title_success_delegate.value

/**
 * Reading several of these getters at once from different threads is handled by the default lazy
 * mode. That mode runs each initializer under a lock, so only one StringResource per key is ever
 * published.
 */
internal val Res.string.common_action_select_all: StringResource
  get() = common_action_select_all_delegate.value

internal val Res.string.common_action_unselect_all: StringResource
  get() = common_action_unselect_all_delegate.value

internal val Res.string.common_button_cancel: StringResource
  get() = common_button_cancel_delegate.value

internal val Res.string.common_button_close: StringResource
  get() = common_button_close_delegate.value

internal val Res.string.common_button_confirm: StringResource
  get() = common_button_confirm_delegate.value

internal val Res.string.common_button_copy_link: StringResource
  get() = common_button_copy_link_delegate.value

internal val Res.string.common_button_download_scene: StringResource
  get() = common_button_download_scene_delegate.value

internal val Res.string.common_button_more_options: StringResource
  get() = common_button_more_options_delegate.value

/**
 * The property name, the delegate name and the id and key strings inside the delegate are written
 * separately. Renaming one therefore leaves the others unchanged and must be done in all places
 * together.
 */
internal val Res.string.common_button_more_options_unread_count: StringResource
  get() = common_button_more_options_unread_count_delegate.value
