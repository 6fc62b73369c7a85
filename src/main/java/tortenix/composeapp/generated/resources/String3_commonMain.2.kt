/*
 * Maps each profile-dialog and profile-email string key to a StringResource that says where its
 * translated text sits inside the packed strings.commonMain.cvr files, one file per locale folder.
 * Each StringResource is built by a private init function that holds only literal data. The
 * String3_commonMain object keeps each one in a lazy property. Callers reach it through an
 * extension property on Res.string that reads that lazy property. So the first access from UI code
 * runs the init function once, and later accesses return the same instance. No file is opened
 * here: the offsets and sizes are only read when the resources library resolves the string.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Declares string resource entries for the profile dialogs and the profile email body,
// each with its localized resource items for the supported languages.
internal object String3_commonMain {
    /**
     * The lazy delegate runs the matching init function on first read and caches the result.
     * Kotlin's default lazy is synchronized, so concurrent first reads still build one instance.
     * Touching any property initializes the object, but that does not run the other init
     * functions, because each property has its own delegate.
     */
    public val profile_dialog_body_enter_confirm_new_password: StringResource by 
        lazy { init_profile_dialog_body_enter_confirm_new_password() }

    /**
     * Each property name equals the key string inside its init function, and the Res.string
     * extension of the same name reads it. A rename has to be applied in all three places to keep
     * callers pointed at the right stored text.
     */
    public val profile_dialog_body_logout_confirmation: StringResource by 
        lazy { init_profile_dialog_body_logout_confirmation() }

    public val profile_dialog_body_password_reset_confirmation: StringResource by 
        lazy { init_profile_dialog_body_password_reset_confirmation() }

    public val profile_dialog_body_recent_login_required: StringResource by 
        lazy { init_profile_dialog_body_recent_login_required() }

    public val profile_dialog_body_restore_nothing_found: StringResource by 
        lazy { init_profile_dialog_body_restore_nothing_found() }

    public val profile_dialog_body_verify_your_current_password: StringResource by 
        lazy { init_profile_dialog_body_verify_your_current_password() }

    public val profile_dialog_title_confirm_current_password: StringResource by 
        lazy { init_profile_dialog_title_confirm_current_password() }

    public val profile_dialog_title_create_new_password: StringResource by 
        lazy { init_profile_dialog_title_create_new_password() }

    public val profile_dialog_title_forgot_your_password: StringResource by 
        lazy { init_profile_dialog_title_forgot_your_password() }

    public val profile_dialog_title_password_reset: StringResource by 
        lazy { init_profile_dialog_title_password_reset() }

    public val profile_dialog_title_recent_login_required: StringResource by 
        lazy { init_profile_dialog_title_recent_login_required() }

    public val profile_dialog_title_restore_no_purchases_found: StringResource by 
        lazy { init_profile_dialog_title_restore_no_purchases_found() }

    public val profile_dialog_title_set_up_password: StringResource by 
        lazy { init_profile_dialog_title_set_up_password() }

    /**
     * The email body template is the largest entry in every locale, between 555 and 623 bytes. It
     * is still stored and resolved exactly like the short dialog titles.
     */
    public val profile_email_body_template: StringResource by 
        lazy { init_profile_email_body_template() }
}

