/*
 * Supplies a RecyclerView with one inflated gallery image row per Boolean in its list; callers
 * only append through updateImageGallery, and the item count follows the list size.
 */
package drug.vokrug.wish.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.wish.R

class GalleryImageAdapter(private val context: Context) : RecyclerView.Adapter<GalleryImageAdapter.ImageViewHolder>() {
    private val imgList = ArrayList<Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.gallery_img_list_item, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return imgList.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Appends and reports just the new range: with 5 rows held and 3 added, positions 5 to 7 are
     * inserted, so existing rows are not rebound.
     */
    fun updateImageGallery(list: ArrayList<Boolean>) {
        val start = imgList.size
        imgList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {

        }
    }
}
