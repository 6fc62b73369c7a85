/*
 * Declares, as extension properties on Res.string, the StringResource descriptors for search
 * screen and sound engine message strings. Each descriptor maps one key to a byte range for every
 * locale inside compiled strings.commonMain.cvr tables. A lazy delegate builds each descriptor on
 * first read and reuses it after that. To show a string, a caller hands a descriptor to the
 * Compose resources runtime, which picks the ResourceItem whose qualifiers fit the current locale
 * and reads that slice of the file. The opt-in on the file lets the internal resource API that
 * builds these descriptors compile without marking each call. The profile button properties at the
 * end store nothing themselves and forward every read to a delegate object.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource definitions for search and sound engine messages,
// plus accessors for profile button strings whose lazy delegates are declared elsewhere in this file.
internal val Res.string.search_chip_filter_option_all: StringResource by lazy {
      // Each ResourceItem gives a qualifier set, the path of one locale's .cvr table, the byte
      // offset where the entry starts and its length in bytes. For this key the German entry
      // starts at 34233 and covers 45 bytes, and the unqualified entry starts at 31431 and covers
      // 41 bytes.
      StringResource(
  	    id = "string:search_chip_filter_option_all", 
    
    key = "search_chip_filter_option_all",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34233, 45),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 33751, 45),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 34779, 45),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32581, 45),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31431, 41)
    )
)
  }

/**
 * A plain lazy delegate uses the synchronized mode by default. Two threads that read this property
 * for the first time at once still share a single StringResource, and every later read returns
 * that cached instance.
 */
internal val Res.string.search_chip_filter_status: StringResource by lazy {
      // The offsets form a chain through each file. The German entry for the previous key starts
      // at 34233 and is 45 bytes long, and this one starts at 34233 + 45 + 1 = 34279, leaving one
      // byte between entries. If an earlier entry changes length, every later offset in that
      // locale's file moves. These numbers must therefore match the .cvr files exactly, or reads
      // return the wrong text.
      StringResource(
  	    id = "string:search_chip_filter_status", 
    
    key = "search_chip_filter_status",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34279, 41),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 33797, 41),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 34825, 41),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32627, 41),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31473, 41)
    )
)
  }

/**
 * Like every other resource here, it is created only when first read, so keys that are never used
 * cost nothing beyond their declaration.
 */
internal val Res.string.search_chip_filter_type: StringResource by lazy {
      // Each locale's length is measured on its own entry. Here the German entry is 35 bytes and
      // the others are 39, so a length from one locale never applies to another.
      StringResource(
  	    id = "string:search_chip_filter_type", 
    
    key = "search_chip_filter_type",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34321, 35),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 33839, 39),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 34867, 39),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32669, 39),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31515, 39)
    )
)
  }

/**
 * The id is the key with a "string:" prefix, and the key matches the property name. The two stay
 * in step so the runtime can tell resources apart.
 */
internal val Res.string.search_label_empty_body: StringResource by lazy {
      // The lengths here range from 79 bytes for Spanish to 95 for French. Each range must cover
      // its own entry, because the runtime reads exactly offset through offset + length.
      StringResource(
  	    id = "string:search_label_empty_body", 
    
    key = "search_label_empty_body",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34357, 91),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 33879, 79),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 34907, 95),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32709, 91),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31555, 91)
    )
)
  }

/**
 * The items sit in a Set, but no two entries compare equal because each has a different qualifier
 * set, so all five locales are kept.
 */
internal val Res.string.search_label_no_results: StringResource by lazy {
      // The default entry is 51 bytes, shorter than the German 59. The size of the unqualified
      // entry never limits the localized ones.
      StringResource(
  	    id = "string:search_label_no_results", 
    
    key = "search_label_no_results",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34449, 59),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 33959, 55),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35003, 55),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32801, 55),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31647, 51)
    )
)
  }

/**
 * Brazilian Portuguese is matched only when both the pt language qualifier and the BR region
 * qualifier appear in the same set. That set pairs with the values-pt-rBR folder in the path.
 */
internal val Res.string.search_label_start_your_quest: StringResource by lazy {
      // The pt-BR entry here is 61 bytes, while German, Spanish and French are 65. Locales can
      // differ in length even when most of them agree.
      StringResource(
  	    id = "string:search_label_start_your_quest", 
    
    key = "search_label_start_your_quest",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34509, 65),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34015, 65),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35059, 65),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32857, 61),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31699, 61)
    )
)
  }

/**
 * Reading this property for the first time builds its descriptor, with all five items and the file
 * paths inside them.
 */
internal val Res.string.search_label_status_filter_options: StringResource by lazy {
      // The item with the empty qualifier set points at the unqualified values folder and is the
      // fallback when no localized item matches. Here it is 70 bytes, against 78 to 82 for the
      // translations.
      StringResource(
  	    id = "string:search_label_status_filter_options", 
    
    key = "search_label_status_filter_options",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34575, 78),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34081, 82),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35125, 82),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 32919, 82),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31761, 70)
    )
)
  }

