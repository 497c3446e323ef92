package drug.vokrug.geofilter.domain

import android.location.Location

import io.reactivex.rxjava3.core.Maybe

interface IGeoFilterRepository {
    /**
     * Both lookups return records grouped by GeoRecordType.
     */
    fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<Map<GeoRecordType, List<GeoRecordInfo>>>
    fun getGeoRecords(location: Location): Maybe<Map<GeoRecordType, List<GeoRecordInfo>>>
}
