package drug.vokrug.debug

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs list items by equals alone: an item is the same item, with the same contents, exactly
 * when it equals the other one (data classes and enums compare as intended).
 */
class EqualsDiffUtilItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    /**
     * Types without their own equals compare by identity, so an equal copy counts as a new item.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * Lint warns about == in areContentsTheSame. Here equals is the intended comparison.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
