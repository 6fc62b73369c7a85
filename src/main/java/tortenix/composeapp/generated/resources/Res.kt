/*
 * The generated resource holder: Res and its nested objects, on which every accessor
 * (Res.string.x, Res.drawable.x, Res.plurals.x, Res.font.x) is declared as an extension property.
 */
package tortenix.composeapp.generated.resources

/** Root of the app's Compose resources; each nested object groups one resource kind. */
object Res {
    object string
    object drawable
    object plurals
    object font
    object array
}