/**
 * The key and id repeat the property name with the "string:" prefix on the id. Code elsewhere that
 * looks resources up by key depends on that string.
 */
internal val Res.string.search_label_try_refining_your_search: StringResource by lazy {
      // The chain holds in the default file too: the previous key's default entry starts at 31761
      // and is 70 bytes, so this one starts at 31761 + 70 + 1 = 31832.
      StringResource(
  	    id = "string:search_label_try_refining_your_search", 
    
    key = "search_label_try_refining_your_search",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34654, 97),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34164, 89),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35208, 93),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33002, 85),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31832, 81)
    )
)
  }

internal val Res.string.search_label_type_filter_options: StringResource by lazy {
      // The German entry starts at 34752 and is 72 bytes long, so the next German entry begins at
      // 34752 + 72 + 1 = 34825, the offset used by the placeholder below.
      StringResource(
  	    id = "string:search_label_type_filter_options", 
    
    key = "search_label_type_filter_options",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34752, 72),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34254, 76),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35302, 76),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33088, 76),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31914, 68)
    )
)
  }

internal val Res.string.search_placeholder_search_for_scenes_and_sound_effects: StringResource by lazy {
      // The lengths here run from 110 to 122 bytes, the longest of the search strings. The offsets
      // still follow the one-byte spacing, as in French: 35302 + 76 + 1 = 35379.
      StringResource(
  	    id = "string:search_placeholder_search_for_scenes_and_sound_effects", 
    
    key = "search_placeholder_search_for_scenes_and_sound_effects",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34825, 118),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34331, 114),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35379, 122),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33165, 110),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 31983, 114)
    )
)
  }

internal val Res.string.search_title_search: StringResource by lazy {
      // The French title is 43 bytes against 35 in German and Spanish, so a layout sized on one
      // language's text cannot assume the same length elsewhere.
      StringResource(
  	    id = "string:search_title_search", 
    
    key = "search_title_search",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34944, 35),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34446, 35),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35502, 43),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33276, 39),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32098, 35)
    )
)
  }

internal val Res.string.sound_engine_service_message_bank_management_failed: StringResource by lazy {
      // This German entry begins at 34944 + 35 + 1 = 34980, right after the search title. Sound
      // engine messages share the same tables as the search strings.
      StringResource(
  	    id = "string:sound_engine_service_message_bank_management_failed", 
    
    key = "sound_engine_service_message_bank_management_failed",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 34980, 127),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34482, 115),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35546, 131),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33316, 111),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32134, 107)
    )
)
  }

internal val Res.string.sound_engine_service_message_engine_error_state: StringResource by lazy {
      // The German entry here covers 35108 through 35258, the furthest offset among this file's
      // German items. Its French length of 151 bytes is the largest length in this file.
      StringResource(
  	    id = "string:sound_engine_service_message_engine_error_state", 
    
    key = "sound_engine_service_message_engine_error_state",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35108, 151),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34598, 131),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35678, 151),
        ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33428, 123),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32242, 135)
    )
)
  }

/**
 * This property is public, unlike the internal lazily built ones above. It keeps no state: each
 * read forwards to profile_button_redeem_code_delegate.value, so the caching and initialization of
 * that object decide what it returns.
 */
val Res.string.profile_button_redeem_code: StringResource
    get() = profile_button_redeem_code_delegate.value

/**
 * It forwards the same way to its own delegate, so no StringResource is built at this site.
 */
val Res.string.profile_button_refresh: StringResource
    get() = profile_button_refresh_delegate.value

val Res.string.profile_button_replay_tutorial: StringResource
    get() = profile_button_replay_tutorial_delegate.value

val Res.string.profile_button_resend_verification_email: StringResource
    get() = profile_button_resend_verification_email_delegate.value

/**
 * Each profile accessor is a getter-only val. Code outside this module can read it, but only
 * through the delegate's value.
 */
val Res.string.profile_button_restore_purchases: StringResource
    get() = profile_button_restore_purchases_delegate.value

val Res.string.profile_button_send_email_via: StringResource
    get() = profile_button_send_email_via_delegate.value

val Res.string.profile_button_set_up_password: StringResource
    get() = profile_button_set_up_password_delegate.value

val Res.string.profile_button_sign_in_or_create_account: StringResource
    get() = profile_button_sign_in_or_create_account_delegate.value

/**
 * The last accessor follows the same pattern. A read resolves through
 * profile_button_support_menu_delegate every time, not through a value stored here.
 */
val Res.string.profile_button_support_menu: StringResource
    get() = profile_button_support_menu_delegate.value
