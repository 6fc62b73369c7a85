/*
 * Declares localized string handles as extension properties on Res.string, opting in to the
 * internal resource API because ResourceItem and the qualifier classes belong to it. Each handle
 * is a StringResource whose items pair a qualifier set with a path built from MD and a byte range
 * given by offset and size. A caller hands the handle to the Compose resources API, which picks
 * the item matching the current language and region, uses the empty-qualifier item when none
 * matches, and reads that range from the file. The properties share nothing but MD, and no call
 * order is needed, since each lazy delegate builds its object on first read.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource entries, each listing its translated resource files and their
// offsets and sizes, for the announcement, authentication and error message strings.
private const val MD: String = "composeResources/tortenix.composeapp.generated.resources/"

/**
 * Has four translated items plus a default. In a German environment the de item is chosen, reading
 * bytes 514 through 575 (514 + 62 − 1) of the values-de file. Any other language without its own
 * item reads 62 bytes from offset 470 of the default file.
 */
internal val Res.string.announcements_button_announcements: StringResource by
    lazy {
      // Built once, on the first read of the property, and cached afterwards. The default lazy
      // mode synchronizes that first read, so concurrent callers get the same instance. The id is
      // the key with a "string:" prefix.
      StringResource(
        id = "string:announcements_button_announcements",
        key = "announcements_button_announcements",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 514, 62),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 470, 54),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 502, 54),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 450, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 470, 62),
        ),
      )
    }

/**
 * The default range starts at 378 with size 91, so it ends at byte 468. The next default entry
 * starts at 378 + 91 + 1 = 470. This shows the default file packs entries back to back with one
 * byte between them.
 */
internal val Res.string.announcements_button_announcements_unread_count: StringResource by
    lazy {
      // The sizes differ per locale (95, 87, 87, 91, 91) because each translation has its own
      // length. Each range is therefore valid only for the file named in the same item.
      StringResource(
        id = "string:announcements_button_announcements_unread_count",
        key = "announcements_button_announcements_unread_count",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 418, 95),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 382, 87),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 414, 87),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 358, 91),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 378, 91),
        ),
      )
    }

/**
 * The same spacing holds inside a translated file. The de item of the entry above ends at 514 + 62
 * = 576, so this de item starts at 577.
 */
internal val Res.string.announcements_button_mark_all_read: StringResource by
    lazy {
      StringResource(
        id = "string:announcements_button_mark_all_read",
        key = "announcements_button_mark_all_read",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 577, 78),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 525, 74),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 557, 70),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 505, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 533, 66),
        ),
      )
    }

/**
 * One of three sibling entries for days, hours and weeks, each with all five items. Offsets belong
 * to one file only. Here es and the default share 600 while fr uses 628, so a number cannot be
 * copied from one locale's item to another's.
 */
internal val Res.string.announcements_label_publish_days_short: StringResource by
    lazy {
      StringResource(
        id = "string:announcements_label_publish_days_short",
        key = "announcements_label_publish_days_short",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 656, 54),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 600, 54),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 628, 54),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 576, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 600, 54),
        ),
      )
    }

/**
 * Follows the days entry in every file. For the default file that is 600 + 54 + 1 = 655, and for
 * de it is 656 + 54 + 1 = 711.
 */
internal val Res.string.announcements_label_publish_hours_short: StringResource by
    lazy {
      StringResource(
        id = "string:announcements_label_publish_hours_short",
        key = "announcements_label_publish_hours_short",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 711, 59),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 655, 55),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 683, 55),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 631, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 655, 55),
        ),
      )
    }

/**
 * The pt-BR item is 59 long while the others are 55. Its range still starts at 631 + 55 + 1 = 687,
 * right after the hours entry in that file.
 */
internal val Res.string.announcements_label_publish_weeks_short: StringResource by
    lazy {
      StringResource(
        id = "string:announcements_label_publish_weeks_short",
        key = "announcements_label_publish_weeks_short",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 771, 55),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 711, 55),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 739, 55),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 687, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 711, 55),
        ),
      )
    }

/**
 * Last of the announcement entries. Its default range ends at 767 + 61 − 1 = 827, and the next
 * default range starts at 829.
 */
internal val Res.string.announcements_title_announcements: StringResource by
    lazy {
      StringResource(
        id = "string:announcements_title_announcements",
        key = "announcements_title_announcements",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 827, 61),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 767, 53),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 795, 53),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 747, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 767, 61),
        ),
      )
    }

/**
 * Has only the default item. Every environment, including de, es, fr and pt-BR, resolves to bytes
 * 829 through 946 of the default file.
 */
internal val Res.string.auth_body_complete_sign_in_browser: StringResource by
    lazy {
      StringResource(
        id = "string:auth_body_complete_sign_in_browser",
        key = "auth_body_complete_sign_in_browser",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 829, 118),
        ),
      )
    }

/**
 * Declared before the sign-in retry entry, yet stored after it: 948 + 53 + 1 = 1002. Each property
 * finds its text only through its own offset, so declaration order here need not follow file
 * order.
 */
