/*
 * Maps each player and settings string key to the slices of per-locale .cvr files that hold its
 * text. Every property is a lazy extension on Res.string. The first read builds one StringResource
 * from an id, a key and a set of ResourceItems, and later reads return that same instance. Each
 * ResourceItem pairs a qualifier set with a file path, a start offset and a size. The resource
 * library picks the item whose qualifiers fit the current environment and reads that slice. The
 * properties share no state beyond the files they index, and they can be read in any order.
 */
package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Generated string resource declarations for the common main source set.
// It holds lazily created StringResource entries for the player and settings labels,
// each listing its localized variants and their offsets and sizes in the .cvr files.
internal val Res.string.player_label_music: StringResource by lazy {
      // Trace of the default entry: it starts at 21176 and spans 34, so it ends before 21210, and
      // the now-playing default starts at 21211. German gives 23129 plus 34, or 23163, against
      // 23164. Consecutive ranges therefore sit one position apart, so lengthening any one string
      // shifts every later offset in the same file. These numbers stay correct only while they
      // match the .cvr files exactly.
      StringResource(
  id = "string:player_label_music", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23129, 34),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22405, 38),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23337, 38),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21737, 38),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21176, 34)
    ),
  key = "player_label_music"
)
      }

/**
 * Kotlin's lazy uses the synchronized mode by default, so concurrent first reads still yield a
 * single StringResource, and declaring a key costs nothing until some code reads it.
 */
internal val Res.string.player_label_now_playing: StringResource by lazy {
      // The id is the key with a string: prefix, a pattern every declaration here keeps, so
      // changing one without the other breaks that pairing.
      StringResource(
  id = "string:player_label_now_playing", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23164, 52),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22444, 52),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23376, 60),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21776, 48),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21211, 48)
    ),
  key = "player_label_now_playing"
)
      }

/**
 * The Portuguese item carries both a language and a region qualifier, and no item in any set here
 * has the language alone, so this is the only Portuguese text offered for each key.
 */
internal val Res.string.player_label_select_a_scene: StringResource by lazy {
      // Each set holds four localized items and one item with an empty qualifier set in the plain
      // values folder, which serves as the fallback when no qualified item fits. Sizes differ per
      // locale because each translation has its own length, here 55 in the default file and 67 in
      // the French one.
      StringResource(
  id = "string:player_label_select_a_scene", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23217, 59),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22497, 63),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23437, 67),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21825, 59),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21260, 55)
    ),
  key = "player_label_select_a_scene"
)
      }

/**
 * An offset is a position within one file per locale. Every German item points at the same
 * values-de file, so the qualifier chooses the file and the offset and size choose this string
 * inside it.
 */
internal val Res.string.player_label_variation: StringResource by lazy {
      // German trace: 23277 plus 42 gives 23319, one short of the 23320 where the vocals entry in
      // that file begins, which keeps the single-position gap seen throughout.
      StringResource(
  id = "string:player_label_variation", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23277, 42),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22561, 46),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23505, 42),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21885, 46),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21316, 42)
    ),
  key = "player_label_variation"
)
      }

/**
 * Every locale gives the same size, 35, here, although other keys show sizes that vary by locale.
 * The default range then leads to the next key, since 21359 plus 35 plus one is 21395, the body
 * tooltip's default offset.
 */
internal val Res.string.player_label_vocals: StringResource by lazy {
      StringResource(
  id = "string:player_label_vocals", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23320, 35),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22608, 35),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23548, 35),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21932, 35),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21359, 35)
    ),
  key = "player_label_vocals"
)
      }

/**
 * These are the longest texts in the group, 305 in the default file and 401 in Spanish. A long
 * entry moves every later offset by its length: the default 21395 plus 305 plus one gives 21701
 * for the reset button, and Spanish 22644 plus 401 plus one gives 23046.
 */
internal val Res.string.player_settings_body_party_eq_tooltip: StringResource by lazy {
      StringResource(
  id =
    "string:player_settings_body_party_eq_tooltip", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23356, 353),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22644, 401),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23584, 361),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21968, 357),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21395, 305)
    ),
  key = "player_settings_body_party_eq_tooltip"
)
      }

/**
 * French trace: 23946 plus 72 is 24018, one short of the 24019 at which the controls-disabled
 * entry begins.
 */
internal val Res.string.player_settings_button_reset: StringResource by lazy {
      StringResource(
  id = "string:player_settings_button_reset", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23710, 72),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23046, 64),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23946, 72),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22326, 60),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21701, 60)
    ),
  key = "player_settings_button_reset"
)
      }

