/*
 * Gives this installation's device id: a random UUID made on first use and kept in DataStore, so
 * consent records can be matched to the device that gave them.
 */
package com.evnovel.evnovel.core.domain.useCase

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

private const val TAG = "GetDeviceIdUseCase"
private const val DEVICE_ID_KEY = "device_id"

/** Reads the stored device id, creating and storing one when there is none. */
class GetDeviceIdUseCase(
    private val dataStoreManager: IDataStoreManager,
    private val logger: ILogger,
) {
    /** Held by the app's one instance (a Koin single), so two first calls cannot create two ids. */
    private val creationLock = Mutex()

    suspend operator fun invoke(): String = creationLock.withLock {
        val stored = dataStoreManager.readStringData(DEVICE_ID_KEY, "")
        if (stored.isNotEmpty()) return@withLock stored
        val created = UUID.randomUUID().toString()
        dataStoreManager.saveStringData(DEVICE_ID_KEY, created)
        logger.d(TAG, "Created a new device id")
        created
    }
}
