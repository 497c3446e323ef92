/*
 * Meets the partner-content interface but shows no partner content. The create method returns a
 * blank View, and every other method ignores its arguments and returns at once. Any caller that
 * needs an IPartnerContentPresenter can use it, and no banner or native content will appear.
 */
package drug.vokrug.navigation

import android.content.Context
import android.view.View
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.partnercontent.PartnerType

class PartnerContentPresenter : IPartnerContentPresenter {

    override fun createPartnerNativeContentView(context: Context, placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType): View {
        // This is a plain View built on the given context, with nothing inside it.
        return View(context)
    }

    override fun updatePartnerNativeContentView(context: Context, view: View, placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType) {

    }

    override fun showPartnerBanner(placementZone: String, partnerType: PartnerType) {

    }

    override fun hidePartnerBanner() {

    }

    override fun setVisibleItemsPosition(placementZone: ContentPlacementZone, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {

    }

    override fun onRecycled(placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType) {

    }
}
