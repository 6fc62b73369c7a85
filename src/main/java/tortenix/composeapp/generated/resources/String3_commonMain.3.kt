/*
 * Describes fourteen profile-prefixed strings as Compose Multiplatform StringResource values, each
 * built once by a lazy delegate on first read. Every descriptor pairs an id and key with a set of
 * ResourceItem entries. Each entry names the locale qualifiers it serves, the strings file holding
 * the text, and the byte offset and length of that text in the file. When a string is resolved,
 * the resources library compares the qualifiers with the current locale, picks one entry and reads
 * only its byte range, so offsets and sizes must match the files exactly.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource descriptors, each listing the localized resource
// files (with byte offset and size) that provide its value.

internal val Res.string.profile_email_subject_line_template: StringResource by lazy {
      // The id is the key with a "string:" prefix, and both name the same entry, so a rename must
      // change the two together. These are the first offsets listed in each locale's file; for
      // example, the default text starts at byte 27057 and runs 111 bytes.
      StringResource(
  id = "string:profile_email_subject_line_template", 
  key = "profile_email_subject_line_template",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29387, 123),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 28853, 143),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 29897, 127),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 27855, 131),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27057, 111)
  )
)

    }

/**
 * Kotlin's lazy delegate is synchronized by default, so concurrent first reads still build a
 * single StringResource, and later reads return that cached instance.
 */
internal val Res.string.profile_error_restore_failed: StringResource by lazy {
      // Each offset equals the previous entry's offset plus its size plus one byte: in the German
      // file 29387 + 123 + 1 = 29511, the start used here. Inserting or resizing a string
      // therefore shifts every later offset in that file.
      StringResource(
  id = "string:profile_error_restore_failed", 
  key = "profile_error_restore_failed",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29511, 100),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 28997, 88),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30025, 88),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 27987, 72),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27169, 76)
  )
)

    }

/**
 * Because the property is private, only code in this file can read it.
 */
internal val Res.string.profile_field_label_confirm_new_password: StringResource by lazy {
      // Each translation has its own byte length, so French needs 92 bytes here while Portuguese
      // needs 76. The Spanish entry covers bytes 29086 through 29169, leaving byte 29170 before
      // the next Spanish offset at 29171.
      StringResource(
  id = "string:profile_field_label_confirm_new_password", 
  key = "profile_field_label_confirm_new_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29612, 84),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29086, 84),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30114, 92),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28060, 76),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27246, 76)
  )
)

    }

/**
 * The five items point into five different files, so offsets can be compared only within one
 * locale's file, never across languages.
 */
internal val Res.string.profile_field_label_confirm_password: StringResource by lazy {
      // The Portuguese item carries two qualifiers, language pt and region BR, and both together
      // describe the locale it serves.
      StringResource(
  id = "string:profile_field_label_confirm_password", 
  key = "profile_field_label_confirm_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29697, 72),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29171, 72),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30207, 80),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28137, 64),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27323, 68)
  )
)

    }

/**
 * The empty qualifier set marks the default item, used when no other item fits the locale, for
 * example a device set to Italian, which no entry here names.
 */
internal val Res.string.profile_field_label_email_address: StringResource by lazy {
      // In the default file, the previous entry began at 27323 with 68 bytes, so 27323 + 68 + 1 =
      // 27392 is where this one starts.
      StringResource(
  id = "string:profile_field_label_email_address", 
  key = "profile_field_label_email_address",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29770, 61),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29244, 69),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30288, 61),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28202, 69),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27392, 61)
  )
)

    }

/**
 * The German and French entries are both 87 bytes but start at different offsets (29832 and
 * 30350), because each file's earlier strings have their own lengths.
 */
internal val Res.string.profile_field_label_enter_email: StringResource by lazy {
      // Portuguese starts at 28272, which is 28202 + 69 + 1 from the entry before it in the same
      // file.
      StringResource(
  id = "string:profile_field_label_enter_email", 
  key = "profile_field_label_enter_email",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29832, 87),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29314, 79),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30350, 87),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28272, 63),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27454, 83)
  )
)

    }

/**
 * Each lookup selects one item, so a wrong offset or size in one locale's entry affects only
 * lookups that resolve to that locale.
 */
