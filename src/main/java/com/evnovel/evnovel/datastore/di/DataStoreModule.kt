/*
 * Koin module of the key-value store: the platform DataStore and the IDataStoreManager over it.
 */
package com.evnovel.evnovel.datastore.di

import com.evnovel.evnovel.datastore.data.DataStoreManager
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val dataStoreModule = module {
    includes(platformDataStoreModule)
    singleOf(::DataStoreManager) bind IDataStoreManager::class
}
