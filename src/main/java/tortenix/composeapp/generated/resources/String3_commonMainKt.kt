/*
 * Declares one StringResource for each profile-screen message as an internal extension property on
 * Res.string. Each one is built on first read and then cached by Kotlin's lazy delegate. Every
 * resource pairs an id and a key with a set of ResourceItem entries, one per locale. Each entry
 * names a .cvr file plus a byte offset and a size within it. When a string is resolved, Compose
 * Resources picks the entry whose qualifiers fit the current locale and reads only that slice; the
 * entry with an empty qualifier set is the fallback. Nothing here opens a file, so declaring these
 * properties costs nothing until a string is actually looked up.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource definitions for the profile screen messages.

internal val Res.string.profile_message_failed_to_open_notification_settings: StringResource by lazy { 
      // The id is the key prefixed with "string:", and the key is the name the text is stored
      // under. The five items cover German, Spanish, French, Brazilian Portuguese and the
      // unqualified default. As a worked example, the default slice starts at 29211 and is 112
      // bytes long, so it ends at 29322. The next default entry, failed_to_open_store, starts at
      // 29324, which leaves one byte between neighboring entries.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_failed_to_open_notification_settings", "profile_message_failed_to_open_notification_settings",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 31753, 144),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31259, 128),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32283, 132),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30169, 128),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29211, 112),
    ),
)
 }

/**
 * Like every property here, the first access runs the lambda once and later reads return the same
 * StringResource. Kotlin's default lazy mode synchronizes that first run across threads, so
 * concurrent first reads still produce a single instance.
 */
internal val Res.string.profile_message_failed_to_open_store: StringResource by lazy { 
      // The German entry starts at 31898, right after the previous German entry ends (31753 + 144
      // = 31897, plus one separating byte). The offsets within one file therefore form a chain,
      // and if an earlier text changes length, every later offset in that file has to move with
      // it.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_failed_to_open_store", "profile_message_failed_to_open_store",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 31898, 100),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31388, 92),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32416, 108),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30298, 96),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29324, 80),
    ),
)
 }

/**
 * Being internal, this property is visible only inside its own module, so code outside the module
 * cannot resolve the message through it.
 */
internal val Res.string.profile_message_logged_out: StringResource by lazy { 
      // Sizes differ per locale because each slice holds that language's stored entry, so the
      // length follows the translation. Here Portuguese takes 58 bytes and Spanish 54, while
      // German, French and the default take 50 each. A locale with no matching entry, such as
      // Italian, gets the default slice at 29405.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_logged_out", "profile_message_logged_out",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 31999, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31481, 54),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32525, 50),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30395, 58),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29405, 50),
    ),
)
 }

/**
 * Apple and Google login failures are two separate resources. Each therefore has its own slice per
 * locale and its own translation, and a caller chooses one by property name rather than by passing
 * an argument.
 */
internal val Res.string.profile_message_login_failed_apple: StringResource by lazy { 
      // Only the Brazilian Portuguese entry carries two qualifiers, LanguageQualifier("pt") and
      // RegionQualifier("BR"). Every other localized entry carries a language alone, and the
      // default carries none. The default chain holds here too: 29456 + 78 = 29534, and the Google
      // failure entry starts at 29535.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_login_failed_apple", "profile_message_login_failed_apple",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32050, 90),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31536, 90),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32576, 86),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30454, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29456, 78),
    ),
)
 }

/**
 * Mirrors the Apple failure resource with its own key; the two sit next to each other in every
 * listed file.
 */
internal val Res.string.profile_message_login_failed_google: StringResource by lazy { 
      // The default slice runs from 29535 through 29617 (29535 + 83 = 29618). The Apple success
      // entry starts at 29619, so the failure and success texts for the providers lie next to each
      // other in the default file.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_login_failed_google", "profile_message_login_failed_google",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32141, 91),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31627, 95),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32663, 91),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30533, 83),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29535, 83),
    ),
)
 }

/**
 * The plain success message is declared before its provider-specific variants, yet its offsets
 * come after theirs. Its default slice at 29786 follows the _google slice, which ends at 29702 +
 * 83 = 29785. Declaration order here says nothing about position in the file; only the offsets
 * count.
 */
internal val Res.string.profile_message_login_successful: StringResource by lazy { 
      // Each item's path, offset and size must agree with the file's contents. A wrong offset or
      // size would read bytes belonging to a neighboring entry or cut this one short. French takes
      // only 64 bytes, the smallest slice for this message.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_login_successful", "profile_message_login_successful",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32404, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31934, 84),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32918, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30820, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29786, 68),
    ),
)
 }

