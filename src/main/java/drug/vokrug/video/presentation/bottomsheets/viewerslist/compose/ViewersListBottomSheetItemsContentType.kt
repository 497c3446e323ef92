package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import kotlin.jvm.internal.Lambda

/**
 * Maps an item index to the content type of the item at that index.
 */
class ViewersListBottomSheetItemsContentType(
    private val contentType: (ViewersListBottomSheetItemViewState) -> Any?,
    private val items: List<ViewersListBottomSheetItemViewState>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Items with equal content types can reuse each other's compositions; null puts them all in
     * one group.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
