/*
 * Shows wishes as simple rows with the creator's nick, the wish type icon and the creator's small
 * avatar, and forwards a tapped wish to clickAction. Rows are only appended through updateList,
 * which notifies the inserted range after the current end.
 */
package drug.vokrug.wish.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish

class WishListAdapter(private val clickAction: (Wish) -> Unit) : RecyclerView.Adapter<WishListAdapter.SimpleWishViewHolder>() {
    private val wishList = ArrayList<Wish>()

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SimpleWishViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_wish_list_item_simple, parent, false)
        return SimpleWishViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SimpleWishViewHolder, i: Int) {
        viewHolder.bind(wishList[i], clickAction)
    }

    fun updateList(list: ArrayList<Wish>) {
        val start = wishList.size
        wishList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int {
        return wishList.size
    }

    inner class SimpleWishViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looks up the views on every bind instead of caching them in the holder. A null wish
         * returns early, leaving the row as previously bound.
         */
        fun bind(wish: Wish?, onClick: (Wish) -> Unit) {
            if (wish == null) return
            val creator = wish.creator
            val nameText = (view.findViewById(R.id.person_name) as TextView)
            // With no creator the nick is null and the name view shows no text.
            nameText.text = creator?.nick
            view.setOnClickListener { onClick(wish) }
            val wishIcon = view.findViewById(R.id.wish_icon) as ImageView
            // The icon reference comes from the wish type id, not from the wish itself.
            wishIcon.showServerImage(ImageType.WISH.getRef(wish.wishTypeId), ShapeProvider.ORIGINAL)
            // The avatar is only set when a creator exists; otherwise the photo view keeps its
            // earlier image.
            if (creator != null) {
                val personPhoto = view.findViewById(R.id.person_photo) as ImageView
                personPhoto.showSmallUserAva(creator, ShapeProvider.TV)
            }
        }
    }

}
