/*
 * Drives a content list screen. It holds the chosen layout (linear, grid or featured grid) with an
 * optional scroll target in one replaying processor, and the latest item list in another.
 * Subscriptions made in init belong to the presenter and turn the use cases' list and has-more
 * flows into loader, no-data and list updates. Subscriptions made in onStart push both processors
 * to the view. onStop saves the first visible position so the next start can restore it.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.ICommonNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation.GRID
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation.GRID_FEATURED
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation.LINEAR
import drug.vokrug.feed.FeedType
import drug.vokrug.filterIsTrue
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.runOnIo
import drug.vokrug.subscribeDefault
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

open class ContentListPresenter<V : IContentListView>(
    val commonNavigator: ICommonNavigator,
    val symbolFilterUseCases: ISymbolFilterUseCases,
    val contentListUseCases: IContentListUseCases,
    val partnerContentPresenter: IPartnerContentPresenter,
    val userUseCases: IUserUseCases,
) : BaseCleanPresenter<V>(), IContentListPresenter {

    open val defaultViewState: Pair<ContentListRepresentation, Int?> get() = ContentListRepresentation.LINEAR to null
    /**
     * Layout plus an optional position to scroll to. It starts from the use case's default layout.
     * Because it replays its last value, every onStart re-applies the current layout to a fresh
     * view.
     */
    private val viewFlow: BehaviorProcessor<Pair<ContentListRepresentation, Int?>> =
            BehaviorProcessor.createDefault(contentListUseCases.defaultContentRepresentation to null)
    /**
     * Caches the latest list from init so a view attached later still gets it in onStart.
     */
    private val dataFlow: BehaviorProcessor<List<IContentViewModel>> =
            io.reactivex.processors.BehaviorProcessor.create()

    /**
     * Position saved in onStop and used once on the next layout emission.
     */
    private var position: Int? = null
    private var postIdToComment: Long? = null
    private var postFeedTypeToShowMenu: FeedType? = null
    private var postIdToShowMenu: Long? = null

    override val contentPlacementZone: ContentPlacementZone get() = contentListUseCases.contentPlaceZone

    override val adZone: String = contentListUseCases.adZone

    override val representationFlow: Flowable<ContentListRepresentation>
        get() = viewFlow.map { it.first }

    override fun changeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        partnerContentPresenter.setVisibleItemsPosition(
            contentPlacementZone,
            firstVisibleItemPosition,
            lastVisibleItemPosition
        )
    }

    override fun onStart() {
        super.onStart()
        // The scroll target is the emitted position if there is one, then the position saved in
        // onStop, then the view's current first visible item. For example, if onStop saved 12 and
        // the replayed value is (LINEAR, null), the list returns to item 12.
        onStartViewSubscription.add(
            viewFlow
                    .subscribeDefault { (representation, itemPosition) ->
                        val position = itemPosition
                                ?: this@ContentListPresenter.position
                                ?: view?.getFirstVisibleItemPosition()
                        // Clearing the saved position means only one emission uses it, so later
                        // layout changes keep the current scroll instead.
                        this@ContentListPresenter.position = null
                        view?.setListRepresentation(representation)
                        view?.scrollToPosition(position)
                    }
        )

        onStartViewSubscription.add(
            dataFlow
                    .subscribeDefault { list ->
                        view?.updateData(list)
                    }
        )
    }

    override fun onStop() {
        super.onStop()
        // Read before the view goes away so the next onStart can scroll back to it.
        position = view?.getFirstVisibleItemPosition()
    }

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        // Only triggers the load and returns nothing. Results come back through listFlow and the
        // has-more flows observed in init.
        runOnIo { contentListUseCases.loadData(newer, needLoadMore) }
    }

    override fun onClickChangeListRepresentation() {
        // Cycles LINEAR to GRID to GRID_FEATURED and back to LINEAR, with no value counting as
        // LINEAR. The null position keeps the current scroll.
        val currentRepresentation = viewFlow.value?.first
        viewFlow.onNext(when (currentRepresentation) {
            null -> GRID
            LINEAR -> GRID
            GRID -> GRID_FEATURED
            GRID_FEATURED -> LINEAR
        } to null)
    }

    override fun onClickToItem(position: Int) {
        // Only a tap in GRID switches to LINEAR, scrolled to the tapped item. For example, tapping
        // item 5 emits (LINEAR, 5). Taps in other layouts do nothing.
        when (viewFlow.value?.first) {
            GRID -> viewFlow.onNext(LINEAR to position)
            else -> {}
        }
    }

    override fun onClickToShowPostComments(feedType: FeedType, postId: Long) {}

    override fun onClickToCreatePostComment(postId: Long) {
        postIdToComment = postId
    }

    override fun onClickToShowPostMenu(feedType: FeedType, postId: Long, userId: Long) {
        postFeedTypeToShowMenu = feedType
        postIdToShowMenu = postId
    }

    init {
        // When a refresh is signalled, the view is cleared and both older and newer pages are
        // requested.
        onCreatePresenterSubscription.add(
            contentListUseCases.hasNeedRefreshFlow
                    .filterIsTrue()
                    .subscribeDefault {
                        view?.clear()
                        loadData(newer = false)
                        loadData(newer = true)
                    }
        )

        // combineLatest emits only after all three flows have emitted. After that, any change
        // re-evaluates the state using the latest of each.
        onCreatePresenterSubscription.add(
            Flowable.combineLatest(
                contentListUseCases.listFlow,
                    contentListUseCases.hasMoreOldFlow,
                    contentListUseCases.hasMoreNewFlow
            ) { list, hasOld, hasNew -> Triple(list, hasOld, hasNew) }
                    .subscribeDefault { (list, hasMoreOlder, hasMoreNewer) ->
                        when {
                            list.isEmpty() && !hasMoreOlder && !hasMoreNewer -> {
                                // данных нет и больше не будет
                                view?.showNoDataView()
                                view?.hideLoader()
                            }
                            list.isEmpty() && (hasMoreOlder || hasMoreNewer) -> {
                                // данных пока нет, показываем лоадер и догружаем
                                view?.hideNoDataView()
                                view?.showLoader()
                                // Each direction is requested only while more data is reported in
                                // that direction, so an empty list with more data keeps loading
                                // until items arrive or both flags turn false.
                                if (hasMoreOlder) loadData(newer = false)
                                if (hasMoreNewer) loadData(newer = true)
                            }
                            list.isNotEmpty() -> {
                                // данные есть
                                view?.hideNoDataView()
                                view?.hideLoader()
                            }
                        }
                        // Sent in every case, including an empty list, so the view never keeps
                        // stale items.
                        dataFlow.onNext(list)
                    }
        )
    }
}
