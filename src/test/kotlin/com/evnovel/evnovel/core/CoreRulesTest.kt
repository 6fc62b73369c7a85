/*
 * Rules the jobs rest on: HTTP status and failure mapping to Result/DataError, Version parsing,
 * and values written and read back through the DataStore-backed IDataStoreManager.
 */
package com.evnovel.evnovel.core

import com.evnovel.evnovel.core.data.networking.get
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val koin get() = GlobalContext.get()

    @Test
    fun httpStatusesAndFailuresMapToDataErrors() = runBlocking {
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val code = ex.requestURI.path.trim('/').toInt()
            val body = "[1,2]".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // Only 200 carries the [1,2] body; other statuses send -1, meaning no body.
            ex.sendResponseHeaders(code, if (code == 200) body.size.toLong() else -1)
            if (code == 200) ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val client = koin.get<HttpClient>()
        try {
            // The JSON body is decoded into the requested type, here List<Int>.
            assertEquals(Result.Success(listOf(1, 2)), client.get<List<Int>>("$base/200"))
            assertEquals(Result.Error(DataError.Network.NOT_FOUND), client.get<String>("$base/404"))
            assertEquals(Result.Error(DataError.Network.TOO_MANY_REQUESTS), client.get<String>("$base/429"))
            assertEquals(Result.Error(DataError.Network.SERVER_ERROR), client.get<String>("$base/503"))
            // A status with no mapping of its own, such as 418, falls to UNKNOWN.
            assertEquals(Result.Error(DataError.Network.UNKNOWN), client.get<String>("$base/418"))
        } finally {
            server.stop(0)
        }
        // Nothing listens any more: the failure is reported, not thrown.
        assertEquals(Result.Error(DataError.Network.UNKNOWN), client.get<String>("$base/200"))
    }

    @Test
    fun versionParsesMajorMinorAndFallsBackToUninitialized() {
        assertEquals(Version(2, 5), Version.fromString("2.5"))
        // A missing minor part reads as 0.
        assertEquals(Version(3, 0), Version.fromString("3"))
        assertEquals("2.5", Version(2, 5).toString())
        assertEquals(Version.UNINITIALIZED, Version.fromString(null))
        // A minor part that is not a number gives UNINITIALIZED, the same as null.
        assertEquals(Version.UNINITIALIZED, Version.fromString("2.x"))
    }

    @Test
    fun dataStoreKeepsWrittenValues() = runBlocking {
        val store = koin.get<IDataStoreManager>()
        // A key never written returns the given default.
        assertEquals("none", store.readStringData("user", "none"))
        store.saveStringData("user", "ada")
        store.saveBooleanData("flag", true)
        store.updateIntData("count") { it + 2 }
        // The update starts from 0 when the key is absent: (0 + 2) * 5 = 10.
        store.updateIntData("count") { it * 5 }
        assertEquals("ada", store.readStringData("user", "none"))
        // Booleans and ints are read as flows, while strings are read directly.
        assertEquals(true, store.readBooleanData("flag", false).first())
        assertEquals(10, store.readIntDataFlow("count", 0).first())
    }
}
