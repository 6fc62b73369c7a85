/*
 * Maps string keys to localized text stored in packed resource files, and builds each mapping only
 * when it is first read. Each key has a private lazy delegate that holds a StringResource. Its
 * ResourceItems each give a qualifier set, a .cvr file path, and a byte offset and length within
 * that file. A public extension property on Res.string returns the delegate's value, and callers
 * pass it to the resource library, which picks the item that best matches the current locale and
 * reads that slice. The only state shared between calls is each delegate's one-time
 * initialization.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy uses the synchronized mode by default, so this StringResource is built once even
 * if several threads read it at the same time, and later reads return the same instance. Nothing
 * is built until a getter asks for it, so keys that are never shown cost no allocation.
 */
private val month_january_delegate: Lazy<StringResource> = lazy {
  // The first argument is the resource id, which is the key with a "string:" prefix. The second is
  // the plain key. Each ResourceItem points into one locale's file. For example, under a German
  // locale the library reads the 29 bytes that start at offset 17032 of the values-de file.
  StringResource("string:month_january", "month_january", setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 17032, 29),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 16472, 29),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 17116, 33),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 15888, 33),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15891, 33),
  ))
}

/**
 * In every locale file, the four month entries appear in alphabetical key order, and their offsets
 * rise in that order: january, july, june, march. In the es file, for example, they start at
 * 16472, 16502, 16529 and 16556. If an entry's length changes, every offset after it in that file
 * moves, so these numbers must stay in step with the packed files.
 */
private val month_july_delegate: Lazy<StringResource> = lazy {
  // The pt-BR item carries both a language qualifier and a region qualifier, so it is meant for
  // Portuguese with region BR. The last item has an empty qualifier set and acts as the fallback
  // for any locale without its own entry, for example Italian.
  StringResource("string:month_july", "month_july", setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 17062, 26),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 16502, 26),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 17150, 30),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 15922, 26),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15925, 26),
  ))
}

/**
 * Lengths can differ between locales for the same key. In January the de and es items are 29 bytes
 * while the fr, pt-BR and default items are 33. Here every file uses 26. Each item's offset and
 * length apply only to its own file.
 */
private val month_june_delegate: Lazy<StringResource> = lazy {
  // The pt-BR offset here (15949) and the default offset (15952) differ by three. The same gap
  // appears for every month shown, so those two files line up differently from each other.
  StringResource("string:month_june", "month_june", setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 17089, 26),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 16529, 26),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 17181, 26),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 15949, 26),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15952, 26),
  ))
}

/**
 * The March offsets follow June's by exactly June's length plus one in each file. For example, de
 * June starts at 17089 and is 26 bytes long, and de March starts at 17116.
 */
private val month_march_delegate: Lazy<StringResource> = lazy {
  // March items are 27 bytes in every locale. The set holds one item per qualifier combination, so
  // the library never has to choose between two items with identical qualifiers.
  StringResource("string:month_march", "month_march", setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 17116, 27),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 16556, 27),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 17208, 27),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 15976, 27),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15979, 27),
  ))
}

/**
 * Each public property only reads its key's lazy delegate. The first access builds the
 * StringResource, and every later access returns that same object. Equality and identity checks on
 * the returned value therefore hold across calls.
 */
public val Res.string.consent_update_data_consent_title: StringResource
  get() = consent_update_data_consent_title_delegate.value

public val Res.string.consent_update_tos_body: StringResource
  get() = consent_update_tos_body_delegate.value

public val Res.string.consent_update_tos_title: StringResource
  get() = consent_update_tos_title_delegate.value

/**
 * The content_migration keys follow the same pattern. Because each getter is a plain forward,
 * renaming a property requires renaming its matching delegate too.
 */
public val Res.string.content_migration_body_keep_open: StringResource
  get() = content_migration_body_keep_open_delegate.value

public val Res.string.content_migration_body_message: StringResource
  get() = content_migration_body_message_delegate.value

public val Res.string.content_migration_body_size_estimate: StringResource
  get() = content_migration_body_size_estimate_delegate.value

public val Res.string.content_migration_button_retry: StringResource
  get() = content_migration_button_retry_delegate.value

public val Res.string.content_migration_button_update_now: StringResource
  get() = content_migration_button_update_now_delegate.value

public val Res.string.content_migration_error_disk_full: StringResource
  get() = content_migration_error_disk_full_delegate.value

public val Res.string.content_migration_error_unknown: StringResource
  get() = content_migration_error_unknown_delegate.value

public val Res.string.content_migration_phase_downloading: StringResource
  get() = content_migration_phase_downloading_delegate.value

public val Res.string.content_migration_phase_installing: StringResource
  get() = content_migration_phase_installing_delegate.value

public val Res.string.content_migration_support_link: StringResource
  get() = content_migration_support_link_delegate.value

public val Res.string.content_migration_support_prefix: StringResource
  get() = content_migration_support_prefix_delegate.value

public val Res.string.content_migration_title: StringResource
  get() = content_migration_title_delegate.value

/**
 * The detail keys pair button states such as add and added, or play and stop. Each state is a
 * separate resource, and the caller decides which getter to read.
 */
public val Res.string.detail_button_add_to_current_scene: StringResource
  get() = detail_button_add_to_current_scene_delegate.value

public val Res.string.detail_button_added_to_current_scene: StringResource
  get() = detail_button_added_to_current_scene_delegate.value

public val Res.string.detail_button_preview_play: StringResource
  get() = detail_button_preview_play_delegate.value

public val Res.string.detail_button_preview_stop: StringResource
  get() = detail_button_preview_stop_delegate.value

