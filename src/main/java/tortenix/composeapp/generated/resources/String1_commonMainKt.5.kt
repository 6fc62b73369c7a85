/*
 * Builds StringResource handles for a block of string keys and exposes each one as an extension
 * property on Res.string, and provides a function that copies string handles into a caller's map,
 * keyed by name. Each handle here lives in the private object CommonMainString1 and is created by
 * a Kotlin lazy delegate on first read, then reused on every later read. The public Res.string
 * extensions only forward to that object, so callers never reach it directly. The collector fills
 * the map in two runs. Keys whose accessors are declared elsewhere go through Res.string, while
 * this file's keys are read straight from CommonMainString1, which forces every lazy handle here
 * to be built. The file-level opt-in lets the whole file use InternalResourceApi declarations
 * without marking each use.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Generated string resource accessors for the edit, library and month strings, and the collector
// that registers this file's strings by key. The accessors below are declared elsewhere and are
// used here:
//   val Res.string.consent_update_data_consent_title: StringResource
//   val Res.string.consent_update_tos_body: StringResource
//   val Res.string.consent_update_tos_title: StringResource
//   val Res.string.content_migration_body_keep_open: StringResource
//   val Res.string.content_migration_body_message: StringResource
//   val Res.string.content_migration_body_size_estimate: StringResource
//   val Res.string.content_migration_button_retry: StringResource
//   val Res.string.content_migration_button_update_now: StringResource
//   val Res.string.content_migration_error_disk_full: StringResource
//   val Res.string.content_migration_error_unknown: StringResource
//   val Res.string.content_migration_phase_downloading: StringResource
//   val Res.string.content_migration_phase_installing: StringResource
//   val Res.string.content_migration_support_link: StringResource
//   val Res.string.content_migration_support_prefix: StringResource
//   val Res.string.content_migration_title: StringResource
//   val Res.string.detail_button_add_to_current_scene: StringResource
//   val Res.string.detail_button_added_to_current_scene: StringResource
//   val Res.string.detail_button_preview_play: StringResource
//   val Res.string.detail_button_preview_stop: StringResource
//   val Res.string.detail_label_credits: StringResource
//   val Res.string.detail_label_default_effects: StringResource
//   val Res.string.detail_label_default_effects_description: StringResource
//   val Res.string.detail_label_free: StringResource
//   val Res.string.detail_label_last_updated: StringResource
//   val Res.string.detail_label_open_worlds: StringResource
//   val Res.string.detail_label_premium_size: StringResource
//   val Res.string.detail_label_see_less: StringResource
//   val Res.string.detail_label_see_more: StringResource
//   val Res.string.discover_body_no_internet_connection: StringResource
//   val Res.string.discover_button_download: StringResource
//   val Res.string.discover_button_download_all: StringResource
//   val Res.string.discover_button_download_category: StringResource
//   val Res.string.discover_button_download_collection: StringResource
//   val Res.string.discover_button_download_free: StringResource
//   val Res.string.discover_button_featured_carousel_next: StringResource
//   val Res.string.discover_button_featured_carousel_previous: StringResource
//   val Res.string.discover_button_subscribe: StringResource
//   val Res.string.discover_button_update: StringResource
//   val Res.string.discover_button_update_later: StringResource
//   val Res.string.discover_button_update_now: StringResource
//   val Res.string.discover_dialog_body_mixed_scenes_message: StringResource
//   val Res.string.discover_dialog_body_mixed_scenes_message_with_free: StringResource
//   val Res.string.discover_dialog_title_open_worlds_content: StringResource
//   val Res.string.discover_label_featured_tag_new: StringResource
//   val Res.string.discover_label_featured_tag_updated: StringResource
//   val Res.string.discover_message_already_installed: StringResource
//   val Res.string.discover_message_update_required: StringResource
//   val Res.string.discover_title_discover: StringResource
//   val Res.string.discover_title_no_internet_connection: StringResource
//   val Res.string.downloader_button_clear_all: StringResource
//   val Res.string.downloader_button_open_download_queue: StringResource
//   val Res.string.downloader_button_retry: StringResource
//   val Res.string.downloader_label_downloading: StringResource
//   val Res.string.downloader_label_failed: StringResource
//   val Res.string.downloader_label_queued: StringResource
//   val Res.string.downloader_label_total_size: StringResource
//   val Res.string.downloader_label_updates: StringResource
//   val Res.string.downloader_message_ambience_not_available: StringResource
//   val Res.string.downloader_message_one_shot_not_available: StringResource
//   val Res.string.downloader_message_scene_not_available: StringResource
//   val Res.string.downloader_message_sound_engine_restarted: StringResource
//   val Res.string.downloader_message_update_available: StringResource
private object CommonMainString1 {
  /**
   * The default lazy mode synchronizes creation, so two threads reading this first still share one
   * instance. The id is the key with "string:" in front, and the set holds a single ResourceItem
   * for values/strings.commonMain.cvr with an empty qualifier set, so there is no alternative item
   * to pick between.
   */
  public val edit_button_discard: StringResource by lazy {
      StringResource("string:edit_button_discard", "edit_button_discard", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13253, 39),
        )
      )
  }

  /**
   * The first argument must stay the second one with "string:" prefixed, as in
   * "string:edit_dialog_body_unsaved_changes" and "edit_dialog_body_unsaved_changes". The
   * collector's map key further down must also match that second argument. Renaming one of the
   * three without the others leaves lookups by key or id pointing at nothing. The line break
   * before setOf has no effect.
   */
  public val edit_dialog_body_unsaved_changes: StringResource by lazy {
      StringResource("string:edit_dialog_body_unsaved_changes", "edit_dialog_body_unsaved_changes",
      setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13293, 132),
        )
      )
  }

  /**
   * Goes with the body entry above by name. Both point at the same values/strings.commonMain.cvr
   * path with the same two integer arguments, so any change to where strings are stored has to be
   * made in every entry alike.
   */
  public val edit_dialog_title_unsaved_changes: StringResource by lazy {
      StringResource("string:edit_dialog_title_unsaved_changes",
      "edit_dialog_title_unsaved_changes", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13426, 61),
        )
      )
  }

  /**
   * Ambience and one-shot strings come in matching pairs here and in the next few entries
   * (available, scenes saved, added all). Adding or renaming one half without the other breaks
   * that symmetry in both the object and the collector.
   */
  public val edit_label_add_to_available_ambiences: StringResource by lazy {
      StringResource("string:edit_label_add_to_available_ambiences",
      "edit_label_add_to_available_ambiences", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13488, 81),
        )
      )
  }

  /**
   * The one-shot half of the pair above. It uses the same single-item set shape, and its map key
   * in the collector is "edit_label_add_to_available_one_shots".
   */
  public val edit_label_add_to_available_one_shots: StringResource by lazy {
      StringResource("string:edit_label_add_to_available_one_shots",
      "edit_label_add_to_available_one_shots", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13570, 81),
        )
      )
  }

  /**
   * Only the key text separates this from the "available" pair above. A typo in either string
   * argument would still compile, since both are plain strings rather than references to the
   * property name.
   */
  public val edit_label_add_to_scenes_saved_ambiences: StringResource by lazy {
      StringResource("string:edit_label_add_to_scenes_saved_ambiences",
      "edit_label_add_to_scenes_saved_ambiences", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13652, 88),
        )
      )
  }

  public val edit_label_add_to_scenes_saved_one_shots: StringResource by lazy {
      StringResource("string:edit_label_add_to_scenes_saved_one_shots",
      "edit_label_add_to_scenes_saved_one_shots", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13741, 88),
        )
      )
  }

  /**
   * Nothing is read from the resource file when this property is first used. The lazy block only
   * builds the descriptor object, and the text itself is looked up later by whatever code resolves
   * a StringResource.
   */
  public val edit_label_added_all_ambiences: StringResource by lazy {
      StringResource("string:edit_label_added_all_ambiences", "edit_label_added_all_ambiences", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13830, 66),
        )
      )
  }

  /**
   * The id and key are passed on one wrapped line. The same rule holds as above: the id is
   * "string:" followed by "edit_label_added_all_one_shots".
   */
  public val edit_label_added_all_one_shots: StringResource by lazy {
      StringResource("string:edit_label_added_all_one_shots", "edit_label_added_all_one_shots", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13897, 66),
        )
      )
  }

  /**
   * Last of the ten edit-prefixed handles. The object's members are grouped by key prefix in
   * alphabetical order, and the collector lists them in the same order.
   */
  public val edit_label_added_to_scene: StringResource by lazy {
      StringResource("string:edit_label_added_to_scene", "edit_label_added_to_scene", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13964, 53),
        )
      )
  }

  /**
   * The library-prefixed handles start here, twenty in all. Reading any Res.string extension
   * builds only that one handle, but running the collector below builds every one of them.
   */
  public val library_body_empty_ambiences: StringResource by lazy {
      StringResource("string:library_body_empty_ambiences", "library_body_empty_ambiences", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14018, 104),
        )
      )
  }

  public val library_body_empty_one_shots: StringResource by lazy {
      StringResource("string:library_body_empty_one_shots", "library_body_empty_one_shots", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14123, 100),
        )
      )
  }

  /**
   * One of three empty-state strings (ambiences, one-shots, scenes). Each matches a discover
   * button string further down by the same three suffixes.
   */
  public val library_body_empty_scenes: StringResource by lazy {
      StringResource("string:library_body_empty_scenes", "library_body_empty_scenes", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14224, 93),
        )
      )
  }

  /**
   * The StringResource call wraps before setOf because of the key's length. The arguments keep the
   * usual order: id, then key, then the item set.
   */
  public val library_button_discover_ambiences: StringResource by lazy {
      StringResource("string:library_button_discover_ambiences", "library_button_discover_ambiences",
      setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14318, 65),
        )
      )
  }

  public val library_button_discover_one_shots: StringResource by lazy {
      StringResource("string:library_button_discover_one_shots", "library_button_discover_one_shots",
      setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14384, 65),
        )
      )
  }

  public val library_button_discover_scenes: StringResource by lazy {
      StringResource("string:library_button_discover_scenes", "library_button_discover_scenes", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14450, 58),
        )
      )
  }

  /**
   * Read alongside library_button_stay by name. Both are separate lazy handles, so building one
   * does not build the other.
   */
  public val library_button_leave: StringResource by lazy {
      StringResource("string:library_button_leave", "library_button_leave", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14509, 36),
        )
      )
  }

  /**
   * The key text "library_button_manage_sfx" appears three times in this file: as the id suffix
   * here, as the key here, and as the collector's map key. All three must agree.
   */
  public val library_button_manage_sfx: StringResource by lazy {
      StringResource("string:library_button_manage_sfx", "library_button_manage_sfx", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14546, 49),
        )
      )
  }

  public val library_button_navigate_back: StringResource by lazy {
      StringResource("string:library_button_navigate_back", "library_button_navigate_back", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14596, 56),
        )
      )
  }

  public val library_button_stay: StringResource by lazy {
      StringResource("string:library_button_stay", "library_button_stay", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14653, 35),
        )
      )
  }

  /**
   * The id is split onto its own line from the key only for width. The values are still
   * "string:library_dialog_title_save_and_apply_changes" and
   * "library_dialog_title_save_and_apply_changes".
   */
  public val library_dialog_title_save_and_apply_changes: StringResource by lazy {
      StringResource("string:library_dialog_title_save_and_apply_changes",
      "library_dialog_title_save_and_apply_changes", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14689, 83),
        )
      )
  }

  public val library_edit_body_edit_scene: StringResource by lazy {
      StringResource("string:library_edit_body_edit_scene", "library_edit_body_edit_scene", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14773, 200),
        )
      )
  }

  public val library_edit_body_edit_sfx: StringResource by lazy {
      StringResource("string:library_edit_body_edit_sfx", "library_edit_body_edit_sfx", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14974, 206),
        )
      )
  }

  /**
   * One of the longest keys in the block. Its length has no effect, because the map key and id are
   * ordinary strings of any length.
   */
  public val library_edit_header_edit_once_apply_everywhere: StringResource by lazy {
      StringResource("string:library_edit_header_edit_once_apply_everywhere",
      "library_edit_header_edit_once_apply_everywhere", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15181, 90),
        )
      )
  }

  public val library_edit_title_manage_sfx: StringResource by lazy {
      StringResource("string:library_edit_title_manage_sfx", "library_edit_title_manage_sfx", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15272, 53),
        )
      )
  }

  public val library_label_edit: StringResource by lazy {
      StringResource("string:library_label_edit", "library_label_edit", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15326, 38),
        )
      )
  }

  public val library_label_no_filter_results: StringResource by lazy {
      StringResource("string:library_label_no_filter_results", "library_label_no_filter_results",
      setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15365, 79),
        )
      )
  }

  /**
   * A plain single-item handle like the rest. Nothing in this object differs per platform, since
   * every item uses the same commonMain path.
   */
  public val library_message_skip_tutorial: StringResource by lazy {
      StringResource("string:library_message_skip_tutorial", "library_message_skip_tutorial", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15445, 129),
        )
      )
  }

  /**
   * The longest key here, wrapped across two lines in both the property and the collector. Any
   * edit must keep the two copies of "library_message_wait_for_inventory_update_installation"
   * identical.
   */
  public val library_message_wait_for_inventory_update_installation: StringResource by lazy {
      StringResource("string:library_message_wait_for_inventory_update_installation",
      "library_message_wait_for_inventory_update_installation", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15575, 146),
        )
      )
  }

  /**
   * Last library handle. Month handles follow, still in alphabetical key order.
   */
  public val library_title_library: StringResource by lazy {
      StringResource("string:library_title_library", "library_title_library", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15722, 41),
        )
      )
  }

  /**
   * Month handles are in alphabetical order, not calendar order: april, august, december,
   * february, january, july, june, march. Only these eight keys are declared in this object, so
   * code must look months up by key, never by position in this list.
   */
  public val month_april: StringResource by lazy {
      StringResource("string:month_april", "month_april", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15764, 27),
        )
      )
  }

  public val month_august: StringResource by lazy {
      StringResource("string:month_august", "month_august", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15792, 28),
        )
      )
  }

  public val month_december: StringResource by lazy {
      StringResource("string:month_december", "month_december", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15821, 34),
        )
      )
  }

  /**
   * February follows december here because of alphabetical ordering. The property name and key
   * both read "month_february".
   */
  public val month_february: StringResource by lazy {
      StringResource("string:month_february", "month_february", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15856, 34),
        )
      )
  }

  public val month_january: StringResource by lazy {
      StringResource("string:month_january", "month_january", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15891, 33),
        )
      )
  }

  public val month_july: StringResource by lazy {
      StringResource("string:month_july", "month_july", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15925, 26),
        )
      )
  }

  public val month_june: StringResource by lazy {
      StringResource("string:month_june", "month_june", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15952, 26),
        )
      )
  }

  /**
   * Last member of CommonMainString1. The object holds 38 lazy handles: 10 edit, 20 library and 8
   * month.
   */
  public val month_march: StringResource by lazy {
      StringResource("string:month_march", "month_march", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 15979, 27),
        )
      )
  }
}

