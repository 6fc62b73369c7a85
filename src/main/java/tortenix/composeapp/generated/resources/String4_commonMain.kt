/*
 * Declares a batch of text keys as extension properties on Res.string, each a lazily built
 * StringResource that says where its text lives in per-language strings.commonMain.cvr files, and
 * one function that registers them all by key. Each property's set holds one ResourceItem per
 * translation plus an item with no qualifiers; the resources library picks the item matching the
 * current language and region and falls back to that unqualified item when none matches. The two
 * numbers in an item are the byte offset and the length the library reads from that item's file.
 * The collector reads every property, which runs each lazy initializer once, and stores the
 * results under their bare keys in a map the caller supplies.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/tortenix.composeapp.generated.resources/"

/**
 * The lazy block runs on the first read and its StringResource is cached after that; Kotlin's
 * default lazy mode is synchronized, so two threads reading at once still share one instance. The
 * first argument is the key with a "string:" prefix, and the second is the bare key, which the
 * collector below also uses as its map key. The default span starts at 32378 and is 138 bytes
 * long, so it covers bytes 32378 to 32515. The next key's default span starts at 32517, which
 * leaves one byte between them.
 */
val Res.string.sound_engine_service_message_failed_initialization: StringResource by lazy { StringResource("string:sound_engine_service_message_failed_initialization", "sound_engine_service_message_failed_initialization", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35260, 158), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34730, 150), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35830, 154), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33552, 130), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32378, 138))) }

/**
 * This key has only the unqualified item, so every locale gets the same default text, including
 * de, es, fr and pt-BR, which have translations for the neighbouring keys. Its offset is 32517 =
 * 32378 + 138 + 1: the end of the previous default span plus the one separating byte. If any
 * earlier length in the values file changed, this offset and every later one would have to move
 * with it.
 */
val Res.string.subscription_body_subscribe_to_unlock: StringResource by lazy { StringResource("string:subscription_body_subscribe_to_unlock", "subscription_body_subscribe_to_unlock", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32517, 125))) }

/**
 * This key also has only the default item. Its span starts at 32643 = 32517 + 125 + 1 and runs 255
 * bytes, to 32897. That makes it the longest of the untranslated texts in this batch.
 */
val Res.string.subscription_body_waiting_purchase_confirmation: StringResource by lazy { StringResource("string:subscription_body_waiting_purchase_confirmation", "subscription_body_waiting_purchase_confirmation", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32643, 255))) }

/**
 * This key has four translations plus the default. A German locale reads 53 bytes at 35419 in the
 * values-de file, and a language with no item of its own falls back to 49 bytes at 32984 in
 * values. In the values file this span comes after subscription_button_subscribe_in_browser (32899
 * + 84 + 1 = 32984). So the order of spans inside a file does not follow the order of these
 * declarations.
 */
val Res.string.subscription_button_subscribe: StringResource by lazy { StringResource("string:subscription_button_subscribe", "subscription_button_subscribe", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35419, 53), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34881, 53), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 35985, 49), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33683, 49), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32984, 49))) }

/**
 * This key has only the default item, at 32899 = 32643 + 255 + 1. In the values file it sits
 * before the subscription_button_subscribe span even though it is declared after it. Each lookup
 * goes by offset, so declaration order does not change which bytes are read.
 */
val Res.string.subscription_button_subscribe_in_browser: StringResource by lazy { StringResource("string:subscription_button_subscribe_in_browser", "subscription_button_subscribe_in_browser", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 32899, 84))) }

/**
 * This key has only the default item: 49 bytes at 33034 = 32984 + 49 + 1. A locale that has
 * translations for the neighbouring keys still gets the unqualified text here, so one screen can
 * mix translated and default strings.
 */
val Res.string.subscription_button_try_again: StringResource by lazy { StringResource("string:subscription_button_try_again", "subscription_button_try_again", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33034, 49))) }

/**
 * Each language file counts its offsets on its own. The de span at 35473 follows the de subscribe
 * span (35419 + 53 + 1), because values-de has no try_again entry in between. The default span at
 * 33084 follows try_again (33034 + 49 + 1). Lengths differ by language, from 179 bytes in es to
 * 223 in fr, so no one length can be assumed for a key.
 */
val Res.string.subscription_dialog_body_manage: StringResource by lazy { StringResource("string:subscription_dialog_body_manage", "subscription_dialog_body_manage", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35473, 199), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 34935, 179), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36035, 223), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33733, 211), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33084, 187))) }

/**
 * The pt-BR item combines LanguageQualifier("pt") with RegionQualifier("BR"), so it is tied to
 * that language and region together rather than to pt alone. The default span at 33272 = 33084 +
 * 187 + 1 comes right after the manage dialog body in the values file.
 */
val Res.string.subscription_dialog_body_open_worlds_content: StringResource by lazy { StringResource("string:subscription_dialog_body_open_worlds_content", "subscription_dialog_body_open_worlds_content", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35673, 180), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 35115, 192), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36259, 172), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 33945, 168), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33272, 180))) }

/**
 * This key is declared before its no_expiration variant, but every file stores the no_expiration
 * text first. In values-de that text ends so that 35854 + 108 + 1 = 35963, where this span begins.
 * In values, 33453 + 112 + 1 = 33566 gives the start of the default span.
 */
val Res.string.subscription_dialog_body_promotion: StringResource by lazy { StringResource("string:subscription_dialog_body_promotion", "subscription_dialog_body_promotion", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35963, 138), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 35425, 134), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36549, 142), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34231, 138), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33566, 138))) }

/**
 * The default span at 33453 = 33272 + 180 + 1 comes right after the open-worlds dialog body, and
 * the promotion span follows it. Lengthening this text would therefore shift the promotion
 * offsets, and every later offset, in the same file.
 */
