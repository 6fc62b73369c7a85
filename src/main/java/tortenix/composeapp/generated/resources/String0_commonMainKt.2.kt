/*
 * Builds string resource descriptors as lazily initialized extension properties on Res.string,
 * each created once on first read and then cached by the lazy delegate. Each descriptor pairs an
 * id and key with a set of ResourceItem entries, one per locale variant, and each entry points at
 * a byte range inside a per-locale .cvr file. When a string is looked up, the Compose resources
 * library matches the current language and region against each entry's qualifiers, falls back to
 * the entry with no qualifiers, and reads the chosen range. Nothing here reads files itself, so
 * the offsets and lengths must stay consistent with the .cvr files they name. Every property
 * carries the experimental opt-in marker, so code that uses one must opt in as well.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource descriptors for the code redemption, common action
// and common button strings.
@OptIn(ExperimentalResourceApi::class)
internal val code_redemption_title_redeem_delegate: Lazy<StringResource> = lazy {
      // The id carries the resource type as a prefix and the key is the bare name. Each
      // ResourceItem holds a qualifier set, a file path, a byte offset and a byte length. For
      // example, the default entry is read from offset 4725 for 56 bytes and ends before 4781. The
      // next default entry, at 4782, starts one byte later, so the ranges do not overlap.
      StringResource(
  id = "string:code_redemption_title_redeem", 
  key = "code_redemption_title_redeem",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4684, 56),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4424, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4540, 56),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4232, 64),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4725, 56)
  )
)
}

/**
 * In every locale file this range starts one byte after the redeem title's range ends. For
 * example, German 4684 + 56 = 4740 is followed by 4741, and Spanish 4424 + 60 = 4484 is followed
 * by 4485. Editing one length without the file would make reads cut into the neighbouring entry.
 */
@OptIn(ExperimentalResourceApi::class)
internal val code_redemption_title_success_delegate: Lazy<StringResource> = lazy {
      // The pt-BR entry needs both its language and its region qualifier to match. A locale that
      // matches only the language does not meet that entry's full qualifier set.
      StringResource(
  id = "string:code_redemption_title_success", 
  key = "code_redemption_title_success",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4741, 57),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4485, 57),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4597, 61),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4297, 53),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4782, 57)
  )
)
}

