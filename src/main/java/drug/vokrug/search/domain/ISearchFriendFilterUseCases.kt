/*
 * Contract holding the mutable criteria of the friend search filter.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams

interface ISearchFriendFilterUseCases : IDestroyable {

    var searchParams: SearchUserParams
}
