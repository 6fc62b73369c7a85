/*
 * Pairs the remote items to store with the local ids to delete after a comparison.
 */
package com.evnovel.evnovel.catalog.data

data class SyncResult<T>(val toUpdate: List<T>, val toRemove: List<String>)
