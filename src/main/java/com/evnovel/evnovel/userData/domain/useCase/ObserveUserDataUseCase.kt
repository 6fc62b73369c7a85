/*
 * Streams the current user's ToS and consent document.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import kotlinx.coroutines.flow.Flow

class ObserveUserDataUseCase(private val userDataRepository: IUserDataRepository) {
    /**
     * This passes the repository flow through unchanged. A collector follows the signed-in user,
     * receiving NOT_AUTHENTICATED while signed out and a new document after every stored change.
     */
    operator fun invoke(): Flow<Result<UserDataDocument, UserDataError>> = userDataRepository.observeUserData()
}
