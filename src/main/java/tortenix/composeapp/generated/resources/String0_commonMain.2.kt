/*
 * Declares fifteen file-private string resources for authentication and code-redemption messages,
 * each tying one key to byte slices of per-locale .cvr files. Every StringResource pairs an id,
 * the key prefixed with "string:", with the bare key and a set of ResourceItems. Each item gives
 * locale qualifiers, a file path, a byte offset and a byte length. At lookup the resources library
 * matches the current locale against the qualifiers, uses the item with an empty qualifier set
 * when nothing matches, and reads that item's slice. Within each file the entries sit back to back
 * in alphabetical key order, so offsets rise from one declaration to the next.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Generated string resource declarations for the common main source set.
// Each property lazily builds one StringResource with its per-locale items.

internal val authentication_error_invalid_user_delegate: Lazy<StringResource> = lazy {
      // Both the id and the key must agree with the entry stored in the .cvr files. The German
      // text here occupies bytes 1692 through 1876 of the values-de file (1692 + 185 - 1).
      StringResource(
  			"string:authentication_error_invalid_user", 
  			"authentication_error_invalid_user",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 1692, 185),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1600, 153),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1652, 169),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 1480, 149),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2041, 137)
  			)
  		)
  }

/**
 * by lazy runs the initializer on the first read only and then returns the cached object. Messages
 * that are never shown therefore never allocate their item set, and under Kotlin's default lazy
 * mode concurrent first reads still build a single instance.
 */
internal val authentication_error_local_storage_delegate: Lazy<StringResource> = lazy {
      // Each locale file advances on its own. German starts at 1878, one byte past the previous
      // German end (1692 + 185 = 1877). The default file starts at 2179, after 2041 + 137 = 2178.
      StringResource(
  			"string:authentication_error_local_storage", 
  			"authentication_error_local_storage",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 1878, 154),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1754, 138),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1822, 150),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 1630, 118),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2179, 114)
  			)
  		)
  }

/**
 * The size is the slice length in that locale's file, so it differs per item. password_mismatch
 * takes 94 bytes in German but 78 in both pt-BR and the default file. Copying one item's size to
 * another would cut or overrun the text.
 */
internal val authentication_error_password_mismatch_delegate: Lazy<StringResource> = lazy {
      // The five items cover German, Spanish, French, Brazilian Portuguese and the unqualified
      // default. A locale matching none of the language qualifiers resolves to the empty-qualifier
      // item.
      StringResource(
  			"string:authentication_error_password_mismatch", 
  			"authentication_error_password_mismatch",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2033, 94),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1893, 86),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1973, 98),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 1749, 78),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2294, 78)
  			)
  		)
  }

/**
 * Entries in one file sit back to back. A longer text for one key would overlap the next key's
 * range unless every later offset in that file moved with it.
 */
internal val authentication_error_too_many_login_requests_delegate: Lazy<StringResource> = lazy {
      // Spanish slice: offset 1980 with size 176 ends at byte 2155. The next Spanish entry begins
      // at 2157, keeping the same one-byte spacing seen in every file.
      StringResource(
  			"string:authentication_error_too_many_login_requests", 
  			"authentication_error_too_many_login_requests",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2128, 164),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1980, 176),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2072, 172),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 1828, 160),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2373, 148)
  			)
  		)
  }

/**
 * At 207 bytes this is the largest German slice here. Its end, 2293 + 207 = 2500, sits one below
 * the next German offset, 2501.
 */
internal val authentication_error_too_many_verification_requests_delegate: Lazy<StringResource> = lazy {
      // The pt-BR item carries both LanguageQualifier("pt") and RegionQualifier("BR"), so the
      // resolver compares the language and the region of the current locale against it. The other
      // translated items carry a language qualifier alone.
      StringResource(
  			"string:authentication_error_too_many_verification_requests", 
  			"authentication_error_too_many_verification_requests",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2293, 207),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2157, 195),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2245, 203),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 1989, 191),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2522, 183)
  			)
  		)
  }

/**
 * The key uses an authentication_message prefix instead of authentication_error but is built the
 * same way. Only the id, key and byte ranges set one declaration apart from another.
 */
internal val authentication_message_incorrect_delete_account_guard_delegate: Lazy<StringResource> = lazy {
      // The French slice, offset 2449 plus size 141, ends at byte 2589.
      // code_redemption_button_done's French item begins at 2591, the same single-byte gap as
      // elsewhere.
      StringResource(
  			"string:authentication_message_incorrect_delete_account_guard", 
  			"authentication_message_incorrect_delete_account_guard",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2501, 141),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2353, 129),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2449, 141),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2181, 125),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2706, 125)
  			)
  		)
  }

/**
 * The code_redemption keys sort after every authentication key. That is why their offsets are
 * higher than all the authentication offsets in each locale file.
 */
