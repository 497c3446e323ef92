/*
 * Turns a list of sticker items into grid cells built in code, with no layout file.
 * onCreateViewHolder makes a padded square image cell, and each bind loads the sticker by id and
 * sets its transparency and click callback. ListAdapter compares each newly submitted list with
 * the old one through DiffCallback.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * A grid page of stickers in the chat keyboard: each cell is a square sticker image, shown half
 * transparent when its category still has to be bought; a tap reports the sticker id.
 */
class StickersAdapter(
    private val resources: Resources,
    private val onStickerClick: (Long) -> Unit
) : ListAdapter<StickerViewItem, StickersAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Converts the dp padding to pixels, truncating: at density 2.75 the 4 dp become 11 px on
        // each side.
        val padding = (CELL_PADDING_DP * resources.displayMetrics.density).toInt()
        val image = SquareCell(parent.context).apply {
            // The width fills the grid column; SquareCell replaces the wrapped height with the
            // width.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(padding, padding, padding, padding)
        }
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val image: ImageView) : RecyclerView.ViewHolder(image) {
        fun bind(item: StickerViewItem) {
            image.showServerImage(ImageType.STICKER.getChoiceRef(item.id), ShapeProvider.ORIGINAL)
            image.alpha = if (item.needOpacity) NOT_PURCHASED_ALPHA else 1f
            // The listener is replaced on every bind, so a recycled cell reports the id of the
            // item it now shows.
            image.setOnClickListener { onStickerClick(item.id) }
        }
    }

    /** A cell as high as the grid column is wide. */
    private class SquareCell(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Passing the width spec twice makes the measured height equal the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<StickerViewItem>() {
        /**
         * The same sticker id means the same item; whole-item equality then decides whether it is
         * bound again, as when only needOpacity changes.
         */
        override fun areItemsTheSame(oldItem: StickerViewItem, newItem: StickerViewItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StickerViewItem, newItem: StickerViewItem) = oldItem == newItem
    }

    private companion object {
        const val CELL_PADDING_DP = 4
        const val NOT_PURCHASED_ALPHA = 0.5f
    }
}
