/*
 * Fetches geo records from the server data source, either by search parameters or by a device
 * location, and turns the untyped reply arrays into ExtendedGeoRecordInfo lists. Both public
 * methods send a numeric request with nested argument arrays. They pass the reply through a shared
 * per-record parser and replace any error with an empty result, including a failed cast while
 * parsing. A search reply can carry a table of parent ids and names that the parser uses to
 * resolve parents. The location path builds no such table, so its records have no parents.
 */
package drug.vokrug.geofilter.data

import android.location.Location
import android.util.LongSparseArray
import com.ralvilin.util.ICollection
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoListWithRequest
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordParent
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterRepository
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

@NetworkScope
class GeoFilterRepositoryImpl(private val serverDataSource: IServerDataSource): IGeoFilterRepository {
    /**
     * A parentGeoId of 0 means no parent filter. The id is appended only when nonzero, so the
     * second argument array holds either two or three numbers.
     */
    override fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<GeoRecordInfoListWithRequest> =
            serverDataSource.request(235, arrayOf(
                    requestParams.nameParts,
                    if(requestParams.parentGeoId != 0L)
                        arrayOf(requestParams.length.toLong(), requestParams.type.typeCode.toLong(), requestParams.parentGeoId)
                    else
                        arrayOf(requestParams.length.toLong(), requestParams.type.typeCode.toLong()),
                    arrayOf(requestParams.strictLocation, requestParams.loadParentsNames, requestParams.loadSubLocationInfo, requestParams.loadNoticeOnlyLocation)
            )).map{
                // Exceptions thrown here, such as a bad cast on the reply, reach onErrorReturn
                // below.
                buildGeoRecordInfoListWithRequest(requestParams, it)
            }.onErrorReturn{
                // Failures still carry the original request params, so callers can match the empty
                // list to their query.
                emptyGeoRecordInfoListWithRequest(requestParams, it)
            }

    // Coordinates are shifted to be non-negative and sent as fixed-point values scaled by 1e6
    override fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>> =
            serverDataSource.request(199, arrayOf(
                    arrayOf(((location.latitude + 90.0) * 1000000L).toLong(), ((location.longitude + 180.0) * 1000000L).toLong(), 1000000L),
                    arrayOf(false, true)
            )).map{
                mapGeoRecordListFromData(it)
            }.onErrorReturn{
                emptyGeoRecordList(it)
            }

    /**
     * Record items are expected at index 1 of the reply. If the reply is shorter or that slot is
     * null, the result is an empty list.
     */
    private fun mapGeoRecordListFromData(data: Array<Any>): List<ExtendedGeoRecordInfo> {
        return if(data.size > 1){
            val items = data[1] as Array<ICollection>?
            val parentNames = LongSparseArray<String>()
            items?.map { it.toGeoRecordInfo(parentNames) } ?: emptyList()
        }else{
            emptyList()
        }
    }

    // Record layout: names [refShortName, name, parentsSummary?], [type, parentIds...], hasChildes, fromHistory
    private fun ICollection.toGeoRecordInfo(parentNames: LongSparseArray<String>): ExtendedGeoRecordInfo{
        // Reads up to four fields in order. Missing trailing fields keep the defaults below, so a
        // short record still parses.
        val iterator = iterator()
        var shortName = ""
        var id = ""
        var city = ""
        var type = GeoRecordType.CITY
        val parents = mutableListOf<GeoRecordParent>()
        var hasChildes = false
        var fromHistory = false

        if(iterator.hasNext()){
            val names = iterator.next() as Array<String>?
            if(names != null && names.size >= 2) {
                id = names[0]
                shortName = names[1]
                if(names.size >= 3){
                    city = names[2]
                }
            }
        }
        if(iterator.hasNext()){
            val parents_geo = iterator.next() as Array<Long>?
            if(parents_geo != null && parents_geo.isNotEmpty()){
                // The first number is the type code and the rest are parent ids. For example, [2,
                // 10, 20] gives type code 2 and parents 10 and 20.
                type = GeoRecordType.getType(parents_geo[0].toInt())
                parents_geo.drop(1).forEach{
                    // Ids with no entry in the name table are skipped, so parents can be shorter
                    // than the id list.
                    val parentName = parentNames[it]
                    if(parentName != null){
                        parents += GeoRecordParent(it, parentName)
                    }
                }
                // The kept parents end up in the reverse of the order the server sent them.
                parents.reverse()
            }
        }
        if(iterator.hasNext()){
            hasChildes = iterator.next() as Boolean
        }
        if(iterator.hasNext()){
            fromHistory = iterator.next() as Boolean
        }

        return ExtendedGeoRecordInfo(type, id, shortName, city, parents, hasChildes, fromHistory)
    }

    private fun emptyGeoRecordList(it: Throwable): List<ExtendedGeoRecordInfo> {
        return emptyList()
    }

    private fun emptyGeoRecordInfoListWithRequest(requestParams: GeoRecordInfoRequestParams, it: Throwable): GeoRecordInfoListWithRequest {
        return GeoRecordInfoListWithRequest(requestParams, emptyList())
    }

    private fun buildGeoRecordInfoListWithRequest(requestParams: GeoRecordInfoRequestParams, it: Array<Any>): GeoRecordInfoListWithRequest {
        // Items are at index 0. Parent ids at index 1 are paired by position with names at index
        // 2.
        val items = it[0] as Array<ICollection>?
        val parentNames = LongSparseArray<String>()
        if(it.size >= 3){
            val geoIds = it[1] as Array<Long>?
            val geoNames = it[2] as Array<String>?
            if(geoIds != null && geoNames != null && geoIds.size == geoNames.size){
                geoIds.forEachIndexed { index, geo ->
                    parentNames.put(geo, geoNames[index])
                }
            }
        }
        val list = items?.map { it.toGeoRecordInfo(parentNames) } ?: emptyList()
        return GeoRecordInfoListWithRequest(requestParams, list)
    }
}
