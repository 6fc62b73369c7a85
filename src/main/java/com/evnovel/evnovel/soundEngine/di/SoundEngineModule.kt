/*
 * Registers the sound engine: the platform engine, the bank manager, the service that drives the
 * engine from the player state (on the player's coroutine scope), and its use cases.
 */
package com.evnovel.evnovel.soundEngine.di

import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.service.BankManager
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService
import com.evnovel.evnovel.soundEngine.domain.service.SoundEngineService
import com.evnovel.evnovel.soundEngine.domain.useCase.InitializeSoundEngineUseCase
import com.evnovel.evnovel.soundEngine.domain.useCase.UnselectSceneAndTermSoundEngineUseCase
import com.evnovel.evnovel.soundEngine.platform.NativeSoundEngine
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val platformSoundEngineModule = module {
    singleOf(::NativeSoundEngine) bind ISoundEngine::class
}

val soundEngineModule = module {
    includes(platformSoundEngineModule)
    singleOf(::BankManager)
    single {
        SoundEngineService(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(named("playerScope")),
        )
    } bind ISoundEngineService::class
    factoryOf(::InitializeSoundEngineUseCase)
    factoryOf(::UnselectSceneAndTermSoundEngineUseCase)
}
