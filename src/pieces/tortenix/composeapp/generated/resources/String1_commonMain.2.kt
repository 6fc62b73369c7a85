/*
 * Maps each downloader and edit-dialog string key to where its text sits in per-locale string
 * files, so a lookup can read one localized byte range at run time. Every entry is an extension
 * property on Res.string whose StringResource holds an id, the key and a set of ResourceItem
 * records. Each record pairs a qualifier set (a language, sometimes with a region) with a file
 * path, a byte offset and a byte length. The resources library matches the current locale against
 * those qualifier sets and reads only the chosen slice of the chosen file. No state is shared
 * between entries apart from the file paths, and no call order is needed, since each property
 * builds itself on first read.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created StringResource entries for the downloader and edit
// strings, each listing its localized file locations and byte ranges.
internal val Res.string.downloader_button_clear_all: StringResource by lazy {
      // The id is always the key with a "string:" prefix, and every entry below follows that
      // pairing. Each locale file has its own offset because the entries before this one differ in
      // length per language. For example, this text starts at byte 12873 in the de file but at
      // 12168 in the unqualified one.
      StringResource("string:downloader_button_clear_all", "downloader_button_clear_all", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12873, 55),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12377, 51),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12865, 51),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11925, 51),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12168, 47)))
    }

/**
 * Delegating through lazy means the set below is built once, on the first read of this property.
 * The same StringResource instance is returned on every later read, and Kotlin's default lazy mode
 * synchronizes that first build across threads.
 */
internal val Res.string.downloader_button_open_download_queue: StringResource by lazy {
      // Ranges in one file run back to back. In the unqualified file the previous entry covers
      // 12168 + 47 = 12215, and this one begins at 12216, one byte later. The same one-byte step
      // shows in every file here, so a length change in any earlier string moves every later
      // offset in that file.
      StringResource("string:downloader_button_open_download_queue", "downloader_button_open_download_queue", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12929, 85),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12429, 77),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12917, 93),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11977, 77),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12216, 73)))
    }

/**
 * Lengths differ per locale even for short labels. Here pt-BR needs 55 bytes while the unqualified
 * file needs 39, so a size cannot be copied from one locale to another.
 */
internal val Res.string.downloader_button_retry: StringResource by lazy {
      // The de file keeps the same chain: 12929 + 85 = 13014, and this entry begins at 13015.
      StringResource("string:downloader_button_retry", "downloader_button_retry", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13015, 47),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12507, 47),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13011, 47),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12055, 55),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12290, 39)))
    }

/**
 * The item with an empty qualifier set is the fallback. A locale that no item here names, such as
 * it, gets this one from the values file.
 */
internal val Res.string.downloader_label_downloading: StringResource by lazy {
      // The de offset follows from the retry entry before it: 13015 + 47 = 13062, so this text
      // starts at 13063 and runs for 64 bytes.
      StringResource("string:downloader_label_downloading", "downloader_label_downloading", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13063, 64),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12555, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13059, 60),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12111, 48),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12330, 52)))
    }

/**
 * es, fr and pt-BR store this label in 39 bytes, the same as the unqualified file, while de needs
 * 51. Equal sizes do not mean shared storage, because each item still points at its own file and
 * offset.
 */
internal val Res.string.downloader_label_failed: StringResource by lazy {
      StringResource("string:downloader_label_failed", "downloader_label_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13128, 51),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12608, 39),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13120, 39),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12160, 39),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12383, 39)))
    }

/**
 * This is the last entry before total_size in the unqualified file: 12423 + 39 = 12462, and
 * total_size begins at 12463.
 */
internal val Res.string.downloader_label_queued: StringResource by lazy {
      StringResource("string:downloader_label_queued", "downloader_label_queued", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13180, 47),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12648, 43),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13160, 55),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12200, 43),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12423, 39)))
    }

/**
 * Only the unqualified item is listed, so every locale, including de, es, fr and pt-BR, resolves
 * to the 51 bytes at 12463 in the values file. Giving it a translation means adding items here
 * whose offsets point into the other files.
 */
internal val Res.string.downloader_label_total_size: StringResource by lazy {
      StringResource("string:downloader_label_total_size", "downloader_label_total_size", setOf(
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12463, 51)))
    }

