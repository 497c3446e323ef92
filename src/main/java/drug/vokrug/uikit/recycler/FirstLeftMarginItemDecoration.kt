package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: each item gets [topMargin] above it and [margin] after it, and
 * the first item also gets [margin] before it, so the row starts and ends with the same gap.
 */
class FirstLeftMarginItemDecoration(
    private val topMargin: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With topMargin 8 and margin 16, a row of three items gets a 16 gap before the first,
        // between items and after the last, and 8 above each.
        outRect.top = topMargin
        outRect.right = margin
        // Views being removed report NO_POSITION, so they never count as first.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = margin
        }
    }
}
