/*
 * Key function that ignores its argument and returns null for every item.
 */
package drug.vokrug.video.presentation.streamslist.compose

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
