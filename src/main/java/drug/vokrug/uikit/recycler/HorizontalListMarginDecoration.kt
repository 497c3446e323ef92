/*
 * Spaces a horizontal list: startEndMargin at both outer edges, and margin between neighbours, set
 * as the right offset of each item but the last. Example with startEndMargin 16 and margin 8: the
 * first item gets 16 left and 8 right, the middle items get 8 right, and the last item gets 16
 * right.
 */
package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalListMarginDecoration(
        private val startEndMargin: Int,
        private val margin: Int
) : RecyclerView.ItemDecoration() {

    private fun isFirstElement(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == 0
    }

    private fun isLastElement(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return parent.adapter?.let { position == it.itemCount - 1 } ?: false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first matching branch wins, so a single-item list gets startEndMargin on the left
        // and margin, not startEndMargin, on the right.
        when {
            isFirstElement(view, parent) -> {
                outRect.left = startEndMargin
                outRect.right = margin
            }
            isLastElement(view, parent) -> {
                outRect.right = startEndMargin
            }
            else -> {
                outRect.right = margin
            }
        }
    }
}
