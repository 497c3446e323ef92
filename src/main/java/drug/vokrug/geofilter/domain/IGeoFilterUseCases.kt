/*
 * Declares the geo filter operations. The request methods return nothing, while records are read
 * through a Flowable of lists paired with their request, or through one-shot Maybe lookups by
 * location.
 */
package drug.vokrug.geofilter.domain

import android.location.Location

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IGeoFilterUseCases {
    fun request(requestParams: GeoRecordInfoRequestParams)
    fun request(location: Location)
    fun getRecords(): Flowable<GeoRecordInfoListWithRequest>
    fun findGeoRecord(location: Location, type: GeoRecordType): Maybe<GeoRecordInfo>
    fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>>
}
