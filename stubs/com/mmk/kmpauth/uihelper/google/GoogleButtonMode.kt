/*
 * Stand-in for KMPAuth: the Google button colour modes.
 */
package com.mmk.kmpauth.uihelper.google

enum class GoogleButtonMode { Light, Dark, Neutral }
