/*
 * Declares string resource handles as extension properties on Res.string, and the Compose
 * resources runtime uses them to find one string's text in each supported locale. Each handle
 * holds an id, a key and a set of ResourceItem entries. Each entry pairs a qualifier set with a
 * .cvr file path, a byte offset and a byte length in that file. At lookup the runtime matches the
 * qualifiers against the current language and region, uses the entry with an empty qualifier set
 * when nothing matches, and reads only the given byte range. No handle is built until its property
 * is first read.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy delegate is synchronized, so concurrent first reads build one
 * StringResource and every later read returns that same instance.
 */
internal val Res.string.onboarding_tos_hyperlink_privacy_policy: StringResource by lazy {
      // The arguments are the type-prefixed id, the plain key and the per-locale items, and the id
      // differs from the key only by the "string:" prefix. The property name, id and key all carry
      // the same name, so renaming one of them means renaming all three.
      StringResource("string:onboarding_tos_hyperlink_privacy_policy", "onboarding_tos_hyperlink_privacy_policy", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20814, 75),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20154, 79),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20942, 87),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19514, 79),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19141, 67)
      ))
}

/**
 * Each entry here starts one byte after the matching entry above ends. For German, 20814 + 75 =
 * 20889, and this record begins at 20890, so records in one file sit back to back in declaration
 * order with a single byte between them.
 */
internal val Res.string.onboarding_tos_hyperlink_terms_of_service: StringResource by lazy {
      // Changing the length of any record in a .cvr file shifts every later offset in that file.
      // These numbers are therefore valid only together with the exact files they point into.
      StringResource("string:onboarding_tos_hyperlink_terms_of_service", "onboarding_tos_hyperlink_terms_of_service", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20890, 93),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20234, 93),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21030, 97),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19594, 89),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19209, 77)
      ))
}

/**
 * Offsets differ per locale because each path names a different file with its own earlier records.
 * The same key sits at 20984 in the German file but at 19287 in the default file.
 */
internal val Res.string.onboarding_tos_title: StringResource by lazy {
      // The entry with the empty qualifier set is what a device whose language matches none of de,
      // es, fr or pt-BR receives. Removing it would leave such devices with no matching item for
      // this key.
      StringResource("string:onboarding_tos_title", "onboarding_tos_title", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20984, 96),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20328, 96),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21128, 84),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19684, 96),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19287, 84)
      ))
}

/**
 * The lengths here are the largest in this group, 136 bytes for German against 112 for the
 * default. So the next German record begins at 21081 + 136 + 1 = 21218.
 */
internal val Res.string.onboarding_tour_body: StringResource by lazy {
      // Only the stated range is read. A wrong length would cut the text short or pull in part of
      // the neighbouring record, and a wrong offset would read another key's bytes entirely.
      StringResource("string:onboarding_tour_body", "onboarding_tour_body", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21081, 136),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20425, 116),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21213, 120),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19781, 120),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19372, 112)
      ))
}

/**
 * Four of the five entries store 43 bytes while German stores 55, which shows that each locale's
 * record is sized on its own.
 */
internal val Res.string.onboarding_tour_button_skip: StringResource by lazy {
      // The pt-BR entry is the only one with two qualifiers, a language and a region, so it is
      // narrower than the single-language entries around it.
      StringResource("string:onboarding_tour_button_skip", "onboarding_tour_button_skip", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21218, 55),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20542, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21334, 43),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19902, 43),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19485, 43)
      ))
}

/**
 * Adding a locale here means adding one more ResourceItem. Its path must name that locale's values
 * folder, and its offset and length must point at this key's record in that file.
 */
internal val Res.string.onboarding_tour_button_start: StringResource by lazy {
      // The default entry at 19529 follows the previous default record, since 19485 + 43 = 19528
      // and one byte more gives 19529.
      StringResource("string:onboarding_tour_button_start", "onboarding_tour_button_start", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21274, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20586, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21378, 64),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19946, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19529, 56)
      ))
}

/**
 * The properties are internal, so only code in this module can reach them.
 */
internal val Res.string.onboarding_tour_point_1_download_scenes: StringResource by lazy {
      // French sits furthest into its file, at 21443 here against 19586 in the default file,
      // because each file's offset counts all the records stored before this key.
      StringResource("string:onboarding_tour_point_1_download_scenes", "onboarding_tour_point_1_download_scenes", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21327, 75),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20643, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21443, 83),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19999, 63),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19586, 67)
      ))
}

