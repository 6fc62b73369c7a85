/*
 * Declares one lazily built StringResource per onboarding text as an extension property on
 * Res.string, so callers reach each text by name and the resources library resolves it when it is
 * shown. Every holder pairs its key with a set of ResourceItem entries. Each entry names a
 * qualifier set (German, Spanish, French, Brazilian Portuguese, or none), a per-locale .cvr file,
 * and a byte offset and length within that file. The library picks the item whose qualifiers fit
 * the current locale and reads only that byte range, falling back to the item with no qualifiers.
 * The holders share no state beyond those files and can be read in any order.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource holders for the onboarding strings, each listing its
// localized resource files.

internal val Res.string.onboarding_data_consent_title: StringResource by lazy {
      // The id is always "string:" followed by the key, and the key equals the property name; keep
      // all three in step when renaming. Offset and length mark a byte range: German starts at
      // 18961 and spans 69 bytes, ending before 19030, and the next German entry starts at 19031,
      // one byte later. In every file this entry sits after both _title_ variants (German 18961
      // versus 18828 and 18893), so file order does not follow the order of declarations here.
      StringResource(
    id = "string:onboarding_data_consent_title", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 18961, 69),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18381, 73),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19141, 73),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 17785, 73),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17592, 65)
    ),
    key = "onboarding_data_consent_title"
)
}

/**
 * The lazy initializer runs once, on first read, and Kotlin's default lazy mode is synchronized,
 * so concurrent first reads still share one instance; later reads return that cached object.
 */
internal val Res.string.onboarding_data_consent_title_ad_measurement: StringResource by lazy {
      // Ranges within one file chain with a one-byte gap between them: in the default file this
      // entry covers 17447 plus 72, which ends at 17519, and the analytics entry begins at 17520.
      // Changing the byte length of one translation therefore shifts every later offset in that
      // locale's file.
      StringResource(
    id = "string:onboarding_data_consent_title_ad_measurement", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 18828, 64),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18220, 80),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 18976, 80),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 17624, 84),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17447, 72)
    ),
    key = "onboarding_data_consent_title_ad_measurement"
)
}

/**
 * Like every holder here, this one lists an item with an empty qualifier set. Without it, a locale
 * other than de, es, fr or pt-BR would have no item to match.
 */
internal val Res.string.onboarding_data_consent_title_app_analytics: StringResource by lazy {
      // Lengths are counted per file and differ by language (pt-BR 75, fr 83, default 71), so each
      // item carries its own length rather than sharing one value.
      StringResource(
    id = "string:onboarding_data_consent_title_app_analytics", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 18893, 67),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18301, 79),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19057, 83),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 17709, 75),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17520, 71)
    ),
    key = "onboarding_data_consent_title_app_analytics"
)
}

/**
 * This is the largest German entry among the first texts: 19031 plus 203 ends at 19234, and the
 * button entry in the German file starts at 19235.
 */
internal val Res.string.onboarding_get_started_body: StringResource by lazy {
      // The pt item carries both LanguageQualifier("pt") and RegionQualifier("BR"), so it is
      // matched for Brazilian Portuguese specifically and not for the language alone.
      StringResource(
    id = "string:onboarding_get_started_body", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19031, 203),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18455, 199),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19215, 187),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 17859, 195),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17658, 179)
    ),
    key = "onboarding_get_started_body"
)
}

/**
 * The four translated entries are each 61 bytes and the default is 65. Equal lengths across files
 * are possible but are not relied on, since each item's range is read independently.
 */
internal val Res.string.onboarding_get_started_button_get_started: StringResource by lazy {
      // Spanish trace: 18655 plus 61 ends at 18716, and the next Spanish entry opens at 18717,
      // keeping the one-byte gap.
      StringResource(
    id = "string:onboarding_get_started_button_get_started", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19235, 61),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18655, 61),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19403, 61),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18055, 61),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17838, 65)
    ),
    key = "onboarding_get_started_button_get_started"
)
}

/**
 * Each holder is a separate top-level extension property. Reading this one does not initialise any
 * of its neighbours.
 */
internal val Res.string.onboarding_get_started_title_your_adventure_awaits: StringResource by lazy {
      // The French entry is the longest of the five at 98 bytes: 19465 plus 98 ends at 19563, and
      // French notifications_body_1 follows at 19564.
      StringResource(
    id = "string:onboarding_get_started_title_your_adventure_awaits", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19297, 90),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18717, 90),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19465, 98),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18117, 90),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17904, 90)
    ),
    key = "onboarding_get_started_title_your_adventure_awaits"
)
}

/**
 * Body text for the notifications step is split into two numbered holders. Nothing here joins
 * them, so each is resolved and shown only where a caller asks for it.
 */
internal val Res.string.onboarding_notifications_body_1: StringResource by lazy {
      // Default-file trace: 17995 plus 115 ends at 18110, and body_2 begins at 18111. The shorter
      // default length (115 against 143 to 151 for the translations) reflects only the stored
      // bytes.
      StringResource(
    id = "string:onboarding_notifications_body_1", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19388, 143),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18808, 151),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19564, 151),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18208, 143),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 17995, 115)
    ),
    key = "onboarding_notifications_body_1"
)
}

/**
 * The _1 and _2 suffixes are part of the keys only, and no code here orders or counts them.
 */
