/*
 * Declares fifteen localized string resources as read-only extension properties on Res.string,
 * each backed by its own private lazy delegate further down. On first read, a delegate builds a
 * StringResource that carries an id, a key and a set of ResourceItem entries, one per locale file.
 * Each entry names a strings.commonMain.cvr file plus an offset and a size inside it. The Compose
 * resources library then picks the entry whose qualifiers best match the current environment and
 * falls back to the entry with no qualifiers. No state is shared between the properties apart from
 * those files, and no call order is needed.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Reading this property forwards to the Lazy delegate's getValue, so the first access builds the
 * StringResource and every later access returns that same instance; the Res.string receiver is not
 * used by the getter.
 */
val Res.string.common_button_save_changes: StringResource by _common_button_save_changes_delegate

/**
 * Bound to its own delegate like the others, so reading it never builds any of the other fourteen
 * resources.
 */
val Res.string.common_button_search: StringResource by _common_button_search_delegate

/**
 * The delegate named after by must exist in this package, because it is private; renaming one side
 * alone breaks compilation.
 */
val Res.string.common_button_stop_scene_preview: StringResource by _common_button_stop_scene_preview_delegate

/**
 * Backed by an entry whose values are the longest in this group, 183 to 219 bytes per locale,
 * against 36 to 135 for the rest of this group apart from the next one.
 */
val Res.string.common_dialog_body_remove_scene: StringResource by _common_dialog_body_remove_scene_delegate

/**
 * Paired with the property above: both dialog bodies have entries in all five locale files at
 * neighbouring offsets.
 */
val Res.string.common_dialog_body_remove_sound_effect: StringResource by _common_dialog_body_remove_sound_effect_delegate

/**
 * Its four translated entries all have size 60 while the default entry has 56, so sizes are per
 * file and are not shared across locales.
 */
val Res.string.common_dialog_title_remove_scene: StringResource by _common_dialog_title_remove_scene_delegate

/**
 * Same pattern as the title above, with size 67 in every translated file and 63 in the default
 * one.
 */
val Res.string.common_dialog_title_remove_sound_effect: StringResource by _common_dialog_title_remove_sound_effect_delegate

/**
 * Resolved through the same five-entry set as every other property here, so a locale outside de,
 * es, fr and pt-BR reads the default file.
 */
val Res.string.common_error_adding_sound_effect: StringResource by _common_error_adding_sound_effect_delegate

/**
 * Its de and default entries share the size 55 while sitting at different offsets, 6339 and 6232,
 * so an offset is only meaningful with its own path.
 */
val Res.string.common_error_download_error: StringResource by _common_error_download_error_delegate

/**
 * The only property here whose default entry, at 108 bytes, is larger than most of its translated
 * entries, which are 104.
 */
val Res.string.common_error_network: StringResource by _common_error_network_delegate

/**
 * Like each property, it stays unevaluated until first read, so an unused key costs only the Lazy
 * wrapper.
 */
val Res.string.common_error_removing_ambience: StringResource by _common_error_removing_ambience_delegate

/**
 * Declared directly after its ambience counterpart, and its delegate's entries follow that
 * counterpart's in each file, for example default 6397 then 6468.
 */
val Res.string.common_error_removing_one_shot: StringResource by _common_error_removing_one_shot_delegate

/**
 * Its es entry starts at 6334, past the previous key's es range of 6259 plus 74, which ends at
 * 6333, so the ranges in that file do not overlap.
 */
val Res.string.common_error_removing_scene: StringResource by _common_error_removing_scene_delegate

/**
 * The delegate name sits on the continuation line; the declaration is still a single by
 * delegation.
 */
val Res.string.common_error_saving_scene_configuration: StringResource by
        _common_error_saving_scene_configuration_delegate

/**
 * Last key in this group, and its entries have the highest offsets in every file, such as 6890 in
 * de and 6695 in the default file.
 */
val Res.string.common_error_selecting_scene: StringResource by _common_error_selecting_scene_delegate

/**
 * lazy with no mode argument is synchronized, so even if several threads read the property at once
 * the StringResource is created only once.
 */
private val _common_button_save_changes_delegate: Lazy<StringResource> = lazy {
      // The id is the key with a string: prefix, and the key repeats the property name. The five
      // ResourceItem entries form a set, so their written order does not decide which one wins.
      // The match is made on the qualifiers: de, es and fr use a language alone, pt-BR adds a
      // region, and the empty set is the fallback.
      StringResource(
  			"string:common_button_save_changes", 
    		"common_button_save_changes",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    5462, 
    			    62),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5190, 
    			    54),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5310, 
    			    74),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    4974, 
    			    62),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    5479, 
    			    50)
			)
		)
}