/**
 * Each ResourceItem pairs a qualifier set with a path and a byte range given as offset then size.
 * For the default item here, the library reads 102 bytes starting at offset 25172. That range ends
 * before 25274, short of the next key's offset of 25275 in the same file. The four qualified items
 * cover German, Spanish, French and Brazilian Portuguese. The item with an empty qualifier set is
 * the fallback used when the current locale matches none of them. The id is the key prefixed with
 * string:, and every entry below follows that form.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_enter_confirm_new_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_enter_confirm_new_password", 
  key = "profile_dialog_body_enter_confirm_new_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 27362, 114),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 26800, 106),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 27768, 122),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 25914, 98),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25172, 102)
  )
)

/**
 * Within one file, offsets grow with each key in alphabetical key order. This key's German text
 * starts at 27477, after the previous key's 27362 plus 114 bytes. An entry's offset therefore
 * depends on the size of every entry before it, so these numbers hold only while the .cvr files
 * are unchanged.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_logout_confirmation(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_logout_confirmation", 
  key = "profile_dialog_body_logout_confirmation",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 27477, 95),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 26907, 95),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 27891, 111),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26013, 91),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25275, 91)
  )
)

/**
 * Sizes differ by locale for the same key because each translation is stored as its own byte run.
 * Here the French text takes 139 bytes against 115 for the default.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_password_reset_confirmation(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_password_reset_confirmation", 
  key = "profile_dialog_body_password_reset_confirmation",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 27573, 123),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27003, 119),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28003, 139),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26105, 119),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25367, 115)
  )
)

/**
 * Each qualifier set appears once per entry, so no two items in one StringResource compete for the
 * same locale. Adding a locale means adding one more item with its own path, offset and size to
 * every entry.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_recent_login_required(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_recent_login_required", 
  key = "profile_dialog_body_recent_login_required",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 27697, 161),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27123, 145),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28143, 141),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26225, 133),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25483, 137)
  )
)

/**
 * This body spans 193 to 229 bytes depending on locale. German starts at offset 27859 and runs 229
 * bytes, ending at 28088, just before the next German entry at 28089.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_restore_nothing_found(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_restore_nothing_found", 
  key = "profile_dialog_body_restore_nothing_found",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 27859, 229),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27269, 205),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28285, 213),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26359, 201),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25621, 193)
  )
)

/**
 * The Brazilian Portuguese item needs both a pt language qualifier and a BR region qualifier. It
 * points into the values-pt-rBR folder, whose name encodes the region with the r prefix used by
 * resource directories.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_body_verify_your_current_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_body_verify_your_current_password", 
  key = "profile_dialog_body_verify_your_current_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28089, 152),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27475, 136),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28499, 148),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26561, 132),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25815, 128)
  )
)

/**
 * Title keys sort after all body keys, so their text follows the bodies in each file. In the
 * default file, the last body entry ends at 25815 plus 128, giving 25943, and this title begins at
 * 25944.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_confirm_current_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_confirm_current_password", 
  key = "profile_dialog_title_confirm_current_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28242, 93),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27612, 93),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28648, 97),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26694, 81),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 25944, 85)
  )
)

/**
 * Title entries are short, 72 to 88 bytes here, with Brazilian Portuguese the smallest.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_create_new_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_create_new_password", 
  key = "profile_dialog_title_create_new_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28336, 80),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27706, 80),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28746, 88),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26776, 72),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26030, 76)
  )
)

/**
 * Spanish is the largest translation of this title at 85 bytes. German, Brazilian Portuguese and
 * the default each take 77.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_forgot_your_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_forgot_your_password", 
  key = "profile_dialog_title_forgot_your_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28417, 77),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27787, 85),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28835, 81),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26849, 77),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26107, 77)
  )
)

/**
 * Brazilian Portuguese and the default share a size of 63 bytes but live in different files, so
 * equal sizes do not mean shared storage.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_password_reset(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_password_reset", 
  key = "profile_dialog_title_password_reset",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28495, 75),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27873, 75),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 28917, 87),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26927, 63),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26185, 63)
  )
)

/**
 * The same key sits at different offsets in each locale file because the earlier entries have
 * different lengths. This key starts at 26249 in the default file and at 29005 in the French one.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_recent_login_required(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_recent_login_required", 
  key = "profile_dialog_title_recent_login_required",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28571, 90),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 27949, 106),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 29005, 86),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 26991, 94),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26249, 78)
  )
)

/**
 * Like every entry here, this one lists all five qualifier sets. The empty set covers any locale
 * not named, so a missing translation still resolves to the default text.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_restore_no_purchases_found(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_restore_no_purchases_found", 
  key = "profile_dialog_title_restore_no_purchases_found",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28662, 83),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 28056, 91),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 29092, 83),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 27086, 91),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26328, 79)
  )
)

/**
 * The German text of this title starts at 28746. The previous German title started at 28662 and
 * ran 83 bytes, ending at 28744.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_dialog_title_set_up_password(): StringResource =
    StringResource(
  id = "string:profile_dialog_title_set_up_password", 
  key = "profile_dialog_title_set_up_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28746, 84),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 28148, 96),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 29176, 96),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 27178, 88),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26408, 84)
  )
)

/**
 * The template's default text runs from 26493 for 563 bytes. It is the last key in each file's
 * range covered here, so no entry in this object follows it.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_profile_email_body_template(): StringResource =
    StringResource(
  id = "string:profile_email_body_template", 
  key = "profile_email_body_template",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 28831, 555),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 28245, 607),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 29273, 623),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 27267, 587),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 26493, 563)
  )
)

/**
 * Each extension property has only a getter, which returns the memoized value from the object.
 * Repeated reads, such as on recomposition, return the same StringResource instance instead of
 * rebuilding it.
 */
public val Res.string.profile_dialog_body_enter_confirm_new_password: StringResource
  get() = String3_commonMain.profile_dialog_body_enter_confirm_new_password

public val Res.string.profile_dialog_body_logout_confirmation: StringResource
  get() = String3_commonMain.profile_dialog_body_logout_confirmation

public val Res.string.profile_dialog_body_password_reset_confirmation: StringResource
  get() = String3_commonMain.profile_dialog_body_password_reset_confirmation

public val Res.string.profile_dialog_body_recent_login_required: StringResource
  get() = String3_commonMain.profile_dialog_body_recent_login_required

public val Res.string.profile_dialog_body_restore_nothing_found: StringResource
  get() = String3_commonMain.profile_dialog_body_restore_nothing_found

public val Res.string.profile_dialog_body_verify_your_current_password: StringResource
  get() = String3_commonMain.profile_dialog_body_verify_your_current_password

public val Res.string.profile_dialog_title_confirm_current_password: StringResource
  get() = String3_commonMain.profile_dialog_title_confirm_current_password

public val Res.string.profile_dialog_title_create_new_password: StringResource
  get() = String3_commonMain.profile_dialog_title_create_new_password

public val Res.string.profile_dialog_title_forgot_your_password: StringResource
  get() = String3_commonMain.profile_dialog_title_forgot_your_password

public val Res.string.profile_dialog_title_password_reset: StringResource
  get() = String3_commonMain.profile_dialog_title_password_reset

public val Res.string.profile_dialog_title_recent_login_required: StringResource
  get() = String3_commonMain.profile_dialog_title_recent_login_required

public val Res.string.profile_dialog_title_restore_no_purchases_found: StringResource
  get() = String3_commonMain.profile_dialog_title_restore_no_purchases_found

public val Res.string.profile_dialog_title_set_up_password: StringResource
  get() = String3_commonMain.profile_dialog_title_set_up_password

/**
 * The final accessor follows the same forwarding rule. Adding a string means adding a new init
 * function, a lazy property in the object and an extension here, all sharing one key.
 */
public val Res.string.profile_email_body_template: StringResource
  get() = String3_commonMain.profile_email_body_template
