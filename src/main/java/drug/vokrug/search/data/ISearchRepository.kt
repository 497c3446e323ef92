/*
 * Contract for user search state: found user IDs, per-user content, paging and refresh flags, and
 * a blur resource ID, several of them also exposed as flows. It also keeps two independent
 * parameter sets, one for user search and one for friend search, plus age bounds. Requests are
 * sized by a limit, and offsets are reset or auto-calculated separately.
 */
package drug.vokrug.search.data

import drug.vokrug.content.IContent
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ISearchRepository : IDestroyable {

    fun getSearchUserIdFlow(): Flowable<List<Long>>
    fun getSearchUserContentHasMoreFlow(): Flowable<Boolean>
    fun getNeedRefreshUserSearchListFlow(): Flowable<Boolean>
    fun getBlurResIdFlow(): Flowable<Long>

    fun isNeedRefreshUserSearchList(): Boolean
    fun setNeedRefreshUserSearchList(needRefresh: Boolean)
    fun isSearchUserContentHasMore(): Boolean
    fun setSearchUserContentHasMore(hasMore: Boolean)

    fun getSearchUsersParams(): SearchUserParams
    fun setSearchUsersParams(params: SearchUserParams)
    /**
     * The age getters and setters hold the min and max age plus a minimum age diapason, each as an
     * independent value.
     */
    fun getMinAge(): Int
    fun setMinAge(minAge: Int)
    fun getMaxAge(): Int
    fun setMaxAge(maxAge: Int)
    fun getMinAgeDiapason(): Int
    fun setMinAgeDiapason(minAgeDiapason: Int)
    fun getBlurResId(): Long
    fun setBlurResId(resId: Long)

    /**
     * Friend search keeps its own SearchUserParams, so changing it leaves getSearchUsersParams
     * untouched.
     */
    fun getSearchFriendParams(): SearchUserParams
    fun setSearchFriendParams(params: SearchUserParams)

    fun addSearchUserContent(content: List<IContent>)
    fun resetSearchContentCache()
    fun resetBlurResId()
    /**
     * Returns null when no content is cached under the given ID.
     */
    fun getSearchUserContent(id: Long): IContent?
    fun getSearchUserContentFlow(id: Long): Flowable<IContent>
    fun requestSearchUserContent(requestLimit: Int): Maybe<SearchUserAnswer>

    fun resetSearchUserOffset()
    fun setAutoCalcUserOffset()
}
