package drug.vokrug.uikit.banners

import android.view.View
import drug.vokrug.uikit.databinding.BannerCarouselItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holder of one carousel banner; its views are bound once, so rebinding reuses them.
 */
class BannerViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * The view must be the banner carousel item layout's root, or binding fails.
     */
    val binding = BannerCarouselItemBinding.bind(view)
}
