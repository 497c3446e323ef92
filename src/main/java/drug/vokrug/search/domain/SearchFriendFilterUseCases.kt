/*
 * Exposes the friend-search filter, stored in the search repository. Assigning a value that
 * differs from the stored one resets the blur resource, stores the value, resets the user offset
 * and the content cache, and flags the user list for refresh. Assigning an equal value does
 * nothing.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

@UserScope
class SearchFriendFilterUseCases(
    private val searchRepository: ISearchRepository
) : ISearchFriendFilterUseCases {

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override var searchParams: SearchUserParams
        get() = searchRepository.getSearchFriendParams()
        set(value) {
            if (value != searchRepository.getSearchFriendParams()) {
                searchRepository.apply {
                    resetBlurResId()
                    setSearchFriendParams(value)
                    resetSearchUserOffset()
                    resetSearchContentCache()
                    setNeedRefreshUserSearchList(true)
                }
            }
        }


    override fun destroy() {
        compositeDisposable.clear()
    }
}
