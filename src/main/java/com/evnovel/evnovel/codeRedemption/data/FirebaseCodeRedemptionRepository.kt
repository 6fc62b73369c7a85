/*
 * Redeems a code by posting it to the `redeemCode` callable endpoint and turns every outcome into
 * a typed `Result`. An ID token is fetched first, and the request is never sent without one. With
 * the token, the code goes out as a JSON envelope. A 2xx reply is decoded as a success envelope.
 * Any other status is reduced to its status code and an optional server message, which
 * `mapCallableError` turns into an error. Thrown failures become NETWORK or UNKNOWN errors.
 */
package com.evnovel.evnovel.codeRedemption.data

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.auth.domain.useCase.GetIdTokenUseCase
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionResult
import com.evnovel.evnovel.codeRedemption.domain.ICodeRedemptionRepository
import com.evnovel.evnovel.core.data.networking.CallableErrorEnvelope
import com.evnovel.evnovel.core.data.networking.CallableRequestEnvelope
import com.evnovel.evnovel.core.data.networking.CallableSuccessEnvelope
import com.evnovel.evnovel.core.data.networking.buildCallableUrl
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlin.time.Instant

import kotlinx.serialization.SerializationException

/**
 * Redeems codes through the Firebase `redeemCode` callable over HTTP, authorised with the
 * user's ID token as a bearer token.
 */
class FirebaseCodeRedemptionRepository(
    private val httpClient: HttpClient,
    private val getIdToken: GetIdTokenUseCase,
    private val logger: ILogger,
) : ICodeRedemptionRepository {

    private companion object {
        const val TAG = "FirebaseCodeRedemptionRepo"
        /**
         * Inclusive bounds, so 200 and 299 both count as success and 300 does not.
         */
        val HTTP_SUCCESS_RANGE = 200..299
    }

    // URL resolved once at construction.
    private val redeemCodeUrl: String =
        buildCallableUrl(BuildKonfig.FIREBASE_PROJECT_ID, "redeemCode")

    override suspend fun redeemCode(
        code: String
    ): Result<CodeRedemptionResult, CodeRedemptionError> {
        // On a token error, the `return` inside this `let` exits `redeemCode` itself, so no HTTP
        // call is made and the token error goes through `mapTokenError`.
        val idToken = getIdToken().let { tokenResult ->
            when (tokenResult) {
                is Result.Success -> tokenResult.data
                is Result.Error -> {
                    logger.w(TAG, "Code redemption: ID token unavailable (${tokenResult.error})")
                    return Result.Error(tokenResult.error.mapTokenError())
                }
            }
        }

        return try {
            val httpResponse = httpClient.post {
                method = HttpMethod.Post
                url(redeemCodeUrl)
                header(HttpHeaders.Authorization, "Bearer $idToken")
                header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                contentType(ContentType.Application.Json)
                // The code is nested under the envelope's `data` field rather than sent as a bare
                // object.
                setBody(
                    CallableRequestEnvelope(data = RedeemCodeRequest(code = code))
                )
            }

            // For example, status 200 takes the decode branch, while 401 or 500 falls through to
            // the error mapping below.
            if (httpResponse.status.value in HTTP_SUCCESS_RANGE) {
                val envelope: CallableSuccessEnvelope<RedeemCodeResponse> =
                    httpResponse.body()
                Result.Success(
                    CodeRedemptionResult(
                        durationMonths = envelope.result.durationMonths,
                        expiresAt = Instant.fromEpochMilliseconds(envelope.result.expiresAt),
                    ),
                )
            } else {
                // `runCatching` turns an error body that is empty or shaped differently into a
                // null message, so it doesn't escape to the outer catch blocks and the status code
                // can still be mapped.
                val serverMessage = runCatching {
                    httpResponse.body<CallableErrorEnvelope>().error.message
                }.getOrNull()
                logger.w(
                    TAG,
                    "Code redemption failed: HTTP ${httpResponse.status.value} " +
                        "message=$serverMessage",
                )
                // Only the status code and the possibly-null message reach the mapper.
                Result.Error(
                    mapCallableError(
                        httpCode = httpResponse.status.value,
                        serverMessage = serverMessage,
                    ),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // redemption failure.
            throw e
        } catch (e: HttpRequestTimeoutException) {
            logger.w(TAG, "Code redemption: request timeout", e)
            Result.Error(CodeRedemptionError.NETWORK)
        } catch (e: UnresolvedAddressException) {
            logger.w(TAG, "Code redemption: no internet", e)
            Result.Error(CodeRedemptionError.NETWORK)
        } catch (e: IOException) {
            logger.w(TAG, "Code redemption: network I/O failure", e)
            Result.Error(CodeRedemptionError.NETWORK)
        } catch (e: SerializationException) {
            // A 2xx body that doesn't decode into the success envelope lands here and is logged at
            // error level rather than as a warning.
            logger.e(TAG, "Code redemption: unexpected response shape", e)
            Result.Error(CodeRedemptionError.UNKNOWN)
        } catch (e: Exception) {
            logger.e(TAG, "Unexpected error during code redemption", e)
            Result.Error(CodeRedemptionError.UNKNOWN)
        }
    }
}
