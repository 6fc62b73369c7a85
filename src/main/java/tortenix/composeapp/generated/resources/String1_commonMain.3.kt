/*
 * Describes one localized string per label key by pointing at byte ranges inside the per-language
 * strings.commonMain.cvr files: German, Spanish, French, Brazilian Portuguese and a default with
 * no qualifiers. Each property is file-private and wrapped in lazy, so its StringResource and item
 * set are built only on first read and then reused. The entries share nothing but the file paths,
 * and in every file each key's range follows the previous key's. To resolve a string, the Compose
 * resources library picks the item whose qualifiers fit the current locale and reads size bytes
 * from offset in that item's file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created StringResource entries for edit, library and button labels, each
// listing its per-language resource files with their offsets and sizes.

private val edit_label_add_to_available_ambiences by lazy {
      // The id is always "string:" followed by the key, in every entry here, so a rename must
      // change both. The de item covers bytes 14297 through 14397 (14297 + 101 - 1), and the next
      // key's de range starts at 14399.
      StringResource(
  			id = "string:edit_label_add_to_available_ambiences",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14297, 101),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13893, 89),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14389, 89),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13301, 97),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13488, 81)
    		),
    		key = "edit_label_add_to_available_ambiences"
  		)
}

/**
 * Every range starts at the previous key's offset + size + 1 in the same file. For the default,
 * 13488 + 81 + 1 = 13570, so any text inserted in a .cvr file moves every later offset listed
 * below.
 */
private val edit_label_add_to_available_one_shots by lazy {
      // The pt item carries two qualifiers, a language of pt and a region of BR, so it is chosen
      // for that locale pair. The item with the empty set has no qualifiers to fail and serves as
      // the fallback.
      StringResource(
  			id = "string:edit_label_add_to_available_one_shots",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14399, 97),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 13983, 85),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14479, 89),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13399, 93),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13570, 81)
    		),
    		key = "edit_label_add_to_available_one_shots"
  		)
}

/**
 * Sizes vary per file because each file holds its own translation of the key: 120 bytes for de
 * here against 88 for the default.
 */
private val edit_label_add_to_scenes_saved_ambiences by lazy {
      // The folder in each path mirrors its item's qualifier set: values-de for de, values-pt-rBR
      // for pt plus BR, and plain values for the empty set. Keep these two in step when adding a
      // language.
      StringResource(
  			id = "string:edit_label_add_to_scenes_saved_ambiences",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14497, 120),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14069, 104),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14569, 108),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13493, 100),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13652, 88)
    		),
    		key = "edit_label_add_to_scenes_saved_ambiences"
  		)
}

/**
 * A check on the es file: the previous key ends at 14069 + 104 - 1 = 14172, and this key starts at
 * 14174, keeping the one-byte gap seen throughout.
 */
private val edit_label_add_to_scenes_saved_one_shots by lazy {
      // The same key sits at a different offset in each file, here 14618 in de and 13741 in the
      // default. Offsets from one language can never be reused for another.
      StringResource(
  			id = "string:edit_label_add_to_scenes_saved_one_shots",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14618, 116),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14174, 100),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14678, 104),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13594, 96),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13741, 88)
    		),
    		key = "edit_label_add_to_scenes_saved_one_shots"
  		)
}

/**
 * Within each file, keys appear in the same order as these properties. The de offsets rise 14297,
 * 14399, 14497, 14618, 14735 across the first five keys.
 */
private val edit_label_added_all_ambiences by lazy {
      // A translation need not be longer than the default or than other translations: fr takes 94
      // bytes here while de takes 78 and the default 66.
      StringResource(
  			id = "string:edit_label_added_all_ambiences",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14735, 78),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14275, 82),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14783, 94),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13691, 82),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13830, 66)
    		),
    		key = "edit_label_added_all_ambiences"
  		)
}

/**
 * The es range follows on directly: 14275 + 82 + 1 = 14358.
 */
private val edit_label_added_all_one_shots by lazy {
      // The fr entry reuses the 94-byte size of the previous key but starts at 14878 = 14783 + 94
      // + 1. Equal sizes still give distinct, adjacent ranges.
      StringResource(
  			id = "string:edit_label_added_all_one_shots",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14814, 74),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14358, 78),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14878, 94),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13774, 78),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13897, 66)
    		),
    		key = "edit_label_added_all_one_shots"
  		)
}

/**
 * These ranges, 53 to 65 bytes, are among the shortest in the edit group, since size tracks each
 * stored entry's length.
 */
