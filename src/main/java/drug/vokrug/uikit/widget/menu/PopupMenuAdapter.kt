/*
 * A `BaseAdapter` turns a list of `MenuItem` into text rows for a popup list. Each inflated row
 * keeps a `MenuViewHolder` in its tag, so recycled rows are rebound without new lookups.
 */
package drug.vokrug.uikit.widget.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.isVisible
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.MenuTextItemLayoutBinding

class PopupMenuAdapter(private val menuItems: List<MenuItem>, private val showDivider: Boolean) : BaseAdapter() {

    companion object {
        /**
         * The popup width in dp used by `buildPopupMenu` when no width is given.
         */
        const val DEFAULT_MENU_WIDTH_DP = 180
    }

    /**
     * The views of one row, kept in the row's tag, and whether the row shows its divider.
     */
    class MenuViewHolder(view: View, val needShowDivider: Boolean) {
        val binding: MenuTextItemLayoutBinding = MenuTextItemLayoutBinding.bind(view)
    }

    override fun getCount(): Int = menuItems.size

    override fun getItem(id: Int): MenuItem = menuItems[id]

    /**
     * The popup's click listener matches this id to find the clicked item.
     */
    override fun getItemId(id: Int): Long = getItem(id).id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view keeps the divider flag worked out when it was inflated, even at a new
        // position.
        val (currentView, holder) = convertView?.let {
            convertView to (it.tag as MenuViewHolder)
        } ?: run {
            val newView = LayoutInflater.from(parent.context).inflate(R.layout.menu_text_item_layout, null)
            // With `showDivider` on, row 0 gets no divider and rows 1 and 2 do.
            val needShowDevider = showDivider && position > 0
            val viewHolder = MenuViewHolder(newView, needShowDevider)
            newView.tag = viewHolder
            newView to viewHolder
        }

        val item = getItem(position)

        holder.apply {
            binding.menuTitle.text = item.title
            binding.divider.isVisible = needShowDivider
        }

        return currentView
    }
}
