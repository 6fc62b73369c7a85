/*
 * Maps each string key to where its localized text lives, so the resources library can load the
 * right text for the current locale. Each private property lazily builds one StringResource that
 * holds an id, a key and a set of ResourceItems. Each item ties a locale qualifier set to a
 * strings file plus a byte offset and length in that file. Reading a string takes the item whose
 * qualifiers match the environment and reads only that byte range. Within one file, entries sit
 * back to back in key order, so all offsets of a locale must agree with that file's layout.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources for library and month entries,
// each listing its localized resource files with their offsets and sizes.
private val library_button_navigate_back by lazy {
    // The id is the key with a "string:" prefix, and the key is repeated as the second argument.
    // The default "values" entry has an empty qualifier set, so it fixes no locale and is the
    // fallback when no other qualifier set matches. The pt-BR entry carries both a language and a
    // region qualifier, so it is more specific than a language-only entry.
    StringResource("string:library_button_navigate_back", "library_button_navigate_back", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            15621, 48),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15077, 44),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            15661, 44),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            14481, 44),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            14596, 56),
    ))
}

/**
 * Offsets continue from the entry before. In the German file, library_button_navigate_back takes
 * 48 bytes from 15621, ending at 15668, and this entry starts at 15670: the previous offset plus
 * size plus one. The default file gives the same gap: 14596 + 56 + 1 = 14653.
 */
private val library_button_stay by lazy {
    // The default lazy mode synchronizes the first read, so concurrent callers share one instance.
    // Each later read reuses that object without building the five ResourceItems again.
    StringResource("string:library_button_stay", "library_button_stay", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            15670, 39),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15122, 43),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            15706, 35),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            14526, 43),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            14653, 35),
    ))
}

/**
 * Sizes differ by locale because each file stores its own translation. This key takes 103 bytes in
 * German but 83 in the default file. A resized entry therefore moves every later offset in that
 * locale only, not in the others.
 */
private val library_dialog_title_save_and_apply_changes by lazy {
    // Each offset points into its own locale's file, so numbers from different locales are never
    // comparable. The Spanish item (15166, 91) and the French one (15742, 111) describe ranges in
    // two separate files.
    StringResource("string:library_dialog_title_save_and_apply_changes", "library_dialog_title_save_and_apply_changes", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            15710, 103),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15166, 91),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            15742, 111),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            14570, 91),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            14689, 83),
    ))
}

/**
 * In the German file this entry ends at 15814 + 216 − 1 = 16029, and the next key starts at 16031.
 * That keeps the same one-byte step between records seen across this file.
 */
private val library_edit_body_edit_scene by lazy {
    // Holds the largest sizes so far (200 to 228 bytes). Reading it still pulls only that range
    // from the file. The default entry spans 14773 to 14972, and the next key starts at 14974.
    StringResource("string:library_edit_body_edit_scene", "library_edit_body_edit_scene", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            15814, 216),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15258, 220),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            15854, 228),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            14662, 224),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            14773, 200),
    ))
}

/**
 * Follows library_edit_body_edit_scene in key order, and the offsets follow the same order. In the
 * pt-BR file this entry covers 14887 to 15120, and library_edit_header_edit_once_apply_everywhere
 * starts at 15122. Moving a key in this sequence requires every later offset of each locale to
 * change with it.
 */
private val library_edit_body_edit_sfx by lazy {
    // The German and pt-BR sizes are equal here (234), and so are the Spanish and French ones
    // (222). The offsets differ anyway because each file holds different earlier content.
    StringResource("string:library_edit_body_edit_sfx", "library_edit_body_edit_sfx", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16031, 234),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15479, 222),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16083, 222),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            14887, 234),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            14974, 206),
    ))
}

/**
 * French trace: 16306 + 102 + 1 = 16409, the start of library_edit_title_manage_sfx in the French
 * file. In the default file, 15181 + 90 + 1 = 15272 gives the same link.
 */
private val library_edit_header_edit_once_apply_everywhere by lazy {
    // The key and id must stay exactly in step with the property name's text, with the id being
    // the key plus the "string:" prefix. A mismatch would make the id and key name different
    // entries.
    StringResource("string:library_edit_header_edit_once_apply_everywhere", "library_edit_header_edit_once_apply_everywhere", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16266, 102),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15702, 98),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16306, 102),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15122, 102),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15181, 90),
    ))
}

/**
 * German trace: this entry spans 16369 to 16425, and library_label_edit begins at 16427. In pt-BR,
 * 15225 + 57 + 1 = 15283 links to the same next key.
 */
private val library_edit_title_manage_sfx by lazy {
    // Four of the five items are 57 or 53 bytes long. The length comes from each file's own
    // record, so equal sizes across locales do not mean the offsets are equal.
    StringResource("string:library_edit_title_manage_sfx", "library_edit_title_manage_sfx", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16369, 57),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15801, 57),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16409, 53),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15225, 57),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15272, 53),
    ))
}