/**
 * Holds no state of its own and only forwards. The first read initializes the CommonMainString1
 * object and then this one lazy handle, and every other handle stays unbuilt until it is read.
 */
public val Res.string.edit_button_discard: StringResource
  get() = CommonMainString1.edit_button_discard

/**
 * Returns the same instance on every call, because the getter reads the object's lazy property
 * rather than building a new StringResource.
 */
public val Res.string.edit_dialog_body_unsaved_changes: StringResource
  get() = CommonMainString1.edit_dialog_body_unsaved_changes

public val Res.string.edit_dialog_title_unsaved_changes: StringResource
  get() = CommonMainString1.edit_dialog_title_unsaved_changes

public val Res.string.edit_label_add_to_available_ambiences: StringResource
  get() = CommonMainString1.edit_label_add_to_available_ambiences

public val Res.string.edit_label_add_to_available_one_shots: StringResource
  get() = CommonMainString1.edit_label_add_to_available_one_shots

public val Res.string.edit_label_add_to_scenes_saved_ambiences: StringResource
  get() = CommonMainString1.edit_label_add_to_scenes_saved_ambiences

public val Res.string.edit_label_add_to_scenes_saved_one_shots: StringResource
  get() = CommonMainString1.edit_label_add_to_scenes_saved_one_shots

