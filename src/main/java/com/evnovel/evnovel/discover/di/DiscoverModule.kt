/*
 * Tells Koin how to build the Discover screen's dependency graph. Four factory definitions gather
 * related use cases into the bundle types DiscoverContentUseCases, DiscoverSceneUseCases,
 * DiscoverDownloadUseCases and DiscoverTutorialUseCases. The viewModel definition hands those
 * bundles to DiscoverViewModel, along with the preview, logging, download-size and queue-size use
 * cases. The remaining factories build the Discover-specific use cases from catalog, inventory,
 * subscription, downloader and connectivity sources. Each get call is resolved when its definition
 * runs, so the order of definitions in the module does not matter, but every requested type must
 * be registered in the Koin application that loads this module.
 */
package com.evnovel.evnovel.discover.di

import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogSceneByIdUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogScenesUseCase
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.discover.domain.DiscoverContentUseCases
import com.evnovel.evnovel.discover.domain.DiscoverDownloadUseCases
import com.evnovel.evnovel.discover.domain.DiscoverSceneUseCases
import com.evnovel.evnovel.discover.domain.DiscoverTutorialUseCases
import com.evnovel.evnovel.discover.domain.useCase.GetFeaturedItemsUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverAmbienceByIdUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverDataUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverOneShotByIdUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.discover.presentation.DiscoverViewModel
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsTotalSizeUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.downloader.domain.useCase.SetIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This only declares definitions. Nothing is constructed until the module is loaded into Koin and
 * one of these types is requested.
 */
