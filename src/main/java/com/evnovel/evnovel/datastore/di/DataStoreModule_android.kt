/*
 * Android part of the data store: the one Preferences DataStore, in the app's files directory,
 * shared by every user of DataStore<Preferences> and by the IDataStoreManager.
 */
package com.evnovel.evnovel.datastore.di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** File name of the app's preferences store. */
private const val DATASTORE_FILE = "app.preferences_pb"

val platformDataStoreModule = module {
    single { PreferenceDataStoreFactory.create { File(androidContext().filesDir, DATASTORE_FILE) } }
}
