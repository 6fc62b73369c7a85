/*
 * Android auth bindings: the Firebase Auth client, the repository over it and the fresh-install
 * detector.
 */
package com.evnovel.evnovel.auth.di

import com.evnovel.evnovel.auth.data.DataStoreFreshInstallDetector
import com.evnovel.evnovel.auth.data.FirebaseRepositoryImpl
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.IFreshInstallDetector
import dev.gitlive.firebase.auth.FirebaseAuth
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val platformAuthModule = module {
    single { FirebaseAuth() }
    singleOf(::FirebaseRepositoryImpl) bind IAuthRepository::class
    factoryOf(::DataStoreFreshInstallDetector) bind IFreshInstallDetector::class
}
