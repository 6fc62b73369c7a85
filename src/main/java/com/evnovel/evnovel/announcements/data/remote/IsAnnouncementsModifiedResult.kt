/*
 * Outcome of the announcements HEAD check: whether the remote ETag differs from the stored one,
 * and that remote ETag to store after a successful sync.
 */
package com.evnovel.evnovel.announcements.data.remote

data class IsAnnouncementsModifiedResult(val isModified: Boolean, val remoteETag: String)