/**
 * Success after signing in with Apple, kept apart from the plain and Google success messages so
 * each can be worded on its own.
 */
internal val Res.string.profile_message_login_successful_apple: StringResource by lazy { 
      // The Spanish and Portuguese slices (102 and 98 bytes) run well past German and French (82
      // and 78). Sizes track each translation, so they cannot be copied from one locale to
      // another.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_login_successful_apple", "profile_message_login_successful_apple",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32233, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31723, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32755, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30617, 98),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29619, 82),
    ),
)
 }

/**
 * Google counterpart of the Apple success message; its slices follow the Apple ones directly in
 * each file.
 */
internal val Res.string.profile_message_login_successful_google: StringResource by lazy { 
      // Spanish shows the chain: the Apple success slice spans 31723 + 102 = 31825, and this one
      // starts at 31826. This is the longest slice among the three success messages, at 107 bytes.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_login_successful_google", "profile_message_login_successful_google",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32316, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 31826, 107),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32834, 83),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30716, 103),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29702, 83),
    ),
)
 }

/**
 * Message for a completed password change; like the others, it is resolved only when first read.
 */
internal val Res.string.profile_message_password_changed: StringResource by lazy { 
      // The French slice at 32983 follows the French slice of login_successful, which ends at
      // 32918 + 64 = 32982. Every locale file places this entry after the plain login success
      // entry.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_password_changed", "profile_message_password_changed",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32473, 80),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32019, 88),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 32983, 88),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30897, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29855, 80),
    ),
)
 }

/**
 * Message telling the user that a password reset was sent; its texts are among the longest in this
 * group.
 */
internal val Res.string.profile_message_password_reset_sent: StringResource by lazy { 
      // The slices range from 139 bytes in the default file up to 179 in German. The German chain
      // continues at 32554 + 179 = 32733, so the next entry starts at 32734.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_password_reset_sent", "profile_message_password_reset_sent",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32554, 179),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32108, 167),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 33072, 175),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 30974, 155),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 29936, 139),
    ),
)
 }

/**
 * Message for two password fields whose values differ; this resource only supplies the wording for
 * that case.
 */
internal val Res.string.profile_message_passwords_do_not_match: StringResource by lazy { 
      // The default offset 30076 follows the reset-sent slice, which ends at 29936 + 139 = 30075.
      // Brazilian Portuguese and the default both take 78 bytes here, while French needs 98.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_passwords_do_not_match", "profile_message_passwords_do_not_match",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32734, 94),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32276, 86),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 33248, 98),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 31130, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 30076, 78),
    ),
)
 }

/**
 * The longest key in this group. The id string still has to stay exactly "string:" plus that key,
 * as it does in every declaration here.
 */
internal val Res.string.profile_message_refreshed_email_verification_status: StringResource by lazy { 
      // In French, this slice spans 33347 through 33469 (123 bytes). The restore-success entry
      // starts at 33471, again one byte past the end.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_refreshed_email_verification_status", "profile_message_refreshed_email_verification_status",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32829, 119),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32363, 131),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 33347, 123),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 31209, 119),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 30155, 107),
    ),
)
 }

/**
 * Message shown after a successful restore; it follows the email verification message in every
 * listed file.
 */
internal val Res.string.profile_message_restore_success: StringResource by lazy { 
      // Four of the five locales happen to use 87 bytes, while Spanish uses 95. These equal sizes
      // come from the texts themselves and are not a rule. The Portuguese chain continues at 31329
      // + 87 = 31416, so the next entry starts at 31417.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_restore_success", "profile_message_restore_success",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 32949, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32495, 95),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 33471, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 31329, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 30263, 87),
    ),
)
 }

/**
 * The last resource declared here; its slices come after the restore-success ones in each listed
 * file.
 */
internal val Res.string.profile_message_set_up_password_successful: StringResource by lazy { 
      // These slices are the longest here, from 162 to 190 bytes. In the default file this entry
      // spans 30351 through 30512, and in German it spans 33037 through 33218.
      org.jetbrains.compose.resources.StringResource(
  "string:profile_message_set_up_password_successful", "profile_message_set_up_password_successful",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 33037, 182),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 32591, 190),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 33559, 190),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 31417, 182),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 30351, 162),
    ),
)
 }
