/*
 * Pairs a result list with its request and flags location-based results.
 */
package drug.vokrug.geofilter.domain

data class GeoRecordInfoListWithRequest(val requestParams : GeoRecordInfoRequestParams, val result : List<ExtendedGeoRecordInfo>, val fromLocation: Boolean = false)
