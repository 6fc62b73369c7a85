/*
 * Android connectivity: starts from the active network's state, then follows the default network
 * through ConnectivityManager callbacks (Connected while one is available).
 */
package com.evnovel.evnovel.core.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** [IConnectivityProvider] backed by the system ConnectivityManager. */
class AndroidConnectivityProvider(context: Context) : IConnectivityProvider {
    /**
     * getSystemService returns null when the service is missing, and `!!` then throws during
     * construction rather than on first use.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * Cold flow: each collector registers its own callback and removes it when its collection
     * ends.
     */
    override val connectivityStatus: Flow<ConnectivityStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Callbacks cannot suspend, so values go in through trySend.
                trySend(ConnectivityStatus.Connected)
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityStatus.Disconnected)
            }
        }
        // The first value comes from the active network before any callback fires, so a collector
        // gets a status at once, even offline, where onAvailable never arrives.
        @Suppress("DEPRECATION")
        val connected = connectivityManager.activeNetworkInfo?.isConnected == true
        trySend(if (connected) ConnectivityStatus.Connected else ConnectivityStatus.Disconnected)
        // Registration can report the current default network through onAvailable, repeating
        // Connected; distinctUntilChanged below collapses such repeats.
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open until collection is cancelled and only then unregisters
        // the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
