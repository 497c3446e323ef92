/*
 * Maps the integer in the fragment's arguments to a filter type: a missing bundle, a missing key
 * or any value other than SEARCH's yields PROFILE.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.geofilter.presentation.GeoFilterFragment.GeoFilterType

class GeoFilterPresenterModule {
    fun getGeoFilterType(fragment: GeoFilterFragment): GeoFilterType =
        when (fragment.arguments?.getInt("rug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_TYPE") ?: 0) {
            GeoFilterType.SEARCH.value -> GeoFilterType.SEARCH
            else -> GeoFilterType.PROFILE
        }
}