/**
 * German, Spanish and French each store 89 bytes for this key, while pt-BR stores 81 and the
 * default 73.
 */
internal val Res.string.onboarding_tour_point_2_play_from_library: StringResource by lazy {
      // The lazy block only creates the descriptor and touches no file. First access is cheap, and
      // any problem reading the .cvr data shows up only when the runtime later loads the text.
      StringResource("string:onboarding_tour_point_2_play_from_library", "onboarding_tour_point_2_play_from_library", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21403, 89),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20715, 89),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21527, 89),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20063, 81),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19654, 73)
      ))
}

/**
 * pt-BR's record here is 111 bytes, the longest of the five. Its next record starts at 20145 + 111
 * + 1 = 20257, as the pt-BR entry of the following key confirms.
 */
internal val Res.string.onboarding_tour_point_3_explore_ambiences_one_shots: StringResource by lazy {
      StringResource("string:onboarding_tour_point_3_explore_ambiences_one_shots", "onboarding_tour_point_3_explore_ambiences_one_shots", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21493, 103),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20805, 99),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21617, 107),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20145, 111),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19728, 99)
      ))
}

/**
 * Default and French each store 84 bytes here. 19828 + 84 = 19912 and 21725 + 84 = 21809, each one
 * byte before the title records at 19913 and 21810.
 */
internal val Res.string.onboarding_tour_point_4_edit_create_your_profile: StringResource by lazy {
      // Every item points into its own file. Editing one translation shifts offsets only in that
      // locale's file and leaves the other four paths' numbers unchanged.
      StringResource("string:onboarding_tour_point_4_edit_create_your_profile", "onboarding_tour_point_4_edit_create_your_profile", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21597, 80),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20905, 76),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21725, 84),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20257, 80),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19828, 84)
      ))
}

internal val Res.string.onboarding_tour_title: StringResource by lazy {
      // Spanish and French share the length 65 for this key but start at different offsets, 20982
      // and 21810, because offsets depend on everything stored before them in each file.
      StringResource("string:onboarding_tour_title", "onboarding_tour_title", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21678, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 20982, 65),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21810, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20338, 69),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19913, 61)
      ))
}

/**
 * The player keys continue the same files right after the onboarding keys. The German title record
 * ends at 21678 + 53 = 21731, and this entry begins one byte later at 21732.
 */
internal val Res.string.player_action_repair: StringResource by lazy {
      // The default entry is 36 bytes, Spanish, French and pt-BR are 40, and German is 44. Lengths
      // need not match across locales.
      StringResource("string:player_action_repair", "player_action_repair", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21732, 44),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21048, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21876, 40),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20408, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 19975, 36)
      ))
}

/**
 * Spanish and pt-BR store 64 bytes here where the others store 56. This shifts their following
 * records, so the next Spanish record is at 21089 + 64 + 1 = 21154.
 */
internal val Res.string.player_button_compact_player: StringResource by lazy {
      StringResource("string:player_button_compact_player", "player_button_compact_player", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21777, 56),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21089, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21917, 56),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20449, 64),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20012, 56)
      ))
}

/**
 * French and the default both use 36 bytes. The default record ends at 20069 + 36 = 20105, and the
 * next key's default record begins one byte later at 20106.
 */
internal val Res.string.player_button_manage: StringResource by lazy {
      StringResource("string:player_button_manage", "player_button_manage", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21834, 40),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21154, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 21974, 36),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20514, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20069, 36)
      ))
}

/**
 * Every locale stores 35 bytes for this key, the only uniform length in this group. Each locale's
 * next record therefore begins 36 bytes later, for example German at 21875 + 36 = 21911.
 */
internal val Res.string.player_button_pause: StringResource by lazy {
      StringResource("string:player_button_pause", "player_button_pause", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21875, 35),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21195, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22011, 35),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20555, 35),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20106, 35)
      ))
}

/**
 * German, French and the default store 43 bytes and Spanish and pt-BR store 47. The German range
 * covers bytes from 21911 up to but not including 21954.
 */
internal val Res.string.player_button_pillar_combat: StringResource by lazy {
      StringResource("string:player_button_pillar_combat", "player_button_pillar_combat", setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21911, 43),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21231, 47),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22047, 43),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20591, 47),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20142, 43)
      ))
}
