/*
 * Contract that exposes the SearchRange applied to user search.
 */
package drug.vokrug.search.domain

import drug.vokrug.search.searchrange.data.SearchRange

interface ISearchUsersUseCases {

    fun getSearchRange(): SearchRange
}
