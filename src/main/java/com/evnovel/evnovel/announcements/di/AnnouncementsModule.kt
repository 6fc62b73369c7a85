/*
 * Registers the announcements sources, repository and use cases with Koin. The offline data source
 * comes from appDatabaseModule, the HttpClient from coreModule.
 */
package com.evnovel.evnovel.announcements.di

import com.evnovel.evnovel.announcements.data.AnnouncementsRepositoryImpl
import com.evnovel.evnovel.announcements.data.remote.RemoteAnnouncementsSource
import com.evnovel.evnovel.announcements.domain.IAnnouncementsRepository
import com.evnovel.evnovel.announcements.domain.useCase.MarkAllAnnouncementsAsReadUseCase
import com.evnovel.evnovel.announcements.domain.useCase.MarkAnnouncementAsReadUseCase
import com.evnovel.evnovel.announcements.domain.useCase.ObserveAnnouncementsUseCase
import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.announcements.presentation.AnnouncementsViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The remote source and the repository are singletons, so all screens share one repository. The
 * use cases are factories, built anew on each injection, because they only forward calls and keep
 * no state.
 */
val announcementsModule = module {
    // singleOf fills each constructor parameter with get(), so every dependency of
    // RemoteAnnouncementsSource must be registered in a module loaded by EvnoVelApplication.
    singleOf(::RemoteAnnouncementsSource)
    // bind exposes the same singleton under IAnnouncementsRepository, the type the use cases ask
    // for.
    singleOf(::AnnouncementsRepositoryImpl) bind IAnnouncementsRepository::class
    factoryOf(::ObserveUnreadAnnouncementsCountUseCase)
    factoryOf(::ObserveAnnouncementsUseCase)
    factoryOf(::MarkAnnouncementAsReadUseCase)
    factoryOf(::MarkAllAnnouncementsAsReadUseCase)
    // Lets koinViewModel() in AnnouncementsScreen create the view model tied to its owner, with
    // the three use cases it needs injected.
    viewModelOf(::AnnouncementsViewModel)
}
