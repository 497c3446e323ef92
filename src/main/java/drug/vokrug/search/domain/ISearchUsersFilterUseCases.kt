package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams

interface ISearchUsersFilterUseCases : IDestroyable {

    fun getSearchParams(): SearchUserParams

    fun setSearchParams(searchParams: SearchUserParams)

    /**
     * Ages are Int here, but SearchUserParams stores them as Long.
     */
    fun getMinAge(): Int

    fun getMaxAge(): Int

    fun getMinAgeDiapason(): Int
}
