/*
 * Shows SwipeMenuItem rows in a RecyclerView, diffing submitted lists with
 * SwipeMenuDiffUtilsCallback and inflating the same row layout for every position.
 */
package drug.vokrug.uikit.widget.swipemenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.uikit.R

class SwipeMenuAdapter(private val context: Context) :
    ListAdapter<SwipeMenuItem, SwipeMenuItemHolder>(SwipeMenuDiffUtilsCallback()) {
    override fun onBindViewHolder(holder: SwipeMenuItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeMenuItemHolder =
        SwipeMenuItemHolder(LayoutInflater.from(context).inflate(R.layout.list_item_swipe_menu_action, parent, false))

    override fun onViewRecycled(holder: SwipeMenuItemHolder) {
        super.onViewRecycled(holder)
        // Runs after the superclass handling, each time a row returns to the pool.
        holder.onStopUsing()
    }
}
