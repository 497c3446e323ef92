/*
 * Binds one result cell. A USER item shows its avatar as a circle and its nick. Items of any other
 * type, and null, leave the views unchanged. Every item, whatever its type, gets a click listener
 * that passes it to onClick.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.mvp.R
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class GeoSearchViewHolder(view: View, val onClick: (GeoSearchViewItemBase?) -> Unit) : ViewHolder<GeoSearchViewItemBase>(view) {

    override fun bind(item: GeoSearchViewItemBase?) {
        when (item?.type) {
            GeoSearchViewItemBase.Type.USER -> {
                // Any item whose type is USER must be a GeoSearchUserViewItem, otherwise this cast
                // throws ClassCastException.
                val userItem = item as GeoSearchUserViewItem
                itemView.findViewById<ImageView>(R.id.avatar).showSmallUserAva(userItem.user, ShapeProvider.CIRCLE)
                itemView.findViewById<TextView>(R.id.nick).text = userItem.nick
            }
            else -> {}
        }
        // The listener is replaced on each bind, so a recycled holder reports the item it
        // currently shows, which may be null.
        itemView.setOnClickListener { onClick.invoke(item) }
    }
}
