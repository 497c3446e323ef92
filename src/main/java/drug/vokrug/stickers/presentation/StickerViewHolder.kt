/*
 * Binds a sticker item to a recycler cell whose root view must be an ImageView. It loads the
 * sticker's server image, showing the shared loader bitmap as a placeholder, dims the cell when
 * the item asks for it, and reports taps to the supplied callback by sticker id.
 */
package drug.vokrug.stickers.presentation

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StickerViewHolder(item: View, private val loaderBitmap: Bitmap, private val onClick: (id: Long) -> Unit) :
    ViewHolder<StickerViewItem>(item) {

    override fun bind(item: StickerViewItem?) {
        // A null item leaves the view untouched, so the previous image and click listener stay in
        // place.
        item?.let { stickerViewItem ->
            val iv = itemView as ImageView
            iv.showServerImage(
                    ImageType.STICKER.getChoiceRef(stickerViewItem.id),
                    ShapeProvider.ORIGINAL,
                    BitmapDrawable(itemView.resources, loaderBitmap)
            )
            // Alpha is set in both branches so that a recycled view does not stay dimmed from an
            // earlier item.
            itemView.alpha = if(stickerViewItem.needOpacity) 0.5f else 1f
            // The lambda captures this item's id, replacing the listener left by any previous
            // binding.
            itemView.setOnClickListener { onClick(stickerViewItem.id) }
        }
    }
}