val Res.string.subscription_dialog_body_promotion_no_expiration: StringResource by lazy { StringResource("string:subscription_dialog_body_promotion_no_expiration", "subscription_dialog_body_promotion_no_expiration", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 35854, 108), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 35308, 116), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36432, 116), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34114, 116), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33453, 112))) }

/**
 * The layout matches the promotion pair: the no_expiration text comes first in each file. This
 * span therefore starts at 33705 + 192 + 1 = 33898 in values and at 36102 + 244 + 1 = 36347 in
 * values-de. At 278 bytes, the de text is the longest among the subscription keys.
 */
val Res.string.subscription_dialog_body_trial: StringResource by lazy { StringResource("string:subscription_dialog_body_trial", "subscription_dialog_body_trial", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36347, 278), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 35777, 238), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36925, 254), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34603, 250), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33898, 214))) }

/**
 * The default span at 33705 = 33566 + 138 + 1 follows the default promotion text. The es span at
 * 35560 likewise follows the es promotion text (35425 + 134 + 1). The 192-byte default is shorter
 * than every translation, which run from 216 to 244 bytes.
 */
val Res.string.subscription_dialog_body_trial_no_expiration: StringResource by lazy { StringResource("string:subscription_dialog_body_trial_no_expiration", "subscription_dialog_body_trial_no_expiration", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36102, 244), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 35560, 216), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 36692, 232), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34370, 232), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 33705, 192))) }

/**
 * Four of the five spans are exactly 81 bytes, and only es differs, at 85. Each one begins right
 * after its file's trial span, for example 33898 + 214 + 1 = 34113 in values and 35777 + 238 + 1 =
 * 36016 in values-es.
 */
val Res.string.subscription_dialog_title_open_worlds_content: StringResource by lazy { StringResource("string:subscription_dialog_title_open_worlds_content", "subscription_dialog_title_open_worlds_content", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36626, 81), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36016, 85), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37180, 81), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34854, 81), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34113, 81))) }

/**
 * This key has only the default item: 122 bytes at 34195 = 34113 + 81 + 1. With no language items,
 * the library's fallback to the unqualified entry is the only way this text is resolved.
 */
val Res.string.subscription_error_auth_failed: StringResource by lazy { StringResource("string:subscription_error_auth_failed", "subscription_error_auth_failed", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34195, 122))) }

/**
 * This key has only the default item, at 34318 = 34195 + 122 + 1. Its 154 bytes run to 34471, and
 * the browser-launch error starts two positions later.
 */
val Res.string.subscription_error_auth_prepare_failed: StringResource by lazy { StringResource("string:subscription_error_auth_prepare_failed", "subscription_error_auth_prepare_failed", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34318, 154))) }

/**
 * This key has only the default item. It starts at 34473, one byte past the previous span's last
 * byte (34471), and its 160 bytes run to 34632.
 */
val Res.string.subscription_error_browser_launch_failed: StringResource by lazy { StringResource("string:subscription_error_browser_launch_failed", "subscription_error_browser_launch_failed", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34473, 160))) }

/**
 * This key has only the default item: 154 bytes at 34634 = 34473 + 160 + 1. It has the same length
 * as the auth-prepare text, but the lengths of other keys vary widely, so nothing may assume a
 * fixed slot size.
 */
val Res.string.subscription_error_browser_unavailable: StringResource by lazy { StringResource("string:subscription_error_browser_unavailable", "subscription_error_browser_unavailable", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34634, 154))) }

/**
 * This is the last of the error texts that have only a default item, at 34789 = 34634 + 154 + 1.
 * The next default span, for the manage-subscription label, starts at 34789 + 130 + 1 = 34920.
 */
val Res.string.subscription_error_generic: StringResource by lazy { StringResource("string:subscription_error_generic", "subscription_error_generic", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34789, 130))) }

/**
 * In values-es this span starts at 36102, the same number as the de trial_no_expiration span. They
 * do not clash, because each offset is read only inside its own item's file. Likewise the default
 * is at 34920 while pt-BR is at 34936, two files that count their offsets separately.
 */
val Res.string.subscription_label_manage_subscription: StringResource by lazy { StringResource("string:subscription_label_manage_subscription", "subscription_label_manage_subscription", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36708, 66), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36102, 78), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37262, 74), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 34936, 74), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34920, 74))) }

/**
 * This key has items only for es, fr and the default, so de and pt-BR locales fall back to the
 * unqualified text. In values-es it starts at 36181 = 36102 + 78 + 1, right after the es
 * manage-subscription label.
 */
val Res.string.subscription_label_store_apple_app_store: StringResource by lazy { StringResource("string:subscription_label_store_apple_app_store", "subscription_label_store_apple_app_store", setOf(ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36181, 68), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37337, 68), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 34995, 68))) }

/**
 * As with the key above, only es and fr have translations. All three spans are 60 bytes, and each
 * starts right after the previous store label in its file, for example 34995 + 68 + 1 = 35064 in
 * values.
 */
val Res.string.subscription_label_store_google_play: StringResource by lazy { StringResource("string:subscription_label_store_google_play", "subscription_label_store_google_play", setOf(ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36250, 60), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37406, 60), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35064, 60))) }

/**
 * The three store-label keys sit back to back in each of the three files that contain them. In
 * values-fr their spans start at 37337, 37406 and 37467, and each step is the previous length plus
 * one (68 + 1, then 60 + 1).
 */
val Res.string.subscription_label_store_paddle: StringResource by lazy { StringResource("string:subscription_label_store_paddle", "subscription_label_store_paddle", setOf(ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36311, 47), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37467, 47), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35125, 47))) }

/**
 * This key has no de or pt-BR item, so those locales show the default 77 bytes at 35173 = 35125 +
 * 47 + 1. The fr text is 69 bytes and the es text 81, so the three items of one key have three
 * different lengths.
 */
val Res.string.subscription_label_subscribed_through: StringResource by lazy { StringResource("string:subscription_label_subscribed_through", "subscription_label_subscribed_through", setOf(ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36359, 81), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37515, 69), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35173, 77))) }