public val Res.string.detail_label_credits: StringResource
  get() = detail_label_credits_delegate.value

public val Res.string.detail_label_default_effects: StringResource
  get() = detail_label_default_effects_delegate.value

public val Res.string.detail_label_default_effects_description: StringResource
  get() = detail_label_default_effects_description_delegate.value

public val Res.string.detail_label_free: StringResource
  get() = detail_label_free_delegate.value

public val Res.string.detail_label_last_updated: StringResource
  get() = detail_label_last_updated_delegate.value

public val Res.string.detail_label_open_worlds: StringResource
  get() = detail_label_open_worlds_delegate.value

public val Res.string.detail_label_premium_size: StringResource
  get() = detail_label_premium_size_delegate.value

public val Res.string.detail_label_see_less: StringResource
  get() = detail_label_see_less_delegate.value

public val Res.string.detail_label_see_more: StringResource
  get() = detail_label_see_more_delegate.value

/**
 * The discover keys cover buttons, dialog text, labels and titles. Every read goes through the
 * same lazy cache, so showing one screen builds only the entries it touches.
 */
public val Res.string.discover_body_no_internet_connection: StringResource
  get() = discover_body_no_internet_connection_delegate.value

public val Res.string.discover_button_download: StringResource
  get() = discover_button_download_delegate.value

public val Res.string.discover_button_download_all: StringResource
  get() = discover_button_download_all_delegate.value

public val Res.string.discover_button_download_category: StringResource
  get() = discover_button_download_category_delegate.value

public val Res.string.discover_button_download_collection: StringResource
  get() = discover_button_download_collection_delegate.value

public val Res.string.discover_button_download_free: StringResource
  get() = discover_button_download_free_delegate.value

public val Res.string.discover_button_featured_carousel_next: StringResource
  get() = discover_button_featured_carousel_next_delegate.value

public val Res.string.discover_button_featured_carousel_previous: StringResource
  get() = discover_button_featured_carousel_previous_delegate.value

public val Res.string.discover_button_subscribe: StringResource
  get() = discover_button_subscribe_delegate.value

public val Res.string.discover_button_update: StringResource
  get() = discover_button_update_delegate.value

public val Res.string.discover_button_update_later: StringResource
  get() = discover_button_update_later_delegate.value

public val Res.string.discover_button_update_now: StringResource
  get() = discover_button_update_now_delegate.value

/**
 * The mixed-scenes dialog has two separate keys, a base message and a variant with free content.
 * The caller chooses between them, since no branching happens here.
 */
public val Res.string.discover_dialog_body_mixed_scenes_message: StringResource
  get() = discover_dialog_body_mixed_scenes_message_delegate.value

public val Res.string.discover_dialog_body_mixed_scenes_message_with_free: StringResource
  get() = discover_dialog_body_mixed_scenes_message_with_free_delegate.value

public val Res.string.discover_dialog_title_open_worlds_content: StringResource
  get() = discover_dialog_title_open_worlds_content_delegate.value

public val Res.string.discover_label_featured_tag_new: StringResource
  get() = discover_label_featured_tag_new_delegate.value

public val Res.string.discover_label_featured_tag_updated: StringResource
  get() = discover_label_featured_tag_updated_delegate.value

public val Res.string.discover_message_already_installed: StringResource
  get() = discover_message_already_installed_delegate.value

public val Res.string.discover_message_update_required: StringResource
  get() = discover_message_update_required_delegate.value

public val Res.string.discover_title_discover: StringResource
  get() = discover_title_discover_delegate.value

public val Res.string.discover_title_no_internet_connection: StringResource
  get() = discover_title_no_internet_connection_delegate.value

/**
 * The downloader keys follow the same forwarding pattern. A key's getter can be read before any
 * other, because each delegate is built on its own.
 */
public val Res.string.downloader_button_clear_all: StringResource
  get() = downloader_button_clear_all_delegate.value

public val Res.string.downloader_button_open_download_queue: StringResource
  get() = downloader_button_open_download_queue_delegate.value

public val Res.string.downloader_button_retry: StringResource
  get() = downloader_button_retry_delegate.value

public val Res.string.downloader_label_downloading: StringResource
  get() = downloader_label_downloading_delegate.value

public val Res.string.downloader_label_failed: StringResource
  get() = downloader_label_failed_delegate.value

public val Res.string.downloader_label_queued: StringResource
  get() = downloader_label_queued_delegate.value

public val Res.string.downloader_label_total_size: StringResource
  get() = downloader_label_total_size_delegate.value

public val Res.string.downloader_label_updates: StringResource
  get() = downloader_label_updates_delegate.value

/**
 * The ambience, one-shot and scene not-available messages are three distinct resources, so each
 * can carry its own wording in each locale.
 */
public val Res.string.downloader_message_ambience_not_available: StringResource
  get() = downloader_message_ambience_not_available_delegate.value

public val Res.string.downloader_message_one_shot_not_available: StringResource
  get() = downloader_message_one_shot_not_available_delegate.value

public val Res.string.downloader_message_scene_not_available: StringResource
  get() = downloader_message_scene_not_available_delegate.value

public val Res.string.downloader_message_sound_engine_restarted: StringResource
  get() = downloader_message_sound_engine_restarted_delegate.value

/**
 * This is the last getter here, and like the rest it returns its delegate's value with no extra
 * logic, so all resolution by locale happens inside the resource library.
 */
public val Res.string.downloader_message_update_available: StringResource
  get() = downloader_message_update_available_delegate.value
