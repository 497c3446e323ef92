/*
 * Holds user-scoped search state in memory and exposes it both as getters and as Flowables backed
 * by BehaviorProcessors, so a new subscriber gets the latest value at once. Found users live in a
 * per-id content cache, while a separate processor carries the ordered id list that
 * addSearchUserContent rebuilds after each batch. requestSearchUserContent forwards the current
 * offset mode and user search params to the data source. Callers pick the offset mode first with
 * resetSearchUserOffset or setAutoCalcUserOffset.
 */
package drug.vokrug.search.data

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.annotations.UserScope
import drug.vokrug.content.IContent
import drug.vokrug.search.data.datasource.ISearchUsersDataSource
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class SearchRepository(
    private val searchUserDataSource: ISearchUsersDataSource,
    private val userUseCases: IUserUseCases
) : ISearchRepository {

    /**
     * One processor per content id, so getSearchUserContentFlow subscribers see later updates for
     * that id. Entries are created only in addSearchUserContent.
     */
    private val contentCache: HashMap<Long, io.reactivex.processors.BehaviorProcessor<IContent>> = HashMap()
    private val searchUserContentList: io.reactivex.processors.BehaviorProcessor<List<Long>> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList())
    private val searchUserContentListHasMoreNew: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE)
    private val needRefreshUserSearchList: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(NEED_REFRESH_USER_SEARCH_LIST__DEFAULT_VALUE)
    private val blurImageProcessor: io.reactivex.processors.BehaviorProcessor<Long> = io.reactivex.processors.BehaviorProcessor.createDefault(0L)

    /**
     * Starting value for both the user and friend params processors, and the fallback in
     * getSearchFriendParams.
     */
    private val defaultSearchParams =
        SearchUserParams(phone = null,
            nick = null,
            name = null,
            surName = null,
            sex = SearchSex.FEMALE,
            city = null,
            interests = null,
            regionCode = "",
            online = true,
            ageSince = 20,
            ageTo = 99,
            maritalStatus = null,
            geoName = "",
            geoCode = "",
            byDistance = true)

    private val searchUsersParams: io.reactivex.processors.BehaviorProcessor<SearchUserParams> = io.reactivex.processors.BehaviorProcessor.createDefault(defaultSearchParams)
    private val searchFriendParams: io.reactivex.processors.BehaviorProcessor<SearchUserParams> = io.reactivex.processors.BehaviorProcessor.createDefault(defaultSearchParams)

    /**
     * Plain fields rather than processors, so changes made through the setters are not observable.
     */
    private var minAge = 18
    private var maxAge = 100
    private var minAgeDiapason = 4
    /**
     * Nothing here advances this after a response, so it keeps whichever mode was set last.
     */
    private var searchListOffset: Int = OFFSET_FIRST_ELEMENT
    private val searchDispose = CompositeDisposable()

    /**
     * The cache is updated first because the rebuild below reads current values back from it.
     */
    override fun addSearchUserContent(content: List<IContent>) {
        content.forEach {
            if (contentCache.containsKey(it.id)) {
                contentCache[it.id]?.onNext(it)
            } else {
                contentCache[it.id] = io.reactivex.processors.BehaviorProcessor.createDefault(it)
            }
        }

        // Keeps the existing order and appends new ids: with list [1, 2] and content [2, 3],
        // distinctBy keeps the first 2 and the result is [1, 2, 3]. An id whose cache entry was
        // removed by resetSearchContentCache maps to null and is dropped by mapNotNull.
        val newSearchUserContentList =
            searchUserContentList
                .value
                ?.map { contentCache[it]?.value }
                ?.plus(content)
                ?.distinctBy { it?.id }
                ?.mapNotNull { it?.id }
        searchUserContentList.onNext(newSearchUserContentList)
    }

    override fun destroy() {
        searchDispose.dispose()
    }

    override fun getBlurResId(): Long = blurImageProcessor.value!!

    override fun getBlurResIdFlow(): Flowable<Long> = blurImageProcessor

    override fun getMaxAge(): Int = maxAge

    override fun getMinAge(): Int = minAge

    override fun getMinAgeDiapason(): Int = minAgeDiapason

    override fun getNeedRefreshUserSearchListFlow(): Flowable<Boolean> = needRefreshUserSearchList

    override fun getSearchFriendParams(): SearchUserParams = searchFriendParams.value ?: defaultSearchParams

    override fun getSearchUserContent(id: Long): IContent? = contentCache[id]?.value

    /**
     * An uncached id gets Flowable.empty(), which completes at once and will not deliver content
     * added later.
     */
    override fun getSearchUserContentFlow(id: Long) = contentCache[id] ?: Flowable.empty()

    override fun getSearchUserContentHasMoreFlow(): Flowable<Boolean> = searchUserContentListHasMoreNew

    override fun getSearchUserIdFlow(): Flowable<List<Long>> = searchUserContentList

    /**
     * The processor starts with defaultSearchParams and only receives non-null params, so a value
     * is present.
     */
    override fun getSearchUsersParams(): SearchUserParams = searchUsersParams.value!!

    override fun isNeedRefreshUserSearchList(): Boolean = needRefreshUserSearchList.value ?: NEED_REFRESH_USER_SEARCH_LIST__DEFAULT_VALUE

    override fun isSearchUserContentHasMore(): Boolean = searchUserContentListHasMoreNew.value ?: SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE

    /**
     * The offset is 0 or -1, depending on which offset setter ran last. The params are read when
     * this is called, not on subscription.
     */
    override fun requestSearchUserContent(requestLimit: Int): Maybe<SearchUserAnswer> =
        searchUserDataSource.requestSearchUser(requestLimit, searchListOffset, getSearchUsersParams())

    override fun resetBlurResId() = blurImageProcessor.onNext(0L)

    /**
     * Only the cache is cleared here. The id list keeps its ids until the next
     * addSearchUserContent drops those that are no longer cached.
     */
    override fun resetSearchContentCache() = contentCache.clear()

    override fun resetSearchUserOffset() {
        searchListOffset = OFFSET_FIRST_ELEMENT
    }

    override fun setAutoCalcUserOffset() {
        searchListOffset = OFFSET_AUTO_CALC
    }

    override fun setBlurResId(resId: Long) = blurImageProcessor.onNext(resId)

    override fun setMaxAge(maxAge: Int) {
        this.maxAge = maxAge
    }

    override fun setMinAge(minAge: Int) {
        this.minAge = minAge
    }
    override fun setMinAgeDiapason(minAgeDiapason: Int) {
        this.minAgeDiapason = minAgeDiapason
    }

    override fun setNeedRefreshUserSearchList(needRefresh: Boolean) = needRefreshUserSearchList.onNext(needRefresh)

    override fun setSearchFriendParams(params: SearchUserParams) {
        searchFriendParams.onNext(params)
    }

    override fun setSearchUserContentHasMore(hasMore: Boolean) = searchUserContentListHasMoreNew.onNext(hasMore)

    override fun setSearchUsersParams(params: SearchUserParams) {
        searchUsersParams.onNext(params)
    }

    companion object {
        private const val OFFSET_FIRST_ELEMENT = 0
        /**
         * Handed to the data source in place of a real offset.
         */
        private const val OFFSET_AUTO_CALC = -1

        private const val NEED_REFRESH_USER_SEARCH_LIST__DEFAULT_VALUE = false
        private const val SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE = true
    }
}
