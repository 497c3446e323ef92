/*
 * Shows ViewGeoRecordInfo rows in a RecyclerView: rows with no geoRecordInfo become headers, and
 * the rest become clickable record rows. Updates go through ListAdapter diffing. getItemViewType
 * picks the row type, onCreateViewHolder inflates the matching holder, and onBindViewHolder passes
 * the item to it. A click on a record row is mapped back to that row's ExtendedGeoRecordInfo and
 * sent to itemClick.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder

class GeoFilterAdapter(private val itemClick: (ExtendedGeoRecordInfo) -> Unit) : ListAdapter<ViewGeoRecordInfo, ViewHolder<ViewGeoRecordInfo>>(
    object : DiffUtil.ItemCallback<ViewGeoRecordInfo>() {
        /**
         * Identity here is full equality, so an item whose fields change is diffed as a removal
         * plus an insertion, not an in-place update; areContentsTheSame then only ever sees items
         * that are already equal.
         */
        override fun areItemsTheSame(oldItem: ViewGeoRecordInfo, newItem: ViewGeoRecordInfo) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ViewGeoRecordInfo, newItem: ViewGeoRecordInfo) = oldItem == newItem
    }
) {
    companion object {
        private const val HEADER = 0

        private const val ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Chosen per row: for example, an item whose geoRecordInfo is null gets HEADER (0), and
        // any item with a non-null record gets ITEM (1).
        return when (getItem(position).geoRecordInfo) {
            null -> HEADER
            else -> ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewGeoRecordInfo>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewGeoRecordInfo> {
        return if (viewType == ITEM) {
            // The click lambda gets a position that may be stale, because the list can change
            // after layout. NO_POSITION and indexes at or beyond itemCount are dropped so that
            // getItem is never called out of range.
            GeoRecordViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.geo_record_info_list_item, parent, false)
            ) { position ->
                // Header rows carry no record, so clicks on them are ignored
                if (position != RecyclerView.NO_POSITION && position < itemCount) {
                    getItem(position).geoRecordInfo?.let { geoRecordInfo ->
                        itemClick.invoke(geoRecordInfo)
                    }
                }
            }
        } else {
            // Every view type other than ITEM lands here, and header holders get no click handler.
            return GeoRecordViewHeaderHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.geo_record_info_list_header, parent, false)
            )
        }
    }
}
