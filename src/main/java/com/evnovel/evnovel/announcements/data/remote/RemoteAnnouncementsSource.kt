/*
 * Fetches a JSON announcements document from one CDN URL and offers a cheap way to check for
 * changes before downloading it. The URL is built from build configuration and the current
 * platform. isModified sends a HEAD request carrying the caller's stored ETag and reports whether
 * the server's ETag differs, returning that ETag so the caller can keep it for the next check.
 * getAnnouncements downloads the body as text and decodes it into DataAnnouncements. Both methods
 * turn HTTP status codes and transport exceptions into DataError values instead of throwing,
 * except for coroutine cancellation, which still propagates.
 */
package com.evnovel.evnovel.announcements.data.remote

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.announcements.data.model.DataAnnouncements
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

class RemoteAnnouncementsSource(
  private val httpClient: HttpClient,
  private val logger: ILogger
) {
  private companion object {
    @Deprecated("Use Android Log.* type instead. K/N doesn't understand it anyway.")
    const val TAG = "RemoteAnnouncementsSource"
  }

  /**
   * Built once per instance. Both methods use this same URL, so the ETag checked by the HEAD
   * request describes the same file that the GET request returns.
   */
  private val announcementsUrl =
    "${BuildKonfig.CDN_BASE_URL}/avalir/announcements/${BuildKonfig.ENVIRONMENT}/${BuildKonfig.ANNOUNCEMENTS_MAJOR_VERSION}/${platform.platform}/announcements.json"
  /**
   * ignoreUnknownKeys lets the payload carry fields that DataAnnouncements does not declare
   * without failing to decode. A missing required field still throws SerializationException, which
   * getAnnouncements catches.
   */
  private val json = Json { ignoreUnknownKeys = true }

  /**
   * Checks whether the announcements file differs from the version identified by [storedETag].
   *
   * This function sends a HEAD request to the announcements URL with the `If-None-Match` header
   * containing the provided [storedETag]. Both HTTP 2xx and HTTP 304 (Not Modified) responses are
   * treated as success.
   *
   * @param storedETag The ETag previously received from an announcements fetch, or null if there is none.
   * @return [Result.Success] with an [IsAnnouncementsModifiedResult] holding whether the ETag sent by
   *   the server differs from [storedETag], along with that ETag;
   *   [Result.Error] with [DataError.Local.INVALID_METADATA] if the response carries no ETag;
   *   [Result.Error] with [DataError.Network] if the HEAD request fails (network error, server error, etc.)
   */
  suspend fun isModified(storedETag: String?): Result<IsAnnouncementsModifiedResult, DataError> {
    // 1. Do the HEAD request; 304 counts as success just like 2xx
    val headResult: Result<Map<String, List<String>>, DataError.Network> = try {
      val response = httpClient.head {
        method= HttpMethod.Head
        url(announcementsUrl)
        headers {
          // When storedETag is null, no If-None-Match header is sent, so the server answers with a
          // normal 2xx. Any ETag differs from null, so the result then reports modified.
          storedETag?.let { append(HttpHeaders.IfNoneMatch, it) }
        }
      }
      // This mapping matches the one in getAnnouncements, except that 304 is also accepted here.
      // The headers are copied into a plain map so the ETag lookup below can ignore case.
      when (response.status.value) {
        in 200..299 -> Result.Success(response.headers.toMap())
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
      AppLogger.w("HttpClientExt", "safeCallHeaders: No internet connection", e)
      Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
      AppLogger.w("HttpClientExt", "safeCallHeaders: Serialization error", e)
      Result.Error(DataError.Network.SERIALIZATION)
    } catch (e: HttpRequestTimeoutException) {
      AppLogger.w("HttpClientExt", "safeCallHeaders: Request timeout", e)
      Result.Error(DataError.Network.REQUEST_TIMEOUT)
    } catch (e: CancellationException) {
      // Rethrown so that coroutine cancellation is not caught by the general Exception handler
      // below and turned into an UNKNOWN error.
      throw e
    } catch (e: Exception) {
      AppLogger.e("HttpClientExt", "safeCallHeaders: Unknown exception", e)
      Result.Error(DataError.Network.UNKNOWN)
    }

    // 2. Convert Result->Result
    return when (headResult) {
      is Result.Error -> headResult
      is Result.Success -> {
        // 3. Extract current ETag (case-insensitive) and compare
        val currentETag = headResult.data.getIgnoreCase(HttpHeaders.ETag)
          // If server didn't send an ETag, bail out:
          ?: return Result.Error(DataError.Local.INVALID_METADATA)

        // This is a plain string comparison. A stored v1 against a server v2 gives modified true,
        // and an equal pair gives false. A weak W/v1 against a stored v1 also counts as modified.
        val isModified = currentETag != storedETag
        Result.Success(IsAnnouncementsModifiedResult(isModified = isModified, remoteETag = currentETag))
      }
    }
  }

  /**
   * Uses a plain GET with no If-None-Match header, so the full body is always transferred. A body
   * that fails to decode is reported as SERIALIZATION, the same code used when serialization fails
   * during the request itself.
   */
  suspend fun getAnnouncements(): Result<DataAnnouncements, DataError.Network> {
    val remoteAnnouncementsResult: Result<String, DataError.Network> = try {
      val response = httpClient.get {
        url(announcementsUrl)
      }
      // There is no 304 branch because this request is never conditional. The body is read as a
      // String so that decoding runs separately in the try block below.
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

    // Decoding runs outside the request's try block so that its failures are logged through the
    // injected logger under TAG. Network errors from the first block pass through unchanged after
    // a warning.
    try {
      return when (remoteAnnouncementsResult) {
        is Result.Error -> {
          logger.w(TAG, "getAnnouncements: network error: ${remoteAnnouncementsResult.error}")
          remoteAnnouncementsResult
        }
        is Result.Success -> {
          val remoteAnnouncements = remoteAnnouncementsResult.data
          return Result.Success(json.decodeFromString<DataAnnouncements>(remoteAnnouncements))
        }
      }
    } catch (e: SerializationException) {
      logger.e(TAG, "getAnnouncements: serialization exception", e)
      return Result.Error(DataError.Network.SERIALIZATION)
    } catch (e: IllegalArgumentException) {
      logger.e(TAG, "getAnnouncements: illegal argument exception", e)
      return Result.Error(DataError.Network.SERIALIZATION)
    } catch (e: Exception) {
      logger.e(TAG, "getAnnouncements: unknown exception", e)
      return Result.Error(DataError.Network.UNKNOWN)
    }
  }
}
