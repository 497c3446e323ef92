package drug.vokrug.search.data

import drug.vokrug.content.IContent
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ISearchRepository : IDestroyable {

    val searchUserIdFlow: Flowable<List<Long>>
    val searchUserContentHasMoreFlow: Flowable<Boolean>
    val needRefreshUserSearchListFlow: Flowable<Boolean>
    val blurResIdFlow: Flowable<Boolean>

    var isNeedRefreshUserSearchList: Boolean
    var isSearchUserContentHasMore: Boolean

    var searchUsersParams: SearchUserParams
    var minAge: Int
    var maxAge: Int
    /**
     * Used together with minAge and maxAge, which are kept separately from searchUsersParams.
     */
    var minAgeDiapason: Int
    var blurResId: Long

    var searchFriendParams: SearchUserParams

    fun addSearchUserContent(content: List<IContent>)
    fun resetSearchContentCache()
    fun resetBlurResId()
    /**
     * Returns null for an id with no cached content. The flow variant below emits non-null content
     * only.
     */
    fun getSearchUserContent(id: Long): IContent?
    fun getSearchUserContentFlow(id: Long): Flowable<IContent>
    fun requestSearchUserContent(requestLimit: Int): Maybe

    /**
     * Resets the paging offset. setAutoCalcUserOffset lets the offset be derived instead.
     */
    fun resetSearchUserOffset()
    fun setAutoCalcUserOffset()
}
