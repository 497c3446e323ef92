/*
 * Exposes the user-search filter and the age bounds held by the search repository. Assigning a
 * different value stores it, resets the blur resource, offset and content cache, and flags the
 * list for refresh. It then has the photo line request its status and list again. An equal value
 * triggers nothing.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

@UserScope
class SearchUsersFilterUseCases(
    private val searchRepository: ISearchRepository,
    private val photolineUseCases: IPhotoLineUseCases
) : ISearchUsersFilterUseCases {

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
    }

    override var searchParams: SearchUserParams
        get() = searchRepository.getSearchUsersParams()
        set(value) {
            if (value != searchRepository.getSearchUsersParams()) {
                searchRepository.apply {
                    resetBlurResId()
                    setSearchUsersParams(value)
                    resetSearchUserOffset()
                    resetSearchContentCache()
                    setNeedRefreshUserSearchList(true)
                    // These requests run after setSearchUsersParams, so the photo line's region
                    // lookup already sees the new params.
                    photolineUseCases.requestPhotoLineStatus()
                    photolineUseCases.requestPhotoLineList()
                }
            }
        }

    override val minAgeDiapason: Int
        get() = searchRepository.getMinAgeDiapason()

    override val minAge: Int
        get() = searchRepository.getMinAge()

    override val maxAge: Int
        get() = searchRepository.getMaxAge()
}
