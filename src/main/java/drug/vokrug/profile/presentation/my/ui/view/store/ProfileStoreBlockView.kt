/*
 * Shows a fixed-height horizontal ViewPager that pages through store cards built by
 * StoreItemsAdapter. The view owns the adapter and only forwards the VIP flag and the two click
 * listeners to it, so the pager stays empty until setUserIsVip fills the adapter's items.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import drug.vokrug.profile.R

class ProfileStoreBlockView(context: Context) : RelativeLayout(context) {

    private val adapter = StoreItemsAdapter()

    private val viewPager = ViewPager(context)

    init {
        // pageMargin is in pixels, so the 10-pixel gap between cards does not scale with screen
        // density.
        viewPager.pageMargin = 10
        viewPager.adapter = adapter
        val layoutParams = RelativeLayout.LayoutParams(
            MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.kd_profile_block_store_height)
        )
        viewPager.layoutParams = layoutParams
        addView(viewPager)
    }

    fun setBuyCoinsClickListener(listener: View.OnClickListener) {
        adapter.setBuyCoinsClickListener(listener)
    }

    fun setUserIsVip(isVip: Boolean) {
        adapter.setUserIsVip(isVip)
    }

    fun setVipClickListener(listener: View.OnClickListener) {
        adapter.setVipClickListener(listener)
    }

}
