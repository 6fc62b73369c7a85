/*
 * Declares localized string resources as lazily created extension properties on Res.string, each
 * pairing a key with one ResourceItem per locale. A caller reads a property, gets the cached
 * StringResource, and passes it to the Compose resources API. That API picks the item whose
 * qualifiers fit the current environment and reads that item's byte range from the .cvr file it
 * names. The item with the empty qualifier set is the fallback when no locale item fits. The only
 * state is each property's own lazy value, and no call order is required.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource descriptors, each listing its translations and their
// locations within the compose resource bundle.
internal val Res.string.detail_button_added_to_current_scene: StringResource by lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key, so
      // both must name the same entry. Each ResourceItem gives its qualifiers, a .cvr path, a byte
      // offset and a byte length within that file. For the default item here, offset 9711 plus
      // length 76 ends the read at byte 9786. The next default record, for
      // detail_button_preview_play, starts at 9788.
      StringResource("string:detail_button_added_to_current_scene", "detail_button_added_to_current_scene", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10326, 88),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 9866, 80),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10250, 84),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9522, 76),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 9711, 76)
      ))
}

/**
 * by lazy uses synchronized mode by default, so concurrent first reads still build a single
 * StringResource. Every later read returns that same instance. Building it only creates the
 * descriptor; the text is read when the resource is resolved.
 */
internal val Res.string.detail_button_preview_play: StringResource by lazy {
      // Offsets only have meaning for the path on the same line, because each locale file has its
      // own layout. The de record spans 10415 to 10460 (10415 + 46), and the de record for
      // detail_button_preview_stop starts at 10462. The es length of 50 against 46 elsewhere shows
      // that lengths differ per locale, so one item's numbers can't be copied to another.
      StringResource("string:detail_button_preview_play", "detail_button_preview_play", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10415, 46),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 9947, 50),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10335, 46),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9599, 46),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 9788, 46)
      ))
}

/**
 * The pt-rBR item is the only one here whose qualifier set holds a region as well as a language.
 * Both LanguageQualifier("pt") and RegionQualifier("BR") are part of what it is matched against.
 */
internal val Res.string.detail_button_preview_stop: StringResource by lazy {
      // The pt-rBR record spans 9646 to 9687 (9646 + 42), and the pt-rBR record for
      // detail_label_credits begins at 9689. Records in each file sit one after another, as these
      // numbers show. Changing one record's length therefore shifts every later offset in that
      // same file, but not in the other locale files.
      StringResource("string:detail_button_preview_stop", "detail_button_preview_stop", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10462, 46),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 9998, 46),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10382, 46),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9646, 42),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 9835, 42)
      ))
}

/**
 * The last item, with an empty qualifier set, is what remains when none of de, es, fr or pt with
 * region BR fits the environment. It points at the values directory rather than a values-xx one.
 */
internal val Res.string.detail_label_credits: StringResource by lazy {
      // The default record spans 9878 to 9917 (9878 + 40). The next default record, at 9919, is
      // detail_label_default_effects_description, not detail_label_default_effects. Byte order
      // inside the files therefore differs from the order of declarations in this file.
      StringResource("string:detail_label_credits", "detail_label_credits", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10509, 44),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10045, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10429, 40),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9689, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 9878, 40)
      ))
}

/**
 * The default offset 10108 equals 9919 + 188 + 1, so this record follows
 * detail_label_default_effects_description in the file even though it is declared first. Finding a
 * record's neighbor by declaration order would give the wrong answer here.
 */
internal val Res.string.detail_label_default_effects: StringResource by lazy {
      StringResource("string:detail_label_default_effects", "detail_label_default_effects", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10763, 60),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10279, 68),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10683, 60),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9951, 56),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10108, 56)
      ))
}

/**
 * This entry has the longest records in this group, from 188 to 220 bytes. The de record spans
 * 10554 to 10761 (10554 + 208), and the de record for detail_label_default_effects follows at
 * 10763.
 */
internal val Res.string.detail_label_default_effects_description: StringResource by lazy {
      // The es record, at 10086 with length 192, ends at 10277. The es record for
      // detail_label_default_effects starts at 10279, which keeps the same reversed order in the
      // es file as in the default file.
      StringResource("string:detail_label_default_effects_description", "detail_label_default_effects_description", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10554, 208),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10086, 192),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10470, 212),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 9730, 220),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 9919, 188)
      ))
}