/**
 * All four languages have a translation again. In values-de the span starts at 36708 + 66 + 1 =
 * 36775, right after the de manage label. values-de has none of the store labels or the
 * subscribed-through text that lie between those two keys in values-es and values-fr.
 */
val Res.string.subscription_label_you_are_subscribed: StringResource by lazy { StringResource("string:subscription_label_you_are_subscribed", "subscription_label_you_are_subscribed", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36775, 85), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36441, 85), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37585, 89), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 35011, 89), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35251, 89))) }

/**
 * This key has only the default item: 69 bytes at 35341 = 35251 + 89 + 1. The translated files
 * have no entry for it, so in values-de the span after you_are_subscribed (36775 + 85 + 1 = 36861)
 * belongs to the terms-of-service error further down.
 */
val Res.string.subscription_title_unlock_pocket_bard: StringResource by lazy { StringResource("string:subscription_title_unlock_pocket_bard", "subscription_title_unlock_pocket_bard", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35341, 69))) }

/**
 * This key has only the default item: 104 bytes at 35411 = 35341 + 69 + 1. The body text declared
 * near the top is also default-only, so neither text of that pair ever resolves to a translation.
 */
val Res.string.subscription_title_waiting_purchase_confirmation: StringResource by lazy { StringResource("string:subscription_title_waiting_purchase_confirmation", "subscription_title_waiting_purchase_confirmation", setOf(ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35411, 104))) }

/**
 * This key is translated in all four languages. The pt-BR span at 35101 = 35011 + 89 + 1 follows
 * pt-BR you_are_subscribed. The default at 35516 = 35411 + 104 + 1 follows the untranslated
 * waiting title.
 */
val Res.string.tos_error_failed_to_open_in_app_browser: StringResource by lazy { StringResource("string:tos_error_failed_to_open_in_app_browser", "tos_error_failed_to_open_in_app_browser", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 36861, 171), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36527, 159), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37675, 183), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 35101, 159), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35516, 135))) }

/**
 * From here to the end, every key has all five items, and in each file the spans follow one
 * another in declaration order. For example, de starts at 36861 + 171 + 1 = 37033 and the default
 * at 35516 + 135 + 1 = 35652.
 */
val Res.string.tutorial_body_already_downloaded_town: StringResource by lazy { StringResource("string:tutorial_body_already_downloaded_town", "tutorial_body_already_downloaded_town", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 37033, 205), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36687, 189), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 37859, 197), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 35261, 193), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35652, 193))) }

/**
 * The es span at 36877 = 36687 + 189 + 1 follows es already_downloaded_town. The pt-BR span at
 * 35455 = 35261 + 193 + 1 does the same in its file. In this range every language file keeps the
 * same key order, so the predecessor of a key is the same in all five files.
 */
val Res.string.tutorial_body_build_your_world: StringResource by lazy { StringResource("string:tutorial_body_build_your_world", "tutorial_body_build_your_world", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 37239, 234), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 36877, 202), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 38057, 226), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 35455, 198), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 35846, 198))) }

/**
 * These are the largest spans in the batch: 604 bytes in de, 572 in fr, 544 in es, 532 in pt-BR
 * and 500 in values. The de text covers bytes 37474 to 38077, and the next de span begins at
 * 38079.
 */
val Res.string.tutorial_body_completion: StringResource by lazy { StringResource("string:tutorial_body_completion", "tutorial_body_completion", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 37474, 604), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 37080, 544), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 38284, 572), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 35654, 532), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 36045, 500))) }

/**
 * In every file this span follows the completion text, for example 36045 + 500 + 1 = 36546 in
 * values and 37474 + 604 + 1 = 38079 in values-de. A change to the length of the completion text
 * would move this offset as well.
 */
val Res.string.tutorial_body_download_finished_head_to_library: StringResource by lazy { StringResource("string:tutorial_body_download_finished_head_to_library", "tutorial_body_download_finished_head_to_library", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38079, 195), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 37625, 159), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 38857, 187), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36187, 155), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 36546, 171))) }

/**
 * pt-BR has the shortest text here at 116 bytes, and fr the longest at 148. The default span
 * starts at 36718 = 36546 + 171 + 1 and ends at 36853.
 */
val Res.string.tutorial_body_find_one_shots: StringResource by lazy { StringResource("string:tutorial_body_find_one_shots", "tutorial_body_find_one_shots", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38275, 144), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 37785, 128), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39045, 148), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36343, 116), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 36718, 136))) }

/**
 * The default text is 105 bytes at 36855 = 36718 + 136 + 1. The de text, at 38420 = 38275 + 144 +
 * 1, runs 137 bytes, so it is longer than the fallback.
 */
val Res.string.tutorial_body_go_back_to_discover: StringResource by lazy { StringResource("string:tutorial_body_go_back_to_discover", "tutorial_body_go_back_to_discover", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38420, 137), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 37914, 109), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39194, 129), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36460, 113), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 36855, 105))) }

/**
 * The fr span at 39324 = 39194 + 129 + 1 runs 188 bytes, the longest of the five items. The
 * default is 152 bytes at 36961 = 36855 + 105 + 1.
 */
val Res.string.tutorial_body_go_to_library_to_start: StringResource by lazy { StringResource("string:tutorial_body_go_to_library_to_start", "tutorial_body_go_to_library_to_start", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38558, 172), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38024, 164), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39324, 188), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36574, 168), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 36961, 152))) }

/**
 * The es and de texts are both 142 bytes, at 38189 and 38731 in different files, so equal lengths
 * do not mean equal text. The default span starts at 37114 = 36961 + 152 + 1.
 */
val Res.string.tutorial_body_immersive_player: StringResource by lazy { StringResource("string:tutorial_body_immersive_player", "tutorial_body_immersive_player", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38731, 142), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38189, 142), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39513, 162), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36743, 146), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37114, 150))) }

