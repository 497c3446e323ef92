/*
 * Wraps an ad as a list item whose type is always AD.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

import drug.vokrug.ad.IAd

data class GeoSearchAd(val ad: IAd) : GeoSearchViewItemBase(GeoSearchViewItemBase.Type.AD)
