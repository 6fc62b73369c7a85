/*
 * Declares one lazily created StringResource per discover-screen text. Each one pairs a prefixed
 * id and a bare key with a set of ResourceItem entries, and each entry points into a
 * strings.commonMain.cvr file for one locale directory. When text is requested, the Compose
 * resources library compares each item's LanguageQualifier and RegionQualifier set with the
 * current environment; the item with the empty set is the default. It then reads the text from the
 * chosen file at the position given by the last two arguments. Nothing is built until a property
 * is first read, and the properties share no state beyond the files they reference.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource descriptors for the discover screen strings, each listing its per-language resource items.
@InternalResourceApi
internal object String1_commonMainKt {
  /**
   * The last two ResourceItem arguments are the start and length of this text in that item's file.
   * For German, 11455 plus 55 gives 11510, and the next German text,
   * discover_button_download_free, starts at 11511. Texts therefore sit back to back, each one
   * position past the end of the one before.
   */
  public val discover_button_download_collection: StringResource by lazy { 
      // The descriptor is constructed only on first access. Kotlin's default lazy mode is
      // synchronized, so concurrent first reads still build it once, and every later read returns
      // the same cached instance.
      StringResource(
  			"string:discover_button_download_collection", "discover_button_download_collection",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11455, 55),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10947, 59),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11375, 59),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10587, 55),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10732, 59),
  			)
  		)
  }
  
  /**
   * Each locale file lays out its texts independently. This entry starts at 11511 in the German
   * file but at 10643 in the pt-BR file, so a start and length are only meaningful together with
   * the path in the same item.
   */
  public val discover_button_download_free: StringResource by lazy { 
      // The id is the key with a string: prefix, and the bare key follows it. Both are spelled out
      // per property, so renaming a key means editing both arguments as well as the property name.
      StringResource(
  			"string:discover_button_download_free", "discover_button_download_free",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11511, 69),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11007, 61),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11435, 65),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10643, 57),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10792, 57),
  			)
  		)
  }
  
  /**
   * Only the unqualified default item exists here. Whatever the locale, it is the sole candidate,
   * so German, Spanish, French and Brazilian Portuguese users all get the text from the default
   * values directory.
   */
  public val discover_button_featured_carousel_next: StringResource by lazy { 
      StringResource(
  			"string:discover_button_featured_carousel_next", "discover_button_featured_carousel_next",
  			setOf(
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10895, 70),
  			)
  		)
  }
  
  /**
   * This has the same single-default layout as the next-button entry. Its item at 10966 follows
   * that entry directly in the default file, since 10895 plus 70 ends at 10965.
   */
  public val discover_button_featured_carousel_previous: StringResource by lazy { 
      StringResource(
  			"string:discover_button_featured_carousel_previous", "discover_button_featured_carousel_previous",
  			setOf(
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 10966, 82),
  			)
  		)
  }
  
  /**
   * In the default file this text starts at 11049, one past the end of the previous-button entry
   * at 10966 + 82 = 11048.
   */
  public val discover_button_subscribe: StringResource by lazy { 
      // The pt-BR item is the only one keyed by two qualifiers, LanguageQualifier("pt") plus
      // RegionQualifier("BR"). The other localized items carry a language qualifier alone.
      StringResource(
  			"string:discover_button_subscribe", "discover_button_subscribe",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11634, 49),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11114, 49),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11554, 45),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10742, 45),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11049, 45),
  			)
  		)
  }
  
  /**
   * In every file this entry comes after update_later and update_now, even though it is declared
   * before them. In the default file, 11095 + 44 reaches update_now at 11140, and 11140 + 50
   * reaches this entry at 11191. The declaration order of the properties therefore says nothing
   * about where texts lie in the files.
   */
  public val discover_button_update: StringResource by lazy { 
      // Lengths vary per locale for the same key, from 38 in the default file to 50 in German and
      // French. A length is never transferable from one item to another.
      StringResource(
  			"string:discover_button_update", "discover_button_update",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11796, 50),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11276, 46),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11720, 50),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10896, 42),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11191, 38),
  			)
  		)
  }
  
  /**
   * This is the first of the three update texts in each file. In the Spanish file it starts at
   * 11164 and runs 52, so update_now begins at 11217.
   */
  public val discover_button_update_later: StringResource by lazy { 
      StringResource(
  			"string:discover_button_update_later", "discover_button_update_later",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11684, 48),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11164, 52),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11600, 48),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10788, 52),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11095, 44),
  			)
  		)
  }
  
  /**
   * French has the longest item here at 70, against 50 for the default. Its French start of 11649
   * is 11600 + 48 + 1, directly after update_later.
   */
  public val discover_button_update_now: StringResource by lazy { 
      StringResource(
  			"string:discover_button_update_now", "discover_button_update_now",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11733, 62),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11217, 58),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11649, 70),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10841, 54),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11140, 50),
  			)
  		)
  }
  
  /**
   * The German item begins at 12163, which is 11847 + 315 + 1, right after the with_free variant.
   * In each file the with_free text is stored first, although it is declared second.
   */
  public val discover_dialog_body_mixed_scenes_message: StringResource by lazy { 
      // The default item ends at 11494 + 181 = 11675. The open-worlds title starts at 11676, so
      // this message is followed by that title rather than by the text declared next here.
      StringResource(
  			"string:discover_dialog_body_mixed_scenes_message", "discover_dialog_body_mixed_scenes_message",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12163, 197),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11643, 213),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12107, 209),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11231, 193),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11494, 181),
  			)
  		)
  }
  
  /**
   * The with_free variant is the longest text in this set in every locale, at 263 to 335, against
   * 181 to 213 for the plain mixed-scenes message.
   */
  public val discover_dialog_body_mixed_scenes_message_with_free: StringResource by lazy {
      // In the default file it starts at 11230, immediately after discover_button_update ends at
      // 11191 + 38 = 11229.
      StringResource(
  			"string:discover_dialog_body_mixed_scenes_message_with_free", "discover_dialog_body_mixed_scenes_message_with_free",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 11847, 315),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11323, 319),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 11771, 335),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 10939, 291),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11230, 263),
  			)
  		)
  }
  
  /**
   * Four of the five items are 77 long and only Spanish differs at 81. Equal lengths across files
   * do not make the start positions interchangeable.
   */
  public val discover_dialog_title_open_worlds_content: StringResource by lazy {
      StringResource(
  			"string:discover_dialog_title_open_worlds_content", "discover_dialog_title_open_worlds_content",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12361, 77),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11857, 81),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12317, 77),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11425, 77),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11676, 77),
  			)
  		)
  }
  
  /**
   * This text directly follows the open-worlds title in each file. In the French file, 12317 + 77
   * + 1 gives this item's start of 12395.
   */
  public val discover_label_featured_tag_new: StringResource by lazy {
      StringResource(
  			"string:discover_label_featured_tag_new", "discover_label_featured_tag_new",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12439, 43),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11939, 47),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12395, 51),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11503, 47),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11754, 43),
  			)
  		)
  }
  
  /**
   * All four localized items are 59 long and only the default is 55. The default item starts at
   * 11798, one past 11754 + 43 from the new-tag entry.
   */
  public val discover_label_featured_tag_updated: StringResource by lazy {
      StringResource(
  			"string:discover_label_featured_tag_updated", "discover_label_featured_tag_updated",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12483, 59),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 11987, 59),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12447, 59),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11551, 59),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11798, 55),
  			)
  		)
  }
  
  /**
   * Spanish is the longest item here at 90. The next Spanish text,
   * discover_message_update_required, starts at 12047 + 90 + 1 = 12138.
   */
  public val discover_message_already_installed: StringResource by lazy {
      StringResource(
  			"string:discover_message_already_installed", "discover_message_already_installed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12543, 78),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12047, 90),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12507, 78),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11611, 74),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11854, 78),
  			)
  		)
  }
  
  /**
   * French at 148 is the longest of these five items. Because every start and length is fixed
   * here, a text change in one file moves every later start in that same file. All of those
   * numbers must change with it, or reads return the wrong span.
   */
  public val discover_message_update_required: StringResource by lazy {
      StringResource(
  			"string:discover_message_update_required", "discover_message_update_required",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12622, 128),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12138, 116),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12586, 148),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11686, 112),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 11933, 112),
  			)
  		)
  }
  
  /**
   * The default item at 12046 follows update_required, since 11933 + 112 ends at 12045.
   */
  public val discover_title_discover: StringResource by lazy {
      StringResource(
  			"string:discover_title_discover", "discover_title_discover",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12751, 43),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12255, 43),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12735, 47),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11799, 43),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12046, 43),
  			)
  		)
  }
  
  /**
   * In every file shown, this entry follows the discover title directly. In German, 12751 + 43 + 1
   * gives its start of 12795, and in the default file 12046 + 43 + 1 gives 12090.
   */
  public val discover_title_no_internet_connection: StringResource by lazy {
      // Every locale that has its own item appears here, so a missing translation would fall back
      // to the default only if its item were dropped from this set.
      StringResource(
  			"string:discover_title_no_internet_connection", "discover_title_no_internet_connection",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 12795, 77),
  				ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 12299, 77),
  				ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 12783, 81),
  				ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 11843, 81),
  				ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 12090, 77),
  			)
  		)
  }
}
