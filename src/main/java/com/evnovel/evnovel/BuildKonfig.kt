/*
 * Build-time constants of the app (what the BuildKonfig Gradle plugin generated in the original
 * build). The endpoints are settings that point at this machine: the stub backend in stubs/
 * listens on 127.0.0.1 at STUB_PORT and stands in for the CDN and the callable functions.
 */
package com.evnovel.evnovel

/** Build constants read across the app. */
object BuildKonfig {
    /** Port of the local stub backend (stubs/); every endpoint below points at it. */
    const val STUB_PORT: Int = 8765
    const val CDN_BASE_URL: String = "http://127.0.0.1:8765"
    /** Base of callable functions, in the functions emulator's form: BASE/project/region/name. */
    const val FUNCTIONS_BASE_URL: String = "http://127.0.0.1:8765/functions"
    const val WEB_APP_BASE_URL: String = "http://127.0.0.1:8765/web"
    const val FIREBASE_PROJECT_ID: String = "evnovel-local"
    const val GOOGLE_AUTH_WEB_CLIENT_ID: String = ""

    const val ENVIRONMENT: String = "prod"
    const val VERSION_NAME: String = "1.0.0"
    const val BUILD_NUMBER: String = "1"
    const val MAJOR_VERSION: Int = 1
    const val ANNOUNCEMENTS_MAJOR_VERSION: Int = 1

    const val TERMS_OF_SERVICE_VERSION: Int = 1
    const val ANALYTICS_CONSENT_VERSION: Int = 1
    const val AD_MEASUREMENT_CONSENT_VERSION: Int = 1
    const val ATTRIBUTION_ENABLED: Boolean = true

    const val SENTRY_ENABLED: Boolean = true
    /** In the SDK's form (scheme://publicKey@host/projectId), pointing at this machine. */
    const val SENTRY_DSN: String = "http://evnovel@127.0.0.1:8765/1"
    const val CRASHLYTICS_ENABLED: Boolean = true
    const val MUSIC_CALLBACK_DEBUG: Boolean = false

    const val TERMS_OF_SERVICE_URL: String = "http://127.0.0.1:8765/web/terms"
    const val PRIVACY_POLICY_URL: String = "http://127.0.0.1:8765/web/privacy"
    const val SUPPORT_EMAIL: String = "support@evnovel.invalid"
    const val JOIN_DISCORD: String = "http://127.0.0.1:8765/web/community"
}
