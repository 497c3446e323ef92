/*
 * Adapts an ad view holder to the geo search list. It reuses the ad holder's item view and binds
 * only GeoSearchAd items, passing their ad. It also forwards stop-using, attach and detach calls
 * after running its own base behaviour.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder

internal class AdWrapper(
	private val adViewHolder: ViewHolder<IAd>
) : ViewHolder<GeoSearchViewItemBase>(adViewHolder.itemView) {

	override fun bind(item: GeoSearchViewItemBase?) {
		// Any other item type is ignored, so the view keeps its previous content.
		if (item is GeoSearchAd) {
			adViewHolder.bind(item.ad)
		}
	}

	override fun onStopUsing() {
		super.onStopUsing()
		adViewHolder.onStopUsing()
	}

	override fun onAttached() {
		super.onAttached()
		adViewHolder.onAttached()
	}

	override fun onDetached() {
		super.onDetached()
		adViewHolder.onDetached()
	}

}
