/*
 * Adds a top margin to list items based on the view types of the item and the one above it. When
 * none of the four type settings is used, every item after the first gets the margin. The first
 * item depends only on marginAboveFirstItem. Only outRect.top is ever set.
 */
package drug.vokrug.uikit

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// -100 marks a view type setting as unused
class ListMarginDecoration(
    private val margin: Int,
    private val marginBelowViewType: Int = -100,
    private val marginAboveViewType: Int = -100,
    private val noMarginAboveViewType: Int = -100,
    private val noMarginBelowViewType: Int = -100,
    private val marginAboveFirstItem: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * The margin applies if the current item is marginAboveViewType and the previous one is not
     * noMarginBelowViewType. It also applies if the previous item is marginBelowViewType and the
     * current one is not noMarginAboveViewType. Example: marginBelowViewType=2, previous 2,
     * current 5 gives true.
     */
    private fun isMarginNeeded(currentViewType: Int, prevViewType: Int): Boolean {
        return if (marginAboveViewType == -100 && marginBelowViewType == -100 && noMarginAboveViewType == -100 && noMarginBelowViewType == -100) {
            true
        } else (currentViewType == marginAboveViewType && prevViewType != noMarginBelowViewType) ||
                (prevViewType == marginBelowViewType && currentViewType != noMarginAboveViewType)
    }

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Position 0 has no predecessor, so view types are not checked for it.
        if (itemPosition == 0) {
            if (marginAboveFirstItem) outRect.top = margin
            return
        }
        val currentViewType = parent.adapter?.getItemViewType(itemPosition) ?: -100
        val prevViewType = parent.adapter?.getItemViewType(itemPosition - 1) ?: -100
        val isMarginNeeded = isMarginNeeded(currentViewType, prevViewType)
        if (isMarginNeeded) {
            outRect.top = margin
        }
    }
}