/**
 * Sizes vary widely across locales for this key, from 115 in the default file to 155 in Spanish
 * and French. Each locale's offsets must therefore be read from its own file and cannot be derived
 * from another locale's.
 */
internal val Res.string.player_settings_label_controls_disabled: StringResource by lazy {
      StringResource(
  id =
    "string:player_settings_label_controls_disabled", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23783, 119),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23111, 155),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24019, 155),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22387, 147),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21762, 115)
    ),
  key = "player_settings_label_controls_disabled"
)
      }

/**
 * The Brazilian Portuguese text is the longest of the five here, 74 against 58 in the default
 * file. The default run reaches 21878 plus 58 plus one, or 21937, where the ambience-boosted label
 * starts.
 */
internal val Res.string.player_settings_label_headline: StringResource by lazy {
      StringResource(
  id = "string:player_settings_label_headline", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23903, 66),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23267, 62),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24175, 62),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22535, 74),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21878, 58)
    ),
  key = "player_settings_label_headline"
)
      }

/**
 * German trace: 23970 plus 82 plus one gives 24053, where the mix default label starts in that
 * file.
 */
internal val Res.string.player_settings_label_mix_ambience_boosted: StringResource by lazy {
      StringResource(
  id =
    "string:player_settings_label_mix_ambience_boosted", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23970, 82),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23330, 74),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24238, 78),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22610, 78),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21937, 74)
    ),
  key = "player_settings_label_mix_ambience_boosted"
)
      }

/**
 * Default trace: 22012 plus 53 plus one gives 22066, the start of the music-boosted label, so up
 * to this point byte order matches the order of the declarations.
 */
internal val Res.string.player_settings_label_mix_default: StringResource by lazy {
      StringResource(
  id = "string:player_settings_label_mix_default", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24053, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23405, 61),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24317, 57),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22689, 53),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22012, 53)
    ),
  key = "player_settings_label_mix_default"
)
      }

/**
 * All four localized items have size 71 while the default one has 67, which shows that sizes need
 * not agree across locales even for short labels.
 */
internal val Res.string.player_settings_label_mix_music_boosted: StringResource by lazy {
      StringResource(
  id =
    "string:player_settings_label_mix_music_boosted", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24107, 71),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23467, 71),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24375, 71),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22743, 71),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22066, 67)
    ),
  key = "player_settings_label_mix_music_boosted"
)
      }

/**
 * Here byte order departs from declaration order. The default text for this key spans 22134
 * through 22189, and the next range, at 22191, belongs to the party EQ tooltip declared further
 * down, not to the party EQ label declared next.
 */
internal val Res.string.player_settings_label_mix_preset: StringResource by lazy {
      StringResource(
  id = "string:player_settings_label_mix_preset", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24179, 64),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23539, 68),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24447, 72),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22815, 76),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22134, 56)
    ),
  key = "player_settings_label_mix_preset"
)
      }

/**
 * In every file this label's range follows the tooltip's: German 24244 plus 74 plus one gives the
 * 24319 used here, and the default 22191 plus 74 plus one gives 22266. Offsets must therefore be
 * checked against the files rather than inferred from neighbouring declarations.
 */
internal val Res.string.player_settings_label_party_eq: StringResource by lazy {
      StringResource(
  id = "string:player_settings_label_party_eq", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24319, 50),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23691, 50),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24599, 50),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22979, 50),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22266, 50)
    ),
  key = "player_settings_label_party_eq"
)
      }

/**
 * Although it is declared after the party EQ label, this tooltip sits before it in each file,
 * starting right after the mix preset range, since 22134 plus 56 plus one is 22191.
 */
internal val Res.string.player_settings_label_party_eq_tooltip: StringResource by lazy {
      StringResource(
  id =
    "string:player_settings_label_party_eq_tooltip", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24244, 74),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23608, 82),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24520, 78),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 22892, 86),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22191, 74)
    ),
  key = "player_settings_label_party_eq_tooltip"
)
      }

/**
 * French and default share size 65, while German reaches 77. The default range covers 22317
 * through 22381, taking the slot after the party EQ label, since 22266 plus 50 plus one is 22317.
 */
internal val Res.string.player_settings_label_volume_ambience: StringResource by lazy {
      StringResource(
  id = "string:player_settings_label_volume_ambience", 
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24370, 77),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23742, 73),
      ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24650, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23030, 73),
      ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22317, 65)
    ),
  key = "player_settings_label_volume_ambience"
)
      }
