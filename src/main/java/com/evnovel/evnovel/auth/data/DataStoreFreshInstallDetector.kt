/*
 * Detects the first launch after install with a flag in the app's preferences, which are removed
 * together with the app.
 */
package com.evnovel.evnovel.auth.data

import com.evnovel.evnovel.auth.domain.IFreshInstallDetector
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import kotlinx.coroutines.flow.first

class DataStoreFreshInstallDetector(private val dataStoreManager: IDataStoreManager) : IFreshInstallDetector {
    override suspend fun isFreshInstall(): Boolean {
        if (dataStoreManager.readBooleanData(KEY, false).first()) return false
        dataStoreManager.saveBooleanData(KEY, true)
        return true
    }

    private companion object {
        const val KEY = "auth_install_seen"
    }
}
