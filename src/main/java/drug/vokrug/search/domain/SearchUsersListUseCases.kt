/*
 * Turns search-result content from the repository into view models for a paged user grid, caching
 * one view model per content id. listFlow watches the repository's id list and resolves each id
 * through getItemViewModel, which reads the cache or builds a view model in createViewModel.
 * loadData puts a blur item at the head of the list, requests a page of users and writes the
 * answer back into the repository. The repository's flows then drive listFlow and the paging
 * flags. The first user photo seen becomes the blur image id, and clear or destroy resets the
 * cache and the repository's search state.
 */
package drug.vokrug.search.domain

import android.app.Activity
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.content.ContentNativeInner
import drug.vokrug.content.ContentNativePartner
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.ContentUserProfile
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.BlurElementItemContent
import drug.vokrug.contentlist.domain.entity.BlurElementItemViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.contentlist.domain.entity.UserProfileViewModel
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.ISystemInfoUseCases
import drug.vokrug.uikit.FormatterUtils
import drug.vokrug.user.IUserNavigator
import io.reactivex.Flowable

@UserScope
class SearchUsersListUseCases(
        private val searchRepository: ISearchRepository,
        private val systemInfoUseCases: ISystemInfoUseCases,
        private val deepLinkNavigator: IDeepLinkNavigator,
        private val userNavigator: IUserNavigator
) : ISearchUsersListUseCases {

    /**
     * Holds the page requests started by loadData so that destroy can dispose them.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Keyed by content id. getItemViewModel treats a stored null as missing, so a null entry is
     * rebuilt on each lookup.
     */
    private val viewModelCache = hashMapOf<Long, IContentViewModel?>()

    override val adZone: String = "geosearch"

    /**
     * Maps each known content type to its view model. Any other type gives null, as does native
     * inner content whose retarget applications are installed, and listFlow drops these nulls.
     */
    private fun createViewModel(content: IContent?): IContentViewModel? {
        return when (content) {
            is ContentUserProfile -> {
                // While the stored blur id is still 0, the first user profile built supplies its
                // photo id, which BlurElementItemViewModel later reads through getBlurResIdFlow.
                if (searchRepository.getBlurResId() == 0L) {
                    searchRepository.setBlurResId(content.userEx.user.photoId)
                }
                UserProfileViewModel(
                    content.id,
                    getUserBaseText(content),
                    getUserAdditionalText(content),
                    getUserNotificationText(content),
                    content.userEx.user.photoId,
                    content.featured, { activity: Activity?, userId: Long, source: String ->
                        if (activity != null) {
                            userNavigator.showProfile(activity, userId, source)
                        }
                    })
            }
            is ContentNativePartner -> {
                NativePartnerContentViewModel(
                    content.partnerType,
                    contentPlaceZone,
                    content.id,
                    content.presetHeight,
                    content.featured
                )
            }
            is ContentNativeInner -> {
                // Inner native content is shown only to users without the retarget applications
                // installed, and its link clicks go to the deep link navigator with a null first
                // argument.
                if (!systemInfoUseCases.isHasInstalledApplications(content.retarget)) {
                    NativeInnerContentViewModel(
                        content.id,
                        content.presetHeight,
                        content.featured,
                        systemInfoUseCases.getCurrentLocale(),
                        content.contentViewModel
                    ) { deepLinkNavigator.handleDeepLink(null, it) }
                } else null
            }
            is BlurElementItemContent -> BlurElementItemViewModel(content.id, searchRepository.getBlurResIdFlow())
            else -> null
        }
    }

    override val contentPlaceZone: ContentPlacementZone
        get() = ContentPlacementZone.SEARCH_USER

    override val defaultContentRepresentation: ContentListRepresentation get() = ContentListRepresentation.GRID_FEATURED

    /**
     * Always false, matching loadData, which returns at once when newer items are asked for.
     */
    override val hasMoreNewFlow: Flowable<Boolean> get() = Flowable.just(false)

    override val hasMoreOldFlow: Flowable<Boolean> get() = searchRepository.getSearchUserContentHasMoreFlow()

    override val hasNeedRefreshFlow: Flowable<Boolean> get() = searchRepository.getNeedRefreshUserSearchListFlow()

    override fun getItemViewModel(id: Long): IContentViewModel? {
        // A cache hit skips the repository. A miss builds a view model from getSearchUserContent
        // and stores the result, even when it is null.
        val itemViewModel = viewModelCache[id] ?: createViewModel(searchRepository.getSearchUserContent(id)).also { viewModelCache[id] = it }
        // Checked on cache hits as well as misses, so any profile looked up while the blur id is 0
        // can fill it.
        if (searchRepository.getBlurResId() == 0L && itemViewModel is UserProfileViewModel) {
            searchRepository.setBlurResId(itemViewModel.photoId)
        }
        return itemViewModel
    }

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> =
        searchRepository.getSearchUserContentFlow(id)
            .map { createViewModel(it)!! }

    /**
     * Each emitted id list is rebuilt in order through getItemViewModel. For ids -1, 5 and 7,
     * where 7 maps to null, the result holds two view models.
     */
    override val listFlow: Flowable<List<IContentViewModel>> get() =
        searchRepository.getSearchUserIdFlow()
            .map { list ->
                val result = ArrayList<IContentViewModel>()
                list.forEach { item ->
                    getItemViewModel(item.toLong())?.let {
                        result.add(it)
                    }
                }
                result
            }

    private fun getUserAdditionalText(user: ContentUserProfile): String {
        var resultText = ""
        if (user.distance > 0) {
            resultText = FormatterUtils.getDistanceText(user.distance)
        }
        return resultText
    }

    private fun getUserBaseText(user: ContentUserProfile): String {
        var resultText = ""
        if (user.userEx.user.age > 0) {
            resultText = L10n.localize("profile_title", user.userEx.user.nick, user.userEx.user.age)
        } else {
            resultText = user.userEx.user.nick
        }
        return resultText
    }

    private fun getUserNotificationText(user: ContentUserProfile): String {
        var resultText = ""
        if (user.userEx.user.isVip) {
            resultText = L10n.localize("vip")
        }
        return resultText
    }

    /**
     * Only older pages are fetched; a call with newer set to true changes nothing.
     */
    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        if (newer) {
            return
        }
        // blurred element at the head of the list
        searchRepository.addSearchUserContent(listOf(BlurElementItemContent(FIRST_ELEMENT_ID)))
        // Asks for up to SEARCH_USER_LIMIT users. The answer arrives asynchronously and is handled
        // in the subscriber below.
        val disposable = searchRepository.requestSearchUserContent(SEARCH_USER_LIMIT)
            .subscribeWithLogError { answer: SearchUserAnswer ->
                when (answer.result) {
                    RequestResult.SUCCESS -> {
                        // On success the offset is recalculated, the new content is appended, and
                        // hasMoreOldFlow takes the answer's has-more flag.
                        searchRepository.setAutoCalcUserOffset()
                        searchRepository.addSearchUserContent(answer.content)
                        searchRepository.setSearchUserContentHasMore(answer.hasMore)
                    }
                    RequestResult.ERROR -> {
                        // A failed request turns paging off, so hasMoreOldFlow reports that no
                        // more pages are available.
                        searchRepository.setSearchUserContentHasMore(false)
                    }
                    // In-progress and timeout answers leave the repository unchanged.
                    RequestResult.IN_PROGRESS, RequestResult.TIMEOUT -> {}
                }
            }
        disposable.storeToComposite(compositeDisposable)

    }

    /**
     * Drops cached view models and resets the repository's blur id, offset and content cache
     * before the next load.
     */
    fun clear() {
        viewModelCache.clear()
        searchRepository.resetBlurResId()
        searchRepository.resetSearchUserOffset()
        searchRepository.resetSearchContentCache()
    }

    override fun destroy() {
        clear()
        // Clearing the composite disposes the pending requests and leaves the composite usable for
        // later loadData calls.
        compositeDisposable.clear()
    }

    companion object {

        /**
         * Page size passed to requestSearchUserContent.
         */
        const val SEARCH_USER_LIMIT = 60

        /**
         * Id of the blur item that loadData places at the head of the list.
         */
        const val FIRST_ELEMENT_ID = -1L
    }
}
