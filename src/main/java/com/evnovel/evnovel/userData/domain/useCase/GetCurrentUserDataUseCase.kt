/*
 * Takes one snapshot of the current user's document, e.g. before an auth change.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import kotlinx.coroutines.flow.first

class GetCurrentUserDataUseCase(private val userDataRepository: IUserDataRepository) {
    suspend operator fun invoke(): Result<UserDataDocument, UserDataError> = userDataRepository.observeUserData().first()
}
