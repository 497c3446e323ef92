package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import kotlin.jvm.internal.Lambda

/**
 * Maps an item index to the key of the item at that index.
 */
class ViewersListBottomSheetItemsKey(
    private val key: (ViewersListBottomSheetItemViewState) -> Any,
    private val items: List<ViewersListBottomSheetItemViewState>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * The index must lie within items, and keys must be unique across the lazy list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
