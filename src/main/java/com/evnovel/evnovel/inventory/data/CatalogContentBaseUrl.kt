/*
 * Builds the content server URL under which the files of one catalog version are served.
 */
package com.evnovel.evnovel.inventory.data

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.domain.models.Version

/** Base URL for sound banks and media of [this] catalog version, without a trailing slash. */
fun Version.catalogContentBaseUrl(): String = 
    "${BuildKonfig.CDN_BASE_URL}/avalir/catalog/${BuildKonfig.ENVIRONMENT}/${BuildKonfig.MAJOR_VERSION}/$major.$minor"

@JvmName("catalogContentBaseUrlOf")
fun catalogContentBaseUrl(version: Version): String = version.catalogContentBaseUrl()
