/*
 * Declares localized string resources as lazily built extension properties on Res.string, each
 * tying one key to where its text sits inside per-locale .cvr files. Every StringResource gets an
 * id, which is "string:" followed by its key, and a set of ResourceItems. Each item pairs a locale
 * qualifier set with a file path, a byte offset and a byte length. At lookup the resources library
 * picks the item whose qualifiers match the current locale and falls back to the item with an
 * empty qualifier set, then reads that byte span from that file. Nothing is built until a property
 * is first read, and lazy then keeps the built value.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

// String resource declarations for this package.
// Each lazily built StringResource lists its localized items.

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_message_verification_sent: StringResource by lazy {
      // Runs once, on the first read of this property. Under lazy's default synchronized mode,
      // every later reader on any thread gets the same instance. The German entry spans 93 bytes
      // starting at 33220, so it ends just before 33313. The next key's German entry starts at
      // 33314, one byte later, which shows that each locale file stores its entries back to back
      // in the order the keys are declared here.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_message_verification_sent", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33220, 93),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      32782, 93),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      33750, 97),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      31600, 97),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30514, 85)
    ),
    key = "profile_message_verification_sent",
  )
}

/**
 * Like every declaration here, this is marked ExperimentalResourceApi, so code that reads it must
 * opt in to that API. Being internal, it is visible only inside this module.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_support_button_copy_fcm_token: StringResource by lazy {
      // There are five items: de, es, fr, pt-rBR and the unqualified default. The default file's
      // entry starts at 30600, exactly one byte past the previous key's default entry (30514 + 85
      // = 30599). The de, es and fr files show the same spacing, for example es 32782 + 93 =
      // 32875, followed by 32876.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_support_button_copy_fcm_token", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33314, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      32876, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      33848, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      31698, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30600, 65)
    ),
    key = "profile_support_button_copy_fcm_token",
  )
}

/**
 * The property name, the key and the suffix of the id all carry the same text. Renaming one
 * without the others leaves the Kotlin name and the resource key out of step.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_support_button_disable_demo_mode: StringResource by lazy {
      // Byte lengths differ between locales because each file holds its own text for the key. Here
      // pt-rBR takes 92 bytes while the default takes 72, so an offset or length cannot be copied
      // from one locale's item to another's.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_support_button_disable_demo_mode", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33384, 80),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      32946, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      33922, 84),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      31768, 92),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30666, 72)
    ),
    key = "profile_support_button_disable_demo_mode",
  )
}

/**
 * The offsets keep climbing through the declarations. The Spanish entry of the previous key ends
 * at 33022 (32946 + 76 = 33022, exclusive), and this key's Spanish entry begins at 33023.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_support_button_enable_demo_mode: StringResource by lazy {
      // The pt-rBR item carries two qualifiers, LanguageQualifier("pt") and RegionQualifier("BR"),
      // so it applies only to Portuguese with that region. A German locale matches the
      // single-qualifier de item. A locale such as Italian matches none of the named items, so
      // under the library's matching it gets the empty-set default from the values directory.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_support_button_enable_demo_mode", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33465, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33023, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34007, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      31861, 87),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30739, 71)
    ),
    key = "profile_support_button_enable_demo_mode",
  )
}

/**
 * Here the French entry spans 83 bytes, while German, Spanish and Portuguese need 75, 71 and 71
 * bytes. Its offset 34083 follows the previous French entry, because 34007 + 75 = 34082.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_support_button_repair_downloads: StringResource by lazy {
      // Items sit in a set, so their order here has no effect on which one is chosen; selection
      // goes only by the qualifiers. Each path names a locale directory (values-de, values-es,
      // values-fr, values-pt-rBR), and the default item points at the plain values directory.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_support_button_repair_downloads", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33541, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33095, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34083, 83),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      31949, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30811, 67)
    ),
    key = "profile_support_button_repair_downloads",
  )
}

/**
 * This is the last profile_support key. Its default entry starts at 30879, right after the
 * previous default entry ended (30811 + 67 = 30878).
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_support_title_support_menu: StringResource by lazy {
      // Worked span for French: the entry starts at 34167 and runs 66 bytes, so it ends just
      // before 34233. The next French entry, for profile_title_profile, starts at 34234, which
      // keeps the one-byte step between entries.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_support_title_support_menu", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33617, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33167, 66),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34167, 66),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32021, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30879, 58)
    ),
    key = "profile_support_title_support_menu",
  )
}

/**
 * This is the only key here with the same byte length, 37, in all four named locales. The default
 * is longer, at 41 bytes, so byte lengths are per file and do not have to agree.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.profile_title_profile: StringResource by lazy {
      // For Spanish, 33234 + 37 = 33271, and the next Spanish entry, for
      // search_button_add_effect_to, starts at 33272. Entries under different key prefixes share
      // the same files and the same running offsets.
      org.jetbrains.compose.resources.StringResource(
  id = "string:profile_title_profile", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33680, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33234, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34234, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32084, 37),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30938, 41)
    ),
    key = "profile_title_profile",
  )
}

/**
 * This is the first search_ key. It continues in the same five files right after the profile_
 * keys: the default entry starts at 30980, one byte past the end of profile_title_profile's
 * default entry (30938 + 41 = 30979).
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_add_effect_to: StringResource by lazy {
      // Each key's items point into the same five file paths. What separates one string from
      // another is only its offset and byte length, so any change to the stored texts moves the
      // offsets of every later key in that file.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_add_effect_to", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33718, 71),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33272, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34272, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32122, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      30980, 59)
    ),
    key = "search_button_add_effect_to",
  )
}

/**
 * The pt-rBR entry starts at 32186, which is one byte past the previous pt-rBR entry (32122 + 63 =
 * 32185). The French entry is 79 bytes, four more than the other named locales.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_add_to_all_scenes: StringResource by lazy {
      // If the current locale is Brazilian Portuguese, the library reads 75 bytes starting at
      // 32186 from the values-pt-rBR file. If the locale is English or any other unlisted
      // language, it reads 63 bytes starting at 31040 from the default file.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_add_to_all_scenes", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33790, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33336, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34336, 79),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32186, 75),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31040, 63)
    ),
    key = "search_button_add_to_all_scenes",
  )
}

/**
 * The German entry starts at 33866, just past the previous German entry (33790 + 75 = 33865). The
 * byte lengths here range from 70 bytes in the default file to 86 bytes in German.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_add_to_current_scene: StringResource by lazy {
      // This shares the search_button_add_to_ prefix with the key above, but it is a separate
      // resource with its own id and its own byte spans. Nothing here links the two apart from
      // their position in the files.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_add_to_current_scene", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33866, 86),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33412, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34416, 82),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32262, 74),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31104, 70)
    ),
    key = "search_button_add_to_current_scene",
  )
}

/**
 * This key has the shortest byte lengths in this group, 35 to 39 bytes. For Spanish, 33491 + 35 =
 * 33526, and the next Spanish entry starts at 33527.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_clear: StringResource by lazy {
      // The lazy body builds only this StringResource and its five items. Reading a different
      // Res.string property does not trigger this block.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_clear", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33953, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33491, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34499, 39),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32337, 35),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31175, 35)
    ),
    key = "search_button_clear",
  )
}

/**
 * The default entry starts at 31211 and runs 57 bytes, ending just before 31268. The next default
 * entry, for search_button_downloaded, starts at 31269.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_download_effect: StringResource by lazy {
      // Here pt-rBR and the default both use 57 bytes, while German and French use 65. Each item
      // keeps its own byte length, so none of these values can be inferred from another item.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_download_effect", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      33993, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33527, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34539, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32373, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31211, 57)
    ),
    key = "search_button_download_effect",
  )
}

/**
 * For French, 34605 + 52 = 34657, and the next French entry starts at 34658. Each key's German
 * offset stays above the previous key's German offset.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_downloaded: StringResource by lazy {
      // The id uses the same "string:" prefix as every other declaration here. Only the part after
      // the prefix tells this resource apart from the others.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_downloaded", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      34059, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33589, 48),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34605, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32431, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31269, 48)
    ),
    key = "search_button_downloaded",
  )
}

/**
 * The German entry starts at 34112 and runs 55 bytes, ending just before 34167. The German entry
 * for search_button_not_downloaded then starts at 34168.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_go_to_details: StringResource by lazy {
      // Spanish, French and the default store 55, 59 and 55 bytes. A locale that matches none of
      // the four named items is served the 55 bytes starting at 31318 in the default file.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_go_to_details", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      34112, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33638, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34658, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32476, 51),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31318, 55)
    ),
    key = "search_button_go_to_details",
  )
}

/**
 * This is the last declaration here, so its offsets are the highest in each file. For example, the
 * German entry ends just before 34232 (34168 + 64).
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.search_button_not_downloaded: StringResource by lazy {
      // Building this resource only records the paths and byte spans. Nothing is read from the
      // files here; the text is loaded only when the library resolves a string for a given locale.
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_button_not_downloaded", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
      34168, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es")),
      "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
      33694, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
      34718, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
      32528, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
      31374, 56)
    ),
    key = "search_button_not_downloaded",
  )
}
