/*
 * Test helper: waits for a condition while running the main looper, where view models and the
 * lifecycle work.
 */
package com.evnovel.evnovel.subscription

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** True once [condition] holds, false after [timeoutMs]. */
fun waitOnMain(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

/** Runs [block] off the main thread while running the main looper, for calls made while view models live. */
fun <T> runIdling(block: suspend () -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    check(waitOnMain(10_000) { call.isCompleted }) { "call did not finish" }
    return runBlocking { call.await() }
}
