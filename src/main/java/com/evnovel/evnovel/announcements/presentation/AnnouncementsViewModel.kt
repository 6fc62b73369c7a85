/*
 * State of the announcements list: the stored announcements, newest first, and the intents that
 * mark one or all of them read. Opening an announcement that points at content sends an effect.
 */
package com.evnovel.evnovel.announcements.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigation
import com.evnovel.evnovel.announcements.domain.useCase.MarkAllAnnouncementsAsReadUseCase
import com.evnovel.evnovel.announcements.domain.useCase.MarkAnnouncementAsReadUseCase
import com.evnovel.evnovel.announcements.domain.useCase.ObserveAnnouncementsUseCase
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds only the sorted list, which stays empty until the first successful emission.
 */
data class AnnouncementsState(val announcements: List<Announcement> = emptyList())

/**
 * Open carries the whole announcement, so the view model needs no lookup to reach its id and
 * navigation.
 */
sealed interface AnnouncementsIntent {
    data class Open(val announcement: Announcement) : AnnouncementsIntent
    data object MarkAllRead : AnnouncementsIntent
}

/**
 * A one-shot event rather than state, so it is not replayed when the screen recomposes or is
 * recreated.
 */
sealed interface AnnouncementsEffect {
    data class OpenContent(val navigation: AnnouncementNavigation) : AnnouncementsEffect
}

class AnnouncementsViewModel(
    observeAnnouncementsUseCase: ObserveAnnouncementsUseCase,
    private val markAnnouncementAsReadUseCase: MarkAnnouncementAsReadUseCase,
    private val markAllAnnouncementsAsReadUseCase: MarkAllAnnouncementsAsReadUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(AnnouncementsState())
    val state = _state.asStateFlow()
    /**
     * A rendezvous Channel: send suspends until the screen collects, so an effect waits instead of
     * being dropped. receiveAsFlow hands each effect to one collector only.
     */
    private val _effects = Channel<AnnouncementsEffect>()
    val effects = _effects.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Error results are skipped, so the last successful list stays on screen.
            observeAnnouncementsUseCase().collect { result ->
                if (result is Result.Success) {
                    // Newest first by publishAt. For example, announcements published at instants
                    // 5 and 9 appear as 9, then 5.
                    _state.value = AnnouncementsState(result.data.sortedByDescending { it.publishAt })
                }
            }
        }
    }

    /**
     * Each intent runs in its own coroutine in viewModelScope, so quick repeated taps can overlap.
     * All of them are cancelled when the view model is cleared.
     */
    fun handleIntent(intent: AnnouncementsIntent) {
        viewModelScope.launch {
            when (intent) {
                is AnnouncementsIntent.Open -> {
                    // The read mark is awaited before the effect is sent, and its Result is not
                    // checked. A failed mark still opens the content.
                    markAnnouncementAsReadUseCase(intent.announcement.id.value)
                    // Announcements without navigation are only marked read, and no effect is
                    // sent.
                    intent.announcement.navigation?.let { _effects.send(AnnouncementsEffect.OpenContent(it)) }
                }
                // The lambda's Result is discarded. On success the list updates through the
                // collector in init.
                AnnouncementsIntent.MarkAllRead -> markAllAnnouncementsAsReadUseCase()
            }
        }
    }
}
