/*
 * Whether the device currently has a usable internet connection, and the provider that streams it.
 */
package com.evnovel.evnovel.core.domain.connectivity

import kotlinx.coroutines.flow.Flow

/** Current network state. */
sealed interface ConnectivityStatus {
    data object Connected : ConnectivityStatus
    data object Disconnected : ConnectivityStatus
}

/** Streams the connectivity status: the current value first, then every change. */
interface IConnectivityProvider {
    val connectivityStatus: Flow<ConnectivityStatus>
}
