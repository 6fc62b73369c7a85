/*
 * Stand-in for KMPAuth: the Apple button colour modes.
 */
package com.mmk.kmpauth.uihelper.apple

enum class AppleButtonMode { Black, White, WhiteWithOutline }
