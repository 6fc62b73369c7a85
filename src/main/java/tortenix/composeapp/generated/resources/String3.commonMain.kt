/*
 * Declares fifteen string resources for profile labels and messages. Each one is a lazily built
 * StringResource that maps locale qualifiers to a byte slice of a .cvr strings file. When a string
 * is requested, the Compose resources library picks the ResourceItem whose qualifiers best fit the
 * current locale, then reads that item's bytes from its file. Every resource points into the same
 * five files: German, Spanish, French, Brazilian Portuguese and an unqualified default. Within
 * each file the offsets rise steadily down this declaration order, so the numbers stay correct
 * only while those .cvr files keep their exact byte layout.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
@file:JvmName("String3_commonMainDataKt")

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Profile label and profile message string resources, each built lazily
// from its per-locale resource entries.

internal val Res.string.profile_label_app_store_account: StringResource by lazy {
  // The first argument is the resource id with a string: prefix, and the second is the bare key;
  // both match the property name. Each ResourceItem holds a qualifier set, a path under
  // composeResources, a byte offset and a byte length. Here the German text occupies bytes 30371
  // through 30429 of values-de, which is 59 bytes.
  StringResource(
    "string:profile_label_app_store_account", "profile_label_app_store_account", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30371, 59),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      29845, 67),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      30893, 63),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      28771, 63),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      27961, 63)
    )
  )
}

/**
 * With by lazy, neither the StringResource nor its item set is built until the property is first
 * read. Kotlin's default lazy mode synchronizes that first initialization, so every reader gets
 * the same instance.
 */
internal val Res.string.profile_label_app_version_format: StringResource by lazy {
  // Each slice starts one byte after the previous one ends. For German, 30371 plus 59 is 30430,
  // which is the separator byte, and this entry starts at 30431. For Spanish, 29845 plus 67 is
  // 29912, and this entry starts at 29913. If any earlier string changes length, every later
  // offset in that file moves.
  StringResource(
    "string:profile_label_app_version_format", "profile_label_app_version_format", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30431, 72),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      29913, 80),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      30957, 72),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      28835, 72),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28025, 72)
    )
  )
}

/**
 * Sizes differ by locale because each translation is encoded on its own: 56 bytes in German, 52 in
 * Spanish, 60 in French, 52 in Brazilian Portuguese and 56 in the default file.
 */
internal val Res.string.profile_label_create_account: StringResource by lazy {
  // No two items share a qualifier set, so locale matching settles on a single slice for any
  // locale.
  StringResource(
    "string:profile_label_create_account", "profile_label_create_account", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30504, 56),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      29994, 52),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31030, 60),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      28908, 52),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28098, 56)
    )
  )
}

/**
 * Here the Brazilian Portuguese entry is 63 bytes while every other file's entry is 47. A length
 * change in one locale file moves offsets only in that same file, as the next pt-BR entry shows:
 * 28961 plus 63 plus one is 29025.
 */
internal val Res.string.profile_label_demo_mode: StringResource by lazy {
  // The pt-BR item carries both the pt language qualifier and the BR region qualifier, so it is
  // tied to that region rather than to Portuguese in general.
  StringResource(
    "string:profile_label_demo_mode", "profile_label_demo_mode", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30561, 47),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30047, 47),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31091, 47),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      28961, 63),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28155, 47)
    )
  )
}

/**
 * Default-file trace: the demo mode entry ends at 28155 plus 47, which is 28202, so this default
 * entry begins at 28203 and runs 49 bytes.
 */
internal val Res.string.profile_label_email_login: StringResource by lazy {
  // The item with an empty qualifier set is the default. It is read when none of the German,
  // Spanish, French or Brazilian Portuguese items matches the current locale.
  StringResource(
    "string:profile_label_email_login", "profile_label_email_login", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30609, 61),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30095, 73),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31139, 61),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29025, 57),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28203, 49)
    )
  )
}

/**
 * This is the longest label here, at 124 bytes in the default file and 156 to 172 bytes in the
 * translations. It still keeps the one-byte separation: in German, 30671 plus 164 is 30835, and
 * the next entry starts at 30836.
 */
internal val Res.string.profile_label_enter_email_password_reset: StringResource by lazy {
  // The id and key are split across lines only for width; the call has the same shape as every
  // other resource in this file.
  StringResource(
    "string:profile_label_enter_email_password_reset", "profile_label_enter_email_password_reset",
        setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30671, 164),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30169, 168),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31201, 172),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29083, 156),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28253, 124)
    )
  )
}

/**
 * Spanish trace: 30169 plus 168 is 30337, the separator byte, so this Spanish entry starts at
 * 30338 and spans 53 bytes.
 */
