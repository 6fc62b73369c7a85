/*
 * Stand-in for the GitLive Firebase Remote Config SDK: only the members the app calls. Values are
 * fetched as a flat JSON object from the stub backend (CDN_BASE_URL/remote-config.json); a fetch
 * within the minimum fetch interval of the last one is skipped, as in the SDK.
 */
package dev.gitlive.firebase.remoteconfig

import com.evnovel.evnovel.BuildKonfig
import java.net.URL
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** Remote Config client; values are empty until the first successful fetchAndActivate. */
class FirebaseRemoteConfig(private val url: String = "${BuildKonfig.CDN_BASE_URL}/remote-config.json") {
    private val settings = FirebaseRemoteConfigSettings()
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMs = 0L

    suspend fun settings(init: FirebaseRemoteConfigSettings.() -> Unit) = settings.init()

    /** Fetches and activates the values; false when the cached values are still fresh. Throws on failure. */
    suspend fun fetchAndActivate(): Boolean = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        if (lastFetchMs != 0L && now - lastFetchMs < settings.minimumFetchInterval.inWholeMilliseconds) return@withContext false
        val text = URL(url).readText()
        active = Json.parseToJsonElement(text).jsonObject.mapValues { (_, v) -> (v as JsonPrimitive).content }
        lastFetchMs = now
        true
    }

    fun getValue(key: String) = FirebaseRemoteConfigValue(active[key])
}

class FirebaseRemoteConfigSettings(var minimumFetchInterval: Duration = 12.hours)

/** One value; a missing or unparsable value reads as 0 / false, like the SDK's static defaults. */
class FirebaseRemoteConfigValue(private val raw: String?) {
    fun asLong(): Long = raw?.toLongOrNull() ?: 0L
    fun asBoolean(): Boolean = raw.equals("true", ignoreCase = true) || raw == "1"
}
