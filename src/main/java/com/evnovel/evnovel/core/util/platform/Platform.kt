/*
 * The platform the app runs on (here always Android), for content paths and platform-dependent UI.
 * Callers read it both as `platform` and through `getPlatform()`, and test it in both call forms.
 */
package com.evnovel.evnovel.core.util.platform

/** A platform, named by [platform] ("android"). */
class Platform(@JvmField val platform: String) {
    fun getPlatform(): String = platform
}

/** The running platform. */
@JvmField
val platform = Platform("android")

/** The running platform. */
fun getPlatform(): Platform = platform

/** Whether this is iOS. */
fun Platform.isIos(): Boolean = platform == "ios"

/** Whether this is a desktop. */
fun Platform.isDesktop(): Boolean = platform == "desktop"

/** Function form of [Platform.isDesktop]. */
@JvmName("isDesktopOf")
fun isDesktop(platform: Platform): Boolean = platform.isDesktop()
