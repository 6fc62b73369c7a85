/*
 * Stand-in for the Firebase Auth Android SDK: the auth exception types thrown by the in-memory
 * auth stand-in (dev.gitlive.firebase.auth) and mapped by the app.
 */
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** Wrong password, unknown email (with email enumeration protection) or malformed input. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** The email already belongs to another account. */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** Sensitive operations need a sign-in within the last few minutes. */
class FirebaseAuthRecentLoginRequiredException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