public val Res.string.edit_label_added_all_ambiences: StringResource
  get() = CommonMainString1.edit_label_added_all_ambiences

public val Res.string.edit_label_added_all_one_shots: StringResource
  get() = CommonMainString1.edit_label_added_all_one_shots

public val Res.string.edit_label_added_to_scene: StringResource
  get() = CommonMainString1.edit_label_added_to_scene

/**
 * Library accessors start here. Each has the same one-line forwarding getter, so renaming a member
 * of CommonMainString1 needs the matching getter changed too.
 */
public val Res.string.library_body_empty_ambiences: StringResource
  get() = CommonMainString1.library_body_empty_ambiences

public val Res.string.library_body_empty_one_shots: StringResource
  get() = CommonMainString1.library_body_empty_one_shots

public val Res.string.library_body_empty_scenes: StringResource
  get() = CommonMainString1.library_body_empty_scenes

public val Res.string.library_button_discover_ambiences: StringResource
  get() = CommonMainString1.library_button_discover_ambiences

public val Res.string.library_button_discover_one_shots: StringResource
  get() = CommonMainString1.library_button_discover_one_shots

public val Res.string.library_button_discover_scenes: StringResource
  get() = CommonMainString1.library_button_discover_scenes

public val Res.string.library_button_leave: StringResource
  get() = CommonMainString1.library_button_leave

