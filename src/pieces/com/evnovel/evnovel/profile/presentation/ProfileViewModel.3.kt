/*
 * Holds profile screen state as a StateFlow that changes only through reducers passed to
 * updateProfileUIState, with each dialog toggle and the processing flag setting just its own
 * field. One-off effects go out on a separate buffered channel. It also keeps the screen's scroll
 * position and the last user data seen, which can be set aside before a transition. Account
 * deletion is confirmed by checking typed text against a localized phrase.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_guard_delete

class ProfileViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ProfileUIState())
    val uiState: StateFlow<ProfileUIState> = _uiState.asStateFlow()

    /**
     * Set only by captureUserDataBeforeTransition; later changes to lastKnownUserData do not
     * replace it.
     */
    private var preTransitionUserData: UserDataDocument? = null

    /**
     * receiveAsFlow hands each effect to one collector only, and the buffer keeps sends from
     * suspending while nothing is collecting.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)
    val effects: Flow<ProfileEffect> = _effects.receiveAsFlow()

    var scrollState: ScrollState = ScrollState(0)

    var lastKnownUserData: UserDataDocument? = null

    fun updateProfileUIState(reducer: ProfileUIState.() -> ProfileUIState) {
        // update may rerun the reducer if another update races it, so reducers should only derive
        // a new state.
        _uiState.update(reducer)
    }

    // The user must type the localized delete phrase to confirm account deletion.
    private suspend fun compareWithDeleteKey(deleteGuard: String): Result<Unit, AuthError> {
        // Exact match, so differing case or extra spaces give INCORRECT_DELETE_KEY.
        return if (deleteGuard == getString(Res.string.profile_guard_delete)) {
            Result.Success(Unit)
        } else Result.Error(AuthError.INCORRECT_DELETE_KEY)
    }

    fun showLogOutDialog(show: Boolean) {
        updateProfileUIState { copy(showLogOutDialog = show) }
    }

    fun showCurrentPasswordConfirmationDialog(show: Boolean) {
        updateProfileUIState { copy(showCurrentPasswordConfirmationDialog = show) }
    }

    fun showPasswordChangeDialog(show: Boolean) {
        updateProfileUIState { copy(showPasswordChangeDialog = show) }
    }

    fun showDeleteAccountDialog(show: Boolean) {
        updateProfileUIState { copy(showDeleteAccountDialog = show) }
    }

    fun showRecentLoginDialog(show: Boolean) {
        updateProfileUIState { copy(showRecentLoginDialog = show) }
    }

    fun showSetUpPasswordDialog(show: Boolean) {
        updateProfileUIState { copy(showSetUpPasswordDialog = show) }
    }

    fun updateIsProcessing(isProcessing: Boolean) {
        updateProfileUIState { copy(isProcessing = isProcessing) }
    }

    /**
     * Suspends until the animation ends, so call it from a coroutine.
     */
    suspend fun scrollToTop() {
        scrollState.animateScrollTo(0)
    }

    fun captureUserDataBeforeTransition() {
        preTransitionUserData = lastKnownUserData
    }
}
