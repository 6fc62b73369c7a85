/*
 * Declares Compose Multiplatform StringResource descriptors for the player volume labels and the
 * profile-screen button texts, each built lazily. Each descriptor pairs an id carrying the
 * "string:" prefix with a plain key, plus one ResourceItem per locale: German, Spanish, French,
 * Brazilian Portuguese and an unqualified default. A ResourceItem names the .cvr file for its
 * locale and gives the byte offset and byte length of the string's entry inside that file. At
 * runtime the library picks the item whose qualifiers fit the current environment and reads only
 * that slice. No descriptor exists until its property is first read, and after that the same
 * instance is reused.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource descriptors for the player settings and profile strings.
private val player_settings_label_volume_master: StringResource by lazy {
      // The item with the empty qualifier set is the fallback when no language item matches. The
      // pt item lists both a language and a region qualifier, so it only fits an environment that
      // has both. Here the default entry starts at byte 22383 and is 63 bytes long, ending just
      // before 22446.
      StringResource("string:player_settings_label_volume_master", "player_settings_label_volume_master", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24448, 67),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23816, 67),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24716, 67),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23104, 67),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22383, 63),
      ))
}

/**
 * This property follows the same lazy pattern, so the Kotlin lazy delegate builds the descriptor
 * once on first access and caches it for every later read.
 */
private val player_settings_label_volume_music: StringResource by lazy {
      // The offsets show that entries sit back to back with one byte between them. In the default
      // file, 22447 + 58 = 22505, and the next entry starts at 22506; in the French file, 24784 +
      // 62 = 24846, and the next entry starts at 24847.
      StringResource("string:player_settings_label_volume_music", "player_settings_label_volume_music", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24516, 66),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23884, 66),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24784, 62),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23172, 66),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22447, 58),
      ))
}

/**
 * If an entry in a .cvr file grows or shrinks, the offsets of every later entry in that same file
 * shift. All of those offsets in this file have to move together.
 */
private val player_settings_label_volume_one_shots: StringResource by lazy {
      // Lengths differ by locale because each translation is stored separately. For example, 74
      // bytes in German against 70 elsewhere. German runs 24583 + 74 = 24657, and the next German
      // entry begins at 24658.
      StringResource("string:player_settings_label_volume_one_shots", "player_settings_label_volume_one_shots", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24583, 74),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 23951, 70),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24847, 70),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23239, 70),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22506, 70),
      ))
}

/**
 * The id and the key repeat the same name, with the id adding the "string:" prefix. Changing one
 * without the other would make this descriptor's id no longer match its key.
 */
private val profile_button_already_have_account: StringResource by lazy {
      // French is the longest entry here at 83 bytes, spanning 24918 + 83 = 25001. The next French
      // entry starts at 25002, keeping the one-byte gap.
      StringResource("string:profile_button_already_have_account", "profile_button_already_have_account", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24658, 79),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24022, 75),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 24918, 83),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23310, 67),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22577, 75),
      ))
}

/**
 * The Kotlin lazy delegate keeps the first-access construction thread-safe by default, so
 * concurrent first reads still build only one descriptor.
 */
private val profile_button_change_password: StringResource by lazy {
      // The Brazilian Portuguese entry runs 23378 + 58 = 23436, and the following pt-BR entry
      // starts at 23437. A wrong length here would make the read spill into, or cut short of, the
      // neighbouring entry.
      StringResource("string:profile_button_change_password", "profile_button_change_password", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24738, 62),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24098, 66),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25002, 70),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23378, 58),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22653, 58),
      ))
}

/**
 * This follows the same five-locale layout as the others. Each of the four qualified items points
 * to a different values-<locale> directory, and the unqualified item points to the plain values
 * directory.
 */
private val profile_button_contact_support: StringResource by lazy {
      // The Spanish entry is 78 bytes long, spanning 24165 + 78 = 24243. The next Spanish entry
      // begins at 24244.
      StringResource("string:profile_button_contact_support", "profile_button_contact_support", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24801, 66),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24165, 78),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25073, 66),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23437, 62),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22712, 58),
      ))
}

/**
 * Each property is private and top-level, so only code in this file can read it directly.
 */
private val profile_button_create_account: StringResource by lazy {
      // In the default file, 22771 + 57 = 22828, and the next default entry starts at 22829. That
      // keeps the default file's entries contiguous apart from the separator byte.
      StringResource("string:profile_button_create_account", "profile_button_create_account", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24868, 57),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24244, 53),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25140, 61),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23500, 53),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22771, 57),
      ))
}

