/*
 * Declares lazily built, per-locale string resource descriptors that the Compose resources runtime
 * uses to find localized text for the player's buttons, error messages and labels. Each private
 * extension property on Res.string builds one StringResource the first time it is read, and
 * Kotlin's default lazy mode synchronizes that first build before caching the object. Every
 * descriptor lists five ResourceItems: German, Spanish, French, Brazilian Portuguese and one
 * unqualified default. Each item points to a byte offset and length inside a locale's
 * strings.commonMain.cvr file, so the runtime can read a single entry without parsing the whole
 * file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.StringResource

// String resource descriptors for the player buttons, errors and labels,
// each built lazily with its per-locale resource items.
@OptIn(ExperimentalResourceApi::class)
internal val player_button_pillar_exploreDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_button_pillar_explore", "player_button_pillar_explore",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 21955, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21279, 52),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22091, 52),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20639, 52),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20186, 48)
    )
) }

/**
 * Uses the same layout as the explore button entry above it. The entries sit back to back in each
 * file with one byte between them. For example, the explore default entry starts at 20186 and is
 * 48 bytes long, so it ends at 20233, and this entry starts at 20186 + 48 + 1 = 20235. Changing
 * any offset without shifting the entries after it would make the runtime read the wrong bytes.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_button_pillar_offDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_button_pillar_off", "player_button_pillar_off",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22004, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21332, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22144, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20692, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20235, 36)
    )
) }

/**
 * The first argument, "string:player_button_pillar_victory", is the resource id, and the second is
 * the key looked up in the file. Both must keep the same property name or lookups will fail. In
 * German, the previous entry ends at 22004 + 36 = 22040, so this one starts at 22041 and its 44
 * bytes run through 22084. The following entry then starts at 22086.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_button_pillar_victoryDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_button_pillar_victory", "player_button_pillar_victory",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22041, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21369, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22181, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20729, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20272, 48)
    )
) }

/**
 * The item with an empty qualifier set is the fallback. The library uses it when the current
 * locale matches none of de, es, fr or pt-BR. The default entry here is 34 bytes at offset 20321,
 * which is exactly 20272 + 48 + 1 after the victory entry. The German entry is 38 bytes and the
 * Spanish one 42, because each locale file stores its own text.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_button_playDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_button_play", "player_button_play",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22086, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21418, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22230, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20778, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20321, 34)
    )
) }

/**
 * Marked with the ExperimentalResourceApi opt-in annotation, so any code that reads it must opt in
 * as well. Being private, it can only be referenced inside this file. The Spanish entry starts at
 * 21461, which follows the play entry: 21418 + 42 = 21460, plus the one-byte gap. The default
 * entry is 42 bytes at 20356.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_button_settingsDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_button_settings", "player_button_settings",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22125, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21461, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22269, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20821, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20356, 42)
    )
) }

/**
 * This Brazilian Portuguese item needs both LanguageQualifier("pt") and RegionQualifier("BR"). The
 * library therefore treats it as a regional match, not a general Portuguese one. Sizes differ
 * widely between locales, from 82 bytes for the default to 106 for French. Each offset must follow
 * the real previous entry: 22269 + 46 + 1 = 22316 for French, after the settings entry.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_ambience_level_changeDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_ambience_level_change", "player_error_ambience_level_change",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22176, 98),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21504, 94),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22316, 106),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20872, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20399, 82)
    )
) }

/**
 * The lazy delegate means the StringResource and its item set are built only on first read. Every
 * later read returns the same cached instance. The default entry here takes 69 bytes from offset
 * 20482, which is the ambience entry's 20399 + 82 + 1. In Brazilian Portuguese it takes 73 bytes
 * from 20963, so the next entry in that file begins at 21037.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_intensity_changeDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_intensity_change", "player_error_intensity_change",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22275, 85),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21599, 77),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22423, 89),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 20963, 73),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20482, 69)
    )
) }

/**
 * The French entry is the longest of the five at 107 bytes, starting at 22513, so the next French
 * entry must begin at 22513 + 107 + 1 = 22621. The default entry sits at 20552, right after the
 * intensity error's 20482 + 69 + 1. Each locale has its own path, so offsets from one file never
 * apply to another.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_mix_setting_changeDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_mix_setting_change", "player_error_mix_setting_change",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22361, 95),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21677, 91),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22513, 107),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21037, 95),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20552, 75)
    )
) }

/**
 * The German entry starts at 22457 and is 80 bytes long, ending at 22536. That leaves the one-byte
 * gap before the pillar state entry at 22538. The default and Brazilian Portuguese entries are
 * both 68 bytes, but they live at different offsets (20628 and 21133) in different files. Equal
 * sizes across locales do not imply equal offsets.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_party_eq_changeDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_party_eq_change", "player_error_party_eq_change",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22457, 80),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21769, 72),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22621, 88),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21133, 68),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20628, 68)
    )
) }

/**
 * The five items are held in a Set, so their order here does not affect lookup. The library
 * chooses among them by qualifiers, not by position. The Spanish entry runs 81 bytes from 21842,
 * so the following Spanish entry starts at 21924. The default entry's 69 bytes from 20697 put the
 * next default entry at 20767.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_pillar_stateDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_pillar_state", "player_error_pillar_state",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22538, 89),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21842, 81),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22710, 93),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21202, 77),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20697, 69)
    )
) }

/**
 * The default entry is the shortest here at 59 bytes, starting at 20767, so the default chain
 * continues at 20767 + 59 + 1 = 20827. The German entry spans 79 bytes from 22628, and the next
 * German entry starts at 22708. If a translation's stored length changes, every later offset in
 * that file has to move by the same amount.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_play_pauseDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_play_pause", "player_error_play_pause",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22628, 79),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21924, 71),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22804, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21280, 67),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20767, 59)
    )
) }

/**
 * Holds the largest entries in this set: 112 bytes in German, 104 in Spanish, 116 in French, 100
 * in Brazilian Portuguese and 92 in the default file. For French, 22880 + 116 + 1 = 22997, where
 * the one-shot error entry begins. The id and key both carry the full property name, so renaming
 * the property alone would not change what the runtime looks up.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_playback_ambience_variationDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_playback_ambience_variation", "player_error_playback_ambience_variation",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22708, 112),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 21996, 104),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22880, 116),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21348, 100),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20827, 92)
    )
) }

/**
 * Follows the same shape as the others: five locale items, each with a path, an offset and a
 * length. The Spanish entry covers 78 bytes from 22101 and ends at 22178. The sound engine entry
 * follows at 22180. The default entry is 70 bytes at 20920, which is the ambience variation's
 * 20827 + 92 + 1.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_playback_one_shotDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_playback_one_shot", "player_error_playback_one_shot",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22821, 86),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22101, 78),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 22997, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21449, 74),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20920, 70)
    )
) }

/**
 * German and Spanish are both 90 bytes, at offsets 22908 and 22180 in their own files. French is
 * 98 bytes at 23088, so the next French entry starts at 23088 + 98 + 1 = 23187. Because the
 * runtime reads by offset and length, a mismatch between these numbers and the file contents would
 * return cut-off or unrelated text, not an error about the key.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_starting_sound_engineDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_starting_sound_engine", "player_error_starting_sound_engine",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22908, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22180, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23088, 98),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21524, 86),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 20991, 78)
    )
) }

/**
 * The default entry is 62 bytes from 21070, continuing the default chain from 20991 + 78 + 1. The
 * Brazilian Portuguese entry is 78 bytes from 21611, so it ends at 21688, and the intensity label
 * entry starts at 21690. Without a region-qualified match for the current locale, the library
 * falls back to the unqualified default item here.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_error_vocals_toggleDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_error_vocals_toggle", "player_error_vocals_toggle",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 22999, 82),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22271, 86),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23187, 102),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21611, 78),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21070, 62)
    )
) }

/**
 * Comes last in this file's chain of entries. Its offsets follow the vocals toggle entry in every
 * locale; for example, the default entry starts at 21070 + 62 + 1 = 21133 and spans 42 bytes.
 * German, Spanish, French and Brazilian Portuguese all store 46 bytes here, in the range 23082 to
 * 23127 for German.
 */
@OptIn(ExperimentalResourceApi::class)
internal val player_label_intensityDelegate: Lazy<StringResource> =
    lazy { org.jetbrains.compose.resources.StringResource (
    "string:player_label_intensity", "player_label_intensity",
        setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 23082, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 22358, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 23290, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 21690, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 21133, 42)
    )
) }
