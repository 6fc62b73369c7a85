/*
 * User-data jobs through the use cases from Koin: replaying queued migrations, keeping the
 * ad-measurement consent in line with the OS permission, and moving the anonymous user's
 * records to the signed-in account, queueing failures.
 */
package com.evnovel.evnovel.userData

import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus.AUTHORIZED
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus.DENIED
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.domain.IPendingUserDataMigrationDataSource
import com.evnovel.evnovel.userData.domain.models.PendingUserDataMigration
import com.evnovel.evnovel.userData.domain.models.SerializableTosRecord
import com.evnovel.evnovel.userData.domain.models.SerializableUserData
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.useCase.*
import dev.gitlive.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * Each test drives the use cases from the Koin graph against the auth and storage they are bound
 * to, signing out first so no user is present at the start; the account's document is read back
 * through GetCurrentUserDataUseCase to check what was written.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val koin get() = GlobalContext.get()
    /**
     * Asks the current Koin context on every call, so lookups made after loadKoinModules see the
     * bindings it loaded.
     */
    private inline fun <reified T : Any> uc(): T = koin.get()
    /**
     * Casts straight to Success, so a failed read fails the test with a ClassCastException rather
     * than an assertion message.
     */
    private suspend fun doc(): UserDataDocument = (uc<GetCurrentUserDataUseCase>()() as Result.Success).data
    /**
     * A random address gives a fresh account on each run; the following migration calls and doc()
     * reads rely on this account being the signed-in user.
     */
    private suspend fun newAccount() = uc<CreateUserUseCase>()("u${UUID.randomUUID()}@test.dev", "secret1")

    @Before
    fun signedOut() = runBlocking { FirebaseAuth().signOut() }

    @Test
    fun pendingMigrationsAreReplayedAndDropped() = runBlocking {
        val store = uc<IPendingUserDataMigrationDataSource>()
        // A ToS record for version 3; the replay check below expects exactly this version in the
        // account's document.
        val tos = SerializableTosRecord(3, 1_000, 0, "dev-1", "android")
        store.insert(PendingUserDataMigration(sourceUid = "old", deviceId = "dev-1", data = SerializableUserData(listOf(tos), trackMergedFrom = listOf("older")), createdAt = 1))
        // No user yet: NOT_AUTHENTICATED is not a network error, so the row is dropped.
        uc<ProcessPendingUserDataMigrationsUseCase>()()
        assertEquals(0, store.getAll().size)
        // The same row is queued again, this time to be replayed after an account exists.
        store.insert(PendingUserDataMigration(sourceUid = "old", deviceId = "dev-1", data = SerializableUserData(listOf(tos), trackMergedFrom = listOf("older")), createdAt = 1))
        newAccount()
        uc<ProcessPendingUserDataMigrationsUseCase>()()
        assertEquals(0, store.getAll().size)
        // The replay merges the row into the signed-in account: its ToS record arrives, and
        // mergedFrom holds the row's trackMergedFrom followed by its sourceUid, giving older then
        // old.
        assertEquals(listOf(3), doc().tosAcceptances.map { it.version })
        assertEquals(listOf("older", "old"), doc().mergedFrom)
    }

    @Test
    fun adConsentFollowsTheOsPermission() = runBlocking {
        uc<SignInAnonymouslyUseCase>()()
        // Kept to check that the record appended by the later sync carries this device's id.
        val device = uc<GetDeviceIdUseCase>()()
        // Android: not system-managed, so nothing is synced.
        uc<SaveAdMeasurementConsentUseCase>()(1, true)
        // With the handler bound by default the sync reports AUTHORIZED and appends nothing, so
        // only the record just saved is present.
        assertEquals(AUTHORIZED, uc<SyncAdTrackingStatusUseCase>()())
        assertEquals(listOf(true), doc().adMeasurementConsents.map { it.enabled })
        // A var captured by the handler below, so the test can change what the OS reports without
        // loading the module again.
        var status = DENIED
        // Replaces the permission handler binding for the rest of this test; with isSystemManaged
        // true, saving and syncing now consult the status this handler returns.
        loadKoinModules(module {
            single<IAdTrackingPermissionHandler> {
                object : IAdTrackingPermissionHandler {
                    override val isSystemManaged = true
                    override suspend fun getCurrentStatus() = status
                    override suspend fun requestPermission() = status
                    override fun openSettings() {}
                }
            }
        })
        // Requested on, but the OS denies: stored off.
        uc<SaveAdMeasurementConsentUseCase>()(1, true)
        assertEquals(listOf(true, false), doc().adMeasurementConsents.map { it.enabled })
        assertEquals(DENIED, uc<SyncAdTrackingStatusUseCase>()()) // in line: nothing new
        status = AUTHORIZED
        // The OS now reports AUTHORIZED while the last stored consent is off, so the sync appends
        // a record in line with the OS.
        uc<SyncAdTrackingStatusUseCase>()()
        val last = doc().adMeasurementConsents.last()
        assertEquals(listOf(true, false, true), doc().adMeasurementConsents.map { it.enabled })
        assertEquals(device, last.deviceId)
    }

    @Test
    fun anonymousRecordsMoveToTheSignedInAccount() = runBlocking {
        uc<SignInAnonymouslyUseCase>()()
        // Version 2 is accepted under the anonymous uid, and is expected later in the signed-in
        // account.
        uc<AcceptTosUseCase>()(2)
        // Captured while the anonymous user is signed in; this document is the source handed to
        // both migration calls below.
        val anonymous = doc()
        uc<FirebaseAuth>().signOut()
        // Nobody signed in: the move fails and is queued for a later replay.
        assertEquals(true, uc<MigrateUserDataOnAuthChangeUseCase>()(anonymous) is Result.Error)
        // The failed move leaves exactly one queued row, keyed by the anonymous uid.
        assertEquals(listOf(anonymous.uid), uc<IPendingUserDataMigrationDataSource>().getAll().map { it.sourceUid })
        newAccount()
        // With an account signed in, the same call succeeds and copies the ToS record and records
        // the anonymous uid as merged.
        assertEquals(Result.Success(Unit), uc<MigrateUserDataOnAuthChangeUseCase>()(anonymous))
        assertEquals(listOf(2), doc().tosAcceptances.map { it.version })
        assertEquals(listOf(anonymous.uid), doc().mergedFrom)
    }
}
