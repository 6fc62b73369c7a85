/*
 * Runs a suspending initialization once, on first use, and lets callers wait on it: withInit runs
 * the caller's block only after the initialization succeeded. A failed attempt is not kept, so the
 * next call tries again.
 */
package com.evnovel.evnovel.core.domain.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Lazily runs [initialize] until it succeeds; concurrent callers wait for the same attempt. */
class AsyncInitializer<E : Error>(private val initialize: suspend () -> Result<Unit, E>) {
    private val mutex = Mutex()
    private var isInitialized = false

    /** Runs [block] once initialization has succeeded, or returns the initialization error. */
    suspend fun <T> withInit(block: suspend () -> Result<T, E>): Result<T, E> {
        mutex.withLock {
            if (!isInitialized) {
                when (val result = initialize()) {
                    is Result.Error -> return Result.Error(result.error)
                    is Result.Success -> isInitialized = true
                }
            }
        }
        return block()
    }
}