/**
 * The default starts at 37265 = 37114 + 150 + 1. The es and pt-BR texts both take 190 bytes, while
 * fr at 39676 = 39513 + 162 + 1 takes 198.
 */
val Res.string.tutorial_body_intensity_slider: StringResource by lazy { StringResource("string:tutorial_body_intensity_slider", "tutorial_body_intensity_slider", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 38874, 186), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38332, 190), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39676, 198), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 36890, 190), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37265, 174))) }

/**
 * The default text is 122 bytes at 37440 = 37265 + 174 + 1. The es item at 38523 follows es
 * intensity_slider, since 38332 + 190 + 1 = 38523.
 */
val Res.string.tutorial_body_learn_the_basics: StringResource by lazy { StringResource("string:tutorial_body_learn_the_basics", "tutorial_body_learn_the_basics", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39061, 146), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38523, 126), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 39875, 130), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37081, 130), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37440, 122))) }

/**
 * Three of the items are 137 bytes (fr, pt-BR and the default), while de is 165 and es is 117. The
 * default starts at 37563 = 37440 + 122 + 1.
 */
val Res.string.tutorial_body_nearly_done: StringResource by lazy { StringResource("string:tutorial_body_nearly_done", "tutorial_body_nearly_done", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39208, 165), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38650, 117), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40006, 137), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37212, 137), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37563, 137))) }

/**
 * The default text is 127 bytes at 37701 = 37563 + 137 + 1. The es and fr texts both take 159
 * bytes and de takes 139, so the fallback is shorter than every translation.
 */
val Res.string.tutorial_body_play_ambience: StringResource by lazy { StringResource("string:tutorial_body_play_ambience", "tutorial_body_play_ambience", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39374, 139), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38768, 159), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40144, 159), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37350, 147), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37701, 127))) }

/**
 * The de and es texts are 180 bytes each. The default, 144 bytes at 37829 = 37701 + 127 + 1, is
 * shorter than all four translations (180, 180, 188 and 184).
 */
val Res.string.tutorial_body_play_music: StringResource by lazy { StringResource("string:tutorial_body_play_music", "tutorial_body_play_music", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39514, 180), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 38928, 180), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40304, 188), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37498, 184), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37829, 144))) }

/**
 * The pt-BR span at 37683 = 37498 + 184 + 1 runs 115 bytes, and de is 163. The default is 127
 * bytes at 37974 = 37829 + 144 + 1.
 */
val Res.string.tutorial_body_tap_download_and_wait: StringResource by lazy { StringResource("string:tutorial_body_tap_download_and_wait", "tutorial_body_tap_download_and_wait", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39695, 163), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 39109, 123), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40493, 143), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37683, 115), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 37974, 127))) }

/**
 * The spans range from 89 bytes in pt-BR to 105 in fr. The default is 93 bytes at 38102 = 37974 +
 * 127 + 1.
 */
val Res.string.tutorial_body_tap_town_to_get_started: StringResource by lazy { StringResource("string:tutorial_body_tap_town_to_get_started", "tutorial_body_tap_town_to_get_started", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39859, 101), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 39233, 93), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40637, 105), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37799, 89), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38102, 93))) }

/**
 * The de text is 262 bytes at 39961 = 39859 + 101 + 1. The default, 210 bytes at 38196 = 38102 +
 * 93 + 1, ends at 38405.
 */
val Res.string.tutorial_body_wait_for_download_finish: StringResource by lazy { StringResource("string:tutorial_body_wait_for_download_finish", "tutorial_body_wait_for_download_finish", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 39961, 262), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 39327, 222), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40743, 242), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 37889, 206), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38196, 210))) }

/**
 * The de, es and fr texts are each 409 bytes, pt-BR is 365, and the default is 349 at 38407 =
 * 38196 + 210 + 1.
 */
val Res.string.tutorial_body_welcome_to_your_library: StringResource by lazy { StringResource("string:tutorial_body_welcome_to_your_library", "tutorial_body_welcome_to_your_library", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40224, 409), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 39550, 409), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 40986, 409), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38096, 365), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38407, 349))) }

/**
 * This button label is 40 bytes in de and 44 in the other four files. The default at 38757 = 38407
 * + 349 + 1 follows the long library welcome text.
 */
val Res.string.tutorial_button_continue: StringResource by lazy { StringResource("string:tutorial_button_continue", "tutorial_button_continue", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40634, 40), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 39960, 44), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41396, 44), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38462, 44), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38757, 44))) }

/**
 * The default text is 36 bytes at 38802 = 38757 + 44 + 1. The de text is at 40675 = 40634 + 40 +
 * 1.
 */
val Res.string.tutorial_button_exit: StringResource by lazy { StringResource("string:tutorial_button_exit", "tutorial_button_exit", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40675, 40), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40005, 36), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41441, 40), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38507, 36), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38802, 36))) }

/**
 * The default text, at 59 bytes, is shorter than de and fr (67 each). It starts at 38839 = 38802 +
 * 36 + 1.
 */
val Res.string.tutorial_button_finish_tutorial: StringResource by lazy { StringResource("string:tutorial_button_finish_tutorial", "tutorial_button_finish_tutorial", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40716, 67), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40042, 63), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41482, 67), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38544, 63), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38839, 59))) }

/**
 * The pt-BR text is the longest here at 61 bytes, starting at 38608 = 38544 + 63 + 1. The default
 * is 57 bytes at 38899 = 38839 + 59 + 1.
 */
val Res.string.tutorial_button_go_to_profile: StringResource by lazy { StringResource("string:tutorial_button_go_to_profile", "tutorial_button_go_to_profile", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40784, 53), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40106, 53), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41550, 57), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38608, 61), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38899, 57))) }

/**
 * The de text is 57 bytes and every other item is 45. The default starts at 38957 = 38899 + 57 +
 * 1.
 */
