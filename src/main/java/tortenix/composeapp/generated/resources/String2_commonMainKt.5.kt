/*
 * Lazily builds StringResource descriptors for the profile buttons and exposes month,
 * notification, onboarding and player strings as extension properties on Res.string. Each
 * descriptor pairs a string key with a set of ResourceItem entries, one per locale variant. Each
 * entry points at a compiled strings .cvr file and gives an offset and size inside it. Nothing is
 * read from disk here: the Compose resources runtime later uses the descriptor to pick the variant
 * for the current locale and load the text. Every accessor goes through a Lazy delegate's value,
 * so each descriptor is built once on first access and that same instance is returned afterwards.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import kotlin.collections.emptySet
import kotlin.collections.setOf
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources for the profile buttons, and the accessors for the month,
// notifications, onboarding and player strings. The delegates read by these accessors are
// declared elsewhere in this file.

private val profile_button_login_googleDelegate: Lazy<StringResource> =
      lazy {
        // The first argument is the key with a "string:" prefix and the second is the bare key.
        // Each ResourceItem takes its qualifiers, the .cvr path, then an offset and a size within
        // that file, in the order the library's constructor expects. The emptySet entry has no
        // qualifiers and maps to the plain values folder. It is the default used when no language
        // entry fits the device locale; for example, an Italian locale has no entry here and gets
        // that item.
        StringResource(
  			"string:profile_button_login_google", 
  			"profile_button_login_google",
              setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25464, 63),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24872, 71),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25776, 67),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 24092, 63),
  				ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23347, 63),
  			)
  		)
      }

/**
 * lazy without a mode argument uses synchronized initialization. Two threads reading this for the
 * first time therefore still create a single StringResource, and every later read returns the
 * stored one.
 */
private val profile_button_logoutDelegate: Lazy<StringResource> =
      lazy {
        // This key has the same five variants as the login button: de, es, fr, pt with region BR,
        // and the default. The offsets differ from the login button's because each string occupies
        // its own range inside the shared per-locale .cvr file. Copying an entry between keys
        // without changing the offset and size would point it at another string's bytes.
        StringResource(
  			"string:profile_button_logout", 
  			"profile_button_logout",
              setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25528, 41),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24944, 49),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25844, 49),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 24156, 45),
  				ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23411, 41),
  			)
  		)
      }

private val profile_button_manage_accountDelegate: Lazy<StringResource> =
      lazy {
        // Only es, fr and the default exist for this key. A device set to German or Brazilian
        // Portuguese therefore gets the default-folder text for this button, even though the
        // neighbouring profile buttons have de and pt-rBR entries. Adding a translation means
        // adding a ResourceItem here with the matching qualifiers.
        StringResource(
  			"string:profile_button_manage_account", 
  			"profile_button_manage_account",
              setOf(
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24994, 61),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25894, 61),
  				ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23453, 57),
  			)
  		)
      }

private val profile_button_manage_notificationsDelegate: Lazy<StringResource> =
      lazy {
        // The Brazilian Portuguese item needs two qualifiers together, LanguageQualifier("pt") and
        // RegionQualifier("BR"), which mirror the values-pt-rBR folder in its path. Dropping the
        // region qualifier would make it a plain Portuguese entry instead of a Brazilian one.
        StringResource(
  			"string:profile_button_manage_notifications", 
  			"profile_button_manage_notifications",
              setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25570, 83),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 25056, 75),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25956, 75),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 24202, 75),
  				ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23511, 71),
  			)
  		)
      }

/**
 * The getter only reads value on its delegate. The first read builds the StringResource, and
 * repeat reads return the stored instance. Calling it on every recomposition therefore does no
 * work beyond the first read.
 */
public val Res.string.month_may: StringResource
  get() = month_mayDelegate.value

public val Res.string.month_november: StringResource
  get() = month_novemberDelegate.value

public val Res.string.month_october: StringResource
  get() = month_octoberDelegate.value

public val Res.string.month_september: StringResource
  get() = month_septemberDelegate.value

/**
 * Each notification getter resolves its own delegate, so reading one of these keys never builds
 * the descriptors for the others.
 */
public val Res.string.notifications_button_not_now: StringResource
  get() = notifications_button_not_nowDelegate.value

