/*
 * Defines the closed set of analytics events the app can report, each pairing a fixed event name
 * with a map of named parameters built from its constructor values. A sender can take any
 * AnalyticsEvent and read eventName and parameters without knowing the concrete type, and because
 * the hierarchy is sealed, a when over events can be checked for completeness. Each parameter map
 * is built once, when its event object is created. Enum-like inputs become strings through
 * paramValue or through their name, usually lowercased. Events with no extra data keep the base
 * value of null for parameters.
 */
package com.evnovel.evnovel.analytics.domain

import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.tutorial.domain.TutorialStep

/**
 * Domain model for analytics events to be tracked.
 * 
 * Each event represents a specific user action or app event that we want
 * to track, with its name and optional parameters.
 */
sealed class AnalyticsEvent {
    /**
     * The name of the event.
     */
    abstract val eventName: String
    
    /**
     * Optional event parameters to include with the event.
     */
    open val parameters: Map<String, Any?>? = null
    
    // =====================================
    // Tutorial Events
    // =====================================
    
    /**
     * Fired when a user starts a tutorial.
     */
    data class TutorialStart(
        val source: TutorialStartSource,
        val isFirstTutorial: Boolean
    ) : AnalyticsEvent() {
        /**
         * The event name is a constant for each subclass. Because it and parameters are declared
         * in the class body rather than the constructor, neither takes part in the data class's
         * equals, hashCode, copy or toString, which use only the constructor values.
         */
        override val eventName = "tutorial_start"
        /**
         * Built once during construction from the constructor values, so copy() makes a new
         * instance with a new map. The inferred non-null Map<String, Any> narrows the base's
         * nullable Map<String, Any?>?, which Kotlin allows because Map is covariant in its values.
         * The source is sent as its paramValue, not its name.
         */
        override val parameters = mapOf(
            "tutorial_start_source" to source.paramValue,
            "is_first_tutorial" to isFirstTutorial
        )
    }
    
    /**
     * Fired when a user skips a tutorial.
     */
    data object TutorialSkip : AnalyticsEvent() {
        /**
         * Has no parameters, so it keeps the base value of null rather than an empty map, and code
         * reading parameters must handle null. As a data object it has a single instance, and its
         * toString is its plain name.
         */
        override val eventName = "tutorial_skip"
    }
    
    /**
     * Fired when a user completes a tutorial.
     */
    data class TutorialCompletion(
        val isFirstTutorial: Boolean
    ) : AnalyticsEvent() {
        override val eventName = "tutorial_completion"
        /**
         * Uses the same is_first_tutorial key and Boolean form as TutorialStart.
         */
        override val parameters = mapOf(
            "is_first_tutorial" to isFirstTutorial
        )
    }
    
    /**
     * Fired when a user exits a tutorial before completion or skip.
     */
    data class TutorialExit(
        val tutorialExitStep: TutorialStep
    ) : AnalyticsEvent() {
        override val eventName = "tutorial_exit"
        /**
         * The step is sent exactly as its name property returns it, without the lowercasing
         * applied to the pillar, preset and ambience level values below.
         */
        override val parameters = mapOf(
            "tutorial_exit_step" to tutorialExitStep.name
        )
    }
    
    // =====================================
    // Scene Events
    // =====================================
    
    /**
     * Fired when a scene playback ends.
     */
    data class SceneEnd(
        val sessionId: String,
        val sceneId: String,
        val sceneName: String,
        val endReason: SceneEndReason,
        val durationSeconds: Long,
        val exploreDurationSeconds: Long,
        val combatDurationSeconds: Long,
        val victoryCount: Int,
        val oneShotCount: Int,
        val intensityChangeCount: Int,
        val ambienceChangeCount: Int,
        val pillarChangeCount: Int
    ) : AnalyticsEvent() {
        override val eventName = "scene_end"
        /**
         * Every constructor value is passed through unchanged, with durations as Long seconds and
         * counts as Int; only endReason is converted, through paramValue. These keys use a
         * _seconds suffix while SessionEnd uses _sec, so queries across the two events must use
         * both spellings.
         */
        override val parameters = mapOf(
            "session_id" to sessionId,
            "scene_id" to sceneId,
            "scene_name" to sceneName,
            "end_reason" to endReason.paramValue,
            "scene_duration_seconds" to durationSeconds,
            "explore_duration_seconds" to exploreDurationSeconds,
            "combat_duration_seconds" to combatDurationSeconds,
            "victory_count" to victoryCount,
            "one_shot_play_count" to oneShotCount,
            "intensity_change_count" to intensityChangeCount,
            "ambience_change_count" to ambienceChangeCount,
            "pillar_change_count" to pillarChangeCount
        )
    }
    