public val Res.string.library_button_manage_sfx: StringResource
  get() = CommonMainString1.library_button_manage_sfx

public val Res.string.library_button_navigate_back: StringResource
  get() = CommonMainString1.library_button_navigate_back

public val Res.string.library_button_stay: StringResource
  get() = CommonMainString1.library_button_stay

/**
 * The accessor name, the forwarded member name and the key string are identical for every entry in
 * this file, which keeps the three in lockstep.
 */
public val Res.string.library_dialog_title_save_and_apply_changes: StringResource
  get() = CommonMainString1.library_dialog_title_save_and_apply_changes

public val Res.string.library_edit_body_edit_scene: StringResource
  get() = CommonMainString1.library_edit_body_edit_scene

public val Res.string.library_edit_body_edit_sfx: StringResource
  get() = CommonMainString1.library_edit_body_edit_sfx

public val Res.string.library_edit_header_edit_once_apply_everywhere: StringResource
  get() = CommonMainString1.library_edit_header_edit_once_apply_everywhere

public val Res.string.library_edit_title_manage_sfx: StringResource
  get() = CommonMainString1.library_edit_title_manage_sfx

public val Res.string.library_label_edit: StringResource
  get() = CommonMainString1.library_label_edit

public val Res.string.library_label_no_filter_results: StringResource
  get() = CommonMainString1.library_label_no_filter_results

