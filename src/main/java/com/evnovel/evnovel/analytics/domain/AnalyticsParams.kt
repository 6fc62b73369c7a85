/*
 * Values that analytics events carry as parameters, each sent as its lower-case name
 * (paramValue), and the English form of localized content names.
 */
package com.evnovel.evnovel.analytics.domain

/** Where a download was started. */
enum class DownloadSource {
    DISCOVER_AMBIENCE_CARD, DISCOVER_COLLECTION, DISCOVER_DOWNLOAD_ALL, DISCOVER_DOWNLOAD_FREE,
    DISCOVER_ONE_SHOT_CARD, DISCOVER_SCENE_CARD, SEARCH, SOUND_EFFECT_DETAIL;

    val paramValue: String get() = name.lowercase()
}

/** Where a scene preview was started. */
enum class PreviewSource {
    DISCOVER, SEARCH;

    val paramValue: String get() = name.lowercase()
}

/** Why a scene session ended. */
enum class SceneEndReason {
    APP_CLOSE, REMOVED, SAFETY_NET, SCENE_SWITCH;

    val paramValue: String get() = name.lowercase()
}

/** Kind of sound effect. */
enum class SfxType {
    AMBIENCE, ONE_SHOT;

    val paramValue: String get() = name.lowercase()
}

/** Where the guided tour was started. */
enum class TutorialStartSource {
    ONBOARDING, PROFILE;

    val paramValue: String get() = name.lowercase()
}

/** The English entry of a localized name map (else any entry), so reports do not vary by language. */
fun Map<String, String>.analyticsEnglishName(): String = this["en"] ?: values.firstOrNull().orEmpty()
