/*
 * Lists places in a RecyclerView and passes the tapped place to the callback given at
 * construction. Callers append pages with updateWishPlaceList and start over with reset. Each bind
 * stores the place on its holder so the click handler can hand it back.
 */
package drug.vokrug.wish.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Place

class PlaceListAdapter(private val placeItemClickAction: (Place) -> Unit) :
        RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder>() {
    private val wishPlaceList = ArrayList<Place>()

    /**
     * Appends after the existing items and notifies only that range, e.g. 10 held plus 4 new
     * inserts positions 10 to 13.
     */
    fun updateWishPlaceList(list: ArrayList<Place>) {
        val start = wishPlaceList.size
        wishPlaceList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlaceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.wish_list_place_item, parent, false)
        return PlaceViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: PlaceViewHolder, i: Int) {
        viewHolder.init(wishPlaceList[i])
    }

    override fun getItemCount(): Int {
        return wishPlaceList.size
    }

    /**
     * Empties the list and redraws all rows, since no single inserted range describes a removal.
     */
    fun reset() {
        wishPlaceList.clear()
        notifyDataSetChanged()
    }

    inner class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val majorText: TextView = itemView.findViewById(R.id.place_major_text)
        private val minorText: TextView = itemView.findViewById(R.id.place_minor_text)
        private val placeIcon: ImageView = itemView.findViewById(R.id.place_icon_img)
        var wishPlace: Place? = null

        init {
            // Registered once per holder; it reads wishPlace at click time, so a recycled row
            // reports the place it was last bound to.
            itemView.setOnClickListener { placeItemClickAction(wishPlace!!) }
        }

        fun init(wishPlace: Place) {
            this.wishPlace = wishPlace
            majorText.text = wishPlace.title
            minorText.text = wishPlace.address
        }

    }

}
