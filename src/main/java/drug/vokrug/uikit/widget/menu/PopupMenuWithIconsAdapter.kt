/*
 * Feeds a fixed list of icon menu rows to a list popup. Each row view is bound to the title, icon
 * and tint of the item at its position, and item ids come from the items themselves rather than
 * from positions.
 */
package drug.vokrug.uikit.widget.menu

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.widget.ImageViewCompat
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.MenuWithIconItemLayoutBinding

/**
 * ListPopupWindow adapter for rows with a tinted icon before the title.
 */
class PopupMenuWithIconsAdapter(private val menuItems: List<MenuItemWithIcon>) : BaseAdapter() {

    override fun getCount(): Int = menuItems.size

    override fun getItem(position: Int): MenuItemWithIcon = menuItems[position]

    /**
     * Returns MenuItemWithIcon.id, which the click listener in buildPopupMenuWithIcons matches on.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its binding in its tag, so only a new row is inflated; the new
        // binding stores itself in its root's tag for the next reuse.
        val binding = (convertView?.tag as? MenuWithIconItemLayoutBinding)
            ?: MenuWithIconItemLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.menu_with_icon_item_layout, null)
            ).also { it.root.tag = it }

        val item = getItem(position)
        binding.menuTitle.text = item.title
        binding.menuIcon.setImageResource(item.iconResId)
        ImageViewCompat.setImageTintList(binding.menuIcon, ColorStateList.valueOf(item.iconTintResId))
        return binding.root
    }
}