internal val Res.string.profile_field_label_new_password: StringResource by lazy {
      // Spanish starts at 29394, which is 29314 + 79 + 1.
      StringResource(
  id = "string:profile_field_label_new_password", 
  key = "profile_field_label_new_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29920, 60),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29394, 64),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30438, 68),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28336, 56),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27538, 56)
  )
)

    }

/**
 * Building this descriptor records only where the text lives; the bytes themselves are read when a
 * caller resolves the resource.
 */
internal val Res.string.profile_field_label_password: StringResource by lazy {
      // The default entry is 48 bytes at 27595, so it covers bytes 27595 to 27642, and byte 27643
      // separates it from the next default entry at 27644.
      StringResource(
  id = "string:profile_field_label_password", 
  key = "profile_field_label_password",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 29981, 48),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29459, 52),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30507, 52),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28393, 44),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27595, 48)
  )
)

    }

/**
 * German starts at 30030, which is 29981 + 48 + 1.
 */
internal val Res.string.profile_field_label_type: StringResource by lazy {
      // French starts at 30560, which is 30507 + 52 + 1, and takes 56 bytes, more than the 48 of
      // German and Portuguese.
      StringResource(
  id = "string:profile_field_label_type", 
  key = "profile_field_label_type",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30030, 48),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29512, 52),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30560, 56),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28438, 48),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27644, 48)
  )
)

    }

/**
 * The default size, 36, is smaller than every translation (40 each), which shows that sizes come
 * from each file's own bytes rather than from one shared length.
 */
internal val Res.string.profile_guard_delete: StringResource by lazy {
      // The default entry starts at 27693, which is 27644 + 48 + 1.
      StringResource(
  id = "string:profile_guard_delete", 
  key = "profile_guard_delete",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30079, 40),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29565, 40),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30617, 40),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28487, 40),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27693, 36)
  )
)

    }

/**
 * All five items share the same size, 53 bytes, yet their offsets still follow each file's own
 * chain.
 */
internal val Res.string.profile_label_ad_tracking_allowed: StringResource by lazy {
      // French starts at 30658, which is 30617 + 40 + 1, directly after the previous French entry.
      StringResource(
  id = "string:profile_label_ad_tracking_allowed", 
  key = "profile_label_ad_tracking_allowed",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30120, 53),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29606, 53),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30658, 53),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28528, 53),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27730, 53)
  )
)

    }

/**
 * The allowed, not allowed, not set and restricted strings sit next to each other in every file.
 * In German they start at 30120, 30174, 30240 and 30306, each being the prior offset plus size
 * plus one.
 */
internal val Res.string.profile_label_ad_tracking_not_allowed: StringResource by lazy {
      // Spanish starts at 29660, which is 29606 + 53 + 1, and takes 61 bytes, while German takes
      // 65.
      StringResource(
  id = "string:profile_label_ad_tracking_not_allowed", 
  key = "profile_label_ad_tracking_not_allowed",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30174, 65),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29660, 61),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30712, 65),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28582, 65),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27784, 61)
  )
)

    }

/**
 * Every locale has its own item here, so only locales with no matching item fall back to the
 * default 53-byte text.
 */
internal val Res.string.profile_label_ad_tracking_not_set: StringResource by lazy {
      // Portuguese starts at 28648, which is 28582 + 65 + 1. French takes 57 bytes at 30778, which
      // is 30712 + 65 + 1.
      StringResource(
  id = "string:profile_label_ad_tracking_not_set", 
  key = "profile_label_ad_tracking_not_set",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30240, 65),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29722, 61),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30778, 57),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28648, 65),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27846, 53)
  )
)

    }

/**
 * The default entry covers bytes 27900 through 27959, the last range listed for that file.
 */
internal val Res.string.profile_label_ad_tracking_restricted: StringResource by lazy {
      // German starts at 30306, which is 30240 + 65 + 1, and Spanish at 29784, which is 29722 + 61
      // + 1, so the same spacing holds through the final entry.
      StringResource(
  id = "string:profile_label_ad_tracking_restricted", 
  key = "profile_label_ad_tracking_restricted",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 30306, 64),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 29784, 60),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 30836, 56),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 28714, 56),
    ResourceItem(setOf(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 27900, 60)
  )
)

    }
