/*
 * Runs paged user searches on the server and parses each reply into content items. An offset is
 * kept across calls and grows by the number of user profiles each page returns, so a caller can
 * pass a negative offset to fetch the next page. The in-progress flag works as in the photo line
 * source: set on subscribe, cleared on result, error or disposal. getParams builds the positional
 * request arguments, a limit and offset pair followed by a filter list that the server reads by
 * position, so its slot order must not change.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.content.IContent
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.SearchLimits
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.server.data.IServerDataSource
import com.ralvilin.util.CollectionWrapper
import io.reactivex.Maybe

@UserScope
class ServerSearchUsersDataSource(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser
) : ISearchUsersDataSource {

    private var requestSearchUserInProgress = false
    /**
     * This is the offset of the next page. A non-negative argument replaces it, and each
     * successful reply advances it.
     */
    private var elementsOffset = 0

    override fun requestSearchUser(limit: Int, offset: Int, searchParams: SearchUserParams): Maybe<SearchUserAnswer> {
        if (requestSearchUserInProgress) return Maybe.just(SearchUserAnswer(RequestResult.IN_PROGRESS))

        // Example: a call with offset 0 returns 20 profiles and 2 other items, so elementsOffset
        // becomes 20. A later call with offset -1 then requests from 20.
        if (offset >= 0) {
            elementsOffset = offset
        }

        val params = getParams(limit, elementsOffset, searchParams)
        return serverDataSource
                .request(307, *params)
                .doOnSubscribe { requestSearchUserInProgress = true }
                .map { array: Array<Any> ->
                    requestSearchUserInProgress = false
                    // hasMore is slot 1 of the first reply element's Boolean array. It is false
                    // when that array is missing or too short.
                    val hasMore = ((array.getOrNull(0) as? Array<Boolean>) ?: emptyArray()).getOrElse(1) { false }
                    val users: List<IContent> = serverDataParser.parseContents(array[1] as Array<Any?>)

                    // Only USER_PROFILE items move the offset, so other content types mixed into a
                    // page do not shift paging.
                    val count = users.count { it.type == IContent.Type.USER_PROFILE }
                    elementsOffset += count

                    SearchUserAnswer(RequestResult.SUCCESS, users, hasMore)
                }
                .onErrorReturn {
                    requestSearchUserInProgress = false
                    CrashCollector.logException(it)
                    SearchUserAnswer(RequestResult.ERROR)
                }
                .doFinally { requestSearchUserInProgress = false }
    }

}

private fun getParams(limit: Int, offset: Int, searchParams: SearchUserParams): Array<Any> {
    val params = Params()
    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))

    val filterParams = CollectionWrapper()
    filterParams.add(searchParams.phone)
    filterParams.add(searchParams.nick)
    filterParams.add(searchParams.name)
    filterParams.add(searchParams.surName)

    // Sex is sent as true for MALE, false for FEMALE and null for ANY.
    filterParams.add(
            when (searchParams.sex) {
                SearchSex.MALE -> true
                SearchSex.FEMALE -> false
                SearchSex.ANY -> null
            }
    )

    filterParams.add(searchParams.city)
    filterParams.add(searchParams.interests)
    filterParams.add(searchParams.regionCode)
    filterParams.add(searchParams.online)

    // Both age slots are always written, as null unless both bounds are non-negative. This keeps
    // maritalStatus at a fixed position. The bounds are clamped to the SearchLimits range.
    if (searchParams.ageSince >= 0 && searchParams.ageTo >= 0) {
        filterParams.add(searchParams.ageSince.coerceAtLeast(SearchLimits.BOTTOM_AGE_RESTRICTION.toLong()))
        filterParams.add(searchParams.ageTo.coerceAtMost(SearchLimits.TOP_AGE_RESTRICTION.toLong()))
    } else {
        filterParams.add(null)
        filterParams.add(null)
    }

    filterParams.add(searchParams.maritalStatus)

    val geoCode = searchParams.geoCode
    geoCode?.let {
        // A null geoCode adds no slot, while an empty one adds a null slot.
        if (geoCode.isEmpty()) filterParams.add(null)
        else filterParams.add(geoCode)
    }

    (searchParams.byDistance)?.let { filterParams.add(it) }
    // The filter list becomes the second request argument, after the limit and offset pair.
    params.addParam(filterParams)

    return params.params.toTypedArray()
}
