/*
 * Content-migration gate, domain side: ObserveIsMigrationRequiredUseCase from Koin says
 * "required" only while the installed content is a major version behind the synced catalog.
 */
package com.evnovel.evnovel.contentMigration

import backend.StubBackend
import com.evnovel.evnovel.contentMigration.domain.useCase.ObserveIsMigrationRequiredUseCase
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationRequiredTest {
    @Test
    fun requiredOnlyWhileAMajorVersionBehind() = runBlocking {
        StubBackend.start() // catalog 1.0
        val koin = GlobalContext.get()
        // The flow is taken once and read again after each version change.
        val required = koin.get<ObserveIsMigrationRequiredUseCase>()()
        val inventory = koin.get<IInventoryRepository>()
        assertEquals(false, withTimeout(10_000) { required.first() }) // nothing installed
        inventory.setVersion(Version(0, 9))
        // first { it } waits for a true value, since the change may arrive after a stale false;
        // 0.9 is a major version behind catalog 1.0.
        assertEquals(true, withTimeout(10_000) { required.first { it } })
        inventory.setVersion(Version(1, 0))
        // At 1.0 the installed content matches the catalog, so no migration is required.
        assertEquals(false, withTimeout(10_000) { required.first() })
    }
}
