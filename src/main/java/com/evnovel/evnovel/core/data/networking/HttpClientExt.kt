/*
 * Wraps Ktor HttpClient calls so that every request ends as a Result holding a decoded value, a
 * header map or Unit, or a DataError.Network code; only coroutine cancellation escapes as an
 * exception. The request builders (head, get, delete, post, downloadToFileWithProgress) build and
 * execute a request, then classify the HttpResponse, either with responseToResult or with the same
 * status mapping written out inline. safeCall and safeCallHeaders do the same classification for a
 * response that the caller's own lambda produces. Every entry point catches the same exceptions in
 * the same order, logs them through AppLogger and maps them to NO_INTERNET, SERIALIZATION,
 * REQUEST_TIMEOUT or UNKNOWN, while status codes map so that 2xx succeeds, selected 4xx codes get
 * their own error, any 5xx becomes SERVER_ERROR and anything else UNKNOWN.
 */
package com.evnovel.evnovel.core.data.networking

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.AppLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentLength
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import io.ktor.utils.io.readBuffer
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.serialization.SerializationException

/**
 * Chunk size for the download loop is 64 * 1024 = 65,536 bytes, the most each readBuffer call may
 * return, so onProgress fires at most once per 64 KiB read.
 */
private const val STREAMING_BUFFER_SIZE = 64 * 1024

/**
 * Runs the caller's request lambda and classifies its response. T is reified because
 * responseToResult needs the concrete type at runtime to decode the body, and reified type
 * parameters require the function to be inline.
 */
