/*
 * Adds extra space before the first adapter item and after the last one, on the top and bottom
 * when verticalOrientation is true, otherwise on the left and right. Middle items get no offset
 * from this decoration.
 */
package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstLastMarginDecoration(
        private val firstItemMargin: Int,
        private val lastItemMargin: Int,
        private val verticalOrientation: Boolean = false
) : RecyclerView.ItemDecoration() {

    private fun isFirstElement(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == 0
    }

    private fun isLastElement(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, no view counts as last.
        return parent.adapter?.let { position == it.itemCount - 1 }?:false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A list with one item is both first and last, so it receives both margins.
        if (isFirstElement(view, parent)) {
            if (verticalOrientation) {
                outRect.top = firstItemMargin
            } else {
                outRect.left = firstItemMargin
            }
        }

        if (isLastElement(view, parent)) {
            if (verticalOrientation) {
                outRect.bottom = lastItemMargin
            } else {
                outRect.right = lastItemMargin
            }
        }
    }
}
