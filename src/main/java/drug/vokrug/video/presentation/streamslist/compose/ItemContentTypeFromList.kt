/*
 * Adapts a per-item content-type function into an index-based one by reading the item at each
 * index from the fixed list.
 */
package drug.vokrug.video.presentation.streamslist.compose

import drug.vokrug.video.presentation.streamslist.StreamListItemBase

internal class ItemContentTypeFromList(
        private val contentType: (Any?) -> Any?,
        private val items: List<StreamListItemBase>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? =
            contentType.invoke(items[index])
    }
