/*
 * Builds one name-keyed map per resource kind on first use and exposes each as a read-only Map
 * property on Res. Each lazy block creates a fresh mutable map and runs that kind's collector
 * functions into it. Kotlin's lazy runs the block only once, so every later read returns the same
 * map.
 */
@file:OptIn(InternalResourceApi::class)

package tortenix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesLazy = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    _collectCommonMainDrawable1Resources(map)
    map
}

/**
 * The five string collectors fill the same map in this order, so a key put by a later collector
 * would replace an earlier entry with the same key.
 */
private val allStringResourcesLazy = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    _collectCommonMainString2Resources(map)
    _collectCommonMainString3Resources(map)
    _collectCommonMainString4Resources(map)
    _collectCommonMainString5Resources(map)
    map
}

private val allStringArrayResourcesLazy = lazy {
    val map = mutableMapOf<String, StringArrayResource>()


    map
}

private val allPluralStringResourcesLazy = lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    _collectCommonMainPlurals0Resources(map)
    map
}

private val allFontResourcesLazy = lazy {
    val map = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(map)
    map
}

/**
 * The declared type is read-only Map, so callers can't add entries through this property.
 */
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy.value

val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy.value

val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy.value

val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy.value

val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy.value