val Res.string.tutorial_button_skip_tutorial: StringResource by lazy { StringResource("string:tutorial_button_skip_tutorial", "tutorial_button_skip_tutorial", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40838, 57), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40160, 45), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41608, 45), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38670, 45), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 38957, 45))) }

/**
 * The fr text is 66 bytes at 41654 = 41608 + 45 + 1. The default is 58 bytes at 39003 = 38957 + 45
 * + 1.
 */
val Res.string.tutorial_button_start_the_tour: StringResource by lazy { StringResource("string:tutorial_button_start_the_tour", "tutorial_button_start_the_tour", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40896, 54), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40206, 58), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41654, 66), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38716, 54), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39003, 58))) }

/**
 * The de, pt-BR and default texts are all 106 bytes. The default at 39062 = 39003 + 58 + 1 ends at
 * 39167.
 */
val Res.string.tutorial_dialog_body_are_you_sure_exit: StringResource by lazy { StringResource("string:tutorial_dialog_body_are_you_sure_exit", "tutorial_dialog_body_are_you_sure_exit", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 40951, 106), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40265, 102), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41721, 110), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38771, 106), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39062, 106))) }

/**
 * The fr text runs 302 bytes and pt-BR 254. The default is 282 bytes at 39169 = 39062 + 106 + 1,
 * ending at 39450.
 */
val Res.string.tutorial_dialog_body_downloads_in_progress: StringResource by lazy { StringResource("string:tutorial_dialog_body_downloads_in_progress", "tutorial_dialog_body_downloads_in_progress", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 41058, 298), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40368, 274), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 41832, 302), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 38878, 254), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39169, 282))) }

/**
 * The default text is 234 bytes at 39452 = 39169 + 282 + 1. The es text is at 40643 = 40368 + 274
 * + 1.
 */
val Res.string.tutorial_dialog_body_location_ambience_missing: StringResource by lazy { StringResource("string:tutorial_dialog_body_location_ambience_missing", "tutorial_dialog_body_location_ambience_missing", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 41357, 274), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40643, 250), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 42135, 258), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39133, 226), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39452, 234))) }

/**
 * The pt-BR and default texts are both 165 bytes. The default span, at 39687 = 39452 + 234 + 1,
 * follows the ambience-missing body.
 */
val Res.string.tutorial_dialog_body_location_ambience_not_configured: StringResource by lazy { StringResource("string:tutorial_dialog_body_location_ambience_not_configured", "tutorial_dialog_body_location_ambience_not_configured", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 41632, 185), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 40894, 177), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 42394, 181), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39360, 165), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39687, 165))) }

/**
 * The de text is 275 bytes at 41818 = 41632 + 185 + 1. The es text is 219 bytes at 41072 = 40894 +
 * 177 + 1.
 */
val Res.string.tutorial_dialog_body_no_internet_connection: StringResource by lazy { StringResource("string:tutorial_dialog_body_no_internet_connection", "tutorial_dialog_body_no_internet_connection", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 41818, 275), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41072, 219), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 42576, 259), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39526, 203), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 39853, 215))) }

/**
 * The default text is 124 bytes at 40069 = 39853 + 215 + 1. The dialog titles that follow begin at
 * 40069 + 124 + 1 = 40194.
 */
val Res.string.tutorial_dialog_body_update_required: StringResource by lazy { StringResource("string:tutorial_dialog_body_update_required", "tutorial_dialog_body_update_required", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42094, 132), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41292, 116), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 42836, 140), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39730, 116), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40069, 124))) }

/**
 * In each file the dialog titles come after all the dialog bodies. Here de starts at 42227 = 42094
 * + 132 + 1, and the default is 63 bytes at 40194.
 */
val Res.string.tutorial_dialog_title_exit_tutorial: StringResource by lazy { StringResource("string:tutorial_dialog_title_exit_tutorial", "tutorial_dialog_title_exit_tutorial", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42227, 67), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41409, 67), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 42977, 71), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39847, 67), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40194, 63))) }

/**
 * The es text is 119 bytes, well above de at 87. The default is 91 bytes at 40258 = 40194 + 63 +
 * 1.
 */
val Res.string.tutorial_dialog_title_location_ambience_missing: StringResource by lazy { StringResource("string:tutorial_dialog_title_location_ambience_missing", "tutorial_dialog_title_location_ambience_missing", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42295, 87), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41477, 119), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43049, 91), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 39915, 91), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40258, 91))) }

/**
 * The es text is 130 bytes at 41597 = 41477 + 119 + 1. The default is 106 bytes at 40350 = 40258 +
 * 91 + 1.
 */
val Res.string.tutorial_dialog_title_location_ambience_not_configured: StringResource by lazy { StringResource("string:tutorial_dialog_title_location_ambience_not_configured", "tutorial_dialog_title_location_ambience_not_configured", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42383, 110), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41597, 130), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43141, 106), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40007, 110), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40350, 106))) }

/**
 * The fr and pt-BR texts are 88 bytes and the others 84. The default starts at 40457 = 40350 + 106
 * + 1.
 */
val Res.string.tutorial_dialog_title_no_internet_connection: StringResource by lazy { StringResource("string:tutorial_dialog_title_no_internet_connection", "tutorial_dialog_title_no_internet_connection", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42494, 84), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41728, 84), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43248, 88), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40118, 88), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40457, 84))) }

/**
 * The default text, at 65 bytes, is the shortest of the five. It starts at 40542 = 40457 + 84 + 1.
 */
val Res.string.tutorial_dialog_title_update_required: StringResource by lazy { StringResource("string:tutorial_dialog_title_update_required", "tutorial_dialog_title_update_required", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42579, 73), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41813, 81), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43337, 73), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40207, 81), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40542, 65))) }

/**
 * In each file the labels follow the dialog titles. The default is 70 bytes at 40608 = 40542 + 65
 * + 1, and de is at 42653 = 42579 + 73 + 1.
 */