/**
 * Because the locale files hold no total_size entry, their chains skip straight from queued to
 * this key. In the de file that is 13180 + 47 = 13227, then 13228 here, whereas the unqualified
 * file continues from total_size: 12463 + 51 = 12514, then 12515.
 */
internal val Res.string.downloader_label_updates: StringResource by lazy {
      StringResource("string:downloader_label_updates", "downloader_label_updates", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13228, 44),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12692, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13216, 52),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12244, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12515, 44)))
    }

/**
 * Longer messages show a wider spread of sizes. The es text takes 133 bytes and de 121, against
 * 113 in the unqualified file, and each offset still sits one byte past the previous entry's end,
 * e.g. 13228 + 44 = 13272, then 13273 in de.
 */
internal val Res.string.downloader_message_ambience_not_available: StringResource by lazy {
      StringResource("string:downloader_message_ambience_not_available", "downloader_message_ambience_not_available", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13273, 121),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12745, 133),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13269, 129),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12297, 117),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12560, 113)))
    }

/**
 * In the pt-BR file the ambience message covers 12297 + 117 = 12414, so this text begins at 12415
 * and takes 125 bytes.
 */
internal val Res.string.downloader_message_one_shot_not_available: StringResource by lazy {
      StringResource("string:downloader_message_one_shot_not_available", "downloader_message_one_shot_not_available", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13395, 117),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12879, 129),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13399, 129),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12415, 125),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12674, 113)))
    }

/**
 * The fr chain continues from the one-shot message: 13399 + 129 = 13528, and this entry begins at
 * 13529.
 */
internal val Res.string.downloader_message_scene_not_available: StringResource by lazy {
      StringResource("string:downloader_message_scene_not_available", "downloader_message_scene_not_available", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13513, 110),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13009, 126),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13529, 122),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12541, 110),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12788, 106)))
    }

/**
 * The es chain continues the same way: 13009 + 126 = 13135, and this message starts at 13136 with
 * 133 bytes.
 */
internal val Res.string.downloader_message_sound_engine_restarted: StringResource by lazy {
      StringResource("string:downloader_message_sound_engine_restarted", "downloader_message_sound_engine_restarted", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13624, 129),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13136, 133),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13652, 129),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12652, 129),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12895, 121)))
    }

/**
 * This is the largest entry shown, ranging from 235 bytes unqualified to 315 in fr. Any edit to
 * its text shifts every offset that follows in that file, starting with the edit keys below.
 */
internal val Res.string.downloader_message_update_available: StringResource by lazy {
      // The es ranges reach the edit keys without a break: 13270 + 275 = 13545, and
      // edit_button_discard begins at 13546.
      StringResource("string:downloader_message_update_available", "downloader_message_update_available", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 13754, 263),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13270, 275),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 13782, 315),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 12782, 271),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13017, 235)))
    }

/**
 * All five items store this label in 39 bytes, yet each offset differs because the texts before it
 * in each file have different lengths.
 */
internal val Res.string.edit_button_discard: StringResource by lazy {
      // The unqualified offset follows the update message: 13017 + 235 = 13252, so this text
      // starts at 13253.
      StringResource("string:edit_button_discard", "edit_button_discard", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14018, 39),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13546, 39),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14098, 39),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13054, 39),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13253, 39)))
    }

/**
 * The es body text needs 236 bytes against 132 in pt-BR and the unqualified file. A reader must
 * therefore take the size from the matched item rather than from any other locale's item.
 */
internal val Res.string.edit_dialog_body_unsaved_changes: StringResource by lazy {
      // Each offset sits one byte past the discard label: in fr, 14098 + 39 = 14137, so this text
      // starts at 14138.
      StringResource("string:edit_dialog_body_unsaved_changes", "edit_dialog_body_unsaved_changes", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14058, 156),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13586, 236),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14138, 164),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13094, 132),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13293, 132)))
    }

/**
 * The title follows the body text in every file. In de, 14058 + 156 = 14214, so the title starts
 * at 14215 and runs for 81 bytes.
 */
internal val Res.string.edit_dialog_title_unsaved_changes: StringResource by lazy {
      // The unqualified chain gives 13293 + 132 = 13425, and this title starts at 13426 with 61
      // bytes.
      StringResource("string:edit_dialog_title_unsaved_changes", "edit_dialog_title_unsaved_changes", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14215, 81),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13823, 69),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14303, 85),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13227, 73),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13426, 61)))
    }
