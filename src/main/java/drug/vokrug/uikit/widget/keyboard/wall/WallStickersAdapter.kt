/*
 * Shows wall stickers in a RecyclerView grid of square cells. Each holder loads its sticker's
 * server image by id and sends taps back to the fragment. The adapter only reads items by position
 * and never calls a notify method, so whoever changes items must notify the adapter.
 */
package drug.vokrug.uikit.widget.keyboard.wall

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * Grid of wall stickers: one square sticker image per item of [items]; a tap hands the sticker to
 * the fragment's onStickerSelected.
 */
class WallStickersAdapter(
    private val fragment: KeyboardOverlayWallStickersFragment
) : RecyclerView.Adapter<WallStickersAdapter.ViewHolder>() {

    /**
     * This list is public and mutable. getItemCount and onBindViewHolder read it live, so it must
     * not change without a matching notify call.
     */
    val items: MutableList<BroadcastTemplate.Sticker> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val image = SquareCell(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // FIT_CENTER keeps the whole sticker visible inside the square, with no cropping.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val image: ImageView) : RecyclerView.ViewHolder(image) {
        fun bind(sticker: BroadcastTemplate.Sticker) {
            image.showServerImage(ImageType.STICKER.getChoiceRef(sticker.stickerId), ShapeProvider.ORIGINAL)
            // The listener is set again on every bind, so a recycled holder reports the sticker it
            // shows now, not the one it showed before.
            image.setOnClickListener { fragment.onStickerSelected(sticker) }
        }
    }

    /** A cell as high as the grid column is wide. */
    private class SquareCell(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The width spec is passed for both axes, so the height follows the column width. For
            // example, an exact width of 120 px gives a cell of 120 by 120, whatever WRAP_CONTENT
            // asked for.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
