/*
 * Reports the whole app moving to the foreground or the background, from the process lifecycle.
 */
package com.evnovel.evnovel.session.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** start and stop may be called from any thread; the lifecycle is touched on the main thread. */
class AppLifecycleObserver(
    private val onForeground: () -> Unit,
    private val onBackground: () -> Unit,
) : DefaultLifecycleObserver {
    private val main = Handler(Looper.getMainLooper())

    fun start() { main.post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) } }

    fun stop() { main.post { ProcessLifecycleOwner.get().lifecycle.removeObserver(this) } }

    override fun onStart(owner: LifecycleOwner) = onForeground()

    override fun onStop(owner: LifecycleOwner) = onBackground()
}