/**
 * The French range begins at 4659, just after the success title's 4597 + 61 = 4658. The default
 * begins at 4840, after 4782 + 57 = 4839.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_action_select_all_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_action_select_all", 
  key = "common_action_select_all",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4799, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4543, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4659, 56),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4351, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4840, 48)
  )
)
}

/**
 * The lengths differ from the select-all entry in every locale: French 62 against 56, and default
 * 50 against 48. Each range has to be taken from its own file, not derived from a sibling key.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_action_unselect_all_delegate: Lazy<StringResource> = lazy {
      // Only the entry whose qualifiers match the running locale is read. The other four ranges
      // are never touched for that lookup.
      StringResource(
  id = "string:common_action_unselect_all", 
  key = "common_action_unselect_all",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4852, 54),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4600, 58),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4716, 62),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4404, 54),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4889, 50)
  )
)
}

/**
 * The four translated entries all have length 40 and the default has 36. Lengths are per file and
 * per locale, so a value from one locale is not valid for another.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_cancel_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_cancel", 
  key = "common_button_cancel",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4907, 40),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4659, 40),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4779, 40),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4459, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4940, 36)
  )
)
}

/**
 * The German range starts at 4948 and runs 43 bytes to 4990. The confirm entry then starts at
 * 4992.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_close_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_close", 
  key = "common_button_close",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4948, 43),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4700, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4820, 35),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4500, 35),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4977, 35)
  )
)
}

/**
 * The German confirm range, 4992 + 45 = 5037, is directly followed by the German download-scene
 * entry at 5038. No German entry sits between them.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_confirm_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_confirm", 
  key = "common_button_confirm",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4992, 45),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4736, 41),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4856, 41),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4536, 41),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5013, 41)
  )
)
}

/**
 * Only the unqualified entry exists, so every locale, including de, es, fr and pt-BR, resolves to
 * the default text. The default range, 5055 + 43 = 5098, lies between confirm (ending at 5053) and
 * download-scene (starting at 5099).
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_copy_link_delegate: Lazy<StringResource> = lazy {
      // With a single item, no qualifier matching can choose anything else. Adding a translation
      // means adding a qualified ResourceItem with that locale file's own offset and length.
      StringResource(
  id = "string:common_button_copy_link", 
  key = "common_button_copy_link",
  items = setOf(
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5055, 43)
  )
)
}

/**
 * The translated lengths range from 52 in pt-BR to 68 in French. This shows that the ranges of one
 * key are sized independently in each file.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_download_scene_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_download_scene", 
  key = "common_button_download_scene",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5038, 64),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4778, 60),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4898, 68),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4578, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5099, 56)
  )
)
}

/**
 * In every file this entry comes after the unread-count entry, even though it is declared before
 * it. For example, the default unread-count range 5156 + 99 = 5255 is followed by this one at
 * 5256, and German 5103 + 111 = 5214 is followed by 5215. Declaration order says nothing about
 * file order.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_more_options_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_more_options", 
  key = "common_button_more_options",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5215, 58),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4939, 54),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5067, 54),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4731, 54),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5256, 50)
  )
)
}

/**
 * These are the largest ranges in this group, 99 to 111 bytes. The German entry alone is 111
 * bytes, so the German file is laid out differently from the others.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_more_options_unread_count_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_more_options_unread_count", 
  key = "common_button_more_options_unread_count",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5103, 111),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4839, 99),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4967, 99),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4631, 99),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5156, 99)
  )
)
}

/**
 * Every locale uses 28 bytes here. The default range starts at 5307, right after more-options ends
 * at 5256 + 50 = 5306.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_ok_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_ok", 
  key = "common_button_ok",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5274, 28),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4994, 28),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5122, 28),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4786, 28),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5307, 28)
  )
)
}

/**
 * This entry is stored after the preview entry in each file. For example, the default preview
 * range 5336 + 56 = 5392 is followed by 5393, and German 5303 + 64 = 5367 is followed by 5368.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_play_scene_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_play_scene", 
  key = "common_button_play_scene",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5368, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5096, 56),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5216, 52),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4880, 52),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5393, 48)
  )
)
}

/**
 * The Spanish range, 72 bytes, is the longest entry for this key. It ends at 5095, before the
 * Spanish play-scene entry at 5096.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_play_scene_preview_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_play_scene_preview", 
  key = "common_button_play_scene_preview",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5303, 64),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5023, 72),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5151, 64),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4815, 64),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5336, 56)
  )
)
}

/**
 * The default range 5442 + 36 ends at 5478, just after play-scene's 5393 + 48 = 5441. The French
 * range, 5269 + 40 = 5309, is likewise followed by the next French entry in this group only later,
 * at 5385.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_remove_delegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:common_button_remove", 
  key = "common_button_remove",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5421, 40),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5153, 36),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5269, 40),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4933, 40),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5442, 36)
  )
)
}

/**
 * Unlike most entries above, this one does not begin right after its predecessor: the default
 * remove range ends at 5478 and this range starts at 5530. Offsets therefore cannot be inferred
 * from neighbouring declarations and must come from the .cvr files themselves.
 */
@OptIn(ExperimentalResourceApi::class)
internal val common_button_save_delegate: Lazy<StringResource> = lazy {
      // The lazy delegate builds this object once, on first access, and returns the same instance
      // on every later read. Changing the items here only changes which byte ranges the library
      // reads, never the stored text.
      StringResource(
  id = "string:common_button_save", 
  key = "common_button_save",
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 5525, 38),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5245, 38),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 5385, 42),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 5037, 34),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 5530, 34)
  )
)
}