val Res.string.tutorial_label_create_your_profile: StringResource by lazy { StringResource("string:tutorial_label_create_your_profile", "tutorial_label_create_your_profile", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42653, 66), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41895, 62), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43411, 70), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40289, 66), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40608, 70))) }

/**
 * The pt-BR text is 54 bytes at 40356 = 40289 + 66 + 1. The fr text is 74 bytes at 43482 = 43411 +
 * 70 + 1.
 */
val Res.string.tutorial_label_download_scenes: StringResource by lazy { StringResource("string:tutorial_label_download_scenes", "tutorial_label_download_scenes", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42720, 66), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 41958, 62), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43482, 74), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40356, 54), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40679, 58))) }

/**
 * The fr text is 106 bytes and es 90. The default is 94 bytes at 40738 = 40679 + 58 + 1.
 */
val Res.string.tutorial_label_explore_ambiences_and_one_shots: StringResource by lazy { StringResource("string:tutorial_label_explore_ambiences_and_one_shots", "tutorial_label_explore_ambiences_and_one_shots", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42787, 98), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42021, 90), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43557, 106), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40411, 94), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40738, 94))) }

/**
 * The de, es and fr texts are all 80 bytes. The default is 64 bytes at 40833 = 40738 + 94 + 1.
 */
val Res.string.tutorial_label_play_from_library: StringResource by lazy { StringResource("string:tutorial_label_play_from_library", "tutorial_label_play_from_library", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42886, 80), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42112, 80), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43664, 80), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40506, 72), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40833, 64))) }

/**
 * In each file the messages follow the labels. The default is 114 bytes at 40898 = 40833 + 64 + 1,
 * and de is 134 bytes at 42967 = 42886 + 80 + 1.
 */
val Res.string.tutorial_message_error_checking_tutorial_prerequisites: StringResource by lazy { StringResource("string:tutorial_message_error_checking_tutorial_prerequisites", "tutorial_message_error_checking_tutorial_prerequisites", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 42967, 134), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42193, 126), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43745, 142), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40579, 130), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 40898, 114))) }

/**
 * The de and es texts are 138 bytes and fr is 154. The default is 130 bytes at 41013 = 40898 + 114
 * + 1.
 */
val Res.string.tutorial_message_please_select_explore: StringResource by lazy { StringResource("string:tutorial_message_please_select_explore", "tutorial_message_please_select_explore", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43102, 138), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42320, 138), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 43888, 154), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40710, 130), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41013, 130))) }

/**
 * The es and pt-BR texts are 120 bytes each. The default is 116 bytes at 41144 = 41013 + 130 + 1.
 */
val Res.string.tutorial_message_please_select_intensity: StringResource by lazy { StringResource("string:tutorial_message_please_select_intensity", "tutorial_message_please_select_intensity", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43241, 132), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42459, 120), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44043, 136), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40841, 120), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41144, 116))) }

/**
 * The de and fr texts are 149 bytes, and es and pt-BR are 141. The default is 137 bytes at 41261 =
 * 41144 + 116 + 1.
 */
val Res.string.tutorial_message_you_can_access_tutorial_from_profile: StringResource by lazy { StringResource("string:tutorial_message_you_can_access_tutorial_from_profile", "tutorial_message_you_can_access_tutorial_from_profile", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43374, 149), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42580, 141), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44180, 149), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 40962, 141), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41261, 137))) }

/**
 * The titles come last in each file's run of tutorial keys. The default is 78 bytes at 41399 =
 * 41261 + 137 + 1, and fr is 98 bytes at 44330 = 44180 + 149 + 1.
 */
val Res.string.tutorial_title_already_downloaded_town: StringResource by lazy { StringResource("string:tutorial_title_already_downloaded_town", "tutorial_title_already_downloaded_town", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43524, 86), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42722, 78), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44330, 98), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41104, 70), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41399, 78))) }

/**
 * The pt-BR text is 59 bytes at 41175 = 41104 + 70 + 1. The default is 63 bytes at 41478 = 41399 +
 * 78 + 1.
 */
val Res.string.tutorial_title_build_your_world: StringResource by lazy { StringResource("string:tutorial_title_build_your_world", "tutorial_title_build_your_world", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43611, 67), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42801, 63), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44429, 75), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41175, 59), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41478, 63))) }

/**
 * The fr text is 96 bytes at 44505 = 44429 + 75 + 1. The default is 84 bytes at 41542 = 41478 + 63
 * + 1.
 */
val Res.string.tutorial_title_download_your_first_scene: StringResource by lazy { StringResource("string:tutorial_title_download_your_first_scene", "tutorial_title_download_your_first_scene", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43679, 92), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42865, 84), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44505, 96), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41235, 80), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41542, 84))) }

/**
 * The pt-BR text is the longest at 84 bytes. The default is 76 bytes at 41627 = 41542 + 84 + 1.
 */
val Res.string.tutorial_title_get_the_party_started: StringResource by lazy { StringResource("string:tutorial_title_get_the_party_started", "tutorial_title_get_the_party_started", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43772, 68), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 42950, 80), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44602, 80), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41316, 84), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41627, 76))) }

/**
 * The default, fr and pt-BR texts are all 76 bytes. The es text, at 43031 = 42950 + 80 + 1, is 88.
 */
val Res.string.tutorial_title_lets_set_up_the_scene: StringResource by lazy { StringResource("string:tutorial_title_lets_set_up_the_scene", "tutorial_title_lets_set_up_the_scene", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43841, 84), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43031, 88), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44683, 76), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41401, 76), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41704, 76))) }

/**
 * The pt-BR span at 41478 has the same number as the default offset of the build-your-world title,
 * but the two are in different files, so they do not clash. The default here is 50 bytes at 41781
 * = 41704 + 76 + 1.
 */
val Res.string.tutorial_title_nearly_done: StringResource by lazy { StringResource("string:tutorial_title_nearly_done", "tutorial_title_nearly_done", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43926, 54), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43120, 54), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44760, 58), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41478, 50), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41781, 50))) }

