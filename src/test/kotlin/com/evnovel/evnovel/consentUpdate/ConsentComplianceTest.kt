/*
 * Consent-update gate, domain side: CheckConsentComplianceUseCase from Koin over the real
 * user-data store and app config; ToS counts from any device, consents only from this one; the
 * local ToS floor is back-filled; a user-data error gives no debt.
 */
package com.evnovel.evnovel.consentUpdate

import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus
import com.evnovel.evnovel.consentUpdate.domain.useCase.CheckConsentComplianceUseCase
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.models.AnalyticsConsentRecord
import com.evnovel.evnovel.userData.domain.models.TosAcceptanceRecord
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import dev.gitlive.firebase.auth.FirebaseAuth
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentComplianceTest {
    private val koin get() = GlobalContext.get()
    private suspend fun status() = koin.get<CheckConsentComplianceUseCase>()().first()
    private fun status(tos: Boolean, consents: Boolean) = ConsentComplianceStatus(tos, consents)

    @Test
    fun debtClearsOnceThisDeviceAcceptsCurrentVersions() = runBlocking {
        FirebaseAuth().signOut()
        assertEquals(status(false, false), status()) // no user: no debt
        koin.get<SignInAnonymouslyUseCase>()()
        assertEquals(status(true, true), status())
        val repo = koin.get<IUserDataRepository>()
        // Records of another device: its ToS counts, its consent does not.
        repo.saveTosAcceptance(TosAcceptanceRecord(1, Instant.fromEpochSeconds(1), "other", "ios"))
        repo.saveAnalyticsConsent(AnalyticsConsentRecord(1, true, Instant.fromEpochSeconds(1), "other", "ios"))
        assertEquals(status(false, true), status())
        assertEquals(1, koin.get<IDataStoreManager>().readIntDataFlow("consent_last_accepted_tos_version", 0).first())
        koin.get<SaveAnalyticsConsentUseCase>()(1, false)
        assertEquals(status(false, true), status()) // ad measurement still missing
        koin.get<SaveAdMeasurementConsentUseCase>()(1, false)
        assertEquals(status(false, false), status())
    }

    @Test
    fun acceptedToSVersionBelowTheRequiredOneIsDebt() = runBlocking {
        FirebaseAuth().signOut()
        koin.get<SignInAnonymouslyUseCase>()()
        koin.get<AcceptTosUseCase>()(0)
        assertEquals(true, status().tosUpdateAvailable)
        koin.get<IDataStoreManager>().saveIntData("consent_last_accepted_tos_version", 1) // local floor
        assertEquals(false, status().tosUpdateAvailable)
    }
}
