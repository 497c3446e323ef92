/*
 * Declares a paged user search that takes a limit, an offset and SearchUserParams, and answers at
 * most once.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import io.reactivex.Maybe

interface ISearchUsersDataSource {
    fun requestSearchUser(limit: Int, offset: Int, searchParams: SearchUserParams): Maybe<SearchUserAnswer>
}