val discoverModule = module {
    // factory builds a new DiscoverContentUseCases on every request. Because
    // ObserveDiscoverDataUseCase is also a factory, each new DiscoverViewModel ends up with its
    // own ObserveDiscoverDataUseCase instance through this bundle.
    factory {
        // Resolved by the factory at the bottom of this module, which pulls in twelve
        // collaborators. Building this bundle therefore builds the largest part of the graph.
        val observeDiscoverDataUseCase = get<ObserveDiscoverDataUseCase>()
        // Served by the no-argument factory further down, which just calls the constructor.
        val getFeaturedItemsUseCase = get<GetFeaturedItemsUseCase>()
        val removeScenesUseCase = get<RemoveScenesUseCase>()
        val removeAmbienceEffectsUseCase = get<RemoveAmbienceEffectsUseCase>()
        val removeOneShotEffectsUseCase = get<RemoveOneShotEffectsUseCase>()
        val observeUnreadAnnouncementsCountUseCase =
            get<ObserveUnreadAnnouncementsCountUseCase>()

        // Named arguments bind each local to its parameter by name. Reordering the constructor's
        // parameters leaves the wiring intact, while renaming one makes this call fail to compile
        // instead of silently swapping values.
        DiscoverContentUseCases(
            observeDiscoverData = observeDiscoverDataUseCase,
            getFeaturedItems = getFeaturedItemsUseCase,
            removeScenes = removeScenesUseCase,
            removeAmbiences = removeAmbienceEffectsUseCase,
            removeOneShots = removeOneShotEffectsUseCase,
            observeUnreadAnnouncementsCount = observeUnreadAnnouncementsCountUseCase
        )
    }
    // Scene bundle: scene selection and its observer, scene-membership lookup for sound effects,
    // and the current-scene versus all-scenes add variants for both ambience and one-shot effects.
    // All seven are resolved by type when the bundle is created.
    factory {
        val selectSceneUseCase = get<SelectSceneUseCase>()
        val observeSelectedSceneUseCase = get<ObserveSelectedSceneUseCase>()
        val observeSfxSceneMembershipUseCase = get<ObserveSfxSceneMembershipUseCase>()
        val addAmbienceEffectToCurrentSceneUseCase =
            get<AddAmbienceEffectToCurrentSceneUseCase>()
        val addAmbienceEffectToAllScenesUseCase =
            get<AddAmbienceEffectToAllScenesUseCase>()
        val addOneShotEffectToCurrentSceneUseCase =
            get<AddOneShotEffectToCurrentSceneUseCase>()
        val addOneShotEffectToAllScenesUseCase =
            get<AddOneShotEffectToAllScenesUseCase>()

        // The current-scene and all-scenes variants are distinct types, so each one resolves to
        // its own definition and cannot be substituted for the other by Koin.
        DiscoverSceneUseCases(
            selectScene = selectSceneUseCase,
            observeSelectedScene = observeSelectedSceneUseCase,
            observeSfxSceneMembership = observeSfxSceneMembershipUseCase,
            addAmbienceToCurrentScene = addAmbienceEffectToCurrentSceneUseCase,
            addAmbienceToAllScenes = addAmbienceEffectToAllScenesUseCase,
            addOneShotToCurrentScene = addOneShotEffectToCurrentSceneUseCase,
            addOneShotToAllScenes = addOneShotEffectToAllScenesUseCase
        )
    }
    // Download bundle. It holds the setter for the update-dialog dismissed flag, while the
    // matching ObserveIsUpdateDialogDismissedUseCase is passed to ObserveDiscoverDataUseCase below
    // rather than placed here.
    factory {
        val queueContentForDownloadUseCase = get<QueueContentForDownloadUseCase>()
        val setIsUpdateDialogDismissedUseCase = get<SetIsUpdateDialogDismissedUseCase>()
        val executeDownloaderCommandUseCase = get<ExecuteDownloaderCommandUseCase>()

        DiscoverDownloadUseCases(
            queueContentForDownload = queueContentForDownloadUseCase,
            setIsUpdateDialogDismissed = setIsUpdateDialogDismissedUseCase,
            executeDownloaderCommand = executeDownloaderCommandUseCase
        )
    }
    // Tutorial bundle: one observer of tutorial state and one executor of tutorial commands, both
    // resolved by type.
    factory {
        val observeTutorialStateUseCase = get<ObserveTutorialStateUseCase>()
        val executeTutorialCommandUseCase = get<ExecuteTutorialCommandUseCase>()

        DiscoverTutorialUseCases(
            observeTutorialState = observeTutorialStateUseCase,
            executeTutorialCommand = executeTutorialCommandUseCase
        )
    }
    // viewModel scopes the instance to its Android ViewModel owner. The same DiscoverViewModel is
    // kept across configuration changes, and the factory bundles above are built only when a new
    // view model is created.
    viewModel {
        // Apart from the four bundles, the constructor receives a few use cases directly.
        // ObserveQueuedDownloadsTotalSizeUseCase goes straight to the view model, whereas
        // ObserveQueuedDownloadsUseCase reaches it only through ObserveDiscoverDataUseCase.
        DiscoverViewModel(
            contentUseCases = get<DiscoverContentUseCases>(),
            sceneUseCases = get<DiscoverSceneUseCases>(),
            downloadUseCases = get<DiscoverDownloadUseCases>(),
            tutorialUseCases = get<DiscoverTutorialUseCases>(),
            spotlightService = get<ISpotlightService>(),
            previewSceneUseCase = get<PreviewSceneUseCase>(),
            stopPreviewUseCase = get<StopPreviewUseCase>(),
            stopPreviewWithFadeOutUseCase = get<StopPreviewWithFadeOutUseCase>(),
            observePreviewPlaybackStateUseCase = get<ObservePreviewPlaybackStateUseCase>(),
            logger = get<ILogger>(),
            calculateDownloadSizeUseCase = get<CalculateDownloadSizeUseCase>(),
            observeInventoryVersionUseCase = get<ObserveInventoryVersionUseCase>(),
            observeQueuedDownloadsTotalSizeUseCase = get<ObserveQueuedDownloadsTotalSizeUseCase>()
        )
    }
    // Has no dependencies, but as a factory it still yields a fresh object each time
    // DiscoverContentUseCases is built.
    factory {
        GetFeaturedItemsUseCase()
    }
    // Joins the catalog and inventory lookups for one scene id. Unlike the ambience and one-shot
    // definitions below, it takes no logger.
    factory {
        val observeCatalogSceneByIdUseCase = get<ObserveCatalogSceneByIdUseCase>()
        val observeInventorySceneByIdUseCase = get<ObserveInventorySceneByIdUseCase>()

        ObserveDiscoverSceneByIdUseCase(
            observeCatalogSceneByIdUseCase = observeCatalogSceneByIdUseCase,
            observeInventorySceneByIdUseCase = observeInventorySceneByIdUseCase
        )
    }
    // Built from the whole-list observers for catalog ambiences and inventory ambience effects
    // rather than by-id lookups, plus a logger.
    factory {
        val observeCatalogAmbiencesUseCase = get<ObserveCatalogAmbiencesUseCase>()
        val observeInventoryAmbienceEffectsUseCase =
            get<ObserveInventoryAmbienceEffectsUseCase>()
        val logger = get<ILogger>()

        // The same ILogger binding is requested separately here and in the other logging
        // definitions. Whether they share one object depends on how ILogger itself is defined.
        ObserveDiscoverAmbienceByIdUseCase(
            observeCatalogAmbiencesUseCase = observeCatalogAmbiencesUseCase,
            observeInventoryAmbienceEffectsUseCase = observeInventoryAmbienceEffectsUseCase,
            logger = logger
        )
    }
    // Mirrors the ambience definition, using the one-shot catalog and inventory list observers in
    // their place.
    factory {
        val observeCatalogOneShotsUseCase = get<ObserveCatalogOneShotsUseCase>()
        val observeInventoryOneShotsUseCase = get<ObserveInventoryOneShotsUseCase>()
        val logger = get<ILogger>()

        ObserveDiscoverOneShotByIdUseCase(
            observeCatalogOneShotsUseCase = observeCatalogOneShotsUseCase,
            observeInventoryOneShotsUseCase = observeInventoryOneShotsUseCase,
            logger = logger
        )
    }
    // Builds the data source behind the Discover content. It takes the three inventory observers
    // and the three catalog observers, plus subscription info, update availability, the download
    // queue, the dialog-dismissed flag, connectivity and a logger.
    factory {
        val observeInventoryScenesUseCase = get<ObserveInventoryScenesUseCase>()
        val observeInventoryAmbienceEffectsUseCase =
            get<ObserveInventoryAmbienceEffectsUseCase>()
        // Both inventory and catalog observers are requested for each content kind, so every kind
        // has an owned list and a catalog list available side by side.
        val observeInventoryOneShotsUseCase = get<ObserveInventoryOneShotsUseCase>()
        val observeCatalogScenesUseCase = get<ObserveCatalogScenesUseCase>()
        val observeCatalogAmbiencesUseCase = get<ObserveCatalogAmbiencesUseCase>()
        val observeCatalogOneShotsUseCase = get<ObserveCatalogOneShotsUseCase>()
        val getSubscriptionUserInfoFlowUseCase = get<GetSubscriptionUserInfoFlowUseCase>()
        val observeUpdateAvailableUseCase = get<ObserveUpdateAvailableUseCase>()
        val observeQueuedDownloadsUseCase = get<ObserveQueuedDownloadsUseCase>()
        val observeIsUpdateDialogDismissedUseCase = get<ObserveIsUpdateDialogDismissedUseCase>()
        // Besides the logger, this is the only dependency here that is not a use case. It resolves
        // to whichever implementation is bound to IConnectivityProvider.
        val connectivityProvider = get<IConnectivityProvider>()
        val logger = get<ILogger>()
        // The parameter getSubscriptionStateFlowUseCase receives the
        // GetSubscriptionUserInfoFlowUseCase instance. The named argument below is what pairs
        // these two differently named sides.
        ObserveDiscoverDataUseCase(
            observeInventoryScenesUseCase = observeInventoryScenesUseCase,
            observeInventoryAmbienceEffectsUseCase = observeInventoryAmbienceEffectsUseCase,
            observeInventoryOneShotsUseCase = observeInventoryOneShotsUseCase,
            observeCatalogScenesUseCase = observeCatalogScenesUseCase,
            observeCatalogAmbiencesUseCase = observeCatalogAmbiencesUseCase,
            observeCatalogOneShotsUseCase = observeCatalogOneShotsUseCase,
            getSubscriptionStateFlowUseCase = getSubscriptionUserInfoFlowUseCase,
            observeUpdateAvailableUseCase = observeUpdateAvailableUseCase,
            observeQueuedDownloadsUseCase = observeQueuedDownloadsUseCase,
            observeIsUpdateDialogDismissedUseCase = observeIsUpdateDialogDismissedUseCase,
            connectivityProvider = connectivityProvider,
            logger = logger
        )
    }
}