/**
 * Built independently of the save-changes delegate above; evaluating one does not touch the other.
 */
private val _common_button_search_delegate: Lazy<StringResource> = lazy {
      // In each file this entry's offset lies past the end of the previous key's entry, for
      // example de 5462 + 62 = 5524, which is no later than 5564. The Portuguese entry needs both
      // LanguageQualifier pt and RegionQualifier BR on the matching side.
      StringResource(
  			"string:common_button_search", 
    		"common_button_search",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    5564, 
    			    36),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5284, 
    			    36),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5428, 
    			    44),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5072, 
    			    40),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    5565, 
    			    36)
			)
		)
}

/**
 * Same lazy construction as its neighbours; it is only evaluated through the property declared
 * near the top.
 */
private val _common_button_stop_scene_preview_delegate: Lazy<StringResource> = lazy {
      // The default entry begins at 5602 and is 56 bytes long, covering bytes 5602 through 5657.
      // The next key's default entry starts at 5659, so the two ranges stay disjoint.
      StringResource(
  			"string:common_button_stop_scene_preview", 
    		"common_button_stop_scene_preview",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    5601, 
    			    64),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5321, 
    			    68),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5473, 
    			    64),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5113, 
    			    60),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    5602, 
    			    56)
			)
		)
}

/**
 * Holds the first of the two long dialog bodies; its sizes vary from 183 to 219 bytes per locale.
 */
private val _common_dialog_body_remove_scene_delegate: Lazy<StringResource> = lazy {
      // Each offset and size must match the layout of the file named beside it. If a string in one
      // locale file changes length, every later offset in that same file shifts, and the other
      // locale files are unaffected.
      StringResource(
  			"string:common_dialog_body_remove_scene", 
    		"common_dialog_body_remove_scene",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    5666, 
    			    219),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5390, 
    			    199),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5538, 
    			    203),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5174, 
    			    207),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    5659, 
    			    183)
			)
		)
}

/**
 * Lazy like the rest; a failure to read the underlying file surfaces when the string is loaded,
 * not when this delegate is created, because only paths and numbers are stored here.
 */
private val _common_dialog_body_remove_sound_effect_delegate: Lazy<StringResource> = lazy {
      // Its default entry starts at 5843, one byte after the previous key's default range of 5659
      // plus 183, which ends at 5841, showing how tightly the entries are packed.
      StringResource(
  			"string:common_dialog_body_remove_sound_effect", 
    		"common_dialog_body_remove_sound_effect",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    5886, 
    			    226),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5590, 
    			    206),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5742, 
    			    210),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5382, 
    			    214),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    5843, 
    			    190)
			)
		)
}

/**
 * Backs the remove-scene title property; nothing else in this file refers to it.
 */
private val _common_dialog_title_remove_scene_delegate: Lazy<StringResource> = lazy {
      // The four translated files give this entry the same size, 60, yet distinct offsets: 6113
      // for de, 5797 for es, 5953 for fr and 5597 for pt-BR.
      StringResource(
  			"string:common_dialog_title_remove_scene", 
    		"common_dialog_title_remove_scene",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6113, 
    			    60),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5797, 
    			    60),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    5953, 
    			    60),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5597, 
    			    60),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6034, 
    			    56)
			)
		)
}

/**
 * Same structure as the scene title delegate, differing only in key, offsets and sizes.
 */
private val _common_dialog_title_remove_sound_effect_delegate: Lazy<StringResource> = lazy {
      // With size 67 at 6174 in de, this entry covers bytes 6174 through 6240, and the next key's
      // de entry starts at 6242.
      StringResource(
  			"string:common_dialog_title_remove_sound_effect", 
    		"common_dialog_title_remove_sound_effect",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6174, 
    			    67),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5858, 
    			    67),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6014, 
    			    67),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5658, 
    			    67),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6091, 
    			    63)
			)
		)
}

/**
 * Constructed only when its property is first read, then reused for the life of the process.
 */
private val _common_error_adding_sound_effect_delegate: Lazy<StringResource> = lazy {
      // A device set to pt-BR reads 84 bytes at 5726 of the values-pt-rBR file, while one with no
      // matching locale reads 76 bytes at 6155 of the default file.
      StringResource(
  			"string:common_error_adding_sound_effect", 
    		"common_error_adding_sound_effect",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6242, 
    			    96),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    5926, 
    			    88),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6082, 
    			    96),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5726, 
    			    84),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6155, 
    			    76)
			)
		)
}

