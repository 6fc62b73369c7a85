/*
 * Keeps the engine's loaded sound banks in step with the selected scene: on a scene change it
 * unloads banks the new scene does not use, then loads the missing ones, "Init" first.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BankManager(private val soundEngine: ISoundEngine, private val logger: ILogger) {
    private val loadedBanks = linkedSetOf<String>()
    private val mutex = Mutex()

    /** Stops at the first bank that fails to load and returns its error. */
    suspend fun manageBanksForScene(banks: Set<String>, wasSceneChanged: Boolean): Result<Unit, SoundEngineError> =
        mutex.withLock {
            if (wasSceneChanged) (loadedBanks - banks).reversed().forEach(::unload)
            for (name in banks.sortedBy { it != INIT_BANK } - loadedBanks) {
                val result = soundEngine.loadBank(name)
                if (result is Result.Error) return result.also { logger.w(TAG, "Failed to load bank $name: ${result.error}") }
                loadedBanks += name
            }
            Result.Success(Unit)
        }

    /** Unloads every bank, newest first, and stops the engine. */
    suspend fun terminateAndReset() = mutex.withLock {
        loadedBanks.reversed().forEach(::unload)
        soundEngine.terminate()
    }

    private fun unload(name: String) {
        val result = soundEngine.unloadBank(name)
        if (result is Result.Error) logger.w(TAG, "Failed to unload bank $name: ${result.error}")
        loadedBanks -= name
    }

    private companion object {
        const val TAG = "BankManager"
        const val INIT_BANK = "Init"
    }
}
