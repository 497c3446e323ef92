package drug.vokrug.partnercontent

import android.content.Context
import android.view.View
import drug.vokrug.content.ContentPlacementZone

/**
 * A native content slot is identified by its placement zone and position. Banners take a plain
 * string zone instead.
 */
interface IPartnerContentPresenter {
    /**
     * Creates view for partner's native content
     */
    fun createPartnerNativeContentView(context: Context, placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType): View

    /**
     * Update view for partner's native content
     */
    fun updatePartnerNativeContentView(context: Context, view: View, placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType)

    /**
     * Pass onto controller the position of first and last visible content items
     */
    fun setVisibleItemsPosition(placementZone: ContentPlacementZone, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)

    /**
     * Show partner banner
     */
    fun showPartnerBanner(placementZone: String, partnerType: PartnerType)

    /**
     * Hide partner banner
     */
    fun hidePartnerBanner()

    /**
     * Takes the same zone, position and partner type as create and update, so the presenter can
     * match the recycled slot.
     */
    fun onRecycled(placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType)
}