/**
 * The pt-BR text is 129 bytes. The default is 109 bytes at 41832 = 41781 + 50 + 1.
 */
val Res.string.tutorial_title_set_the_mood_with_intensity_slider: StringResource by lazy { StringResource("string:tutorial_title_set_the_mood_with_intensity_slider", "tutorial_title_set_the_mood_with_intensity_slider", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 43981, 121), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43175, 121), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44819, 125), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41529, 129), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41832, 109))) }

/**
 * The pt-BR text is 44 bytes at 41659 = 41529 + 129 + 1. The default is 48 bytes at 41942 = 41832
 * + 109 + 1.
 */
val Res.string.tutorial_title_that_s_it: StringResource by lazy { StringResource("string:tutorial_title_that_s_it", "tutorial_title_that_s_it", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 44103, 48), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43297, 52), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44945, 48), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41659, 44), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41942, 48))) }

/**
 * The pt-BR span at 41704 has the same number as the default offset of lets_set_up_the_scene,
 * again in a different file. The default here is 98 bytes at 41991 = 41942 + 48 + 1.
 */
val Res.string.tutorial_title_welcome_to_the_immersive_player: StringResource by lazy { StringResource("string:tutorial_title_welcome_to_the_immersive_player", "tutorial_title_welcome_to_the_immersive_player", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 44152, 102), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43350, 106), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 44994, 102), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41704, 102), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 41991, 98))) }

/**
 * These are the highest offsets among these declarations. The default text at 42090 = 41991 + 98 +
 * 1 ends at 42167, and fr at 45097 ends at 45190.
 */
val Res.string.tutorial_title_welcome_to_your_library: StringResource by lazy { StringResource("string:tutorial_title_welcome_to_your_library", "tutorial_title_welcome_to_your_library", setOf(ResourceItem(setOf(LanguageQualifier("de")), "composeResources/tortenix.composeapp.generated.resources/values-de/strings.commonMain.cvr", 44255, 90), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/tortenix.composeapp.generated.resources/values-es/strings.commonMain.cvr", 43457, 82), ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/tortenix.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 45097, 94), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/tortenix.composeapp.generated.resources/values-pt-rBR/strings.commonMain.cvr", 41807, 86), ResourceItem(emptySet(), "composeResources/tortenix.composeapp.generated.resources/values/strings.commonMain.cvr", 42090, 78))) }