    /**
     * Fired when a scene is previewed.
     */
    data class ScenePreview(
        val sceneId: String,
        val sceneName: String,
        val previewSource: PreviewSource
    ) : AnalyticsEvent() {
        override val eventName = "scene_preview"
        /**
         * Uses the same scene_id and scene_name keys as SceneEnd, plus the preview source's
         * paramValue.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "scene_name" to sceneName,
            "preview_source" to previewSource.paramValue
        )
    }
    
    /**
     * Fired when a scene's pillar state changes.
     */
    data class ScenePillarStateChange(
        val sceneId: String,
        val sceneName: String,
        val pillarState: MusicPillarState
    ) : AnalyticsEvent() {
        override val eventName = "scene_pillar_state_changed"
        /**
         * sceneName is sent under the scene_name key, as in SceneEnd, whereas
         * IntensityChange and the other in-scene events send it under selected_scene_name. The
         * pillar state is sent as its name lowercased, so an upper-case name arrives in lower
         * case.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "scene_name" to sceneName,
            "pillar_state" to pillarState.name.lowercase()
        )
    }
    
    /**
     * Fired when intensity level within a music scene changes.
     */
    data class IntensityChange(
        val sceneId: String,
        val sceneName: String,
        val selectedPillar: MusicPillarState,
        val intensityLevel: Int
    ) : AnalyticsEvent() {
        override val eventName = "intensity_change"
        /**
         * Uses the same pillar_state key and lowercasing as ScenePillarStateChange, so both events
         * report the pillar in one form. intensityLevel goes out as the raw Int, with no range
         * check in this class.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "selected_scene_name" to sceneName,
            "pillar_state" to selectedPillar.name.lowercase(),
            "intensity_level" to intensityLevel
        )
    }
    
    /**
     * Fired when a user resets default audio settings.
     */
    data class ResetDefaultAudioSettings(
        val sceneId: String,
        val sceneName: String
    ) : AnalyticsEvent() {
        override val eventName = "reset_default_audio_settings"
        /**
         * Only identifies the scene; the settings that were reset are not included.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "selected_scene_name" to sceneName
        )
    }
    
    /**
     * Fired when the mix preset changes.
     */
    data class MixPresetChange(
        val newPreset: MixPreset
    ) : AnalyticsEvent() {
        override val eventName = "mix_preset_change"
        /**
         * Unlike the in-scene events, this carries no scene id or name, only the preset's
         * lowercased name.
         */
        override val parameters = mapOf(
            "new_preset" to newPreset.name.lowercase()
        )
    }
    
    /**
     * Fired when a one shot sfx is played during a scene.
     */
    data class OneShotPlay(
        val oneShotId: String,
        val oneShotName: String,
        val sceneId: String,
        val sceneName: String
    ) : AnalyticsEvent() {
        override val eventName = "one_shot_play"
        /**
         * Pairs the one-shot's id and name with the id and selected name of the scene it was
         * played in.
         */
        override val parameters = mapOf(
            "one_shot_id" to oneShotId,
            "one_shot_name" to oneShotName,
            "scene_id" to sceneId,
            "selected_scene_name" to sceneName
        )
    }
    
    /**
     * Fired when the party EQ setting changes.
     */
    data class PartyEqChange(
        val sceneId: String,
        val sceneName: String,
        val enabled: Boolean
    ) : AnalyticsEvent() {
        override val eventName = "party_eq_change"
        /**
         * The constructor's enabled flag is renamed to party_eq_enabled in the map.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "selected_scene_name" to sceneName,
            "party_eq_enabled" to enabled
        )
    }
    
    /**
     * Fired when ambience level changes.
     */
    data class AmbienceLevelChange(
        val ambienceId: String,
        val ambienceName: String,
        val sceneId: String,
        val sceneName: String,
        val levelName: AmbiencePlaybackLevel,
        val timestampMillis: Long
    ) : AnalyticsEvent() {
        override val eventName = "ambience_level_change"
        /**
         * timestampMillis is passed through exactly as the caller supplies it; this class neither
         * creates nor converts it. The level is sent as its name lowercased, in the same form as
         * the pillar and preset values.
         */
        override val parameters = mapOf(
            "ambience_id" to ambienceId,
            "ambience_name" to ambienceName,
            "scene_id" to sceneId,
            "selected_scene_name" to sceneName,
            "ambience_level" to levelName.name.lowercase(),
            "timestamp" to timestampMillis
        )
    }
    
    /**
     * Fired when an ambience download is initiated.
     */
    data class AmbienceDownloadInitiated(
        val ambienceId: String,
        val ambienceName: String,
        val source: DownloadSource,
        val isPremium: Boolean
    ) : AnalyticsEvent() {
        override val eventName = "ambience_download_initiated"
        /**
         * The three download-initiated events share one shape: id, name, download_source through
         * paramValue, and is_premium. They differ only in the id and name key prefixes ambience_,
         * one_shot_ and scene_.
         */
        override val parameters = mapOf(
            "ambience_id" to ambienceId,
            "ambience_name" to ambienceName,
            "download_source" to source.paramValue,
            "is_premium" to isPremium
        )
    }
    
    /**
     * Fired when a one shot download is initiated.
     */
    data class OneShotDownloadInitiated(
        val id: String,
        val name: String,
        val source: DownloadSource,
        val isPremium: Boolean
    ) : AnalyticsEvent() {
        override val eventName = "one_shot_download_initiated"
        override val parameters = mapOf(
            "one_shot_id" to id,
            "one_shot_name" to name,
            "download_source" to source.paramValue,
            "is_premium" to isPremium
        )
    }
    
    /**
     * Fired when a scene download is initiated.
     */
    data class SceneDownloadInitiated(
        val sceneId: String,
        val sceneName: String,
        val source: DownloadSource,
        val isPremium: Boolean
    ) : AnalyticsEvent() {
        override val eventName = "scene_download_initiated"
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "scene_name" to sceneName,
            "download_source" to source.paramValue,
            "is_premium" to isPremium
        )
    }
    
    /**
     * Fired when a collection download is initiated.
     */
    data class CollectionDownload(
        val collectionName: String
    ) : AnalyticsEvent() {
        override val eventName = "collection_download"
        /**
         * Identified only by name, with no id, source or premium flag like the per-item download
         * events have.
         */
        override val parameters = mapOf(
            "collection_name" to collectionName
        )
    }
    
    /**
     * Fired when a user saves scene customization changes (ambiences or one-shots).
     * Logs the added and removed counts and the final number of configured items.
     */
    data class SceneCustomization(
        val sceneId: String,
        val sceneName: String,
        val ambienceEffectsAdded: Int,
        val ambienceEffectsRemoved: Int,
        val oneShotEffectsAdded: Int,
        val oneShotEffectsRemoved: Int,
        val ambienceEffectsTotal: Int,
        val oneShotEffectsTotal: Int
    ) : AnalyticsEvent() {
        override val eventName = "scene_customization"
        /**
         * The added and removed counts are separate from the final counts. For example, with 3
         * ambiences configured, adding 2 and removing 1 sends 2, 1 and a final count of 4. All six
         * counts are sent as given.
         */
        override val parameters = mapOf(
            "scene_id" to sceneId,
            "scene_name" to sceneName,
            "ambience_added_count" to ambienceEffectsAdded,
            "ambience_removed_count" to ambienceEffectsRemoved,
            "one_shot_added_count" to oneShotEffectsAdded,
            "one_shot_removed_count" to oneShotEffectsRemoved,
            "final_configured_ambience_count" to ambienceEffectsTotal,
            "final_configured_one_shot_count" to oneShotEffectsTotal
        )
    }
    
    /**
     * Fired when a user saves SFX scene associations changes.
     * Logs the changes for either an ambience or a one-shot sound.
     */
    data class SfxCustomization(
        val sfxId: String,
        val sfxName: String,
        val type: SfxType,
        val scenesAdded: Int,
        val scenesRemoved: Int,
        val totalScenes: Int
    ) : AnalyticsEvent() {
        override val eventName = "sfx_customization"
        /**
         * Mirrors SceneCustomization from the sound's side: the counts are of scenes linked to one
         * sound, and type, sent through paramValue, marks whether that sound is an ambience or
         * a one-shot.
         */
        override val parameters = mapOf(
            "sfx_id" to sfxId,
            "sfx_name" to sfxName,
            "sfx_type" to type.paramValue,
            "scenes_added_count" to scenesAdded,
            "scenes_removed_count" to scenesRemoved,
            "final_configured_scenes_count" to totalScenes
        )
    }
    
    // =====================================
    // Session Events
    // =====================================
    
    /**
     * Fired when a session ends.
     */
    data class SessionEnd(
        val sessionId: String,
        val durationSeconds: Long,
        val totalScenes: Int,
        val topScene: String,
        val topSceneTimeSeconds: Long,
        val audioPlayed: Boolean,
        val audioPlaybackDurationSeconds: Long,
        val scenePlayCount: Int,
        val oneShotTriggerCount: Int,
        val sessionNumber: Int
    ) : AnalyticsEvent() {
        override val eventName = "session_end"
        /**
         * Durations are Long seconds under a _sec suffix, the same unit as SceneEnd's _seconds
         * keys but spelled differently. topScene is a plain String and audioPlayed is a
         * Boolean kept separate from audioPlaybackDurationSeconds. All values, including the Int
         * sessionNumber, are passed through as given.
         */
        override val parameters = mapOf(
            "session_id" to sessionId,
            "session_duration_sec" to durationSeconds,
            "unique_scene_count" to totalScenes,
            "popular_scene" to topScene,
            "popular_scene_duration_sec" to topSceneTimeSeconds,
            "audio_played" to audioPlayed,
            "audio_playback_duration_sec" to audioPlaybackDurationSeconds,
            "scene_play_count" to scenePlayCount,
            "one_shot_trigger_count" to oneShotTriggerCount,
            "session_number" to sessionNumber
        )
    }
}
