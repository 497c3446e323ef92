package drug.vokrug.uikit.widget.keyboard.wall

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cells of the wall sticker grid: half the gap on each side of a cell, so
 * neighbouring cells stand a whole gap apart.
 */
class StickerItemDecoration(fragment: Fragment) : RecyclerView.ItemDecoration() {

    /**
     * Needs the fragment attached when constructed, since its resources are read here. For
     * example, 8 dp at density 3 is 24 px, so 12 px goes on each side.
     */
    private val halfGap = (GAP_DP * fragment.resources.displayMetrics.density / 2).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfGap, halfGap, halfGap, halfGap)
    }

    private companion object {
        const val GAP_DP = 8
    }
}