/**
 * Follows the same lazy, one-instance-per-key pattern as the delegates before it.
 */
private val _common_error_download_error_delegate: Lazy<StringResource> = lazy {
      // The fr entry is the largest here, at 71 bytes from 6179, ending at 6249 and clear of the
      // next fr entry at 6251.
      StringResource(
  			"string:common_error_download_error", 
    		"common_error_download_error",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6339, 
    			    55),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6015, 
    			    59),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6179, 
    			    71),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5811, 
    			    59),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6232, 
    			    55)
			)
		)
}

/**
 * Backs the network error property; its StringResource is separate from the download error
 * resource above.
 */
private val _common_error_network_delegate: Lazy<StringResource> = lazy {
      // Translated sizes here are 128 for de and 104 for es, fr and pt-BR. The sizes are therefore
      // byte counts per file and do not tell which locale is chosen.
      StringResource(
  			"string:common_error_network", 
    		"common_error_network",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6395, 
    			    128),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6075, 
    			    104),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6251, 
    			    104),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5871, 
    			    104),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6288, 
    			    108)
			)
		)
}

/**
 * Same delegate pattern; the key in the constructor must stay equal to the property it serves for
 * the id and key to line up.
 */
private val _common_error_removing_ambience_delegate: Lazy<StringResource> = lazy {
      // Within the es file this entry spans 6180 to 6257, and the following key's es entry begins
      // at 6259.
      StringResource(
  			"string:common_error_removing_ambience", 
    		"common_error_removing_ambience",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6524, 
    			    90),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6180, 
    			    78),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6356, 
    			    86),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    5976, 
    			    74),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6397, 
    			    70)
			)
		)
}

/**
 * Evaluated independently of the ambience delegate, although their file ranges are neighbours.
 */
private val _common_error_removing_one_shot_delegate: Lazy<StringResource> = lazy {
      // The fr entry starts at 6443 with size 86, which ends at 6528, before the next fr entry at
      // 6530. The default entry at 6468 plus 70 ends at 6537, before 6539.
      StringResource(
  			"string:common_error_removing_one_shot", 
    		"common_error_removing_one_shot",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6615, 
    			    86),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6259, 
    			    74),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6443, 
    			    86),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    6051, 
    			    78),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6468, 
    			    70)
			)
		)
}

/**
 * Backs the remove-scene error property and is reached only through that property.
 */
private val _common_error_removing_scene_delegate: Lazy<StringResource> = lazy {
      // The pt-BR and default entries share the size 63 but point to different files and offsets,
      // 6130 and 6539.
      StringResource(
  			"string:common_error_removing_scene", 
    		"common_error_removing_scene",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6702, 
    			    79),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6334, 
    			    71),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6530, 
    			    83),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    6130, 
    			    63),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6539, 
    			    63)
			)
		)
}

/**
 * Same lazy construction; the long key name is repeated verbatim in both constructor strings.
 */
private val _common_error_saving_scene_configuration_delegate: Lazy<StringResource> = lazy {
      // The fr entry is the largest of any error key in this group, at 135 bytes from 6614, ending
      // at 6748, just before the next fr entry at 6750.
      StringResource(
  			"string:common_error_saving_scene_configuration", 
    		"common_error_saving_scene_configuration",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6782, 
    			    107),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6406, 
    			    111),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6614, 
    			    135),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    6194, 
    			    99),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6603, 
    			    91)
			)
		)
}

/**
 * Last delegate here; adding a key means adding a matching property and delegate pair with its own
 * five entries.
 */
private val _common_error_selecting_scene_delegate: Lazy<StringResource> = lazy {
      // These entries sit after every other key's range in each file. For example, the default
      // file's range runs from 6695 to 6758, past the previous default range that ends at 6693.
      StringResource(
  			"string:common_error_selecting_scene", 
    		"common_error_selecting_scene",
    		setOf(
    			ResourceItem(setOf(LanguageQualifier("de")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 
    			    6890, 
    			    80),
    			ResourceItem(setOf(LanguageQualifier("es")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
    			    6518, 
    			    76),
    			ResourceItem(setOf(LanguageQualifier("fr")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
    			    6750, 
    			    92),
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
    			    "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 
    			    6294, 
    			    68),
    			ResourceItem(setOf(),
    			    "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 
    			    6695, 
    			    64)
			)
		)
}