internal val Res.string.auth_button_retry: StringResource by
    lazy {
      StringResource(
        id = "string:auth_button_retry",
        key = "auth_button_retry",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1002, 33),
        ),
      )
    }

/**
 * Has only the default item, occupying bytes 948 through 1000.
 */
internal val Res.string.auth_button_retry_sign_in: StringResource by
    lazy {
      StringResource(
        id = "string:auth_button_retry_sign_in",
        key = "auth_button_retry_sign_in",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 948, 53),
        ),
      )
    }

/**
 * Default-only. Its range ends at 1036 + 108 − 1 = 1143, so the timed-out entry starts at 1145.
 */
internal val Res.string.auth_title_sign_in_error: StringResource by
    lazy {
      StringResource(
        id = "string:auth_title_sign_in_error",
        key = "auth_title_sign_in_error",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1036, 108),
        ),
      )
    }

/**
 * Default-only, covering bytes 1145 through 1232.
 */
internal val Res.string.auth_title_sign_in_timed_out: StringResource by
    lazy {
      StringResource(
        id = "string:auth_title_sign_in_timed_out",
        key = "auth_title_sign_in_timed_out",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1145, 88),
        ),
      )
    }

/**
 * Default-only, starting at 1145 + 88 + 1 = 1234. It is the last of the entries that have no
 * translated items.
 */
internal val Res.string.auth_title_waiting_sign_in_confirmation: StringResource by
    lazy {
      StringResource(
        id = "string:auth_title_waiting_sign_in_confirmation",
        key = "auth_title_waiting_sign_in_confirmation",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1234, 95),
        ),
      )
    }

/**
 * Translated items return here. The de item starts at 889, right after the announcements title in
 * that file (827 + 61 + 1). The default item starts at 1330, right after the waiting entry (1234 +
 * 95 + 1).
 */
internal val Res.string.authentication_error_account_creation_failed: StringResource by
    lazy {
      // Each pt-BR item carries both a language and a region qualifier. It is a candidate only for
      // environments whose qualifiers match that pair.
      StringResource(
        id = "string:authentication_error_account_creation_failed",
        key = "authentication_error_account_creation_failed",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 889, 100),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 821, 88),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 849, 96),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 801, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1330, 88),
        ),
      )
    }

/**
 * The default range, 1419 for 73, is shorter than every translated one (81 to 101). Sizes follow
 * each file's own text rather than a shared length.
 */
internal val Res.string.authentication_error_email_in_use: StringResource by
    lazy {
      StringResource(
        id = "string:authentication_error_email_in_use",
        key = "authentication_error_email_in_use",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 990, 101),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 910, 93),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 946, 97),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 882, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1419, 73),
        ),
      )
    }

/**
 * The default item starts at 1419 + 73 + 1 = 1493, right after the email-in-use entry.
 */
internal val Res.string.authentication_error_empty_email: StringResource by
    lazy {
      StringResource(
        id = "string:authentication_error_empty_email",
        key = "authentication_error_empty_email",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1092, 88),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1004, 80),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1044, 88),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 964, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1493, 84),
        ),
      )
    }

/**
 * The fr item starts at 1044 + 88 + 1 = 1133, following the empty-email entry in the fr file.
 */
internal val Res.string.authentication_error_empty_password: StringResource by
    lazy {
      StringResource(
        id = "string:authentication_error_empty_password",
        key = "authentication_error_empty_password",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1181, 79),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1085, 75),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1133, 91),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 1045, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1578, 79),
        ),
      )
    }

/**
 * The es item, 157 long, is the longest of this entry's ranges. The next es entry starts at 1161 +
 * 157 + 1 = 1319.
 */
internal val Res.string.authentication_error_invalid_email_format: StringResource by
    lazy {
      StringResource(
        id = "string:authentication_error_invalid_email_format",
        key = "authentication_error_invalid_email_format",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1261, 141),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1161, 157),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1225, 141),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 1113, 121),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1658, 133),
        ),
      )
    }

/**
 * The default item starts at 1658 + 133 + 1 = 1792, continuing the one-byte spacing of the default
 * file.
 */
internal val Res.string.authentication_error_invalid_email_password: StringResource by
    lazy {
      StringResource(
        id = "string:authentication_error_invalid_email_password",
        key = "authentication_error_invalid_email_password",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1403, 111),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1319, 111),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1367, 103),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 1235, 87),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1792, 87),
        ),
      )
    }

/**
 * Final entry; its default range covers bytes 1880 through 2039. Because every file packs entries
 * back to back, a change in any earlier text's length shifts all later offsets in that file. The
 * numbers here therefore hold only together with the matching strings.commonMain.cvr files.
 */
internal val Res.string.authentication_error_invalid_password_length: StringResource by
    lazy {
      // The fr item, 180 long, is the largest range here. Every item of this entry is still read
      // only within its own file, starting at its own offset.
      StringResource(
        id = "string:authentication_error_invalid_password_length",
        key = "authentication_error_invalid_password_length",
        items = setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1515, 176),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1431, 168),
          ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1471, 180),
          ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "${MD}values-pt-rBR/strings.commonMain.cvr", 1323, 156),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1880, 160),
        ),
      )
    }
