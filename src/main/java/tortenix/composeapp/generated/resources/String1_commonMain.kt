/*
 * Defines one lazily created StringResource per text key of the shared resource set, and each one
 * maps a locale to a byte range inside a compiled strings file. Each ResourceItem pairs a
 * qualifier set with a path built from MD, a byte offset and a byte length, so the resource
 * library can read just that slice of the file. At lookup the library picks the item whose
 * qualifiers best fit the current locale. It falls back to the item with an empty qualifier set.
 * Nothing is built until a property is first read.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
@file:JvmName("String1_commonMainDataKt")

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource definitions for the common main resource set, one per
// string key, with their per-locale resource items.

private const val MD: String =
    "composeResources/tortenix.composeapp.generated.resources/"

/**
 * The first argument is the resource id, the string: prefix plus the key, and the second is the
 * key itself. The lazy delegate builds the object on first read and returns that same instance
 * afterwards, and Kotlin's default synchronized mode guards concurrent first reads.
 */
internal val consent_update_data_consent_title_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:consent_update_data_consent_title",
    "consent_update_data_consent_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8623, 81),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8239, 89),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 8515, 93),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 7959, 89),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8268, 73)
    )
  )
}

/**
 * Each offset continues from the previous key's entry in the same file, for example German 8623 +
 * 81 + 1 = 8705 and the default file 8268 + 73 + 1 = 8342. Resizing one entry therefore shifts
 * every later offset in that file.
 */
internal val consent_update_tos_body_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:consent_update_tos_body",
    "consent_update_tos_body",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8705, 227),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8329, 199),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 8609, 227),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8049, 175),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8342, 179)
    )
  )
}

/**
 * Lengths differ per locale because each translation has its own size, with German at 88 bytes and
 * the default at 64. The offsets again follow the body entry: 8705 + 227 + 1 = 8933.
 */
internal val consent_update_tos_title_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:consent_update_tos_title",
    "consent_update_tos_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8933, 88),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8529, 80),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 8837, 84),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8225, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8522, 64)
    )
  )
}

/**
 * Brazilian Portuguese is the only item with both a language and a region qualifier, so it targets
 * a locale with language pt and region BR. The other items name at most a language.
 */
internal val content_migration_body_keep_open_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_body_keep_open",
    "content_migration_body_keep_open",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9022, 104),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8610, 108),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 8922, 124),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8294, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8587, 92)
    )
  )
}

/**
 * The offsets continue from content_migration_body_keep_open: Spanish is 8610 + 108 + 1 = 8719 and
 * French is 8922 + 124 + 1 = 9047.
 */
internal val content_migration_body_message_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_body_message",
    "content_migration_body_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9127, 222),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8719, 214),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9047, 230),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8399, 210),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8680, 190)
    )
  )
}

/**
 * A StringResource only records where the text lives. Reading the text happens later through the
 * library's string lookup, which loads the byte range of the chosen item, so German here is 92
 * bytes from 9350, which is 9127 + 222 + 1.
 */
internal val content_migration_body_size_estimate_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_body_size_estimate",
    "content_migration_body_size_estimate",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9350, 92),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 8934, 96),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9278, 88),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8610, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8871, 80)
    )
  )
}

/**
 * The default slice is only 50 bytes, yet it keeps the same chaining: 8871 + 80 + 1 = 8952.
 */
internal val content_migration_button_retry_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_button_retry",
    "content_migration_button_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9443, 62),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9031, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9367, 54),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8695, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8952, 50)
    )
  )
}

/**
 * Every path joins MD with the locale directory (values-de, values-es, values-fr, values-pt-rBR or
 * the unqualified values), so all paths here depend on that one constant. French chains as 9367 +
 * 54 + 1 = 9422.
 */
internal val content_migration_button_update_now_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_button_update_now",
    "content_migration_button_update_now",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9506, 71),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9086, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9422, 79),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8758, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9003, 59)
    )
  )
}

/**
 * German begins at 9506 + 71 + 1 = 9578, and its 177-byte length places the next German entry at
 * 9578 + 177 + 1 = 9756.
 */
internal val content_migration_error_disk_full_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_error_disk_full",
    "content_migration_error_disk_full",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9578, 177),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9154, 161),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9502, 173),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8822, 173),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9063, 145)
    )
  )
}

/**
 * When the locale matches none of de, es, fr or pt-BR, the library uses the item with the empty
 * qualifier set. That item covers bytes 9209 through 9327 of the default file.
 */
internal val content_migration_error_unknown_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_error_unknown",
    "content_migration_error_unknown",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9756, 143),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9316, 119),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9676, 131),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 8996, 119),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9209, 119)
    )
  )
}

/**
 * Spanish and Brazilian Portuguese both follow 119-byte entries, giving 9316 + 119 + 1 = 9436 and
 * 8996 + 119 + 1 = 9116.
 */
internal val content_migration_phase_downloading_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_phase_downloading",
    "content_migration_phase_downloading",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9900, 91),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9436, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9808, 87),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9116, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9329, 75)
    )
  )
}

/**
 * Each property has its own lazy delegate, so reading this one constructs none of the others, and
 * each object is created at most once. German here is 9900 + 91 + 1 = 9992.
 */
internal val content_migration_phase_installing_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_phase_installing",
    "content_migration_phase_installing",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9992, 66),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9508, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9896, 70),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9192, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9405, 62)
    )
  )
}

/**
 * Offsets in each file grow by that file's own translation lengths, which is why German passes ten
 * thousand first (9992 + 66 + 1 = 10059) while Brazilian Portuguese is still at 9251.
 */
internal val content_migration_support_link_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_support_link",
    "content_migration_support_link",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10059, 66),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9571, 78),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 9967, 66),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9251, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9468, 58)
    )
  )
}

/**
 * Offset plus length gives the end of each slice. Spanish covers 9650 through 9717, and the next
 * Spanish entry starts at 9719, after a one-byte gap at 9718.
 */
internal val content_migration_support_prefix_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_support_prefix",
    "content_migration_support_prefix",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10126, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9650, 68),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 10034, 72),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9314, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9527, 60)
    )
  )
}

/**
 * German follows the prefix entry at 10126 + 52 + 1 = 10179, and the default file at 9527 + 60 + 1
 * = 9588.
 */
internal val content_migration_title_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:content_migration_title",
    "content_migration_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10179, 59),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9719, 67),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 10107, 59),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9379, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9588, 51)
    )
  )
}

/**
 * The offsets rise in alphabetical key order in every file, so this key comes right after
 * content_migration_title. German is 10179 + 59 + 1 = 10239 and the default file is 9588 + 51 + 1
 * = 9640.
 */
internal val detail_button_add_to_current_scene_delegate: Lazy<StringResource> = lazy {
  StringResource(
    "string:detail_button_add_to_current_scene",
    "detail_button_add_to_current_scene",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10239, 86),
      ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 9787, 78),
      ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 10167, 82),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 9447, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9640, 70)
    )
  )
}
