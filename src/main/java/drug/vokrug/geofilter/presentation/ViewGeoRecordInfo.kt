/*
 * Pairs an optional geo record with its query string and a title that defaults to empty.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo

data class ViewGeoRecordInfo(
    val geoRecordInfo: ExtendedGeoRecordInfo?,
    val queryString: String,
    val title: String = ""
)
