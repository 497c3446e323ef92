/*
 * Pads list items by setting padding directly on each item view, leaving outRect at zero. Only
 * items of specificViewType are padded, or every item when it is -100. Bottom padding gets
 * lastItemPaddingBottom added at the end of the list and wherever the next item's view type
 * differs.
 */
package drug.vokrug.uikit

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListPaddingDecoration(private val left: Int,
                            private val top: Int,
                            private val right: Int,
                            private val bottom: Int,
                            private val lastItemPaddingBottom: Int = 0,
                            private val specificViewType: Int = -100
) : RecyclerView.ItemDecoration() {

    // A specificViewType of -100 applies the padding to every view type
    private fun isPaddingNeeded(currentViewType: Int): Boolean =
        specificViewType == -100 || currentViewType == specificViewType

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter, the type is -1.
        val currentViewType = parent.adapter?.getItemViewType(itemPosition) ?: -1
        if (isPaddingNeeded(currentViewType)) {
            val bottomPad = if (itemPosition == parent.adapter?.itemCount?.minus(1))
                bottom.plus(lastItemPaddingBottom)
            else
                if (parent.adapter != null)
                    // Example: bottom=8, lastItemPaddingBottom=16. An item followed by one of the
                    // same type gets 8; one followed by a different type, or the last item, gets
                    // 24.
                    if (currentViewType == parent.adapter?.getItemViewType(itemPosition + 1))
                        bottom
                    else
                        bottom + lastItemPaddingBottom
                else bottom + lastItemPaddingBottom

            // This overwrites all four paddings of the item view, including any set by its layout.
            view.setPadding(left, top, right, bottomPad)
        }
    }
}
