/*
 * Binds one gift to an ImageView cell in a delegate-based recycler adapter. The cell shows the
 * gift's small server image with the given bitmap as its placeholder, and reports taps with the
 * item's unique id.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.annotation.LayoutRes

import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class GiftDelegate(
        private val loaderBitmap: Bitmap,
        private val giftsList: Boolean,
        val onItemClick: (Long) -> Unit
) : DelegateBase<GiftViewModel>() {
    @LayoutRes
    override fun getLayoutId(): Int = if (giftsList) R.layout.gift_image_list_item else R.layout.gift_image_category_item

    override fun isForViewType(item: Any): Boolean = item is GiftViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GiftViewModel) {
        (holder.itemView as ImageView).apply {
            // Reports uniqueId rather than giftId, so two entries of the same gift can still be
            // told apart.
            setOnClickListener { onItemClick(item.uniqueId) }
            showServerImage(ImageType.GIFT.getSmallRef(item.giftId),
                            ShapeProvider.ORIGINAL,
                            BitmapDrawable(resources, loaderBitmap))
        }
    }
}
