/*
 * Stand-in for the Firebase Android SDK: the base exception types the app's error mapping checks.
 */
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

class FirebaseNetworkException(message: String) : FirebaseException(message)

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