/**
 * The five items here point to five different files, so each offset only makes sense within its
 * own file. The numbers cannot be compared across locales.
 */
private val profile_button_delete_account: StringResource by lazy {
      // French needs 65 bytes where the other locales use 57. The French entry spans 25202 + 65 =
      // 25267, and the next French entry starts at 25268.
      StringResource("string:profile_button_delete_account", "profile_button_delete_account", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24926, 57),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24298, 57),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25202, 65),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23554, 57),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22829, 57),
      ))
}

/**
 * This is the shortest group of entries in the file, at 42 bytes for most locales and 46 for
 * German.
 */
private val profile_button_dismiss: StringResource by lazy {
      // The German entry runs 24984 + 46 = 25030, and the next German entry begins at 25031. The
      // four 42-byte items differ only in their file and offset.
      StringResource("string:profile_button_dismiss", "profile_button_dismiss", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 24984, 46),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24356, 42),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25268, 42),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23612, 42),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22887, 42),
      ))
}

/**
 * This is built on first read just like the rest. Until then, nothing in the list of five items
 * exists.
 */
private val profile_button_dont_have_account: StringResource by lazy {
      // The Spanish entry spans 24399 + 72 = 24471, and the next Spanish entry starts at 24472,
      // with one byte between them.
      StringResource("string:profile_button_dont_have_account", "profile_button_dont_have_account", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25031, 64),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24399, 72),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25311, 76),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23655, 68),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 22930, 72),
      ))
}

/**
 * Selection works the same way here. A German, Spanish or French locale takes its own item, a
 * pt-BR environment takes the two-qualifier item, and anything else uses the empty-qualifier
 * default.
 */
private val profile_button_forgot_your_password: StringResource by lazy {
      // The default entry runs 23003 + 71 = 23074, and the following default entry begins at
      // 23075.
      StringResource("string:profile_button_forgot_your_password", "profile_button_forgot_your_password", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25096, 71),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24472, 79),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25388, 75),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23724, 71),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23003, 71),
      ))
}

/**
 * The keys in this file run in alphabetical order, and the offsets within each file increase in
 * the same order. So later properties always point further into their .cvr file.
 */
private val profile_button_join_discord: StringResource by lazy {
      // The pt-BR entry spans 23796 + 71 = 23867, and the next pt-BR entry starts at 23868. The
      // default entry is shorter here, at 59 bytes.
      StringResource("string:profile_button_join_discord", "profile_button_join_discord", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25168, 71),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24552, 67),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25464, 71),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23796, 71),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23075, 59),
      ))
}

/**
 * This is another lazily built descriptor. Its id, key and five items must stay in step with the
 * matching entry in each .cvr file.
 */
private val profile_button_leave_review: StringResource by lazy {
      // Spanish runs 24620 + 59 = 24679, and the next Spanish entry starts at 24680. pt-BR is the
      // longest here at 67 bytes.
      StringResource("string:profile_button_leave_review", "profile_button_leave_review", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25240, 59),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24620, 59),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25536, 55),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23868, 67),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23135, 55),
      ))
}

/**
 * This is one of the shorter entries. pt-BR and the default both take 37 bytes.
 */
private val profile_button_log_in: StringResource by lazy {
      // French spans 25592 + 45 = 25637, and the next French entry starts at 25638.
      StringResource("string:profile_button_log_in", "profile_button_log_in", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25300, 41),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24680, 49),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25592, 45),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23936, 37),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23191, 37),
      ))
}

/**
 * Like every descriptor here, this one lists exactly the same five qualifier sets. A locale
 * missing from that list would fall back to the default item.
 */
private val profile_button_login_apple: StringResource by lazy {
      // The default entry runs 23229 + 58 = 23287, and the next default entry starts at 23288.
      StringResource("string:profile_button_login_apple", "profile_button_login_apple", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25342, 58),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24730, 70),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25638, 66),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 23974, 58),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23229, 58),
      ))
}

/**
 * This is the last descriptor in the file, and its entries sit highest in each .cvr file. For
 * example, German starts at 25401.
 */
private val profile_button_login_email: StringResource by lazy {
      // German spans 25401 + 62 = 25463, and the default entry spans 23288 + 58 = 23346. A read
      // uses only the offset and length of the item that was selected.
      StringResource("string:profile_button_login_email", "profile_button_login_email", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 25401, 62),
          ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 24801, 70),
          ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 25705, 70),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 24033, 58),
          ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 23288, 58),
      ))
}
