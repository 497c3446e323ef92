/*
 * Sets left and right offsets for each recent-images item, so the outer edges get a full 8dp and
 * neighbours are split by two half-spacings.
 */
package drug.vokrug.widget

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.widget.chooseimages.ui.RecentImagesAdapter

class RecentImagesInsetDecorator(private val adapter: RecentImagesAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Recomputed on every call; at density 2.0 this is 16px, making each half 8px.
        val baseSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, view.context.resources.displayMetrics).toInt()
        // A view without a position reports -1, which counts as last only when the adapter is
        // empty.
        val childAdapterPosition = parent.getChildViewHolder(view).adapterPosition
        val isFirst = childAdapterPosition == 0
        val isLast = childAdapterPosition == adapter.itemCount - 1
        outRect.left = if (isFirst) baseSpacing else baseSpacing / 2
        // A lone item is both first and last, but isFirst wins, so its right side gets only half.
        outRect.right = if (isFirst || !isLast) baseSpacing / 2 else baseSpacing
    }

}
