/*
 * Outcome of the catalog HEAD check: whether the remote ETag differs from the stored one, and
 * that remote ETag to store after a successful update.
 */
package com.evnovel.evnovel.catalog.data.remote

data class IsCatalogModifiedResult(val isModified: Boolean, val remoteETag: String)
