/*
 * Declares lazily built string resource descriptors, each tying one key to the byte range where
 * its translated text sits inside a per-locale resource file. Every property builds one
 * StringResource on first read and keeps it. The resource library then picks the item whose
 * qualifiers best match the current locale, falling back to the item with an empty qualifier set.
 * All paths share the MD prefix. Within one file, consecutive entries are packed with a single
 * byte between them, so each offset depends on the entries stored before it.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources; each item names its qualifiers, resource file, byte offset and size.
private const val MD: String = "composeResources/tortenix.composeapp.generated.resources/"

/**
 * The opt-in is required because ResourceItem and the qualifier classes are marked with
 * ExperimentalResourceApi; without it the compiler rejects or warns about every use below.
 */
@OptIn(ExperimentalResourceApi::class)
internal val profile_button_redeem_code_delegate: Lazy<StringResource> = lazy {
      // Worked example: the default item covers bytes 23583 to 23636 (offset plus 54 bytes), and
      // the next default entry, for refresh, begins at 23638, one byte later. The de file follows
      // the same spacing: 25654 + 54 = 25708, then 25709.
      StringResource(id = "string:profile_button_redeem_code", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 25654, 54),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25132, 58),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26032, 54),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24278, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23583, 54),
    ), key = "profile_button_redeem_code")
}

/**
 * With by lazy, the StringResource and its item set are built once on first access and reused
 * afterwards; Kotlin's default lazy mode synchronizes that first build across threads.
 */
@OptIn(ExperimentalResourceApi::class)
internal val profile_button_refresh_delegate: Lazy<StringResource> = lazy {
      // The key repeats the property name, and the id is that key with a string: prefix; the two
      // are written separately, so renaming one without the other makes them disagree.
      StringResource(id = "string:profile_button_refresh", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 25709, 66),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25191, 58),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26087, 54),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24341, 58),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23638, 50),
    ), key = "profile_button_refresh")
}

/**
 * Each locale keeps its own offset because translations differ in length; here de needs 66 bytes
 * while the default needs 58, so offsets in one locale file cannot be derived from another.
 */
@OptIn(ExperimentalResourceApi::class)
internal val profile_button_replay_tutorial_delegate: Lazy<StringResource> = lazy {
      // The pt-BR item is described by both a language and a region qualifier, unlike the
      // single-language items around it.
      StringResource(id = "string:profile_button_replay_tutorial", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 25776, 66),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25250, 62),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26142, 66),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24400, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23689, 58),
    ), key = "profile_button_replay_tutorial")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_resend_verification_email_delegate: Lazy<StringResource> = lazy {
      // Longer text than its neighbours: de 25843 + 96 = 25939, and the next de entry,
      // restore_purchases, starts at 25940.
      StringResource(id = "string:profile_button_resend_verification_email", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 25843, 96),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25313, 92),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26209, 96),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24463, 92),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23748, 84),
    ), key = "profile_button_resend_verification_email")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_restore_purchases_delegate: Lazy<StringResource> = lazy {
      // The item with setOf() is the fallback used when no qualified item matches, for example on
      // a device set to a language not listed here.
      StringResource(id = "string:profile_button_restore_purchases", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 25940, 72),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25406, 64),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26306, 68),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24556, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23833, 64),
    ), key = "profile_button_restore_purchases")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_send_email_via_delegate: Lazy<StringResource> = lazy {
      // Sizes such as 69, 65 and 61 are exact byte counts, not rounded. Each offset and size pair
      // must stay in step with the named .cvr file, since the text is read only from that byte
      // range.
      StringResource(id = "string:profile_button_send_email_via", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26013, 69),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25471, 65),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26375, 69),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24621, 65),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23898, 61),
    ), key = "profile_button_send_email_via")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_set_up_password_delegate: Lazy<StringResource> = lazy {
      // Here es and fr both need 74 bytes while de and pt-BR need 66, which again shows sizes are
      // set per locale.
      StringResource(id = "string:profile_button_set_up_password", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26083, 66),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25537, 74),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26445, 74),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24687, 66),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23960, 62),
    ), key = "profile_button_set_up_password")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_sign_in_or_create_account_delegate: Lazy<StringResource> = lazy {
      // Only a default item exists, so every locale, including de, es, fr and pt-BR, resolves to
      // the same unqualified text for this key.
      StringResource(id = "string:profile_button_sign_in_or_create_account", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24023, 84),
    ), key = "profile_button_sign_in_or_create_account")
}

@OptIn(ExperimentalResourceApi::class)
internal val profile_button_support_menu_delegate: Lazy<StringResource> = lazy {
      // Its default range starts at 24108, right after sign_in_or_create_account's 24023 + 84 =
      // 24107. The default-only entry still takes a slot in the shared default file, while the
      // locale files have no gap for it.
      StringResource(id = "string:profile_button_support_menu", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26150, 55),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25612, 59),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26520, 59),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24754, 55),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24108, 51),
    ), key = "profile_button_support_menu")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_button_terms_of_service: StringResource by lazy {
      // The default and pt-BR texts are both 63 bytes, but they sit at different offsets (24160
      // and 24810) because each file is packed independently.
      StringResource(id = "string:profile_button_terms_of_service", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26206, 67),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25672, 67),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26580, 71),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24810, 63),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24160, 63),
    ), key = "profile_button_terms_of_service")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_button_toggle_password_visibility: StringResource by lazy {
      // de 26274 + 93 = 26367, and the next de range at 26368 belongs to the restart note declared
      // below, not to the ad measurement entry that follows here.
      StringResource(id = "string:profile_button_toggle_password_visibility", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26274, 93),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25740, 85),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26652, 93),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24874, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24224, 85),
    ), key = "profile_button_toggle_password_visibility")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_description_ad_measurement_ios: StringResource by lazy {
      // Byte order differs from declaration order: this entry's ranges come after the restart
      // note's (default 24310 + 135 = 24445, then 24446). Offsets therefore cannot be reassigned
      // by walking the properties top to bottom.
      StringResource(id = "string:profile_description_ad_measurement_ios", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26532, 314),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25974, 322),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26910, 322),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 25096, 338),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24446, 258),
    ), key = "profile_description_ad_measurement_ios")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_description_ad_measurement_ios_restart_note: StringResource by lazy {
      // This entry sits between toggle_password_visibility and ad_measurement_ios in every locale
      // file; for fr, 26652 + 93 = 26745, then 26746.
      StringResource(id = "string:profile_description_ad_measurement_ios_restart_note", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26368, 163),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 25826, 147),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 26746, 163),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 24952, 143),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24310, 135),
    ), key = "profile_description_ad_measurement_ios_restart_note")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_dialog_body_create_password: StringResource by lazy {
      // The create-password ranges follow ad_measurement_ios in each file. For example, the
      // default ends at 24446 + 258 = 24704 and this entry starts at 24705; in de, 26532 + 314 =
      // 26846, then 26847.
      StringResource(id = "string:profile_dialog_body_create_password", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 26847, 183),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 26297, 171),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 27233, 163),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 25435, 143),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24705, 151),
    ), key = "profile_dialog_body_create_password")
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_dialog_body_delete_account: StringResource by lazy {
      // fr needs 370 bytes against the default 314, so a translation's size is independent of the
      // other locales. Each range still begins one byte after create_password's, for example in es
      // 26297 + 171 = 26468, then 26469.
      StringResource(id = "string:profile_dialog_body_delete_account", items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 27031, 330),
    ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 26469, 330),
    ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 27397, 370),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 25579, 334),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24857, 314),
    ), key = "profile_dialog_body_delete_account")
}
