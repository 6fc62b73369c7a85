/*
 * Wires the audio player into Koin: one named coroutine scope on the main dispatcher, one
 * IAudioPlayer built on that scope, and the preview use cases, which all receive that same player.
 * The scope must be requested by the same qualifier it is registered under, or resolution fails.
 */
package com.evnovel.evnovel.audioPlayer.di

import com.evnovel.evnovel.audioPlayer.AudioPlayerImpl
import com.evnovel.evnovel.audioPlayer.domain.IAudioPlayer
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

val audioPlayerModule = module {
    // Scope shared by the audio player; cancelled when the definition is closed
    single<CoroutineScope>(named("audioPlayerScope")) {
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // scope.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }.onClose { scope ->
        scope?.cancel()
    }

    // Declared single so every use case drives one shared player and its playback state.
    single<IAudioPlayer> {
        AudioPlayerImpl(
            audioPlayerScope = get(named("audioPlayerScope")),
            observePlaybackStateUseCase = get(),
            setPlaybackStateUseCase = get(),
            observeSelectedSceneUseCase = get(),
        )
    }

    // Factories create a new use case on each lookup, yet each gets the singleton player.
    factory {
        PreviewSceneUseCase(
            audioPlayer = get(),
            analytics = get(),
            getAnalyticsContentNameUseCase = get(),
        )
    }

    factory {
        StopPreviewUseCase(
            audioPlayer = get(),
        )
    }

    factory {
        StopPreviewWithFadeOutUseCase(
            audioPlayer = get(),
        )
    }

    factory {
        ObservePreviewPlaybackStateUseCase(
            audioPlayer = get(),
        )
    }
}
