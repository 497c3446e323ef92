/*
 * Opens geo search screens by passing a page key to PageFactory.
 */
package drug.vokrug.activity.material.main.geosearch.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.PageFactory

class GeoSearchNavigatorImpl : IGeoSearchNavigator {

    override fun showSearch(activity: FragmentActivity) {
        PageFactory.showPage("GeoSearch", activity)
    }

    override fun showSearchParams(activity: FragmentActivity) {
        // Uses the same page key as showSearch, so both methods open one screen.
        PageFactory.showPage("GeoSearch", activity)
    }
}
