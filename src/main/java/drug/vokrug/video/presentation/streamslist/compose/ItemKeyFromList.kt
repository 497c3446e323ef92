/*
 * Maps a list index to the key that the given function computes for that item.
 */
package drug.vokrug.video.presentation.streamslist.compose

internal class ItemKeyFromList(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any? {
        override fun invoke(index: Int): Any = key.invoke(items[index])
}
