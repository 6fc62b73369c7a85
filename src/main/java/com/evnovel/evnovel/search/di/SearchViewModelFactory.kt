/*
 * Builds the search screen's view model by pulling every collaborator it needs out of a Koin scope
 * and passing them into the SearchViewModel constructor. The collaborators cover search indexing
 * and querying, inventory observation and edits, downloads, scene selection, audio preview
 * playback and logging. The object holds no state of its own, so one instance can serve every
 * request. All resolution happens at call time, which means the bindings must be registered before
 * the view model is first requested, not when this factory is created.
 */
package com.evnovel.evnovel.search.di

import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.search.domain.useCase.ObserveSearchStateDataUseCase
import com.evnovel.evnovel.search.domain.useCase.SearchUseCase
import com.evnovel.evnovel.search.domain.useCase.UpdateTrigramIndexUseCase
import com.evnovel.evnovel.search.presentation.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the function type (Scope, ParametersHolder) -> ViewModel lets an instance be handed
 * anywhere Koin expects a definition lambda that takes a scope and its parameters.
 */
class SearchViewModelFactory: (Scope, ParametersHolder) -> ViewModel {
    /**
     * Each invocation constructs and returns a new SearchViewModel, so any sharing or caching of
     * view models has to be handled by whoever calls this factory.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ViewModel {
        // Arguments are evaluated from top to bottom, and each scope.get resolves its reified type
        // from the given scope. If any type has no definition there, Koin throws at that call and
        // no view model is created. Named arguments tie each instance to its constructor
        // parameter, so reordering these lines does not change the wiring.
        return SearchViewModel(
            updateTrigramIndexUseCase = scope.get<UpdateTrigramIndexUseCase>(),
            searchUseCase = scope.get<SearchUseCase>(),
            observeSearchStateDataUseCase = scope.get<ObserveSearchStateDataUseCase>(),
            observeInventoryScenesUseCase = scope.get<ObserveInventoryScenesUseCase>(),
            observeInventoryAmbienceEffectsUseCase = scope.get<ObserveInventoryAmbienceEffectsUseCase>(),
            observeInventoryOneShotsUseCase = scope.get<ObserveInventoryOneShotsUseCase>(),
            observeSfxSceneMembershipUseCase = scope.get<ObserveSfxSceneMembershipUseCase>(),
            addAmbienceEffectToAllScenesUseCase = scope.get<AddAmbienceEffectToAllScenesUseCase>(),
            addAmbienceEffectToCurrentSceneUseCase = scope.get<AddAmbienceEffectToCurrentSceneUseCase>(),
            addOneShotEffectToAllScenesUseCase = scope.get<AddOneShotEffectToAllScenesUseCase>(),
            addOneShotEffectToCurrentSceneUseCase = scope.get<AddOneShotEffectToCurrentSceneUseCase>(),
            queueContentForDownloadUseCase = scope.get<QueueContentForDownloadUseCase>(),
            removeScenesUseCase = scope.get<RemoveScenesUseCase>(),
            removeAmbienceEffectsUseCase = scope.get<RemoveAmbienceEffectsUseCase>(),
            removeOneShotEffectsUseCase = scope.get<RemoveOneShotEffectsUseCase>(),
            selectSceneUseCase = scope.get<SelectSceneUseCase>(),
            previewSceneUseCase = scope.get<PreviewSceneUseCase>(),
            stopPreviewUseCase = scope.get<StopPreviewUseCase>(),
            stopPreviewWithFadeOutUseCase = scope.get<StopPreviewWithFadeOutUseCase>(),
            observePreviewPlaybackStateUseCase = scope.get<ObservePreviewPlaybackStateUseCase>(),
            logger = scope.get<ILogger>()
        )
    }
}