public val Res.string.notifications_button_notify_me: StringResource
  get() = notifications_button_notify_meDelegate.value

public val Res.string.notifications_dialog_body_get_updates: StringResource
  get() = notifications_dialog_body_get_updatesDelegate.value

public val Res.string.notifications_dialog_title_stay_inspired: StringResource
  get() = notifications_dialog_title_stay_inspiredDelegate.value

public val Res.string.notifications_message_enable_in_settings: StringResource
  get() = notifications_message_enable_in_settingsDelegate.value

/**
 * The onboarding accessors follow alphabetical key order. That order has no effect at runtime,
 * since each property is independent.
 */
public val Res.string.onboarding_button_continue: StringResource
  get() = onboarding_button_continueDelegate.value

public val Res.string.onboarding_check_age_verification: StringResource
  get() = onboarding_check_age_verificationDelegate.value

public val Res.string.onboarding_check_tos_agreement: StringResource
  get() = onboarding_check_tos_agreementDelegate.value

/**
 * The data consent body and title each come as a base key plus _ad_measurement and _app_analytics
 * variants. Each one is a separate StringResource, and the caller chooses which to show.
 */
public val Res.string.onboarding_data_consent_body: StringResource
  get() = onboarding_data_consent_bodyDelegate.value

public val Res.string.onboarding_data_consent_body_ad_measurement: StringResource
  get() = onboarding_data_consent_body_ad_measurementDelegate.value

public val Res.string.onboarding_data_consent_body_app_analytics: StringResource
  get() = onboarding_data_consent_body_app_analyticsDelegate.value

public val Res.string.onboarding_data_consent_hyperlink_privacy_policy: StringResource
  get() = onboarding_data_consent_hyperlink_privacy_policyDelegate.value

public val Res.string.onboarding_data_consent_title: StringResource
  get() = onboarding_data_consent_titleDelegate.value

public val Res.string.onboarding_data_consent_title_ad_measurement: StringResource
  get() = onboarding_data_consent_title_ad_measurementDelegate.value

public val Res.string.onboarding_data_consent_title_app_analytics: StringResource
  get() = onboarding_data_consent_title_app_analyticsDelegate.value

public val Res.string.onboarding_get_started_body: StringResource
  get() = onboarding_get_started_bodyDelegate.value

public val Res.string.onboarding_get_started_button_get_started: StringResource
  get() = onboarding_get_started_button_get_startedDelegate.value

public val Res.string.onboarding_get_started_title_your_adventure_awaits: StringResource
  get() = onboarding_get_started_title_your_adventure_awaitsDelegate.value

public val Res.string.onboarding_notifications_body_1: StringResource
  get() = onboarding_notifications_body_1Delegate.value

public val Res.string.onboarding_notifications_body_2: StringResource
  get() = onboarding_notifications_body_2Delegate.value

public val Res.string.onboarding_notifications_title: StringResource
  get() = onboarding_notifications_titleDelegate.value

/**
 * The summary bullets are five fixed keys numbered 1 to 5, plus a header. A sixth bullet would
 * need its own delegate and accessor, because there is no list to index into.
 */
public val Res.string.onboarding_tos_body_summary_bullet_1: StringResource
  get() = onboarding_tos_body_summary_bullet_1Delegate.value

public val Res.string.onboarding_tos_body_summary_bullet_2: StringResource
  get() = onboarding_tos_body_summary_bullet_2Delegate.value

public val Res.string.onboarding_tos_body_summary_bullet_3: StringResource
  get() = onboarding_tos_body_summary_bullet_3Delegate.value

public val Res.string.onboarding_tos_body_summary_bullet_4: StringResource
  get() = onboarding_tos_body_summary_bullet_4Delegate.value

public val Res.string.onboarding_tos_body_summary_bullet_5: StringResource
  get() = onboarding_tos_body_summary_bullet_5Delegate.value

public val Res.string.onboarding_tos_body_summary_header: StringResource
  get() = onboarding_tos_body_summary_headerDelegate.value

/**
 * The no-connection message is a plain StringResource like the rest. Whether it gets shown is
 * decided by the callers.
 */
public val Res.string.onboarding_tos_error_no_connection: StringResource
  get() = onboarding_tos_error_no_connectionDelegate.value

