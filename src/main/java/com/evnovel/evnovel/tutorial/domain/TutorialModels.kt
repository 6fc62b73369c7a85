/*
 * The tutorial's commands, its observable state, its errors and the repository that keeps its flags.
 */
package com.evnovel.evnovel.tutorial.domain

import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.core.domain.util.Error
import kotlinx.coroutines.flow.Flow

/** What callers ask of the TutorialService. */
sealed interface TutorialCommand {
    data class StartTour(val source: TutorialStartSource) : TutorialCommand
    data object MoveToNextTutorialStep : TutorialCommand
    data class SetTutorialStep(val step: Int) : TutorialCommand
    data class SetTutorialExitDialog(val show: Boolean) : TutorialCommand
    data object ExitTutorial : TutorialCommand
    data object SkipTutorial : TutorialCommand
    data object CompleteTutorial : TutorialCommand
    data class SetShowNoInternetDialog(val show: Boolean) : TutorialCommand
    data class SetShowUpdateRequiredDialog(val show: Boolean) : TutorialCommand
    data class SetShowClearDownloadsDialog(val show: Boolean) : TutorialCommand
    data object DismissLocationAmbienceDialog : TutorialCommand
    /** Runs the start checks again for the last requested tour, e.g. after an update. */
    data object TriggerUpdateCheck : TutorialCommand
}

/** Why a step of the tour cannot go on with the scene's location ambience. */
enum class LocationAmbienceIssueType { MISSING, NOT_CONFIGURED }

/** Why the tour cannot start. */
enum class TutorialError : Error { NO_INTERNET, UPDATE_REQUIRED, DOWNLOADS_IN_PROGRESS }

/** The tour as screens see it; [currentTutorialStep] is a TutorialStep ordinal, or -1 when no tour runs. */
data class TutorialServiceState(
    val currentTutorialStep: Int = NO_STEP,
    val showExitDialog: Boolean = false,
    val showNoInternetDialog: Boolean = false,
    val showUpdateRequiredDialog: Boolean = false,
    val showClearDownloadsDialog: Boolean = false,
    val showLocationAmbienceMissingDialog: Boolean = false,
    val locationAmbienceDialogType: LocationAmbienceIssueType? = null,
    /** Whether the tour has been finished at least once. */
    val isCompleted: Boolean = false,
) {
    val isTutorialActive: Boolean get() = currentTutorialStep != NO_STEP

    companion object {
        const val NO_STEP = -1
    }
}

fun isTutorialActive(state: TutorialServiceState): Boolean = state.isTutorialActive

/** Persists the tutorial flags. */
interface ITutorialRepository {
    suspend fun setSkipTutorial(skip: Boolean)
    fun observeTutorialCompleted(): Flow<Boolean>
    suspend fun setTutorialCompleted(completed: Boolean)
}
