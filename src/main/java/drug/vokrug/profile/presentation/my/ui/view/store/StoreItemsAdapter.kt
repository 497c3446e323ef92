/*
 * Turns a fixed list of five store cards into StoreItemView pages. setUserIsVip rebuilds the list,
 * choosing the enabled or disabled VIP card, and notifies the pager; before the first call the
 * list is empty and there are no pages. Each page's title, subtitle, icon and text color come from
 * the item's type. Its click listener is whichever buy-coins or VIP listener is set when the page
 * is created.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.profile.R

class StoreItemsAdapter : PagerAdapter() {

    private var vipClickListener: View.OnClickListener? = null
    private var buyCoinsClickListener: View.OnClickListener? = null

    private var isUserVip: Boolean = false

    /**
     * Replaced as a whole by initItems, never edited in place.
     */
    private var items: Array<StoreItem> = arrayOf()

    /**
     * A type other than the three constants falls back to the add-balance icon, just as
     * getSubtitle and getTitle fall back to the balance subtitle and amount.
     */
    private fun getIcon(item: StoreItem): Int {
        return when (item.type) {
            StoreItem.TYPE_ADD_BALANCE -> R.drawable.ic_kd_profile_store_buy_drugl
            StoreItem.TYPE_VIP_ENABLED -> R.drawable.ic_kd_profile_store_crown
            StoreItem.TYPE_VIP_DISABLED -> R.drawable.ic_kd_profile_store_crown
            else -> R.drawable.ic_kd_profile_store_buy_drugl
        }
    }


    private fun getSubtitle(item: StoreItem): CharSequence = when (item.type) {
        StoreItem.TYPE_ADD_BALANCE -> "друглей"
        StoreItem.TYPE_VIP_ENABLED -> "включен"
        StoreItem.TYPE_VIP_DISABLED -> "выключен"
        else -> "друглей"
    }

    private fun getTextColor(item: StoreItem): Int = when (item.type) {
        StoreItem.TYPE_VIP_ENABLED -> Color.BLACK
        else -> Color.WHITE
    }

    private fun getTitle(item: StoreItem): CharSequence = when (item.type) {
        // For a balance card the title is the amount, e.g. value 500 shows "500"; VIP cards keep
        // the default value 0, which is never displayed.
        StoreItem.TYPE_ADD_BALANCE -> item.value.toString()
        StoreItem.TYPE_VIP_ENABLED -> "VIP"
        StoreItem.TYPE_VIP_DISABLED -> "VIP"
        else -> item.value.toString()
    }

    private fun initItems() {
        // Array order is page order: the 50 balance card, the VIP card, then 100, 500 and 1000.
        items = arrayOf(
            StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 50),
            if (isUserVip) {
                StoreItem(StoreItem.TYPE_VIP_ENABLED, R.color.kd_profile_block_store_bg_vip_enabled)
            } else {
                StoreItem(StoreItem.TYPE_VIP_DISABLED, R.color.kd_profile_block_store_bg_vip_disabled)
            },
            StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 100),
            StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 500),
            StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 1000)
        )
    }

    override fun getPageWidth(position: Int): Float {
        // Each page takes 49% of the pager width, so about two cards show side by side with the
        // page margin between them.
        return 0.49f
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = items.size

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * The view itself is returned as the page key, which is why isViewFromObject compares by
     * equality and destroyItem casts the key back to View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        return StoreItemView(container.context).apply {
            initViews()
            setItemBackgroundColor(item.color)
            setTitle(getTitle(item))
            setSubtitle(getSubtitle(item))
            setIcon(getIcon(item))
            setTextColor(getTextColor(item))
            // The listener is read when the page is created, so one set later only reaches pages
            // created afterwards, such as those rebuilt by setUserIsVip; a listener not yet set is
            // passed as null.
            setOnClickListener(
                when (item.type) {
                    StoreItem.TYPE_ADD_BALANCE -> buyCoinsClickListener
                    else -> vipClickListener
                }
            )
            container.addView(this)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    fun setBuyCoinsClickListener(listener: View.OnClickListener) {
        buyCoinsClickListener = listener
    }

    /**
     * Rebuilds every item. getItemPosition returns POSITION_NONE, so already-created pages are
     * recreated from the new items.
     */
    fun setUserIsVip(isVip: Boolean) {
        isUserVip = isVip
        initItems()
        notifyDataSetChanged()
    }

    fun setVipClickListener(listener: View.OnClickListener) {
        vipClickListener = listener
    }

}
