/*
 * Contract for picking the user that comes after a given one in search results.
 */
package drug.vokrug.activity.material.main.search.domain

import io.reactivex.Maybe

interface ISearchIteratorUseCases {
    fun getNextUser(userId: Long, presenterId: Long, fromGeoSearch: Boolean): Maybe<Long>
}
