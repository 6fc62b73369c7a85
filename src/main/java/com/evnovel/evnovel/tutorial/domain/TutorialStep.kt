/*
 * The steps of the guided tour, in the order the tour goes through them. Screens compare the
 * current step with these ordinals, and moving to the next step adds one.
 */
package com.evnovel.evnovel.tutorial.domain

enum class TutorialStep {
    INTRODUCE_DISCOVER,
    SELECT_SCENE,
    DOWNLOAD_FROM_SCENE_DETAIL,
    RETURN_TO_DISCOVER,
    WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH,
    NAVIGATE_TO_LIBRARY,
    INTRODUCE_LIBRARY,
    INTRODUCE_IMMERSIVE_PLAYER,
    PLAY_MUSIC,
    SET_INTENSITY,
    PLAY_AMBIENCE,
    FIND_ONE_SHOTS,
    NAVIGATE_TO_PROFILE,
    END_TUTORIAL,
}