public val Res.string.library_message_skip_tutorial: StringResource
  get() = CommonMainString1.library_message_skip_tutorial

/**
 * Forwards to the longest-named handle. The getter is shown on its own line, as with every other
 * accessor.
 */
public val Res.string.library_message_wait_for_inventory_update_installation: StringResource
  get() = CommonMainString1.library_message_wait_for_inventory_update_installation

public val Res.string.library_title_library: StringResource
  get() = CommonMainString1.library_title_library

/**
 * Month accessors follow the same alphabetical order as the object members. The order here has no
 * effect on behavior.
 */
public val Res.string.month_april: StringResource
  get() = CommonMainString1.month_april

public val Res.string.month_august: StringResource
  get() = CommonMainString1.month_august

public val Res.string.month_december: StringResource
  get() = CommonMainString1.month_december

public val Res.string.month_february: StringResource
  get() = CommonMainString1.month_february

public val Res.string.month_january: StringResource
  get() = CommonMainString1.month_january

public val Res.string.month_july: StringResource
  get() = CommonMainString1.month_july

public val Res.string.month_june: StringResource
  get() = CommonMainString1.month_june

/**
 * Last accessor. It exposes month_march, the final handle declared in CommonMainString1.
 */
public val Res.string.month_march: StringResource
  get() = CommonMainString1.month_march

