/*
 * Keeps the crash/log monitoring service told which user is signed in.
 */
package com.evnovel.evnovel.monitoring.domain

interface IUserContextMonitoringService {
    /** Starts following the current user; calling it again has no further effect. */
    fun initialize()
    fun shutdown()
}