public val Res.string.onboarding_tos_hyperlink_privacy_policy: StringResource
  get() = onboarding_tos_hyperlink_privacy_policyDelegate.value

public val Res.string.onboarding_tos_hyperlink_terms_of_service: StringResource
  get() = onboarding_tos_hyperlink_terms_of_serviceDelegate.value

public val Res.string.onboarding_tos_title: StringResource
  get() = onboarding_tos_titleDelegate.value

/**
 * The tour point keys embed both a number and a description. Renumbering or renaming a point
 * changes the accessor name, so every caller has to change with it.
 */
public val Res.string.onboarding_tour_body: StringResource
  get() = onboarding_tour_bodyDelegate.value

public val Res.string.onboarding_tour_button_skip: StringResource
  get() = onboarding_tour_button_skipDelegate.value

public val Res.string.onboarding_tour_button_start: StringResource
  get() = onboarding_tour_button_startDelegate.value

/**
 * The leading numbers in these key names are only part of the identifier. Nothing here sorts or
 * iterates the points by them.
 */
public val Res.string.onboarding_tour_point_1_download_scenes: StringResource
  get() = onboarding_tour_point_1_download_scenesDelegate.value

public val Res.string.onboarding_tour_point_2_play_from_library: StringResource
  get() = onboarding_tour_point_2_play_from_libraryDelegate.value

public val Res.string.onboarding_tour_point_3_explore_ambiences_one_shots: StringResource
  get() = onboarding_tour_point_3_explore_ambiences_one_shotsDelegate.value

public val Res.string.onboarding_tour_point_4_edit_create_your_profile: StringResource
  get() = onboarding_tour_point_4_edit_create_your_profileDelegate.value

public val Res.string.onboarding_tour_title: StringResource
  get() = onboarding_tour_titleDelegate.value

/**
 * The player strings split into actions, buttons and errors by key prefix. Each one is still
 * resolved through its own delegate.
 */
public val Res.string.player_action_repair: StringResource
  get() = player_action_repairDelegate.value

public val Res.string.player_button_compact_player: StringResource
  get() = player_button_compact_playerDelegate.value

public val Res.string.player_button_manage: StringResource
  get() = player_button_manageDelegate.value

public val Res.string.player_button_pause: StringResource
  get() = player_button_pauseDelegate.value

/**
 * The four pillar states (combat, explore, off and victory) are separate keys rather than one
 * formatted string. Adding a state means adding both a delegate and an accessor.
 */
public val Res.string.player_button_pillar_combat: StringResource
  get() = player_button_pillar_combatDelegate.value

public val Res.string.player_button_pillar_explore: StringResource
  get() = player_button_pillar_exploreDelegate.value

public val Res.string.player_button_pillar_off: StringResource
  get() = player_button_pillar_offDelegate.value

public val Res.string.player_button_pillar_victory: StringResource
  get() = player_button_pillar_victoryDelegate.value

public val Res.string.player_button_play: StringResource
  get() = player_button_playDelegate.value

public val Res.string.player_button_settings: StringResource
  get() = player_button_settingsDelegate.value

/**
 * Each player error message has a distinct resource, so callers pick the key that matches the
 * failed operation. No shared error string takes arguments here.
 */
public val Res.string.player_error_ambience_level_change: StringResource
  get() = player_error_ambience_level_changeDelegate.value

public val Res.string.player_error_intensity_change: StringResource
  get() = player_error_intensity_changeDelegate.value

public val Res.string.player_error_mix_setting_change: StringResource
  get() = player_error_mix_setting_changeDelegate.value

public val Res.string.player_error_party_eq_change: StringResource
  get() = player_error_party_eq_changeDelegate.value

public val Res.string.player_error_pillar_state: StringResource
  get() = player_error_pillar_stateDelegate.value

public val Res.string.player_error_play_pause: StringResource
  get() = player_error_play_pauseDelegate.value

/**
 * This accessor is the last of the player errors and follows the same pattern: reading it yields
 * the cached descriptor, or builds it on first use.
 */
public val Res.string.player_error_playback_ambience_variation: StringResource
  get() = player_error_playback_ambience_variationDelegate.value
