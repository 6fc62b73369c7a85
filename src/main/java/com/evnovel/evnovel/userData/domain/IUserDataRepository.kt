/*
 * The signed-in user's document of ToS acceptances and consent records.
 */
package com.evnovel.evnovel.userData.domain

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.models.AdMeasurementConsentRecord
import com.evnovel.evnovel.userData.domain.models.AnalyticsConsentRecord
import com.evnovel.evnovel.userData.domain.models.TosAcceptanceRecord
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import kotlinx.coroutines.flow.Flow

interface IUserDataRepository {
    /** The current user's document, re-emitted on every change and on user switch. */
    fun observeUserData(): Flow<Result<UserDataDocument, UserDataError>>
    suspend fun saveTosAcceptance(record: TosAcceptanceRecord): Result<Unit, UserDataError>
    suspend fun saveAnalyticsConsent(record: AnalyticsConsentRecord): Result<Unit, UserDataError>
    suspend fun saveAdMeasurementConsent(record: AdMeasurementConsentRecord): Result<Unit, UserDataError>
    /**
     * Copies the records [targetDeviceId] wrote in [sourceDocument] into the current user's
     * document and notes the source uid (plus [accumulatedTrackMergedFrom]) as merged from.
     */
    suspend fun migrateRecordsFromDocument(
        sourceDocument: UserDataDocument,
        targetDeviceId: String,
        accumulatedTrackMergedFrom: List<String>,
    ): Result<Unit, UserDataError>
}
