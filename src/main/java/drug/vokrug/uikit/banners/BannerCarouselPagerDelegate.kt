/*
 * Inflates banner_carousel_item rows and fills them from a BannerViewState for a delegate-based
 * recycler adapter. isForViewType claims every BannerViewState item, onCreateViewHolder wraps the
 * inflated row in a BannerViewHolder, and onBindViewHolder copies the state's icon, texts, button
 * label and click callback into that holder's binding.
 */
package drug.vokrug.uikit.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import drug.vokrug.uikit.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class BannerCarouselPagerDelegate: DelegateBase<BannerViewState>() {

    override fun getLayoutId(): Int = R.layout.banner_carousel_item

    override fun isForViewType(item: Any): Boolean = item is BannerViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because the recycler attaches the row itself; the parent is passed
        // only so the XML layout params resolve against it.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: BannerViewState) {
        // The cast holds only for holders built by onCreateViewHolder above.
        val binding = (holder as BannerViewHolder).binding
        binding.apply {
            bannerIcon.setImageResource(item.icon)
            bannerTitleText.text = item.titleText
            bannerInfoText.text = item.infoText
            // An empty btnText hides the action button, but its text and listener are still set.
            bannerBtnAction.isVisible = item.btnText.isNotEmpty()
            bannerBtnAction.text = item.btnText
            // The listener is replaced on every bind, so a reused row always calls the item now
            // bound to it.
            bannerBtnAction.setOnClickListener { item.onClick() }
            if (item.singleItem) {
                // a single banner stretches to the full width
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                bannerBg.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

}
