/*
 * Declares two geo record lookups, by request parameters or by device location, each of which may
 * complete empty.
 */
package drug.vokrug.geofilter.domain

import android.location.Location

import io.reactivex.Maybe

interface IGeoFilterRepository {
    fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<GeoRecordInfoListWithRequest>
    fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>>
}
