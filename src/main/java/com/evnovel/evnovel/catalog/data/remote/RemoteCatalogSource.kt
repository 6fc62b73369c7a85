/*
 * fetches a JSON catalog from a CDN path built from build settings and the running platform, and
 * wraps every outcome in a Result instead of throwing. isCatalogModified sends a HEAD with
 * If-None-Match and compares the returned ETag with the stored one, so a caller can skip the
 * download when nothing changed. getCatalog sends a GET to the same URL, reads the body as text
 * and decodes it into DataCatalog. Both methods map HTTP status codes and transport exceptions to
 * the same DataError.Network values, and both rethrow cancellation.
 */
package com.evnovel.evnovel.catalog.data.remote

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.catalog.data.model.DataCatalog
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.getIgnoreCase
import com.evnovel.evnovel.core.util.platform.platform
import com.evnovel.evnovel.logging.AppLogger
import com.evnovel.evnovel.logging.ILogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.toMap
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class RemoteCatalogSource(private val httpClient: HttpClient, private val logger: ILogger) {

	/**
	 * unknown keys in the JSON are ignored, so extra fields added to the catalog do not make
	 * decoding fail.
	 */
	private val json = Json { ignoreUnknownKeys = true }

	// build the catalog URL dynamically using BuildKonfig values
	private val catalogUrl = "${BuildKonfig.CDN_BASE_URL}/avalir/catalog/${BuildKonfig.ENVIRONMENT}/${BuildKonfig.MAJOR_VERSION}/latest/${platform.getPlatform()}/final-catalog.json"

	/**
	 * performs a HEAD request to check if the catalog has been modified
	 *
	 * @param storedETag the ETag previously stored locally, or null
	 * @return whether the catalog was modified together with the current ETag, or an error
	 */
	suspend fun isCatalogModified(storedETag: String?): Result<IsCatalogModifiedResult, DataError> {

		// a null storedETag is kept in the map but skipped when headers are appended, so the first
		// check sends no If-None-Match at all.
		val requestHeaders = mapOf(HttpHeaders.IfNoneMatch to storedETag)

		val headersResult: Result<Map<String, List<String>>, DataError.Network> = try {
			val response = httpClient.head {
				method = HttpMethod.Head
				url(catalogUrl)
				headers {
					requestHeaders.forEach { (key, value) -> value?.let { append(key, it) } }
				}
			}
			// both 2xx and 304 count as success here, because the ETag is read from the headers in
			// either case; every other status becomes an error and the headers are dropped.
			when (response.status.value) {
				in 200..299 -> Result.Success(response.headers.toMap())
				// not modified still carries the ETag header
				304 -> Result.Success(response.headers.toMap())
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
			// an address that cannot be resolved is treated as having no connection.
			AppLogger.w("HttpClientExt", "safeCallHeaders: No internet connection", e)
			Result.Error(DataError.Network.NO_INTERNET)
		} catch (e: SerializationException) {
			AppLogger.w("HttpClientExt", "safeCallHeaders: Serialization error", e)
			Result.Error(DataError.Network.SERIALIZATION)
		} catch (e: HttpRequestTimeoutException) {
			AppLogger.w("HttpClientExt", "safeCallHeaders: Request timeout", e)
			Result.Error(DataError.Network.REQUEST_TIMEOUT)
		} catch (e: CancellationException) {
			// cancellation is rethrown before the generic Exception catch so that a cancelled
			// coroutine is not turned into an UNKNOWN error.
			throw e
		} catch (e: Exception) {
			AppLogger.e("HttpClientExt", "safeCallHeaders: Unknown exception", e)
			Result.Error(DataError.Network.UNKNOWN)
		}

		return when (headersResult) {
			is Result.Error -> headersResult
			is Result.Success -> {
				// header names are matched without regard to case; a success response without an
				// ETag yields DataError.Local.INVALID_METADATA, which is why this method's error
				// type is the wider DataError.
				val etag = headersResult.data.getIgnoreCase(HttpHeaders.ETag) ?: return Result.Error(DataError.Local.INVALID_METADATA)
				// plain string comparison, e.g. stored "abc" and returned "abc" gives false, a
				// null stored value gives true, and W/"abc" against "abc" also gives true.
				val modified = etag != storedETag

				Result.Success(IsCatalogModifiedResult(
					isModified = modified,
					remoteETag = etag
				))
			}
		}
	}

	/**
	 * downloads the full catalog using a GET request
	 * the response is parsed into a DataCatalog object
	 *
	 * @return the full DataCatalog parsed from the response, or an error if the request fails or the response cannot be parsed
	 */
	suspend fun getCatalog(): Result<DataCatalog, DataError.Network> {
		// the body is read as a String first, so a network failure and a decoding failure are
		// reported separately.
		val bodyResult: Result<String, DataError.Network> = try {
			val response = httpClient.get {
				url(catalogUrl)
			}
			when (response.status.value) {
				in 200..299 -> Result.Success(response.body<String>())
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
			AppLogger.w("HttpClientExt", "safeCall: No internet connection", e)
			Result.Error(DataError.Network.NO_INTERNET)
		} catch (e: SerializationException) {
			AppLogger.w("HttpClientExt", "safeCall: Serialization error", e)
			Result.Error(DataError.Network.SERIALIZATION)
		} catch (e: HttpRequestTimeoutException) {
			AppLogger.w("HttpClientExt", "safeCall: Request timeout", e)
			Result.Error(DataError.Network.REQUEST_TIMEOUT)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			AppLogger.e("HttpClientExt", "safeCall: Unknown exception", e)
			Result.Error(DataError.Network.UNKNOWN)
		}

		// decoding runs only after a successful response, and its exceptions are caught here
		// rather than in the request block above.
		return try {
			if (bodyResult is Result.Error) {
				logger.w(TAG, "getCatalog: network error: ${bodyResult.error}")
				bodyResult
			} else {
				val rawBody = (bodyResult as Result.Success).data
				Result.Success(json.decodeFromString<DataCatalog>(rawBody))
			}
		} catch (e: SerializationException) {
			logger.e(TAG, "getCatalog: serialization exception", e)
			Result.Error(DataError.Network.SERIALIZATION)
		} catch (e: IllegalArgumentException) {
			logger.e(TAG, "getCatalog: illegal argument exception", e)
			Result.Error(DataError.Network.SERIALIZATION)
		} catch (e: Exception) {
			logger.e(TAG, "getCatalog: unknown exception", e)
			Result.Error(DataError.Network.UNKNOWN)
		}
	}

	private companion object {
		/**
		 * tag used for messages sent through the injected logger.
		 */
		const val TAG = "RemoteCatalogSource"
	}

}