private val edit_label_added_to_scene by lazy {
      // The pt-BR range ends at 13853 + 57 - 1 = 13909. The next key's pt-BR range begins at
      // 13911, after the separating byte.
      StringResource(
  			id = "string:edit_label_added_to_scene",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14889, 65),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14437, 61),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 14973, 61),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13853, 57),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 13964, 53)
    		),
    		key = "edit_label_added_to_scene"
  		)
}

/**
 * The library keys continue straight after the edit keys in every file, with no break in the
 * pattern: the default gives 13964 + 53 + 1 = 14018.
 */
private val library_body_empty_ambiences by lazy {
      // Here es, pt-BR and the default all take 104 bytes while de takes 136. Matching sizes
      // across files do not mean matching offsets, because earlier keys differ in length per
      // language.
      StringResource(
  			id = "string:library_body_empty_ambiences",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 14955, 136),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14499, 104),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15035, 108),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 13911, 104),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14018, 104)
    		),
    		key = "library_body_empty_ambiences"
  		)
}

/**
 * The de start follows the longest range so far: 14955 + 136 + 1 = 15092.
 */
private val library_body_empty_one_shots by lazy {
      // Each item's path must point to the file whose qualifiers it declares. An item whose offset
      // no longer matches its own file would read bytes belonging to a neighbouring key.
      StringResource(
  			id = "string:library_body_empty_one_shots",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15092, 108),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14604, 92),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15144, 108),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14016, 100),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14123, 100)
    		),
    		key = "library_body_empty_one_shots"
  		)
}

/**
 * The pt-BR start is 14016 + 100 + 1 = 14117. At 77 bytes, that range is shorter than the 93-byte
 * default.
 */
private val library_body_empty_scenes by lazy {
      // All five items use the same path prefix. Only the values folder segment distinguishes one
      // language file from another.
      StringResource(
  			id = "string:library_body_empty_scenes",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15201, 117),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14697, 89),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15253, 97),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14117, 77),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14224, 93)
    		),
    		key = "library_body_empty_scenes"
  		)
}

/**
 * The button keys follow the body texts: the de start is 15201 + 117 + 1 = 15319, and the fr start
 * is 15253 + 97 + 1 = 15351.
 */
private val library_button_discover_ambiences by lazy {
      // A locale with none of the listed languages matches no qualified item and gets the 65-byte
      // range from the default file at 14318.
      StringResource(
  			id = "string:library_button_discover_ambiences",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15319, 73),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14787, 69),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15351, 73),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14195, 69),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14318, 65)
    		),
    		key = "library_button_discover_ambiences"
  		)
}

/**
 * The es start is 14787 + 69 + 1 = 14857, and the fr start is 15351 + 73 + 1 = 15425.
 */
private val library_button_discover_one_shots by lazy {
      // As in every entry, the key passed at the end equals the id minus its "string:" prefix.
      StringResource(
  			id = "string:library_button_discover_one_shots",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15393, 69),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14857, 65),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15425, 73),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14265, 65),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14384, 65)
    		),
    		key = "library_button_discover_one_shots"
  		)
}

/**
 * The default start is 14384 + 65 + 1 = 14450. de and es share a 62-byte size while sitting at
 * different offsets.
 */
private val library_button_discover_scenes by lazy {
      // fr is the longest range for this key at 70 bytes, so sizes must come from each file rather
      // than from one language.
      StringResource(
  			id = "string:library_button_discover_scenes",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15463, 62),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14923, 62),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15499, 70),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14331, 58),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14450, 58)
    		),
    		key = "library_button_discover_scenes"
  		)
}

/**
 * This key has the smallest ranges here, 36 to 40 bytes. The default starts at 14450 + 58 + 1 =
 * 14509.
 */
private val library_button_leave by lazy {
      // The de range ends at 15526 + 40 - 1 = 15565, which fixes where the next key's de range
      // starts.
      StringResource(
  			id = "string:library_button_leave",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15526, 40),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 14986, 36),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15570, 40),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14390, 36),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14509, 36)
    		),
    		key = "library_button_leave"
  		)
}

/**
 * The de start is 15526 + 40 + 1 = 15567, and the fr start is 15570 + 40 + 1 = 15611, continuing
 * the chain.
 */
private val library_button_manage_sfx by lazy {
      // The default range runs from 14546 to 14546 + 49 - 1 = 14594. The ranges of every key above
      // must fit within the byte lengths of their own files.
      StringResource(
  			id = "string:library_button_manage_sfx",
    		items = setOf(
      			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 15567, 53),
      			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 15023, 53),
      			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 15611, 49),
      			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 14427, 53),
      			ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 14546, 49)
    		),
    		key = "library_button_manage_sfx"
  		)
}