internal val Res.string.profile_label_environment_dev: StringResource by lazy {
  // Only the item matched to the current locale is read. The other four slices listed here are not
  // touched for that lookup.
  StringResource(
    "string:profile_label_environment_dev", "profile_label_environment_dev", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30836, 41),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30338, 53),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31374, 41),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29240, 57),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28378, 41)
    )
  )
}

/**
 * French trace: 31374 plus 41 is 31415, so this French slice begins at 31416 and spans 52 bytes.
 */
internal val Res.string.profile_label_environment_production: StringResource by lazy {
  // Nothing in this declaration chooses between this label and the dev one. Each is a separate
  // resource, resolved only by locale.
  StringResource(
    "string:profile_label_environment_production", "profile_label_environment_production", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30878, 52),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30392, 60),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31416, 52),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29298, 60),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28420, 52)
    )
  )
}

/**
 * Brazilian Portuguese trace: 29298 plus 60 is 29358, so this pt-BR entry starts at 29359 and is
 * 69 bytes long.
 */
internal val Res.string.profile_label_google_play_account: StringResource by lazy {
  // The Spanish, Brazilian Portuguese and default entries are 69 bytes each, while German and
  // French are 65, so lengths vary even between similar translations.
  StringResource(
    "string:profile_label_google_play_account", "profile_label_google_play_account", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30931, 65),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30453, 69),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31469, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29359, 69),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28473, 69)
    )
  )
}

/**
 * Default trace: 28473 plus 69 is 28542, so this default slice starts at 28543 and is 64 bytes
 * long.
 */
internal val Res.string.profile_label_open_tracking_settings: StringResource by lazy {
  StringResource(
    "string:profile_label_open_tracking_settings", "profile_label_open_tracking_settings", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      30997, 72),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30523, 64),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31535, 72),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29429, 72),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28543, 64)
    )
  )
}

/**
 * German trace: 30997 plus 72 is 31069, so this German entry starts at 31070 and spans 76 bytes.
 */
internal val Res.string.profile_label_unverified_account: StringResource by lazy {
  StringResource(
    "string:profile_label_unverified_account", "profile_label_unverified_account", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      31070, 76),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30588, 68),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31608, 68),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29502, 68),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28608, 64)
    )
  )
}

/**
 * The four translations are 80 bytes each and the default is 76. For French, 31608 plus 68 is
 * 31676, so this French slice starts at 31677.
 */
internal val Res.string.profile_label_welcome_to_pocket_bard: StringResource by lazy {
  StringResource(
    "string:profile_label_welcome_to_pocket_bard", "profile_label_welcome_to_pocket_bard", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      31147, 80),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30657, 80),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31677, 80),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29571, 80),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28673, 76)
    )
  )
}

/**
 * The message resources start here and are far longer than the labels, 275 to 315 bytes. They
 * still follow the one-byte separation: 28673 plus 76 is 28749, so the default slice starts at
 * 28750.
 */
internal val Res.string.profile_message_account_created: StringResource by lazy {
  // The same five qualifier sets appear in the same order as in every label, so each message has
  // one slice per file and falls back to the default file like the labels do.
  StringResource(
    "string:profile_message_account_created", "profile_message_account_created", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      31228, 315),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      30738, 307),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      31758, 307),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29652, 303),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      28750, 275)
    )
  )
}

/**
 * German trace: 31228 plus 315 is 31543, so this entry starts at 31544. A long message shifts
 * later offsets the same way a short label does.
 */
internal val Res.string.profile_message_account_deleted_successfully: StringResource by lazy {
  // Every entry of this resource except the Spanish one is 92 bytes; Spanish is 96. In Spanish,
  // 30738 plus 307 is 31045, so the Spanish slice starts at 31046.
  StringResource(
    "string:profile_message_account_deleted_successfully",
        "profile_message_account_deleted_successfully", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      31544, 92),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      31046, 96),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      32066, 92),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      29956, 92),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      29026, 92)
    )
  )
}

/**
 * This is the last resource here. In the default file, 29026 plus 92 is 29118, so it starts at
 * 29119, runs 91 bytes and ends at byte 29209, the furthest default slice this file references.
 */
internal val Res.string.profile_message_contact_support_failure: StringResource by lazy {
  // French needs 123 bytes, German and Spanish 115, Brazilian Portuguese 119 and the default 91,
  // each read from its own file at its own offset.
  StringResource(
    "string:profile_message_contact_support_failure",
        "profile_message_contact_support_failure", setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      31637, 115),
      ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      31143, 115),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      32159, 123),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      30049, 119),
      ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      29119, 91)
    )
  )
}
