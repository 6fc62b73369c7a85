/*
 * How the current session was signed in; key is the value stored in preferences.
 */
package com.evnovel.evnovel.auth.domain

enum class SignInMethod(val key: String) {
    NONE("none"),
    ANONYMOUS("anonymous"),
    EMAIL("email"),
    GOOGLE("google"),
    APPLE("apple"),
}
