/*
 * Serializable stored forms of credits and set events, kept as JSON inside scene and effect rows,
 * with their mappers to and from the catalog models (inventory scenes use the catalog SetEvent).
 */
package com.evnovel.evnovel.appDatabase.data.model

import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.catalog.domain.models.SetEvent
import kotlinx.serialization.Serializable

/** Stored form of a Credit. */
@Serializable
data class DatabaseCredit(val name: String, val imageUrl: String, val sortOrder: Int, val roles: List<String>)

/** Stored form of a SetEvent. */
@Serializable
data class DatabaseSetEvent(val id: String, val displayName: Map<String, String>)

fun DatabaseCredit.toCatalogDomain() = Credit(name, imageUrl, sortOrder, roles)

fun Credit.toDatabase() = DatabaseCredit(name, imageUrl, sortOrder, roles)

fun DatabaseSetEvent.toCatalogDomain() = SetEvent(id, displayName)

fun DatabaseSetEvent.toInventoryDomain() = SetEvent(id, displayName)

fun SetEvent.toDatabase() = DatabaseSetEvent(id, displayName)
