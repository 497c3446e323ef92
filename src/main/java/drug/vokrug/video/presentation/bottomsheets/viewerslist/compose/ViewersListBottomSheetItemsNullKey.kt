package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import kotlin.jvm.internal.Lambda

/**
 * Default content type for the viewers list items: every item gets no content type.
 */
object ViewersListBottomSheetItemsNullKey : Lambda<Any?>(1), (ViewersListBottomSheetItemViewState) -> Any? {
    /**
     * Returning null for every item puts all items under one shared content type.
     */
    override fun invoke(it: ViewersListBottomSheetItemViewState): Nothing? {
        return null
    }
}
