package drug.vokrug.activity.material.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * One row of the region list (region_list_item). The main text is the region's name. While a
 * filter is typed, results of several countries are mixed, so the sub text names the region's
 * country; otherwise it is hidden. The expand indicator shows that a region has child regions to
 * open, except when only a country is being chosen. A click hands the region to the adapter's
 * click consumer.
 */
class RegionViewHolder(private val adapter: RegionAdapter, itemView: View) : ViewHolder<RegionInfo>(itemView) {

    private val mainText: TextView = itemView.findViewById(R.id.main_text)
    private val subText: TextView = itemView.findViewById(R.id.sub_text)
    private val expandIndicator: ImageView = itemView.findViewById(R.id.expand_indicator_iv)

    override fun bind(data: RegionInfo) {
        val regionsComponent = adapter.regionsComponent
        mainText.text = regionsComponent.getRegionName(data.code)

        // Looked up only while a filter is typed. Otherwise the sub text stays hidden.
        val country = if (adapter.filterText.isNotEmpty()) regionsComponent.getParentCountryRegion(data) else null
        // A country row gets no sub text, since its country is itself.
        if (country != null && country.code != data.code) {
            subText.text = regionsComponent.getRegionName(country.code)
            subText.visibility = View.VISIBLE
        } else {
            subText.visibility = View.GONE
        }

        val expandable = data.hasChild() && adapter.selectionType != RegionActivity.RegionSelection.COUNTRY
        expandIndicator.visibility = if (expandable) View.VISIBLE else View.GONE

        // Set on every bind, so a recycled row hands over the region it shows now.
        itemView.setOnClickListener { adapter.click.accept(data) }
    }
}
