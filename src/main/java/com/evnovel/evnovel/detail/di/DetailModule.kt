/*
 * Registers the two detail-screen view models with Koin so that screens receive them with all
 * their use cases already supplied. Each viewModel block is a factory that Koin runs when a screen
 * asks for that view model. Every get call inside it looks up a definition by its type argument in
 * the surrounding Koin graph, and the results go to the constructor by position. Both view models
 * share the download, subscription, inventory and logging use cases. Scene preview, tutorial and
 * scene selection go only to the scene view model, and adding effects to the current scene only to
 * the sound-effect one.
 */
package com.evnovel.evnovel.detail.di

import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailViewModel
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailViewModel
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverAmbienceByIdUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverOneShotByIdUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSceneCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSoundEffectCustomizationUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This module must be loaded into Koin together with modules that define every requested use case
 * and ILogger. A missing definition shows up only when the view model is created, and Koin then
 * throws an exception instead of building it.
 */
val detailModule = module {
    // The get calls are matched to SceneDetailViewModel's constructor only by position, so
    // reordering or adding a constructor parameter needs the same change here. The explicit type
    // arguments tie each lookup to a named use case rather than to whatever type the parameter
    // would infer.
    viewModel {
        SceneDetailViewModel(
            get<StopPreviewWithFadeOutUseCase>(),
            get<ObservePreviewPlaybackStateUseCase>(),
            get<ObserveDiscoverSceneByIdUseCase>(),
            get<QueueContentForDownloadUseCase>(),
            get<RemoveScenesUseCase>(),
            get<GetSubscriptionUserInfoFlowUseCase>(),
            get<ObserveQueuedDownloadsUseCase>(),
            get<ObserveUpdateAvailableUseCase>(),
            get<ObserveTutorialStateUseCase>(),
            get<ExecuteTutorialCommandUseCase>(),
            get<PreviewSceneUseCase>(),
            get<ILogger>(),
            get<SelectSceneUseCase>(),
            get<ObserveInventoryScenesUseCase>(),
            get<ObserveInventoryAmbienceEffectsUseCase>(),
            get<ObserveInventoryOneShotsUseCase>(),
            get<SaveSceneCustomizationUseCase>(),
            get<CalculateDownloadSizeUseCase>(),
            get<ObserveInventoryVersionUseCase>()
        )
    }

    // SoundEffectDetailViewModel is wired by position in the same way. It receives both the
    // ambience and the one-shot variants of the lookup and removal use cases. It also gets the
    // selected-scene observer alongside the two add-to-current-scene use cases.
    viewModel {
        SoundEffectDetailViewModel(
            get<ObserveDiscoverAmbienceByIdUseCase>(),
            get<ObserveDiscoverOneShotByIdUseCase>(),
            get<QueueContentForDownloadUseCase>(),
            get<RemoveAmbienceEffectsUseCase>(),
            get<RemoveOneShotEffectsUseCase>(),
            get<GetSubscriptionUserInfoFlowUseCase>(),
            get<ObserveQueuedDownloadsUseCase>(),
            get<ObserveUpdateAvailableUseCase>(),
            get<ObserveInventoryScenesUseCase>(),
            get<ObserveInventoryAmbienceEffectsUseCase>(),
            get<ObserveInventoryOneShotsUseCase>(),
            get<ObserveSelectedSceneUseCase>(),
            get<AddAmbienceEffectToCurrentSceneUseCase>(),
            get<AddOneShotEffectToCurrentSceneUseCase>(),
            get<CalculateDownloadSizeUseCase>(),
            get<ObserveInventoryVersionUseCase>(),
            get<SaveSoundEffectCustomizationUseCase>(),
            get<ILogger>()
        )
    }
}
