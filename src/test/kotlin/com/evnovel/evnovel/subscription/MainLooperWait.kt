/*
 * Test helper: waits for a condition while running the main looper, where view models and the
 * lifecycle work.
 */
package com.evnovel.evnovel.subscription

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** True once [condition] holds, false after [timeoutMs]. */
fun waitOnMain(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}
