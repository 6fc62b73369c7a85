/*
 * Declares, for each text key of the code redemption flow, a StringResource that tells the Compose
 * resources runtime where that text is stored in each locale's compiled string file. Each key has
 * a private lazy property whose first read calls the matching init function. That function builds
 * the id, the key and a set of ResourceItem entries, one per locale plus one with no qualifiers as
 * the default. When the text is requested, the runtime picks the item whose qualifiers fit the
 * current environment and reads that item's file at the given offset and size. The only state is
 * the cached lazy values.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource descriptors for the code redemption screen.
public object String0_commonMainKt {
  /**
   * Because this delegates to lazy, init_code_redemption_error_unknown runs only on the first
   * read. Kotlin's default synchronized mode builds one instance even if two threads read at once,
   * and every later read returns that cached StringResource.
   */
  private val code_redemption_error_unknown: StringResource by 
      lazy { init_code_redemption_error_unknown() }

  /**
   * Each property pairs with the init function of the same suffix. Wiring it to another key's init
   * would show the wrong text in every locale, with no error raised.
   */
  private val code_redemption_expiry_date_format: StringResource by 
      lazy { init_code_redemption_expiry_date_format() }

  /**
   * Properties follow alphabetical key order, which is also the order of their entries inside each
   * locale file, so offsets rise from one property to the next.
   */
  private val code_redemption_label_access_granted: StringResource by 
      lazy { init_code_redemption_label_access_granted() }

  /**
   * Building the descriptor reads nothing from disk. File access happens later, when the runtime
   * resolves the text for a locale.
   */
  private val code_redemption_label_code_prefix: StringResource by 
      lazy { init_code_redemption_label_code_prefix() }

  /**
   * A descriptor is immutable once built, so the lazy holder shares one instance with every
   * caller.
   */
  private val code_redemption_label_duration_months_format: StringResource by 
      lazy { init_code_redemption_label_duration_months_format() }

  /**
   * This one-month text is a separate plain StringResource, not part of the months format key, so
   * choosing between the two is left to the code that reads them.
   */
  private val code_redemption_label_duration_one_month: StringResource by 
      lazy { init_code_redemption_label_duration_one_month() }

  /**
   * The delegate cannot be reset, and it needs no rebuild when the locale changes, because the
   * descriptor lists all locales and the choice is made at each lookup.
   */
  private val code_redemption_label_expires: StringResource by 
      lazy { init_code_redemption_label_expires() }

  /**
   * Reading this property is the only path to its init function in this object, so the
   * StringResource is built at most once.
   */
  private val code_redemption_label_explore_discover: StringResource by 
      lazy { init_code_redemption_label_explore_discover() }

  /**
   * Initialization cannot fail, because the init function only assembles constant values; a
   * missing or altered locale file shows up when the text is resolved.
   */
  private val code_redemption_label_open_worlds: StringResource by 
      lazy { init_code_redemption_label_open_worlds() }

  /**
   * Its five entries follow the same locale layout as every other key here.
   */
  private val code_redemption_label_subscription: StringResource by 
      lazy { init_code_redemption_label_subscription() }

  /**
   * The lazy holder keeps this descriptor for the lifetime of the object once it has been built.
   */
  private val code_redemption_label_support_email: StringResource by 
      lazy { init_code_redemption_label_support_email() }

  /**
   * Like its siblings, this property stays uninitialized until something reads it.
   */
  private val code_redemption_label_support_text_prefix: StringResource by 
      lazy { init_code_redemption_label_support_text_prefix() }

  /**
   * The first read triggers init_code_redemption_placeholder_code, and later reads skip it.
   */
  private val code_redemption_placeholder_code: StringResource by 
      lazy { init_code_redemption_placeholder_code() }

  /**
   * Same pattern: a lazy private holder around its own init function.
   */
  private val code_redemption_subtitle_enter_code: StringResource by 
      lazy { init_code_redemption_subtitle_enter_code() }

  /**
   * Last of the holders, matching the last init function and the highest offsets.
   */
  private val code_redemption_subtitle_success: StringResource by 
      lazy { init_code_redemption_subtitle_success() }

  /**
   * The id puts "string:" in front of the key, and the key matches the property name. The items
   * form a set, so their listed order gives no priority; the entry with an empty qualifier set is
   * the default when no locale matches. For example, a German environment reads 125 bytes from
   * offset 3528 of values-de, while the default reads 101 bytes from offset 3597 of values.
   */
  private fun init_code_redemption_error_unknown(): StringResource =
      StringResource(
    id = "string:code_redemption_error_unknown", 
    key = "code_redemption_error_unknown",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3528, 125),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3268, 105),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3384, 117),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3108, 97),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3597, 101)
    )
)

  /**
   * Offsets sit just above those of the previous key in each file. The de entry of error_unknown
   * ends at 3528 + 125 = 3653, and this key's de entry starts at 3654; the default goes from 3597
   * + 101 = 3698 to 3699. These numbers must match the compiled files exactly, so editing any
   * string means regenerating this object.
   */
  private fun init_code_redemption_expiry_date_format(): StringResource =
      StringResource(
    id = "string:code_redemption_expiry_date_format", 
    key = "code_redemption_expiry_date_format",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3654, 62),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3374, 70),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3502, 62),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3206, 70),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3699, 62)
    )
)

  /**
   * The pt-BR entry is the only one with both a language and a region qualifier; the other locales
   * give only a language. Its slice here is 68 bytes at offset 3277.
   */
  private fun init_code_redemption_label_access_granted(): StringResource =
      StringResource(
    id = "string:code_redemption_label_access_granted", 
    key = "code_redemption_label_access_granted",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3717, 68),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3445, 68),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3565, 64),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3277, 68),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3762, 64)
    )
)

  /**
   * All five locales store this entry with size 45. The offsets still differ because the earlier
   * entries in each file have different lengths: de starts at 3786 and the default at 3827.
   */
  private fun init_code_redemption_label_code_prefix(): StringResource =
      StringResource(
    id = "string:code_redemption_label_code_prefix", 
    key = "code_redemption_label_code_prefix",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3786, 45),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3514, 45),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3630, 45),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3346, 45),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3827, 45)
    )
)

  /**
   * Sizes vary by locale, with fr at 64 and the others at 68, because each file holds its own
   * translation. Each file's next offset follows from its own sum, for example fr 3676 + 64 =
   * 3740, just before 3741.
   */
  private fun init_code_redemption_label_duration_months_format(): StringResource =
      StringResource(
    id = "string:code_redemption_label_duration_months_format", 
    key = "code_redemption_label_duration_months_format",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3832, 68),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3560, 68),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3676, 64),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3392, 68),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3873, 68)
    )
)

  /**
   * Here de and the default share size 60, while es, fr and pt-BR share 56. The de entry ends at
   * 3901 + 60 = 3961, one below the next key's 3962.
   */
  private fun init_code_redemption_label_duration_one_month(): StringResource =
      StringResource(
    id = "string:code_redemption_label_duration_one_month", 
    key = "code_redemption_label_duration_one_month",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3901, 60),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3629, 56),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3741, 56),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3461, 56),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 3942, 60)
    )
)

  /**
   * The es entry is the shortest at 45 bytes and de the longest at 53, so a German lookup reads
   * bytes 3962 through 4014 of its file.
   */
  private fun init_code_redemption_label_expires(): StringResource =
      StringResource(
    id = "string:code_redemption_label_expires", 
    key = "code_redemption_label_expires",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 3962, 53),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3686, 45),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3798, 49),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3518, 49),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4003, 49)
    )
)

  /**
   * These are among the larger entries, up to 110 bytes for de and fr. The default entry spans
   * 4053 to 4150 inclusive, which is 98 bytes.
   */
  private fun init_code_redemption_label_explore_discover(): StringResource =
      StringResource(
    id = "string:code_redemption_label_explore_discover", 
    key = "code_redemption_label_explore_discover",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4016, 110),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3732, 106),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3848, 110),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3568, 98),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4053, 98)
    )
)

  /**
   * Every locale stores this entry with size 57; only the offsets differ, from 3667 in pt-BR to
   * 4152 in the default file.
   */
  private fun init_code_redemption_label_open_worlds(): StringResource =
      StringResource(
    id = "string:code_redemption_label_open_worlds", 
    key = "code_redemption_label_open_worlds",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4127, 57),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3839, 57),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3959, 57),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3667, 57),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4152, 57)
    )
)

  /**
   * Here de is the exception at 46 bytes, while the other four use 58. The de entry ends at 4185 +
   * 46 = 4231, and the next key's de entry begins at 4232.
   */
  private fun init_code_redemption_label_subscription(): StringResource =
      StringResource(
    id = "string:code_redemption_label_subscription", 
    key = "code_redemption_label_subscription",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4185, 46),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3897, 58),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4017, 58),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3725, 58),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4210, 58)
    )
)

  /**
   * Size 79 in all five files. Each ResourceItem names its file by a path under composeResources,
   * so adding a locale means adding both a file and an item to every key here.
   */
  private fun init_code_redemption_label_support_email(): StringResource =
      StringResource(
    id = "string:code_redemption_label_support_email", 
    key = "code_redemption_label_support_email",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4232, 79),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3956, 79),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4076, 79),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3784, 79),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4269, 79)
    )
)

  /**
   * es and fr use 93 bytes, pt-BR 85, and de and the default 81. The es entry occupies 4036 to
   * 4128, and the next key's es entry starts at 4130.
   */
  private fun init_code_redemption_label_support_text_prefix(): StringResource =
      StringResource(
    id = "string:code_redemption_label_support_text_prefix", 
    key = "code_redemption_label_support_text_prefix",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4312, 81),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4036, 93),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4156, 93),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3864, 85),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4349, 81)
    )
)

  /**
   * Size 48 in every locale. The set of five locales is the same for every key in this object.
   */
  private fun init_code_redemption_placeholder_code(): StringResource =
      StringResource(
    id = "string:code_redemption_placeholder_code", 
    key = "code_redemption_placeholder_code",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4394, 48),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4130, 48),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4250, 48),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3950, 48),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4431, 48)
    )
)

  /**
   * These are the largest entries in the object, up to 147 bytes for de and es. The default entry
   * starts at 4480, and its end, 4480 + 135 = 4615, is one below the next key's 4616.
   */
  private fun init_code_redemption_subtitle_enter_code(): StringResource =
      StringResource(
    id = "string:code_redemption_subtitle_enter_code", 
    key = "code_redemption_subtitle_enter_code",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4443, 147),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4179, 147),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4299, 139),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 3999, 139),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4480, 135)
    )
)

  /**
   * This is last in alphabetical order, so its entries have the highest offsets in each file. The
   * default entry is the longest of its five at 108 bytes, against 92 for de and pt-BR.
   */
  private fun init_code_redemption_subtitle_success(): StringResource =
      StringResource(
    id = "string:code_redemption_subtitle_success", 
    key = "code_redemption_subtitle_success",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 4591, 92),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4327, 96),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 4439, 100),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 4139, 92),
        ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 4616, 108)
    )
)
}