/**
 * The InternalResourceApi marker means a caller must opt in before calling this function. It fills
 * the map the caller passes in instead of returning a new one. Entries already in that map stay,
 * unless put replaces one under the same key. Calling it twice leaves the same 79 entries holding
 * the same instances, because each lazy property returns its cached value. Reading each Res.string
 * property here runs its lazy initializer if it has not run yet.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the second argument of the matching StringResource, so a lookup by this
  // string returns the same object that reading the property returns.
  map.put("sound_engine_service_message_failed_initialization", Res.string.sound_engine_service_message_failed_initialization)
  map.put("subscription_body_subscribe_to_unlock", Res.string.subscription_body_subscribe_to_unlock)
  map.put("subscription_body_waiting_purchase_confirmation", Res.string.subscription_body_waiting_purchase_confirmation)
  map.put("subscription_button_subscribe", Res.string.subscription_button_subscribe)
  map.put("subscription_button_subscribe_in_browser", Res.string.subscription_button_subscribe_in_browser)
  map.put("subscription_button_try_again", Res.string.subscription_button_try_again)
  map.put("subscription_dialog_body_manage", Res.string.subscription_dialog_body_manage)
  map.put("subscription_dialog_body_open_worlds_content", Res.string.subscription_dialog_body_open_worlds_content)
  map.put("subscription_dialog_body_promotion", Res.string.subscription_dialog_body_promotion)
  map.put("subscription_dialog_body_promotion_no_expiration", Res.string.subscription_dialog_body_promotion_no_expiration)
  map.put("subscription_dialog_body_trial", Res.string.subscription_dialog_body_trial)
  map.put("subscription_dialog_body_trial_no_expiration", Res.string.subscription_dialog_body_trial_no_expiration)
  map.put("subscription_dialog_title_open_worlds_content", Res.string.subscription_dialog_title_open_worlds_content)
  // The five error keys that have only a default item are put one after another. Looking them up
  // gives a StringResource whose only item is unqualified, so every locale resolves the same text.
  map.put("subscription_error_auth_failed", Res.string.subscription_error_auth_failed)
  map.put("subscription_error_auth_prepare_failed", Res.string.subscription_error_auth_prepare_failed)
  map.put("subscription_error_browser_launch_failed", Res.string.subscription_error_browser_launch_failed)
  map.put("subscription_error_browser_unavailable", Res.string.subscription_error_browser_unavailable)
  map.put("subscription_error_generic", Res.string.subscription_error_generic)
  map.put("subscription_label_manage_subscription", Res.string.subscription_label_manage_subscription)
  map.put("subscription_label_store_apple_app_store", Res.string.subscription_label_store_apple_app_store)
  map.put("subscription_label_store_google_play", Res.string.subscription_label_store_google_play)
  map.put("subscription_label_store_paddle", Res.string.subscription_label_store_paddle)
  map.put("subscription_label_subscribed_through", Res.string.subscription_label_subscribed_through)
  map.put("subscription_label_you_are_subscribed", Res.string.subscription_label_you_are_subscribed)
  map.put("subscription_title_unlock_pocket_bard", Res.string.subscription_title_unlock_pocket_bard)
  map.put("subscription_title_waiting_purchase_confirmation", Res.string.subscription_title_waiting_purchase_confirmation)
  // Keys are put in the same order as the property declarations. That order matters only if the
  // caller's map keeps insertion order, as LinkedHashMap does; lookups by key are unaffected.
  map.put("tos_error_failed_to_open_in_app_browser", Res.string.tos_error_failed_to_open_in_app_browser)
  map.put("tutorial_body_already_downloaded_town", Res.string.tutorial_body_already_downloaded_town)
  map.put("tutorial_body_build_your_world", Res.string.tutorial_body_build_your_world)
  map.put("tutorial_body_completion", Res.string.tutorial_body_completion)
  map.put("tutorial_body_download_finished_head_to_library", Res.string.tutorial_body_download_finished_head_to_library)
  map.put("tutorial_body_find_one_shots", Res.string.tutorial_body_find_one_shots)
  map.put("tutorial_body_go_back_to_discover", Res.string.tutorial_body_go_back_to_discover)
  map.put("tutorial_body_go_to_library_to_start", Res.string.tutorial_body_go_to_library_to_start)
  map.put("tutorial_body_immersive_player", Res.string.tutorial_body_immersive_player)
  map.put("tutorial_body_intensity_slider", Res.string.tutorial_body_intensity_slider)
  map.put("tutorial_body_learn_the_basics", Res.string.tutorial_body_learn_the_basics)
  map.put("tutorial_body_nearly_done", Res.string.tutorial_body_nearly_done)
  map.put("tutorial_body_play_ambience", Res.string.tutorial_body_play_ambience)
  map.put("tutorial_body_play_music", Res.string.tutorial_body_play_music)
  map.put("tutorial_body_tap_download_and_wait", Res.string.tutorial_body_tap_download_and_wait)
  map.put("tutorial_body_tap_town_to_get_started", Res.string.tutorial_body_tap_town_to_get_started)
  map.put("tutorial_body_wait_for_download_finish", Res.string.tutorial_body_wait_for_download_finish)
  map.put("tutorial_body_welcome_to_your_library", Res.string.tutorial_body_welcome_to_your_library)
  map.put("tutorial_button_continue", Res.string.tutorial_button_continue)
  map.put("tutorial_button_exit", Res.string.tutorial_button_exit)
  map.put("tutorial_button_finish_tutorial", Res.string.tutorial_button_finish_tutorial)
  map.put("tutorial_button_go_to_profile", Res.string.tutorial_button_go_to_profile)
  map.put("tutorial_button_skip_tutorial", Res.string.tutorial_button_skip_tutorial)
  map.put("tutorial_button_start_the_tour", Res.string.tutorial_button_start_the_tour)
  map.put("tutorial_dialog_body_are_you_sure_exit", Res.string.tutorial_dialog_body_are_you_sure_exit)
  map.put("tutorial_dialog_body_downloads_in_progress", Res.string.tutorial_dialog_body_downloads_in_progress)
  map.put("tutorial_dialog_body_location_ambience_missing", Res.string.tutorial_dialog_body_location_ambience_missing)
  map.put("tutorial_dialog_body_location_ambience_not_configured", Res.string.tutorial_dialog_body_location_ambience_not_configured)
  map.put("tutorial_dialog_body_no_internet_connection", Res.string.tutorial_dialog_body_no_internet_connection)
  map.put("tutorial_dialog_body_update_required", Res.string.tutorial_dialog_body_update_required)
  map.put("tutorial_dialog_title_exit_tutorial", Res.string.tutorial_dialog_title_exit_tutorial)
  map.put("tutorial_dialog_title_location_ambience_missing", Res.string.tutorial_dialog_title_location_ambience_missing)
  map.put("tutorial_dialog_title_location_ambience_not_configured", Res.string.tutorial_dialog_title_location_ambience_not_configured)
  map.put("tutorial_dialog_title_no_internet_connection", Res.string.tutorial_dialog_title_no_internet_connection)
  map.put("tutorial_dialog_title_update_required", Res.string.tutorial_dialog_title_update_required)
  map.put("tutorial_label_create_your_profile", Res.string.tutorial_label_create_your_profile)
  map.put("tutorial_label_download_scenes", Res.string.tutorial_label_download_scenes)
  map.put("tutorial_label_explore_ambiences_and_one_shots", Res.string.tutorial_label_explore_ambiences_and_one_shots)
  map.put("tutorial_label_play_from_library", Res.string.tutorial_label_play_from_library)
  map.put("tutorial_message_error_checking_tutorial_prerequisites", Res.string.tutorial_message_error_checking_tutorial_prerequisites)
  map.put("tutorial_message_please_select_explore", Res.string.tutorial_message_please_select_explore)
  map.put("tutorial_message_please_select_intensity", Res.string.tutorial_message_please_select_intensity)
  map.put("tutorial_message_you_can_access_tutorial_from_profile", Res.string.tutorial_message_you_can_access_tutorial_from_profile)
  map.put("tutorial_title_already_downloaded_town", Res.string.tutorial_title_already_downloaded_town)
  map.put("tutorial_title_build_your_world", Res.string.tutorial_title_build_your_world)
  map.put("tutorial_title_download_your_first_scene", Res.string.tutorial_title_download_your_first_scene)
  map.put("tutorial_title_get_the_party_started", Res.string.tutorial_title_get_the_party_started)
  map.put("tutorial_title_lets_set_up_the_scene", Res.string.tutorial_title_lets_set_up_the_scene)
  map.put("tutorial_title_nearly_done", Res.string.tutorial_title_nearly_done)
  map.put("tutorial_title_set_the_mood_with_intensity_slider", Res.string.tutorial_title_set_the_mood_with_intensity_slider)
  map.put("tutorial_title_that_s_it", Res.string.tutorial_title_that_s_it)
  map.put("tutorial_title_welcome_to_the_immersive_player", Res.string.tutorial_title_welcome_to_the_immersive_player)
  // After this last put, the map holds one entry for each of the 79 properties declared above. A
  // property declared but not put here would still work when read directly, yet a lookup by its
  // key would find nothing.
  map.put("tutorial_title_welcome_to_your_library", Res.string.tutorial_title_welcome_to_your_library)
}
