/*
 * Builds a paged search request, sends it with limit and offset, and turns the positional reply
 * into a SearchListCompletable. The filter collection is read by slot position, so entries must
 * keep their order and count. User records from the reply are passed to UserInfoFactory, and
 * distance records become UserWithDistance items. Failures do not reach subscribers, because they
 * are turned into an empty result.
 */
package drug.vokrug.activity.material.main.geosearch.data

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.domain.SearchListCompletable
import drug.vokrug.activity.material.main.geosearch.domain.UserWithDistance
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.system.UserInfoFactory
import io.reactivex.Maybe

@NetworkScope
class GeoSearchServerDataSource(private val serverDataSource: IServerDataSource) {

    fun load(
        limit: Long,
        offset: Long,
        params: GeoSearchParams
    ): Maybe<SearchListCompletable> {
        val filters = CollectionWrapper()
        filters.add(null)
        filters.add(null)
        filters.add(null)
        filters.add(null)
        // Sex maps to a nullable boolean, with ANY sent as null like the unused slots around it.
        filters.add(
            when (params.sex) {
                SearchSex.MALE -> true
                SearchSex.FEMALE -> false
                SearchSex.ANY -> null
            }
        )
        filters.add(null)
        filters.add(null)
        filters.add(null)
        filters.add(false)
        // A negative value goes out as null, for example ageSince -1 becomes null while 18 becomes
        // 18L.
        filters.add(params.ageSince.unsignedLongOrNull()) // age from
        filters.add(params.ageTo.unsignedLongOrNull()) // age to
        filters.add(params.maritalStatus.unsignedLongOrNull()) // maritalStatus
        filters.add(null)
        filters.add(true)

        // On error the Maybe emits an empty list, with hasMore true only for
        // DgvgCommandTimeoutException and false for any other failure.
        return serverDataSource
            .request(14, arrayOf(longArrayOf(limit, offset), filters))
            .map { loadResult ->
                val hasMoreAndReqId = (loadResult[0] as Array<Boolean>)
                // Only index 1 of the first reply array is read, as hasMore.
                val hasMore = hasMoreAndReqId[1]
                val userIds = loadResult[1] as Array<ICollection>
                UserInfoFactory.getInstance().run {
                    // Each user record is passed to getUser, and the returned values are not kept
                    // here.
                    userIds.forEach { getUser(it) }
                }
                val distances = loadResult[2] as Array<ICollection>
                val list = mutableListOf<UserWithDistance>()
                distances.forEach {
                    // Records with fewer than two entries are dropped. Otherwise the first two
                    // entries are read as user id and distance, and any further entries are
                    // ignored.
                    val distanceOnly = if (it.size() > 1) {
                        val iterator = it.iterator()
                        val userId = iterator.next() as Long
                        val distance = iterator.next() as Long
                        UserWithDistance(userId, distance)
                    } else {
                        null
                    }
                    distanceOnly?.let { list.add(distanceOnly) }
                }
                SearchListCompletable(list, hasMore)
            }
            .onErrorReturn { error ->
                SearchListCompletable(
                    list = emptyList(),
                    hasMore = error is DgvgCommandTimeoutException
                )
            }
    }

    /**
     * Zero counts as a real value, and only negatives map to null.
     */
    private fun Int.unsignedLongOrNull(): Long? {
        return if (this < 0) null else this.toLong()
    }
}