/**
 * The es and default records are 33 bytes, the shortest in this group. The default record spans
 * 10165 to 10197, and detail_label_last_updated begins at 10199 in that file.
 */
internal val Res.string.detail_label_free: StringResource by lazy {
      StringResource("string:detail_label_free", "detail_label_free", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10824, 37),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10348, 33),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10744, 37),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10008, 37),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10165, 33)
      ))
}

/**
 * Lengths here range from 57 in the default file to 73 in es and fr. The default record spans
 * 10199 to 10255, and detail_label_open_worlds starts at 10257.
 */
internal val Res.string.detail_label_last_updated: StringResource by lazy {
      StringResource("string:detail_label_last_updated", "detail_label_last_updated", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10862, 69),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10382, 73),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10782, 73),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10046, 69),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10199, 57)
      ))
}

/**
 * Every item here has length 48, but the offsets still differ per file. For example, de is at
 * 10932 while default is at 10257, so equal lengths do not mean shared positions.
 */
internal val Res.string.detail_label_open_worlds: StringResource by lazy {
      // The default record spans 10257 to 10304 (10257 + 48), and detail_label_premium_size starts
      // at 10306 in the same file.
      StringResource("string:detail_label_open_worlds", "detail_label_open_worlds", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10932, 48),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10456, 48),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10856, 48),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10116, 48),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10257, 48)
      ))
}

/**
 * All five items have length 53. The default record spans 10306 to 10358, and the default record
 * for detail_label_see_less follows at 10360.
 */
internal val Res.string.detail_label_premium_size: StringResource by lazy {
      StringResource("string:detail_label_premium_size", "detail_label_premium_size", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 10981, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10505, 53),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10905, 53),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10165, 53),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10306, 53)
      ))
}

/**
 * The de record spans 11035 to 11087 (11035 + 53), and the de record for detail_label_see_more
 * starts at 11089. In es, pt-rBR and default the length is 41 instead.
 */
internal val Res.string.detail_label_see_less: StringResource by lazy {
      StringResource("string:detail_label_see_less", "detail_label_see_less", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11035, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10559, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10959, 45),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10219, 41),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10360, 41)
      ))
}

/**
 * The default record spans 10402 to 10442 (10402 + 41). The default record for
 * discover_body_no_internet_connection begins at 10444.
 */
internal val Res.string.detail_label_see_more: StringResource by lazy {
      StringResource("string:detail_label_see_more", "detail_label_see_more", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11089, 49),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10601, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11005, 41),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10261, 41),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10402, 41)
      ))
}

/**
 * The default record spans 10444 to 10623 (10444 + 180). The next default record, at 10625, is
 * discover_button_download_all, not discover_button_download, even though the latter is declared
 * next.
 */
internal val Res.string.discover_body_no_internet_connection: StringResource by lazy {
      StringResource("string:discover_body_no_internet_connection", "discover_body_no_internet_connection", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11139, 196),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10643, 188),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11047, 208),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10303, 176),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10444, 180)
      ))
}

/**
 * The default offset 10850 is not adjacent to discover_button_download_all or
 * discover_button_download_category, which together cover 10625 to 10730. This record is reached
 * only through its own offset and length, never by position relative to its declared neighbors.
 */
internal val Res.string.discover_button_download: StringResource by lazy {
      StringResource("string:discover_button_download", "discover_button_download", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11581, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11069, 44),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11501, 52),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10701, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10850, 44)
      ))
}

/**
 * The default record spans 10625 to 10676 (10625 + 52), and discover_button_download_category
 * follows at 10678. In the de file the same pair runs 11336 + 64 to 11399, with the category
 * record at 11401.
 */
internal val Res.string.discover_button_download_all: StringResource by lazy {
      StringResource("string:discover_button_download_all", "discover_button_download_all", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11336, 64),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10832, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11256, 60),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10480, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10625, 52)
      ))
}

/**
 * The default record spans 10678 to 10730 (10678 + 53). The es length of 57 against 53 in default
 * means that es text alone moves every later es offset by that difference if it is edited.
 */
internal val Res.string.discover_button_download_category: StringResource by lazy {
      // As with every entry above, the key in the first two arguments and the five items must stay
      // in step with the .cvr files. A key or byte range that no longer matches its file makes the
      // read return another record's bytes or fail.
      StringResource("string:discover_button_download_category", "discover_button_download_category", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11401, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10889, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11317, 57),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10533, 53),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10678, 53)
      ))
}
