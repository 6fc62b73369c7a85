/*
 * Registers with Koin a chain of singletons: the Room builder, the one AppDatabase built from it,
 * every DAO taken from that database, and four Room-backed data sources exposed under their domain
 * interfaces. Resolution flows one way: asking for a data source interface pulls in its
 * constructor dependencies, which pull in DAOs, which pull in the database, which pulls in the
 * builder. Because every entry is a single, the whole graph shares one database instance, and each
 * DAO object is fetched from it only once.
 */
package com.evnovel.evnovel.appDatabase.di

import androidx.room.RoomDatabase
import com.evnovel.evnovel.announcements.domain.IOfflineAnnouncementsDataSource
import com.evnovel.evnovel.appDatabase.data.AppDatabase
import com.evnovel.evnovel.appDatabase.data.getAppDatabase
import com.evnovel.evnovel.appDatabase.data.getDatabaseBuilder
import com.evnovel.evnovel.appDatabase.data.announcements.RoomAnnouncementsDataSourceImpl
import com.evnovel.evnovel.appDatabase.data.announcements.dao.AnnouncementDao
import com.evnovel.evnovel.appDatabase.data.backgroundDownload.dao.DownloadJobDao
import com.evnovel.evnovel.appDatabase.data.catalog.RoomCatalogDataSourceImpl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.AmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.CatalogDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.MediaDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.OneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundBankDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.VictorySegmentDurationDao
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao
import com.evnovel.evnovel.appDatabase.data.inventory.RoomInventoryOfflineDataSourceImpl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryAmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryMediaDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryOneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySceneDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySoundBankDao
import com.evnovel.evnovel.appDatabase.data.userData.RoomPendingUserDataMigrationDataSource
import com.evnovel.evnovel.appDatabase.data.userData.dao.PendingUserDataMigrationDao
import com.evnovel.evnovel.catalog.domain.IOfflineCatalogDataSource
import com.evnovel.evnovel.inventory.domain.IInventoryOfflineDataSource
import com.evnovel.evnovel.userData.domain.IPendingUserDataMigrationDataSource
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val appDatabaseModule = module {

    // Room database builder and the database built from it
    single<RoomDatabase.Builder<AppDatabase>> { getDatabaseBuilder() }
    // get() is resolved by the expected parameter type, so it finds the builder registered above.
    // Koin singles are created lazily on first request, so the database is not built until
    // something first needs a DAO or a data source.
    single<AppDatabase> { getAppDatabase(get()) }

    // DAOs provided by the single AppDatabase
    single<AnnouncementDao> { get<AppDatabase>().announcementDao() }
    // Each DAO entry calls its accessor once and caches the result, so all consumers share the
    // same DAO object. A DAO type with no entry here cannot be injected by type.
    single<DownloadJobDao> { get<AppDatabase>().downloadJobDao() }

    single<ContentMetadataDao> { get<AppDatabase>().contentMetadataDao() }

    single<SceneCollectionDao> { get<AppDatabase>().sceneCollectionDao() }
    single<SoundEffectCategoryDao> { get<AppDatabase>().soundEffectCategoryDao() }
    single<SceneDao> { get<AppDatabase>().sceneDao() }
    single<OneShotSoundEffectDao> { get<AppDatabase>().oneShotSoundEffectDao() }
    single<AmbienceSoundEffectDao> { get<AppDatabase>().ambienceSoundEffectDao() }
    single<SoundBankDao> { get<AppDatabase>().soundBankDao() }
    single<MediaDao> { get<AppDatabase>().mediaDao() }
    single<VictorySegmentDurationDao> { get<AppDatabase>().victorySegmentDurationDao() }
    single<CatalogDao> { get<AppDatabase>().catalogDao() }

    single<InventorySceneDao> { get<AppDatabase>().inventorySceneDao() }
    single<InventoryAmbienceSoundEffectDao> { get<AppDatabase>().inventoryAmbienceSoundEffectDao() }
    single<InventoryOneShotSoundEffectDao> { get<AppDatabase>().inventoryOneShotSoundEffectDao() }
    single<InventorySoundBankDao> { get<AppDatabase>().inventorySoundBankDao() }
    single<InventoryMediaDao> { get<AppDatabase>().inventoryMediaDao() }

    single<PendingUserDataMigrationDao> { get<AppDatabase>().pendingUserDataMigrationDao() }

    // Data sources bound to their domain interfaces
    singleOf(::RoomAnnouncementsDataSourceImpl) bind IOfflineAnnouncementsDataSource::class
    singleOf(::RoomCatalogDataSourceImpl) bind IOfflineCatalogDataSource::class
    singleOf(::RoomInventoryOfflineDataSourceImpl) bind IInventoryOfflineDataSource::class
    singleOf(::RoomPendingUserDataMigrationDataSource) bind IPendingUserDataMigrationDataSource::class
}
