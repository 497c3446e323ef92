package drug.vokrug.uikit.widget.swipemenu

import androidx.recyclerview.widget.DiffUtil

class SwipeMenuDiffUtilsCallback : DiffUtil.ItemCallback<SwipeMenuItem>() {
    /**
     * Items are matched by icon alone, so two actions sharing an icon count as the same row.
     */
    override fun areItemsTheSame(oldItem: SwipeMenuItem, newItem: SwipeMenuItem): Boolean = 
            oldItem.icon == newItem.icon

    /**
     * Contents are compared by item equality, so a changed color or click handler on a matched row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: SwipeMenuItem, newItem: SwipeMenuItem): Boolean =
            oldItem == newItem
}
