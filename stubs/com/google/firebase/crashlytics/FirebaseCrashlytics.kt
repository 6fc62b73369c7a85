/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): keeps log lines and
 * recorded exceptions in memory instead of uploading them.
 */
package com.google.firebase.crashlytics

/** In-memory crash log. */
class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        synchronized(this) { logs += message }
    }

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
    }

    companion object {
        private val instance = FirebaseCrashlytics()
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
