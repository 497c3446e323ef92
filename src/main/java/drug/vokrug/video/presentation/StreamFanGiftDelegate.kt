/*
 * Binds one gift item in the horizontal gift list. The base delegate does the common binding, then
 * this adds top-fan styling: a gold background, an extra caption and a shimmer effect.
 */
package drug.vokrug.video.presentation

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.video.R
import drug.vokrug.video.databinding.StreamGiftHorizontalListItemLayoutBinding
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.video.presentation.bottomsheet.StreamGiftDelegate

@StabilityInferred(parameters = 1)
class StreamFanGiftDelegate(
    layoutId: Int,
    loaderBitmap: Bitmap,
    canShowGiftAnimation: Boolean,
    onItemClick: (StreamGift) -> Unit,
) : StreamGiftDelegate(layoutId, loaderBitmap, canShowGiftAnimation, onItemClick = onItemClick) {

    override fun onBindViewHolder(holder: DelegateViewHolder, item: StreamGift) {
        // Runs first, so the background set below overrides any the base binding applied.
        super.onBindViewHolder(holder, item)

        val binding = StreamGiftHorizontalListItemLayoutBinding.bind(holder.itemView)
        val backgroundRes = if (item.topFanGift) {
            R.drawable.selectable_gold_gift_bg
        } else {
            R.drawable.selectable_gift_bg
        }
        with(binding) {
            beOnTopText.isVisible = item.topFanGift
            // Both branches are needed because view holders are reused. Without the stop call, a
            // recycled row showing an ordinary gift would keep shimmering.
            if (item.topFanGift) {
                shimmer.startShimmerAnimation()
            } else {
                shimmer.stopShimmerAnimation()
            }
            root.setBackgroundResource(backgroundRes)
        }
    }
}
