/*
 * Defines the fixed set of screen destinations as serializable NavKey values, so a navigation3
 * back stack can hold them and save them. Screens without arguments are singleton objects, while
 * screens with arguments carry them as constructor fields that survive serialization.
 */
package com.evnovel.evnovel.navigation.domain

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface NavigationRoute : NavKey {
    @Serializable
    data object Library : NavigationRoute

    /**
     * Data class equality is structural, so two Discover keys with the same tabIndex compare
     * equal.
     */
    @Serializable
    data class Discover(val tabIndex: Int) : NavigationRoute

    @Serializable
    data object Profile : NavigationRoute

    @Serializable
    data object Search : NavigationRoute

    @Serializable
    data class SceneDetail(val sceneId: String, val editTabIndex: Int) : NavigationRoute

    @Serializable
    data class SoundEffectDetail(val effectId: String) : NavigationRoute

    @Serializable
    data object Paywall : NavigationRoute

    @Serializable
    data object EmailLogin : NavigationRoute

    @Serializable
    data object CodeRedemption : NavigationRoute

    @Serializable
    data object DesktopSignIn : NavigationRoute

    @Serializable
    data object ImmersivePlayer : NavigationRoute

    @Serializable
    data object Announcements : NavigationRoute
}
