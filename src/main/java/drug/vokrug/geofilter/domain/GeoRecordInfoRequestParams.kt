/*
 * Describes a geo-record search; the defaults ask for cities by name with parent names loaded and
 * a length of 30.
 */
package drug.vokrug.geofilter.domain

data class GeoRecordInfoRequestParams(
    val nameParts: String = "",
    val type: GeoRecordType = GeoRecordType.CITY,
    val strictLocation: Boolean = true,
    val loadParentsNames: Boolean = true,
    val loadSubLocationInfo: Boolean = false,
    val loadNoticeOnlyLocation: Boolean = false,
    val parentGeoId: Long = 0,
    val length: Long = 30
)
