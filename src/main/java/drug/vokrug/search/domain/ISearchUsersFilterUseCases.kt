/*
 * Contract for the user-search filter: mutable criteria plus minAge, maxAge and minAgeDiapason
 * limits.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams

interface ISearchUsersFilterUseCases : IDestroyable {

    var searchParams: SearchUserParams

    val minAge: Int

    val maxAge: Int

    val minAgeDiapason: Int
}
