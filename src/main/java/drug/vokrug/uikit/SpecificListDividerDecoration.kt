/*
 * Draws dividers on top of a RecyclerView after its items are drawn. It checks each pair of
 * neighbouring attached children in child order. For each matching pair, it fits the
 * chat_list_divider drawable to the upper item's horizontal padding and its bottom margin.
 */
package drug.vokrug.uikit

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс отрисовывает границу (divider) между двумя соседними елементами:
 * внизу элемента типа [dividerBelowViewType], если за ним следует элемент типа [dividerAboveViewType]
 */
class SpecificListDividerDecoration(
    private val dividerBelowViewType: Int,
    private val dividerAboveViewType: Int,
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is loaded again on every draw pass; if it is null, the loop still runs but
        // nothing is drawn.
        val divider = ContextCompat.getDrawable(parent.context, R.drawable.chat_list_divider)
        // This is one less than the count so that each index i has a neighbour at i + 1; with zero
        // or one child the loop does not run.
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val viewBelowDivider = parent.getChildAt(i)
            val viewAboveDivider = parent.getChildAt(i + 1)
            val viewTypeBelow = parent.getChildViewHolder(viewBelowDivider).itemViewType
            val viewTypeAbove = parent.getChildViewHolder(viewAboveDivider).itemViewType

            if (viewTypeBelow == dividerBelowViewType && viewTypeAbove == dividerAboveViewType) {
                // left holds the right edge and right holds the left edge, and setBounds takes
                // them in that crossed order. The divider therefore spans from paddingStart to
                // parent width minus paddingEnd.
                val left = parent.width - viewBelowDivider.paddingEnd
                val right = viewBelowDivider.paddingStart
                val layoutParams =
                    viewBelowDivider.layoutParams as RecyclerView.LayoutParams
                // The divider's lower edge sits at the end of the bottom margin: bottom 200,
                // margin 8 and height 1 give top 207 and bottom 208.
                val top =
                    viewBelowDivider.bottom + layoutParams.bottomMargin - (divider?.intrinsicHeight
                        ?: 0)
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(right, top, left, bottom)
                divider?.draw(c)
            }
        }
    }
}
