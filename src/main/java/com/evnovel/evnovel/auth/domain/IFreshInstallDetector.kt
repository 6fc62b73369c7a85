/*
 * Tells whether this is the first launch since the app was installed.
 */
package com.evnovel.evnovel.auth.domain

interface IFreshInstallDetector {
    /** True on the first call after install; later calls return false. */
    suspend fun isFreshInstall(): Boolean
}