suspend inline fun <reified T : Any> safeCall(execute: () -> HttpResponse): Result<T, DataError.Network>  {
    return try {
        val response = execute()
        // Body decoding happens inside the try, so a malformed 2xx body surfaces as a
        // SerializationException and is caught below as SERIALIZATION.
        responseToResult(response)
    } catch(e: UnresolvedAddressException) {
        // Raised when the host name cannot be resolved; this case is reported as NO_INTERNET.
        AppLogger.w("HttpClientExt", "safeCall: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCall: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCall: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        // The cancellation clause must stay ahead of the generic Exception clause, otherwise a
        // cancelled coroutine would be turned into an UNKNOWN result and carry on as if the call
        // had finished.
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCall: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Performs a HEAD request and returns the response headers.
 */
suspend inline fun HttpClient.head(
    url: String,
    headersMap: Map<String, String> = emptyMap(),
    queryParameters: Map<String, Any> = emptyMap()
): Result<Map<String, List<String>>, DataError.Network> {
    // Returns the response headers instead of a body, and treats 304 as success alongside 2xx.
    return try {
        val response: HttpResponse = prepareRequest(url) {
            method = HttpMethod.Head
            headers {
                // Headers are appended exactly as given, and the map allows only one value per
                // header name.
                headersMap.forEach { (key, value) -> append(key, value) }
            }
            // Query values of any type are sent in their toString form, so a value of 20 becomes
            // "20" and true becomes "true".
            queryParameters.forEach { (key, value) -> parameter(key, value.toString()) }
        }.execute()

        // The toMap call gives each header name a list of all its values, so a header that appears
        // twice yields a two-element list.
        when (response.status.value) {
            in 200..299 -> Result.Success(response.headers.toMap())
            304 -> Result.Success(response.headers.toMap()) // Not Modified is not an error for HEAD
            401 -> Result.Error(DataError.Network.UNAUTHORIZED)
            403 -> Result.Error(DataError.Network.FORBIDDEN)
            404 -> Result.Error(DataError.Network.NOT_FOUND)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT)
            409 -> Result.Error(DataError.Network.CONFLICT)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS)
            in 500..599 -> Result.Error(DataError.Network.SERVER_ERROR)
            else -> Result.Error(DataError.Network.UNKNOWN)
        }

    } catch (e: UnresolvedAddressException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCallHeaders: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * GET request with optional query parameters, returning [Result].
 */

suspend inline fun <reified Response : Any> HttpClient.get(
    url: String,
    queryParameters: Map<String, Any> = emptyMap()
): Result<Response, DataError.Network> {
    // Uses the same exception handling and status mapping as safeCall, with the request built here
    // from url and the query parameters; its log tag stays "safeCall".
    return try {
        val response: HttpResponse = prepareRequest(url) {
            method = HttpMethod.Get
            queryParameters.forEach { (key, value) -> parameter(key, value.toString()) }
        }.execute()

        // Response is reified, so the body is decoded to the type chosen at the call site; for
        // example, client.get<String>(url) reads the body as text.
        responseToResult(response)

    } catch (e: UnresolvedAddressException) {
        AppLogger.w("HttpClientExt", "safeCall: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCall: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCall: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCall: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Streams a download directly to the given [Path], invoking [onProgress]
 * with (bytesRead, totalBytes). 'totalBytes' may be -1 if unknown.
 */
suspend fun HttpClient.downloadToFileWithProgress(
    url: String,
    destinationPath: Path,
    onProgress: suspend (bytesSoFar: Long, total: Long) -> Unit
): Result<Unit, DataError.Network> {
    // Not inline, because it needs no reified type; it streams the body to disk instead of
    // decoding it.
    return try {
        // prepareRequest only builds an HttpStatement and sends nothing; the request goes out when
        // execute is called below.
        val response: HttpStatement = prepareRequest(url) {
            method = HttpMethod.Get
        }

        // The block form of execute keeps the response open only while the block runs, so the
        // whole body must be read inside it; the block's value becomes the function's result.
        response.execute { httpResponse ->
            when (httpResponse.status.value) {
                in 200..299 -> {
                    val channel = httpResponse.bodyAsChannel()
                    // A missing Content-Length gives -1, so onProgress receives total = -1 for
                    // responses of unknown length, and callers must not divide by it.
                    val total = httpResponse.contentLength() ?: -1L
                    // This running byte count is passed to onProgress and only ever grows.
                    var bytesSoFar = 0L

                    // Ensure parent directories exist if needed
                    destinationPath.parent?.let {
                        // Directories are created only on a 2xx status, so an error status leaves
                        // the file system untouched.
                        SystemFileSystem.createDirectories(it)
                    }

                    // The sink is opened without append, so any existing file at destinationPath
                    // is replaced; use closes the sink even when the loop throws.
                    SystemFileSystem.sink(destinationPath).use { fileSink ->
                        while (!channel.isClosedForRead) {
                            // readBuffer suspends until data arrives and returns at most
                            // STREAMING_BUFFER_SIZE bytes. For a 150,000-byte body read in full
                            // chunks, progress reports 65,536, then 131,072, then 150,000, each
                            // out of 150,000.
                            val packet = channel.readBuffer(STREAMING_BUFFER_SIZE)
                            // An empty read ends the download
                            if (packet.size <= 0) break
                            // The write call moves exactly packet.size bytes from the buffer into
                            // the file.
                            fileSink.write(packet, packet.size)
                            bytesSoFar += packet.size
                            // onProgress is a suspend function that runs on the download
                            // coroutine, so a slow callback delays the next read.
                            onProgress(bytesSoFar, total)
                        }
                    }
                    // Success is returned once the channel is closed for read or an empty read has
                    // ended the loop.
                    Result.Success(Unit)
                }
                // Non-2xx statuses never open the file; here a 304 falls through to UNKNOWN,
                // unlike in head.
                401 -> Result.Error(DataError.Network.UNAUTHORIZED)
                403 -> Result.Error(DataError.Network.FORBIDDEN)
                404 -> Result.Error(DataError.Network.NOT_FOUND)
                408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT)
                409 -> Result.Error(DataError.Network.CONFLICT)
                413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE)
                429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS)
                in 500..599 -> Result.Error(DataError.Network.SERVER_ERROR)
                else -> Result.Error(DataError.Network.UNKNOWN)
            }
        }
    } catch (e: UnresolvedAddressException) {
        // A failure after the sink was opened also lands in these clauses, and the file then holds
        // only the bytes written before it.
        AppLogger.w("HttpClientExt", "downloadToFileWithProgress: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "downloadToFileWithProgress: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "downloadToFileWithProgress: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "downloadToFileWithProgress: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * DELETE request with optional query params, returning [Result].
 */
suspend inline fun <reified Response : Any> HttpClient.delete(
    url: String,
    queryParameters: Map<String, Any> = emptyMap()
): Result<Response, DataError.Network> {
    // Sends a DELETE with query parameters only and no request body; the response goes through the
    // same mapping as get.
    return try {
        val response: HttpResponse = prepareRequest(url) {
            method = HttpMethod.Delete
            queryParameters.forEach { (key, value) ->
                parameter(key, value.toString())
            }
        }.execute()

        responseToResult(response)

    } catch (e: UnresolvedAddressException) {
        AppLogger.w("HttpClientExt", "safeCall: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCall: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCall: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCall: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * POST request with optional body, returning [Result].
 */
suspend inline fun <reified Request : Any?, reified Response : Any> HttpClient.post(
    url: String,
    body: Request
): Result<Response, DataError.Network> {
    // Request may be nullable; the branch below decides how the body is encoded before the request
    // is sent.
    return try {
        val response: HttpResponse = prepareRequest(url) {
            method = HttpMethod.Post

            if (body == null) {
                // A null body sends NullBody, meaning no payload, while still passing the reified
                // type information.
                setBody(NullBody, typeInfo<Request>())
            } else {
                // Check if it's raw content (like BinaryContent or TextContent)
                if (body is OutgoingContent) {
                    // A ready-made OutgoingContent is passed without type info, so it is sent as
                    // it is and bypasses the content-negotiation converter.
                    setBody<OutgoingContent>(body)
                } else {
                    // Any other object is serialized by the installed content converter using
                    // typeInfo<Request>(), which keeps generic arguments such as List<String> that
                    // a runtime class check would lose.
                    setBody(body, typeInfo<Request>())
                }
            }
        }.execute()

        responseToResult(response)

    } catch (e: UnresolvedAddressException) {
        AppLogger.w("HttpClientExt", "safeCall: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCall: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCall: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCall: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Executes the request lambda (see [execute]), and wraps exceptions, returning [Result].
 */
inline fun safeCallHeaders(execute: () -> HttpResponse):
        Result<Map<String, List<String>>, DataError.Network> {
    // This is the header-returning counterpart of safeCall: the caller builds and runs the
    // request, and headerResponseToResult classifies the response.
    return try {
        val response = execute()
        // headerResponseToResult is marked @PublishedApi internal so that this public inline
        // function can still call it once inlined into other modules.
        headerResponseToResult(response)
    } catch (e: UnresolvedAddressException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: No internet connection", e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: Serialization error", e)
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (expression: HttpRequestTimeoutException) {
        AppLogger.w("HttpClientExt", "safeCallHeaders: Request timeout", expression)
        Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
        throw e // Always rethrow CancellationException
    } catch (e: Exception) {
        AppLogger.e("HttpClientExt", "safeCallHeaders: Unknown exception", e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/* -----------------------------------------------------------------------------
 * Helper Functions
 * -----------------------------------------------------------------------------
 */

/**
 * Converts a response to a [Result], handling status code checks and parsing the body.
 */

suspend inline fun <reified T : Any> responseToResult(response: HttpResponse): Result<T, DataError.Network> {
    // Only a 2xx status reads the body; other statuses return without consuming it. For example,
    // 404 gives NOT_FOUND, 503 gives SERVER_ERROR, and 418 gives UNKNOWN.
    return when (response.status.value) {
        in 200..299 -> Result.Success(response.body<T>())
        401 -> Result.Error(DataError.Network.UNAUTHORIZED)
        403 -> Result.Error(DataError.Network.FORBIDDEN)
        404 -> Result.Error(DataError.Network.NOT_FOUND)
        408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT)
        409 -> Result.Error(DataError.Network.CONFLICT)
        413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE)
        429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS)
        in 500..599 -> Result.Error(DataError.Network.SERVER_ERROR)
        else -> Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Overload for header-only requests (e.g., HEAD), returning a Result of the headers map.
 */
@PublishedApi
internal fun headerResponseToResult(
    response: HttpResponse
): Result<Map<String, List<String>>, DataError.Network> {
    // Never reads the body; 304 counts as success next to 2xx and returns its headers, while all
    // other codes map as in responseToResult.
    return when (response.status.value) {
        in 200..299 -> Result.Success(response.headers.toMap())
        304 -> Result.Success(response.headers.toMap()) // Not Modified is not an error for HEAD
        401 -> Result.Error(DataError.Network.UNAUTHORIZED)
        403 -> Result.Error(DataError.Network.FORBIDDEN)
        404 -> Result.Error(DataError.Network.NOT_FOUND)
        408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT)
        409 -> Result.Error(DataError.Network.CONFLICT)
        413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE)
        429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS)
        in 500..599 -> Result.Error(DataError.Network.SERVER_ERROR)
        else -> Result.Error(DataError.Network.UNKNOWN)
    }
}
