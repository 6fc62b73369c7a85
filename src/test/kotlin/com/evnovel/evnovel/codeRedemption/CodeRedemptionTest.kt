/*
 * Code redemption: a signed-out user is refused before any request; a signed-in user's code
 * goes to the redeemCode callable, which the stub backend refuses. The callable's replies (grant,
 * refusals by status and message, bad bodies, no server) map to a result or a CodeRedemptionError.
 */
package com.evnovel.evnovel.codeRedemption

import backend.StubBackend
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionResult
import com.evnovel.evnovel.codeRedemption.domain.useCase.RedeemCodeUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The app's client talks to whatever listens on BuildKonfig.STUB_PORT, which is the stub backend,
 * or in the second test a local HttpServer bound there after the stub is stopped.
 */
@RunWith(RobolectricTestRunner::class)
class CodeRedemptionTest {
    private val koin get() = GlobalContext.get()
    private fun redeem(code: String) = runBlocking { koin.get<RedeemCodeUseCase>()(code) }
    /**
     * Each sign-in creates a new account with a random address.
     */
    private fun signIn() = runBlocking { koin.get<CreateUserUseCase>()("t3-${UUID.randomUUID()}@example.com", "secret123") }
    private fun signOut() = runBlocking { koin.get<IAuthRepository>().signOut() }

    @Test
    fun signedInUsersCodeGoesToTheBackendWhichRefusesIt() {
        StubBackend.start()
        signOut()
        // The count is compared against its value before the calls, since the log may already hold
        // requests from earlier tests.
        val calls = { StubBackend.requestLog.count { it.startsWith("POST /functions/evnovel-local/us-central1/redeemCode") } }
        val before = calls()
        assertEquals(Result.Error(CodeRedemptionError.ACCOUNT_REQUIRED), redeem("WELCOME"))
        // An unchanged count shows the signed-out refusal happens before any request.
        assertEquals(before, calls())

        signIn()
        assertEquals(Result.Error(CodeRedemptionError.NOT_FOUND), redeem("WELCOME"))
        // One more request shows exactly one call reached the callable.
        assertEquals(before + 1, calls())
        signOut()
    }

    @Test
    fun callableRepliesMapToResultsAndErrors() {
        // Expected mapping: 200 with result gives success; 400 FAILED_PRECONDITION gives
        // ALREADY_REDEEMED; 400 with an expired message gives EXPIRED; 503 gives NETWORK; 500
        // gives GRANT_FAILED; 200 without result gives UNKNOWN.
        val replies = mapOf(
            "GOOD" to (200 to """{"result":{"durationMonths":3,"expiresAt":1900000000000}}"""),
            "USED" to (400 to """{"error":{"status":"FAILED_PRECONDITION","message":"Code already redeemed"}}"""),
            "OLD" to (400 to """{"error":{"message":"This code has expired"}}"""),
            "BUSY" to (503 to ""),
            "FAIL" to (500 to "oops"),
            "ODD" to (200 to """{"data":1}"""),
        )
        val seen = mutableListOf<String>()
        StubBackend.stop()
        // Binding the same port only works because the stub was stopped first; a backlog of 0 asks
        // for the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", BuildKonfig.STUB_PORT), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            seen += ex.requestHeaders.getFirst("Authorization").orEmpty().substringBefore(' ') + " " + body
            // first() throws if no key appears quoted in the body, which would fail the exchange.
            val (status, reply) = replies.entries.first { "\"${it.key}\"" in body }.value
            ex.responseHeaders.add("Content-Type", "application/json")
            val bytes = reply.encodeToByteArray()
            // In HttpServer a length of -1 means no body, while 0 would mean a chunked one.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
            ex.close()
        }
        server.start()
        signIn()
        try {
            assertEquals(Result.Success(CodeRedemptionResult(3, Instant.fromEpochMilliseconds(1_900_000_000_000))), redeem("GOOD"))
            // The callable receives a Bearer token and the code wrapped as data.code.
            assertEquals("Bearer {\"data\":{\"code\":\"GOOD\"}}", seen.first())
            assertEquals(Result.Error(CodeRedemptionError.ALREADY_REDEEMED), redeem("USED"))
            assertEquals(Result.Error(CodeRedemptionError.EXPIRED), redeem("OLD"))
            assertEquals(Result.Error(CodeRedemptionError.NETWORK), redeem("BUSY"))
            assertEquals(Result.Error(CodeRedemptionError.GRANT_FAILED), redeem("FAIL"))
            assertEquals(Result.Error(CodeRedemptionError.UNKNOWN), redeem("ODD"))
            server.stop(0)
            // With the server stopped nothing answers, which also maps to NETWORK.
            assertEquals(Result.Error(CodeRedemptionError.NETWORK), redeem("GOOD"))
        } finally {
            // runCatching ignores a failure from stopping the server a second time.
            runCatching { server.stop(0) }
            signOut()
            StubBackend.start()
        }
    }
}
