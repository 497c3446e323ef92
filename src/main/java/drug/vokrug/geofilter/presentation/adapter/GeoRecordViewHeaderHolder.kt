/*
 * Shows a header row's title in the item view, which is cast to a TextView; a null item or title
 * shows empty text.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.view.View
import android.widget.TextView

import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder

class GeoRecordViewHeaderHolder(itemView: View) : ViewHolder<ViewGeoRecordInfo>(itemView) {

    override fun bind(item: ViewGeoRecordInfo?) {
        (itemView as TextView).text = item?.title ?: ""
    }

}