internal val Res.string.onboarding_notifications_body_2: StringResource by lazy {
      // French trace: 19716 plus 95 ends at 19811, and the French notifications title starts at
      // 19812.
      StringResource(
    id = "string:onboarding_notifications_body_2", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19532, 79),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 18960, 83),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19716, 95),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18352, 79),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18111, 79)
    ),
    key = "onboarding_notifications_body_2"
)
}

/**
 * Titles and bodies for a step are separate resources, so a caller may show a title even when a
 * body lookup fails, and the reverse.
 */
internal val Res.string.onboarding_notifications_title: StringResource by lazy {
      // German trace: 19612 plus 70 ends at 19682, and bullet_1 starts at 19683. The German title
      // is longer than the 58 to 62 bytes used by the other files.
      StringResource(
    id = "string:onboarding_notifications_title", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19612, 70),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19044, 62),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19812, 58),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18432, 62),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18191, 62)
    ),
    key = "onboarding_notifications_title"
)
}

/**
 * The five terms-of-service bullets are independent holders. Their numbers come only from the
 * keys, and the display order is set wherever they are read.
 */
internal val Res.string.onboarding_tos_body_summary_bullet_1: StringResource by lazy {
      // The pt-BR trace runs 18495 plus 164 to 18659, and bullet_2 starts at 18660. The default
      // entry is 132 bytes, so default offsets drift further from the translated files with each
      // entry.
      StringResource(
    id = "string:onboarding_tos_body_summary_bullet_1", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19683, 164),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19107, 148),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 19871, 164),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18495, 164),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18254, 132)
    ),
    key = "onboarding_tos_body_summary_bullet_1"
)
}

/**
 * The holder follows the same id and key pairing as the others:
 * "string:onboarding_tos_body_summary_bullet_2" and "onboarding_tos_body_summary_bullet_2".
 */
internal val Res.string.onboarding_tos_body_summary_bullet_2: StringResource by lazy {
      // German trace: 19848 plus 172 ends at 20020, and bullet_3 follows at 20021. The Spanish,
      // French and pt-BR entries share the length 176 but start at different offsets.
      StringResource(
    id = "string:onboarding_tos_body_summary_bullet_2", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 19848, 172),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19256, 176),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20036, 176),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18660, 176),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18387, 152)
    ),
    key = "onboarding_tos_body_summary_bullet_2"
)
}

/**
 * The lazy initializer lets a screen that never shows this bullet skip building its item set
 * entirely.
 */
internal val Res.string.onboarding_tos_body_summary_bullet_3: StringResource by lazy {
      // German is the largest at 188 bytes: 20021 plus 188 ends at 20209, and bullet_4 starts at
      // 20210. In the default file, 18540 plus 124 reaches 18664, and bullet_4 begins at 18665.
      StringResource(
    id = "string:onboarding_tos_body_summary_bullet_3", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20021, 188),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19433, 148),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20213, 168),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18837, 156),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18540, 124)
    ),
    key = "onboarding_tos_body_summary_bullet_3"
)
}

/**
 * The qualifier sets are the same as in every other holder, so all five files must hold an entry
 * for this key at the offsets listed.
 */
internal val Res.string.onboarding_tos_body_summary_bullet_4: StringResource by lazy {
      // pt-BR is the shortest translation here at 112 bytes: 18994 plus 112 ends at 19106, and
      // bullet_5 starts at 19107.
      StringResource(
    id = "string:onboarding_tos_body_summary_bullet_4", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20210, 124),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19582, 132),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20382, 124),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 18994, 112),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18665, 120)
    ),
    key = "onboarding_tos_body_summary_bullet_4"
)
}

/**
 * This is the last numbered bullet. Adding a sixth would need its own holder and an entry in each
 * of the five files.
 */
internal val Res.string.onboarding_tos_body_summary_bullet_5: StringResource by lazy {
      // Spanish trace: 19715 plus 160 ends at 19875, and the summary header begins at 19876. In
      // every file the header entry comes right after this bullet.
      StringResource(
    id = "string:onboarding_tos_body_summary_bullet_5", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20335, 180),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19715, 160),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20507, 148),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19107, 148),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18786, 128)
    ),
    key = "onboarding_tos_body_summary_bullet_5"
)
}

/**
 * The header is a separate key, although its entries lie after the bullets in each file. Byte
 * position implies nothing about where the text appears on screen.
 */
internal val Res.string.onboarding_tos_body_summary_header: StringResource by lazy {
      // French trace: 20656 plus 94 ends at 20750, and the connection-error entry starts at 20751.
      // The default entry is 74 bytes, so 18915 plus 74 leads to 18990.
      StringResource(
    id = "string:onboarding_tos_body_summary_header", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20516, 94),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19876, 90),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20656, 94),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19256, 82),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18915, 74)
    ),
    key = "onboarding_tos_body_summary_header"
)
}

/**
 * The error text sits in the same resource files as the onboarding copy, so it is resolved offline
 * from packaged bytes like every other holder.
 */
internal val Res.string.onboarding_tos_error_no_connection: StringResource by lazy {
      // This entry has the highest offset of the holders here in every file, for example German
      // 20611 with 202 bytes, and default 18990 with 150 bytes. Its range must still match the
      // file exactly, or the read returns the wrong bytes.
      StringResource(
    id = "string:onboarding_tos_error_no_connection", 
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 20611, 202),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 19967, 186),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 20751, 190),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 19339, 174),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 18990, 150)
    ),
    key = "onboarding_tos_error_no_connection"
)
}