internal val code_redemption_button_done_delegate: Lazy<StringResource> = lazy {
      // Slice sizes here range from 43 to 51 bytes across the five files. Only the chosen item's
      // slice is read, so the other items' sizes do not affect the returned text.
      StringResource(
  			"string:code_redemption_button_done", 
  			"code_redemption_button_done",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2643, 43),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2483, 43),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2591, 47),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2307, 51),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2832, 43)
  			)
  		)
  }

/**
 * For pt-BR, 2307 + 51 = 2358, and the redeem label starts at 2359. Each item's offset depends on
 * this contiguous layout.
 */
internal val code_redemption_button_redeem_delegate: Lazy<StringResource> = lazy {
      // The default item, offset 2876 and size 45, is read for any locale other than de, es, fr or
      // Brazilian Portuguese.
      StringResource(
  			"string:code_redemption_button_redeem", 
  			"code_redemption_button_redeem",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2687, 49),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2527, 49),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2639, 49),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2359, 49),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2876, 45)
  			)
  		)
  }

/**
 * Like every property here, this one is private to the file. Renaming it leaves the id and key
 * untouched, since those are separate string literals passed to StringResource.
 */
internal val code_redemption_error_account_required_delegate: Lazy<StringResource> = lazy {
      // Worked lookup: a German locale selects the LanguageQualifier("de") item and reads bytes
      // 2737 to 2846 of the values-de file (110 bytes). A Japanese locale matches no qualifier and
      // reads bytes 2922 to 3011 of the default file.
      StringResource(
  			"string:code_redemption_error_account_required", 
  			"code_redemption_error_account_required",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2737, 110),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2577, 98),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2689, 106),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2409, 98),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 2922, 90)
  			)
  		)
  }

/**
 * Sizes are independent per locale. The default slice is 94 bytes while Spanish needs only 82, so
 * no locale's size can be inferred from another's.
 */
internal val code_redemption_error_already_redeemed_delegate: Lazy<StringResource> = lazy {
      // Each path puts the package name as a folder under composeResources, then a values folder
      // named after the qualifiers, such as values-de or values-pt-rBR. The folder in each path
      // corresponds to that item's qualifier set.
      StringResource(
  			"string:code_redemption_error_already_redeemed", 
  			"code_redemption_error_already_redeemed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2848, 98),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2676, 82),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2796, 90),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2508, 90),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3013, 94)
  			)
  		)
  }

/**
 * Spanish and French both use 105 bytes here but come from different files at offsets 2759 and
 * 2887. Equal sizes do not mean shared text.
 */
internal val code_redemption_error_expired_delegate: Lazy<StringResource> = lazy {
      // The lazy wrapper caches only this descriptor of id, key and items. The localized string
      // itself is read from the matched item's file each time the resource is resolved.
      StringResource(
  			"string:code_redemption_error_expired", 
  			"code_redemption_error_expired",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 2947, 125),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2759, 105),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2887, 105),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2599, 109),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3108, 109)
  			)
  		)
  }

/**
 * German 3073 + 110 = 3183, one below the network entry's 3184. pt-BR 2709 + 86 = 2795, one below
 * 2796.
 */
internal val code_redemption_error_grant_failed_delegate: Lazy<StringResource> = lazy {
      StringResource(
  			"string:code_redemption_error_grant_failed", 
  			"code_redemption_error_grant_failed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3073, 110),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2865, 94),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2993, 106),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2709, 86),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3218, 94)
  			)
  		)
  }

/**
 * French slice: 3100 + 113 = 3213, so the text ends at byte 3212 and the next French entry starts
 * at 3214.
 */
internal val code_redemption_error_network_delegate: Lazy<StringResource> = lazy {
      StringResource(
  			"string:code_redemption_error_network", 
  			"code_redemption_error_network",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3184, 129),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2960, 113),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3100, 113),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2796, 113),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3313, 105)
  			)
  		)
  }

/**
 * French needs only 95 bytes here against 127 for German. Its slice, 3214 + 95 = 3309, ends one
 * byte before the revoked entry's French offset of 3310.
 */
internal val code_redemption_error_not_found_delegate: Lazy<StringResource> = lazy {
      StringResource(
  			"string:code_redemption_error_not_found", 
  			"code_redemption_error_not_found",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3314, 127),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3074, 115),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3214, 95),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 2910, 111),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3419, 99)
  			)
  		)
  }

/**
 * This is the last declaration. Its default slice covers bytes 3519 through 3595 (3519 + 77 - 1)
 * of the default file.
 */
internal val code_redemption_error_revoked_delegate: Lazy<StringResource> = lazy {
      // The German slice runs from 3442 to 3526 and the Spanish one from 3190 to 3266. Each
      // continues the one-byte spacing after the not_found entries of the same files.
      StringResource(
  			"string:code_redemption_error_revoked", 
  			"code_redemption_error_revoked",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3442, 85),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3190, 77),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3310, 73),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3022, 85),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3519, 77)
  			)
  		)
  }
