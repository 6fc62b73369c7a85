/*
 * The Android Application: sets the app context holder and starts Koin with every module of the
 * app, so each area joins the running program.
 */
package com.evnovel.evnovel

import android.app.Application
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.analytics.di.analyticsModule
import com.evnovel.evnovel.announcements.di.announcementsModule
import com.evnovel.evnovel.appConfig.di.appConfigModule
import com.evnovel.evnovel.appDatabase.di.appDatabaseModule
import com.evnovel.evnovel.audioPlayer.di.audioPlayerModule
import com.evnovel.evnovel.auth.di.authModule
import com.evnovel.evnovel.catalog.di.catalogModule
import com.evnovel.evnovel.codeRedemption.di.codeRedemptionModule
import com.evnovel.evnovel.consentUpdate.di.consentUpdateModule
import com.evnovel.evnovel.contentMigration.di.contentMigrationModule
import com.evnovel.evnovel.core.di.coreModule
import com.evnovel.evnovel.datastore.di.dataStoreModule
import com.evnovel.evnovel.detail.di.detailModule
import com.evnovel.evnovel.di.appModule
import com.evnovel.evnovel.discover.di.discoverModule
import com.evnovel.evnovel.downloader.di.downloaderModule
import com.evnovel.evnovel.fileManager.di.fileManagerModule
import com.evnovel.evnovel.fileManager.di.platformFileManagerModule
import com.evnovel.evnovel.foreground.platformForegroundModule
import com.evnovel.evnovel.inventory.di.inventoryModule
import com.evnovel.evnovel.library.di.libraryModule
import com.evnovel.evnovel.logging.di.loggingModule
import com.evnovel.evnovel.monitoring.di.monitoringModule
import com.evnovel.evnovel.notifications.di.notificationsModule
import com.evnovel.evnovel.onboarding.di.onboardingModule
import com.evnovel.evnovel.player.di.playerModule
import com.evnovel.evnovel.profile.di.profileModule
import com.evnovel.evnovel.review.di.reviewModule
import com.evnovel.evnovel.search.di.searchModule
import com.evnovel.evnovel.sentry.initializeSentry
import com.evnovel.evnovel.session.di.sessionModule
import com.evnovel.evnovel.soundEngine.di.soundEngineModule
import com.evnovel.evnovel.subscription.di.subscriptionModule
import com.evnovel.evnovel.tutorial.di.tutorialModule
import com.evnovel.evnovel.userData.di.userDataModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Application entry point declared in the manifest. */
class EvnoVelApplication : Application() {
    /**
     * Runs once per process before any activity or service is created, so the context holder and
     * Koin are ready by the time MainActivity resolves dependencies.
     */
    override fun onCreate() {
        super.onCreate()
        // Set first, so code that reads AndroidContextHolder.appContext while Sentry starts or
        // while Koin builds its definitions finds it already assigned.
        AndroidContextHolder.appContext = this
        // Called before startKoin, so it takes nothing from the Koin container and must get by on
        // the context holder and BuildKonfig values alone.
        initializeSentry()
        // Robolectric creates a new Application per test in one JVM: stop a previous Koin first.
        stopKoin()
        // startKoin throws if a global Koin application is already running. The stopKoin call
        // above lets a repeated onCreate in the same JVM start a fresh container instead of
        // failing.
        startKoin {
            // Registers this Application as the Android Context in Koin, so definitions in the
            // modules below can obtain it with androidContext() or get().
            androidContext(this@EvnoVelApplication)
            // Single definitions are built when first requested, not while this list loads. A
            // module can therefore use types declared in a module listed later;
            // announcementsModule, for example, takes its offline data source from
            // appDatabaseModule. Every module an area needs must appear here, or resolving its
            // types fails at runtime with a missing-definition error.
            modules(
                loggingModule,
                coreModule,
                dataStoreModule,
                appDatabaseModule,
                catalogModule,
                announcementsModule,
                appConfigModule,
                authModule,
                userDataModule,
                consentUpdateModule,
                onboardingModule,
                contentMigrationModule,
                subscriptionModule,
                codeRedemptionModule,
                reviewModule,
                analyticsModule,
                monitoringModule,
                notificationsModule,
                inventoryModule,
                fileManagerModule,
                platformFileManagerModule,
                downloaderModule,
                platformForegroundModule,
                playerModule,
                soundEngineModule,
                audioPlayerModule,
                sessionModule,
                tutorialModule,
                discoverModule,
                searchModule,
                libraryModule,
                detailModule,
                profileModule,
                appModule,
            )
        }
    }
}
