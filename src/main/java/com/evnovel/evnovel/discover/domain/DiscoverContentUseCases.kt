/*
 * Bundles six use-case instances from the discover, inventory and announcements packages into one
 * read-only value, so a caller can take them all as a single constructor parameter. The class
 * holds only the references and adds no logic of its own.
 */
package com.evnovel.evnovel.discover.domain

import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.discover.domain.useCase.GetFeaturedItemsUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverDataUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase

/**
 * As a data class, it compares bundles property by property, so two bundles are equal only when
 * each paired use case is equal.
 */
data class DiscoverContentUseCases(
    val observeDiscoverData: ObserveDiscoverDataUseCase,
    val getFeaturedItems: GetFeaturedItemsUseCase,
    val removeScenes: RemoveScenesUseCase,
    val removeAmbiences: RemoveAmbienceEffectsUseCase,
    val removeOneShots: RemoveOneShotEffectsUseCase,
    val observeUnreadAnnouncementsCount: ObserveUnreadAnnouncementsCountUseCase,
)