/**
 * Adds one entry per key to the given map, using each resource's key string as the map key. It
 * never clears the map, and put replaces any value already stored under a key, so running it twice
 * leaves the same 100 entries. Callers must opt in to InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // This first run covers 62 keys (consent, content_migration, detail, discover and downloader)
  // read through Res.string accessors declared elsewhere. Each map key must equal the accessor's
  // name for lookups by key to find the right handle.
  map.put("consent_update_data_consent_title", Res.string.consent_update_data_consent_title)
  map.put("consent_update_tos_body", Res.string.consent_update_tos_body)
  map.put("consent_update_tos_title", Res.string.consent_update_tos_title)
  map.put("content_migration_body_keep_open", Res.string.content_migration_body_keep_open)
  map.put("content_migration_body_message", Res.string.content_migration_body_message)
  // Wrapped only for width. The key "content_migration_body_size_estimate" and the accessor name
  // match exactly, as on every other line.
  map.put("content_migration_body_size_estimate",
      Res.string.content_migration_body_size_estimate)
  map.put("content_migration_button_retry", Res.string.content_migration_button_retry)
  map.put("content_migration_button_update_now",
      Res.string.content_migration_button_update_now)
  map.put("content_migration_error_disk_full", Res.string.content_migration_error_disk_full)
  map.put("content_migration_error_unknown", Res.string.content_migration_error_unknown)
  map.put("content_migration_phase_downloading",
      Res.string.content_migration_phase_downloading)
  map.put("content_migration_phase_installing", Res.string.content_migration_phase_installing)
  map.put("content_migration_support_link", Res.string.content_migration_support_link)
  map.put("content_migration_support_prefix", Res.string.content_migration_support_prefix)
  map.put("content_migration_title", Res.string.content_migration_title)
  // Detail keys begin here, thirteen of them from detail_button_add_to_current_scene through
  // detail_label_see_more, all through Res.string.
  map.put("detail_button_add_to_current_scene", Res.string.detail_button_add_to_current_scene)
  map.put("detail_button_added_to_current_scene",
      Res.string.detail_button_added_to_current_scene)
  map.put("detail_button_preview_play", Res.string.detail_button_preview_play)
  map.put("detail_button_preview_stop", Res.string.detail_button_preview_stop)
  map.put("detail_label_credits", Res.string.detail_label_credits)
  map.put("detail_label_default_effects", Res.string.detail_label_default_effects)
  map.put("detail_label_default_effects_description",
      Res.string.detail_label_default_effects_description)
  map.put("detail_label_free", Res.string.detail_label_free)
  map.put("detail_label_last_updated", Res.string.detail_label_last_updated)
  map.put("detail_label_open_worlds", Res.string.detail_label_open_worlds)
  map.put("detail_label_premium_size", Res.string.detail_label_premium_size)
  map.put("detail_label_see_less", Res.string.detail_label_see_less)
  map.put("detail_label_see_more", Res.string.detail_label_see_more)
  // Discover keys begin here, twenty-one in all, ending with
  // discover_title_no_internet_connection.
  map.put("discover_body_no_internet_connection",
      Res.string.discover_body_no_internet_connection)
  map.put("discover_button_download", Res.string.discover_button_download)
  map.put("discover_button_download_all", Res.string.discover_button_download_all)
  map.put("discover_button_download_category", Res.string.discover_button_download_category)
  map.put("discover_button_download_collection",
      Res.string.discover_button_download_collection)
  map.put("discover_button_download_free", Res.string.discover_button_download_free)
  map.put("discover_button_featured_carousel_next",
      Res.string.discover_button_featured_carousel_next)
  map.put("discover_button_featured_carousel_previous",
      Res.string.discover_button_featured_carousel_previous)
  map.put("discover_button_subscribe", Res.string.discover_button_subscribe)
  map.put("discover_button_update", Res.string.discover_button_update)
  map.put("discover_button_update_later", Res.string.discover_button_update_later)
  map.put("discover_button_update_now", Res.string.discover_button_update_now)
  map.put("discover_dialog_body_mixed_scenes_message",
      Res.string.discover_dialog_body_mixed_scenes_message)
  map.put("discover_dialog_body_mixed_scenes_message_with_free",
      Res.string.discover_dialog_body_mixed_scenes_message_with_free)
  map.put("discover_dialog_title_open_worlds_content",
      Res.string.discover_dialog_title_open_worlds_content)
  map.put("discover_label_featured_tag_new", Res.string.discover_label_featured_tag_new)
  map.put("discover_label_featured_tag_updated",
      Res.string.discover_label_featured_tag_updated)
  map.put("discover_message_already_installed", Res.string.discover_message_already_installed)
  map.put("discover_message_update_required", Res.string.discover_message_update_required)
  map.put("discover_title_discover", Res.string.discover_title_discover)
  map.put("discover_title_no_internet_connection",
      Res.string.discover_title_no_internet_connection)
  // Downloader keys begin here, thirteen of them. With these, the first run reaches 3 + 12 + 13 +
  // 21 + 13 = 62 entries.
  map.put("downloader_button_clear_all", Res.string.downloader_button_clear_all)
  map.put("downloader_button_open_download_queue",
      Res.string.downloader_button_open_download_queue)
  map.put("downloader_button_retry", Res.string.downloader_button_retry)
  map.put("downloader_label_downloading", Res.string.downloader_label_downloading)
  map.put("downloader_label_failed", Res.string.downloader_label_failed)
  map.put("downloader_label_queued", Res.string.downloader_label_queued)
  map.put("downloader_label_total_size", Res.string.downloader_label_total_size)
  map.put("downloader_label_updates", Res.string.downloader_label_updates)
  map.put("downloader_message_ambience_not_available",
      Res.string.downloader_message_ambience_not_available)
  map.put("downloader_message_one_shot_not_available",
      Res.string.downloader_message_one_shot_not_available)
  map.put("downloader_message_scene_not_available",
      Res.string.downloader_message_scene_not_available)
  map.put("downloader_message_sound_engine_restarted",
      Res.string.downloader_message_sound_engine_restarted)
  // Last entry read through Res.string. After this line, the keys added so far are the 62 whose
  // accessors are not backed by CommonMainString1.
  map.put("downloader_message_update_available",
      Res.string.downloader_message_update_available)
  // From here the collector reads CommonMainString1 directly instead of using the Res.string
  // extensions. Both paths return the same lazy instance, so the map holds exactly the objects the
  // extensions would give.
  map.put("edit_button_discard", CommonMainString1.edit_button_discard)
  map.put("edit_dialog_body_unsaved_changes", CommonMainString1.edit_dialog_body_unsaved_changes)
  map.put("edit_dialog_title_unsaved_changes", CommonMainString1.edit_dialog_title_unsaved_changes)
  map.put("edit_label_add_to_available_ambiences",
      CommonMainString1.edit_label_add_to_available_ambiences)
  map.put("edit_label_add_to_available_one_shots",
      CommonMainString1.edit_label_add_to_available_one_shots)
  map.put("edit_label_add_to_scenes_saved_ambiences",
      CommonMainString1.edit_label_add_to_scenes_saved_ambiences)
  map.put("edit_label_add_to_scenes_saved_one_shots",
      CommonMainString1.edit_label_add_to_scenes_saved_one_shots)
  map.put("edit_label_added_all_ambiences", CommonMainString1.edit_label_added_all_ambiences)
  map.put("edit_label_added_all_one_shots", CommonMainString1.edit_label_added_all_one_shots)
  map.put("edit_label_added_to_scene", CommonMainString1.edit_label_added_to_scene)
  // Library entries, twenty of them. Each read here forces its lazy handle to be built if nothing
  // has read it yet.
  map.put("library_body_empty_ambiences", CommonMainString1.library_body_empty_ambiences)
  map.put("library_body_empty_one_shots", CommonMainString1.library_body_empty_one_shots)
  map.put("library_body_empty_scenes", CommonMainString1.library_body_empty_scenes)
  map.put("library_button_discover_ambiences", CommonMainString1.library_button_discover_ambiences)
  map.put("library_button_discover_one_shots", CommonMainString1.library_button_discover_one_shots)
  map.put("library_button_discover_scenes", CommonMainString1.library_button_discover_scenes)
  map.put("library_button_leave", CommonMainString1.library_button_leave)
  map.put("library_button_manage_sfx", CommonMainString1.library_button_manage_sfx)
  map.put("library_button_navigate_back", CommonMainString1.library_button_navigate_back)
  map.put("library_button_stay", CommonMainString1.library_button_stay)
  // The wrapped form keeps the map key and the member name on separate lines. Both still spell
  // "library_dialog_title_save_and_apply_changes".
  map.put("library_dialog_title_save_and_apply_changes",
      CommonMainString1.library_dialog_title_save_and_apply_changes)
  map.put("library_edit_body_edit_scene", CommonMainString1.library_edit_body_edit_scene)
  map.put("library_edit_body_edit_sfx", CommonMainString1.library_edit_body_edit_sfx)
  map.put("library_edit_header_edit_once_apply_everywhere",
      CommonMainString1.library_edit_header_edit_once_apply_everywhere)
  map.put("library_edit_title_manage_sfx", CommonMainString1.library_edit_title_manage_sfx)
  map.put("library_label_edit", CommonMainString1.library_label_edit)
  map.put("library_label_no_filter_results", CommonMainString1.library_label_no_filter_results)
  map.put("library_message_skip_tutorial", CommonMainString1.library_message_skip_tutorial)
  map.put("library_message_wait_for_inventory_update_installation",
      CommonMainString1.library_message_wait_for_inventory_update_installation)
  map.put("library_title_library", CommonMainString1.library_title_library)
  // The eight month entries are added in alphabetical order. A map does not promise any iteration
  // order, so code must not count on getting months in calendar sequence from it.
  map.put("month_april", CommonMainString1.month_april)
  map.put("month_august", CommonMainString1.month_august)
  map.put("month_december", CommonMainString1.month_december)
  map.put("month_february", CommonMainString1.month_february)
  map.put("month_january", CommonMainString1.month_january)
  map.put("month_july", CommonMainString1.month_july)
  map.put("month_june", CommonMainString1.month_june)
  // Last put. Starting from an empty map, the call leaves 62 + 38 = 100 entries with no repeated
  // keys, and all 38 lazy handles in CommonMainString1 are now built.
  map.put("month_march", CommonMainString1.month_march)
}
