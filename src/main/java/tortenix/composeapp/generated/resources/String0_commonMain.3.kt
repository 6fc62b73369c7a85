/*
 * Declares lazily built Compose Multiplatform string resources for shared error, label and message
 * texts. Each private property pairs a resource id and key with a set of ResourceItem entries.
 * Each entry names the qualifiers it applies to, a compiled .cvr strings file, and a byte offset
 * and length inside that file. At lookup time the Compose resources runtime picks the entry whose
 * qualifiers fit the current locale, or else the unqualified one, then reads only that byte range.
 * No state is shared apart from each property's own lazy cache, so the properties can be read in
 * any order.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources for common error, label and message texts, each listing its
// translated items.

internal val common_error_storage_full_delegate: Lazy<StringResource> = lazy {
      // The first argument is the id with a "string:" type prefix, and the second is the bare key.
      // A German locale selects the de item, which reads 149 bytes from offset 6971. A language
      // with no entry here, such as Italian, falls back to the empty-qualifier item at 6760, which
      // is 129 bytes long.
      StringResource("string:common_error_storage_full", "common_error_storage_full", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 6971, 149),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6595, 145),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 6843, 125),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6363, 121),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 6760, 129)
        ))
  }

  /**
   * `by lazy` builds the StringResource and its item set only when the property is first read, and
   * every later read returns that same instance. Kotlin's default lazy mode is synchronized, so
   * two threads reading it at once still build it only once.
   */
  internal val common_error_unknown_delegate: Lazy<StringResource> = lazy {
      // Byte ranges in one .cvr file sit next to each other here: the default storage_full entry
      // ends at 6760 + 129 = 6889, and this default entry starts at 6890. If either length is
      // edited, the following offsets no longer point at the right text.
      StringResource("string:common_error_unknown", "common_error_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7121, 80),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6741, 72),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 6969, 76),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6485, 68),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 6890, 68)
        ))
  }

  /**
   * Byte lengths differ by language because each translation encodes to a different size, so a
   * length is never copied from one locale to another.
   */
  internal val common_label_add_to_available_scenes_delegate: Lazy<StringResource> = lazy {
      // The de entry starts at 7202, two bytes past the end of common_error_unknown's de range
      // (7121 + 80 = 7201), which again leaves a single byte between neighbours.
      StringResource("string:common_label_add_to_available_scenes", "common_label_add_to_available_scenes", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7202, 92),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6814, 84),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7046, 88),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6554, 88),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 6959, 76)
        ))
  }

  /**
   * Every ResourceItem in a set carries a distinct qualifier set, so for a given locale at most
   * one translated entry matches, plus the default.
   */
  internal val common_label_added_to_delegate: Lazy<StringResource> = lazy {
      // Here the four translations differ only slightly (49, 45, 45, 45 bytes) and the default is
      // 41. Each item must point into the .cvr file for its own locale folder, because the offsets
      // differ between files.
      StringResource("string:common_label_added_to", "common_label_added_to", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7295, 49),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6899, 45),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7135, 45),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6643, 45),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7036, 41)
        ))
  }

  /**
   * Reading this property costs nothing until a caller resolves it. Until then no item set or
   * qualifier objects exist.
   */
  internal val common_label_ambiences_delegate: Lazy<StringResource> = lazy {
      // The pt-BR entry holds two qualifiers, so both the language "pt" and the region "BR" must
      // fit the locale for it to be chosen over the default entry.
      StringResource("string:common_label_ambiences", "common_label_ambiences", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7345, 46),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6945, 42),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7181, 42),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6689, 46),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7078, 42)
        ))
  }

  /**
   * Unlike its neighbours, all four translations of this text are exactly 85 bytes, while the
   * default is 77.
   */
  internal val common_label_available_on_your_device_delegate: Lazy<StringResource> = lazy {
      // Offsets grow across the labels in each file: for es, 6988 + 85 = 7073, and
      // common_label_free then begins at 7074.
      StringResource("string:common_label_available_on_your_device", "common_label_available_on_your_device", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7392, 85),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6988, 85),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7224, 85),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6736, 85),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7121, 77)
        ))
  }

  /**
   * This is the shortest text in the set, at 33 to 37 bytes depending on locale.
   */
  internal val common_label_free_delegate: Lazy<StringResource> = lazy {
      // Worked default case: 7199 + 33 = 7232, and common_label_one_shots' default entry starts at
      // 7233.
      StringResource("string:common_label_free", "common_label_free", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7478, 37),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7074, 33),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7310, 37),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6822, 37),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7199, 33)
        ))
  }

  /**
   * All five entries are 42 bytes, so only the offsets tell the locales apart.
   */
  internal val common_label_one_shots_delegate: Lazy<StringResource> = lazy {
      // For de, 7516 + 42 = 7558 leads into the open_worlds_subscription entry at 7559, not into
      // open_worlds. The order of declarations in this file therefore does not follow byte order
      // in the .cvr files.
      StringResource("string:common_label_one_shots", "common_label_one_shots", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7516, 42),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7108, 42),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7348, 42),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6860, 42),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7233, 42)
        ))
  }

  /**
   * Every entry is 48 bytes, and each starts right after its locale's subscription text. For de,
   * 7559 + 65 = 7624, and this entry starts at 7625.
   */
  internal val common_label_open_worlds_delegate: Lazy<StringResource> = lazy {
      // Because each item addresses its bytes directly, reordering these declarations changes
      // nothing at runtime. Only the offset and length values decide which text is read.
      StringResource("string:common_label_open_worlds", "common_label_open_worlds", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7625, 48),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7233, 48),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7469, 48),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6981, 48),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7354, 48)
        ))
  }

  /**
   * The German entry (65 bytes) is much shorter than the other translations (77 to 81 bytes),
   * which shows that length tracks each locale's encoded text, not the key.
   */
  internal val common_label_open_worlds_subscription_delegate: Lazy<StringResource> = lazy {
      // The default entry ends at 7276 + 77 = 7353, one byte before common_label_open_worlds'
      // default entry at 7354.
      StringResource("string:common_label_open_worlds_subscription", "common_label_open_worlds_subscription", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7559, 65),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7151, 81),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7391, 77),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 6903, 77),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7276, 77)
        ))
  }

  /**
   * The lengths split into two values: de, pt-BR and the default use 35 bytes, while es and fr use
   * 39.
   */
  internal val common_label_scenes_delegate: Lazy<StringResource> = lazy {
      // The de range ends at 7674 + 35 = 7709, and the next message's de entry starts at 7710.
      StringResource("string:common_label_scenes", "common_label_scenes", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7674, 35),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7282, 39),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7518, 39),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7030, 35),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7403, 35)
        ))
  }

  /**
   * The four translated entries are 105 bytes each and the default is 89. A fallback to the
   * default therefore reads a shorter range from a different file.
   */
  internal val common_message_ambience_added_all_delegate: Lazy<StringResource> = lazy {
      // Default worked case: 7439 + 89 = 7528, and the following default entry starts at 7529.
      StringResource("string:common_message_ambience_added_all", "common_message_ambience_added_all", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7710, 105),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7322, 105),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7558, 105),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7066, 105),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7439, 89)
        ))
  }

  /**
   * This key differs from the entry above only by its suffix. The id, the key and every byte range
   * are separate, so editing one message never moves the other.
   */
  internal val common_message_ambience_added_current_delegate: Lazy<StringResource> = lazy {
      // The es and fr entries are 109 bytes and the de and pt-BR entries are 105, so no single
      // length can be shared across locales.
      StringResource("string:common_message_ambience_added_current", "common_message_ambience_added_current", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7816, 105),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7428, 109),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7664, 109),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7172, 105),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7529, 97)
        ))
  }

  /**
   * Each of the five entries has a different length (81, 85, 85, 89 and 77 bytes). Each must be
   * read from its own file with its own range.
   */
  internal val common_message_demo_mode_feature_disabled_delegate: Lazy<StringResource> = lazy {
      // For pt-BR, 7278 + 89 = 7367, and the next pt-BR entry starts at 7368.
      StringResource("string:common_message_demo_mode_feature_disabled", "common_message_demo_mode_feature_disabled", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 7922, 81),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7538, 85),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7774, 85),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7278, 89),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7627, 77)
        ))
  }

  /**
   * Resolution works as for the ambience messages: the locale picks one item, or the unqualified
   * default when none fits.
   */
  internal val common_message_one_shot_added_all_delegate: Lazy<StringResource> = lazy {
      // The fr and pt-BR entries are 101 bytes, the es and default entries are 89, and de is 93.
      StringResource("string:common_message_one_shot_added_all", "common_message_one_shot_added_all", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 8004, 93),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7624, 89),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7860, 101),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7368, 101),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7705, 89)
        ))
  }

  /**
   * This is the last resource shown, and it is built lazily on first read like the others.
   */
  internal val common_message_one_shot_added_current_delegate: Lazy<StringResource> = lazy {
      // The default entry covers 7795 to 7795 + 97 - 1 = 7891, and its fr entry is the longest in
      // this group at 105 bytes, starting at 7962.
      StringResource("string:common_message_one_shot_added_current", "common_message_one_shot_added_current", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 8098, 101),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 7714, 93),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 7962, 105),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 7470, 101),
            ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 7795, 97)
        ))
  }
