/*
 * Exposes a batch of localized texts as lazily built StringResource values on Res.string, covering
 * month names, notification prompts, onboarding checkboxes and data consent text. Each accessor
 * pairs a resource id and key with one ResourceItem per locale: German, Spanish, French, Brazilian
 * Portuguese and an unqualified default. Each item points into that locale's
 * strings.commonMain.cvr file under the shared MD prefix, giving an offset and a length. Nothing
 * is read from disk here. The Compose resources runtime later takes these descriptors, picks the
 * item whose qualifiers fit the current locale and reads only that slice of the file.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resource accessors for some month names and a group of notification, onboarding
// and data consent strings. Each one is created lazily from its resource key and the
// localized resource files that provide its text.
@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/tortenix.composeapp.generated.resources/"

/**
 * The value is built on first access through lazy, and later reads return the same StringResource.
 * Lazy's default synchronized mode means concurrent first reads still yield a single instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.month_may: StringResource by lazy {
      // The first argument is the resource id with its string: prefix, and the second is the bare
      // key, which matches the property name. The two trailing numbers of each item are the start
      // offset and the length of the entry within that locale's file. For example, German starts
      // at 17144 and runs for 21.
      StringResource("string:month_may", "month_may", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17144, 21),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16584, 25),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17236, 21),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16004, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16007, 21)
      ))
}

/**
 * Offsets in each locale file climb from one accessor to the next. German month_may starts at
 * 17144 and 17144 plus 21 reaches 17165, and this entry starts at 17166. In the default file,
 * 16007 plus 21 reaches 16028, and this entry starts at 16029. Changing an earlier string's length
 * shifts every later offset, so these numbers have to stay in step with the files they index.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.month_november: StringResource by lazy {
      // Every locale here has length 34, yet the offsets still differ per file because earlier
      // entries differ in length from language to language.
      StringResource("string:month_november", "month_november", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17166, 34),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16610, 34),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17258, 34),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16030, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16029, 34)
      ))
}

/**
 * Only the offsets tell the runtime where this text lives; month_october is the lookup key, not a
 * position.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.month_october: StringResource by lazy {
      StringResource("string:month_october", "month_october", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17201, 33),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16645, 33),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17293, 33),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16065, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16064, 33)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.month_september: StringResource by lazy {
      // Spanish alone has length 39 here rather than 35, which shows that sizes are kept per
      // locale and are not shared across the set.
      StringResource("string:month_september", "month_september", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17235, 35),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16679, 39),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17327, 35),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16099, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16098, 35)
      ))
}

/**
 * Resolution picks one item. A de, es or fr locale takes its own file. The pt item matches only
 * when the region is also BR, so pt outside BR and any other language, such as Italian, fall back
 * to the unqualified item at 16134 with length 48.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.notifications_button_not_now: StringResource by lazy {
      StringResource("string:notifications_button_not_now", "notifications_button_not_now", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17271, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16719, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17363, 56),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16135, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16134, 48)
      ))
}

/**
 * Lengths here range from 50 for the default and pt-rBR to 66 for German. The runtime reads
 * exactly the stated count from the offset, so each length has to match its entry exactly.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.notifications_button_notify_me: StringResource by lazy {
      StringResource("string:notifications_button_notify_me", "notifications_button_notify_me", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17324, 66),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16768, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17420, 54),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16188, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16183, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.notifications_dialog_body_get_updates: StringResource by lazy {
      // These are among the longest texts, at 161 to 209 per locale. Only the slice of the chosen
      // item needs reading, whatever the size of the others.
      StringResource("string:notifications_dialog_body_get_updates", "notifications_dialog_body_get_updates", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17391, 205),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 16823, 189),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17475, 209),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16239, 181),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16234, 161)
      ))
}

/**
 * Here the Brazilian Portuguese offset 16421 sits 25 past the default 16396, whereas for month_may
 * it was 3 before it (16004 against 16007). Each file's offsets drift independently as
 * translations differ in length.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.notifications_dialog_title_stay_inspired: StringResource by lazy {
      StringResource("string:notifications_dialog_title_stay_inspired", "notifications_dialog_title_stay_inspired", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17597, 72),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17013, 72),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17685, 68),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16421, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16396, 68)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.notifications_message_enable_in_settings: StringResource by lazy {
      // The default is the shortest of the five at 148, and German is the longest at 196. The
      // offsets of every later entry in each file follow from these lengths.
      StringResource("string:notifications_message_enable_in_settings", "notifications_message_enable_in_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17670, 196),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17086, 184),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17754, 184),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16502, 176),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16465, 148)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_button_continue: StringResource by lazy {
      // This has the same five-locale shape as the other accessors. Supporting another locale
      // means adding to each set an item with its own qualifiers, file path, offset and length.
      StringResource("string:onboarding_button_continue", "onboarding_button_continue", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17867, 42),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17271, 46),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17939, 46),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16679, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16614, 46)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_check_age_verification: StringResource by lazy {
      // The es, fr and pt-rBR texts share length 69, the default is 73 and German is 81, so no
      // locale's length can be inferred from another.
      StringResource("string:onboarding_check_age_verification", "onboarding_check_age_verification", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17910, 81),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17318, 69),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 17986, 69),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16726, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16661, 73)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_check_tos_agreement: StringResource by lazy {
      // Items in a set differ only in their qualifier sets. An item with an empty qualifier set is
      // the fallback, so dropping it would leave unlisted locales with no match for this key.
      StringResource("string:onboarding_check_tos_agreement", "onboarding_check_tos_agreement", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 17992, 130),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17388, 122),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 18056, 138),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16796, 114),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16735, 106)
      ))
}

/**
 * This accessor is declared before ad_measurement and app_analytics, yet its offsets are larger in
 * every file: German 18502 against 18123 and 18339. Position in the file follows the offsets
 * alone, so reordering these declarations changes nothing about lookup.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_data_consent_body: StringResource by lazy {
      StringResource("string:onboarding_data_consent_body", "onboarding_data_consent_body", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 18502, 212),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17886, 204),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 18622, 220),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 17298, 208),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17161, 184)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_data_consent_body_ad_measurement: StringResource by lazy {
      // In the default file this entry starts at 16842, right after the tos agreement entry, which
      // starts at 16735 with length 106, and it comes before app_analytics at 17022.
      StringResource("string:onboarding_data_consent_body_ad_measurement", "onboarding_data_consent_body_ad_measurement", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 18123, 215),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17511, 219),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 18195, 227),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 16911, 227),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16842, 179)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_data_consent_body_app_analytics: StringResource by lazy {
      // French is notably longer here, at 198 against 154 to 162 for the other translations.
      StringResource("string:onboarding_data_consent_body_app_analytics", "onboarding_data_consent_body_app_analytics", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 18339, 162),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 17731, 154),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 18423, 198),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 17139, 158),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17022, 138)
      ))
}

/**
 * This is the highest offset of this group in every locale file. For example, German 18715 comes
 * after the body entry, where 18502 plus 212 reaches 18714.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.onboarding_data_consent_hyperlink_privacy_policy: StringResource by lazy {
      // The id and key follow the same pattern as every accessor here: the key is prefixed with
      // string: to form the id. Keeping both aligned with the property name lets the runtime match
      // this accessor to its entries.
      StringResource("string:onboarding_data_consent_hyperlink_privacy_policy", "onboarding_data_consent_hyperlink_privacy_policy", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 18715, 112),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 18091, 128),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 18843, 132),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 17507, 116),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17346, 100)
      ))
}