/**
 * Spanish trace: 15859 + 42 + 1 = 15902, which is where library_label_no_filter_results starts in
 * the Spanish file. In the default file, 15326 + 38 + 1 = 15365 gives the same link.
 */
private val library_label_edit by lazy {
    // The default-file offset 15326 equals the pt-BR offset of the next key only by chance. The
    // two numbers index different files and must never be reused across locales.
    StringResource("string:library_label_edit", "library_label_edit", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16427, 46),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15859, 42),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16463, 46),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15283, 42),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15326, 38),
    ))
}

/**
 * German trace: the entry ends at 16474 + 99 − 1 = 16572, and library_message_skip_tutorial starts
 * at 16574. The pt-BR record runs from 15326 to 15424, and the next starts at 15426.
 */
private val library_label_no_filter_results by lazy {
    // German, French and pt-BR all use 99 bytes here, and the default file uses 79.
    StringResource("string:library_label_no_filter_results", "library_label_no_filter_results", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16474, 99),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15902, 95),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16510, 99),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15326, 99),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15365, 79),
    ))
}

/**
 * Spanish trace: 15998 + 141 + 1 = 16140, the start of
 * library_message_wait_for_inventory_update_installation in the Spanish file. In the default file,
 * 15445 + 129 + 1 = 15575.
 */
private val library_message_skip_tutorial by lazy {
    // The French item is the longest at 145 bytes. The set holds five distinct items because each
    // pairs a different qualifier set with a different file.
    StringResource("string:library_message_skip_tutorial", "library_message_skip_tutorial", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16574, 141),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            15998, 141),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16610, 145),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15426, 137),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15445, 129),
    ))
}

/**
 * Sizes range widely, from 142 bytes in German to 182 in French. French trace: 16756 + 182 + 1 =
 * 16939, the start of library_title_library in the French file.
 */
private val library_message_wait_for_inventory_update_installation by lazy {
    // Each item stores only a range, not the text. Reading one means the library loads bytes
    // offset through offset + size − 1 from that item's file.
    StringResource("string:library_message_wait_for_inventory_update_installation", "library_message_wait_for_inventory_update_installation", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16716, 142),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16140, 158),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16756, 182),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15564, 150),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15575, 146),
    ))
}

/**
 * The last library key. Next in the same files come the month keys, so offsets keep rising: in
 * pt-BR, 15715 + 45 + 1 = 15761 starts month_april.
 */
private val library_title_library by lazy {
    // German trace: the entry spans 16859 to 16903, and month_april starts at 16905. In the
    // default file, 15722 + 41 + 1 = 15764.
    StringResource("string:library_title_library", "library_title_library", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16859, 45),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16299, 45),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16939, 49),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15715, 45),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15722, 41),
    ))
}

/**
 * Every locale stores this key in 27 bytes, so each step to month_august is 27 + 1 = 28. For
 * example, 16905 to 16933 in German and 15764 to 15792 in the default file.
 */
private val month_april by lazy {
    // Built like the library entries: five items, one per locale, with the empty set as the
    // default.
    StringResource("string:month_april", "month_april", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16905, 27),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16345, 27),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            16989, 27),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15761, 27),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15764, 27),
    ))
}

/**
 * Month keys follow alphabetical order, not calendar order: april, august, december, then
 * february. French trace: 17017 + 28 + 1 = 17046, the start of month_december.
 */
private val month_august by lazy {
    // All five sizes are 28, so the step to the next key is 29 bytes in every locale, such as
    // 16373 to 16402 in Spanish.
    StringResource("string:month_august", "month_august", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16933, 28),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16373, 28),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            17017, 28),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15789, 28),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15792, 28),
    ))
}

/**
 * Each locale stores 34 bytes here. pt-BR trace: 15818 + 34 + 1 = 15853, the start of
 * month_february. The default file gives 15821 + 34 + 1 = 15856.
 */
private val month_december by lazy {
    // The German range runs from 16962 to 16995, which leaves 16996 as the one-byte step before
    // month_february at 16997.
    StringResource("string:month_december", "month_december", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16962, 34),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16402, 34),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            17046, 34),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15818, 34),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15821, 34),
    ))
}

/**
 * The last key in this set. Its German range is 16997 to 17030, and its French range is 17081 to
 * 17114.
 */
private val month_february by lazy {
    // Lazy like the others, so nothing here is built or read until the property is first accessed.
    StringResource("string:month_february", "month_february", setOf(
        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr",
            16997, 34),
        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr",
            16437, 34),
        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
            17081, 34),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            15853, 34),
        ResourceItem(emptySet(),
            "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr",
            15856, 34),
    ))
}
