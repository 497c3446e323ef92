/*
 * Builds the Compose screen state for one stream list and turns user actions into requests,
 * navigation events and statistics. The list type is read from the fragment bundle. The stream
 * list, complaints, finished-stream IDs, the competition banner, the subscriptions top list and
 * the promo banner are combined into one StreamListScreenViewState. That state is held in a
 * BehaviorProcessor, which the UI reads through streamListViewState. UI actions go through
 * emitAction into a second processor and are dispatched by handleStreamListActions. setViewStarted
 * and onScroll start and stop a periodic refresh timer, which re-requests the list while the view
 * is started.
 */
package drug.vokrug.video.presentation.streamslist

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.image.ImageUtils
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.reviewmode.ReviewModeConfig
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases
import drug.vokrug.video.domain.StreamListConfig
import drug.vokrug.video.domain.StreamListsRefreshUseCase
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerStatUseCase
import drug.vokrug.video.presentation.StreamListFabScrollHandler
import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState
import drug.vokrug.video.presentation.streamslist.compose.StreamListActions
import drug.vokrug.video.presentation.streamslist.compose.StreamListScreenViewState
import drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerViewState
import drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerViewStateAssembler
import drug.vokrug.video.presentation.subscriptions.StreamSubsTopListViewStateAssembler
import drug.vokrug.video.presentation.subscriptions.SubscriptionsTopListViewState
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamCategory
import drug.vokrug.videostreams.StreamFeature
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds two disposables that are reassigned: the refresh timer and the avatar preload. Each is
 * disposed before it is replaced, and onCleared disposes both. Other subscriptions live in
 * compositeDisposable.
 */
class StreamsListViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val competitionUseCases: IVideoStreamCompetitionUseCases,
    private val ratingUseCases: IStreamRatingUseCases,
    private val streamComplaintUseCases: IVideoStreamComplaintUseCases,
    private val streamListFabScrollHandler: StreamListFabScrollHandler,
    private val streamListPromoBannerViewStateAssembler: StreamListPromoBannerViewStateAssembler,
    private val streamSubsTopListViewStateAssembler: StreamSubsTopListViewStateAssembler,
    private val streamListPromoBannerStatUseCase: StreamListPromoBannerStatUseCase,
    private val streamListRefreshUseCase: StreamListsRefreshUseCase,
    configUseCases: IConfigUseCases,
    fragmentBundle: Bundle
) : ViewModel(), IStreamsListViewModel {

    companion object {
        /**
         * Source tag passed to the competition banner tap statistic in onItemClicked.
         */
        private const val TAP_COMPETITION_BANNER_SOURCE = "streamsList"
    }

    /**
     * Read by the refresh timer's filter and by onScroll, so timer ticks and post-scroll restarts
     * have no effect while the view is stopped.
     */
    private var viewStarted: Boolean = false

    /**
     * Single source of screen state. The distinctUntilChanged in init compares against its current
     * value, and setScrollToTop and onRefresh push into it directly, bypassing the combined
     * pipeline.
     */
    private val streamListViewStateProcessor: BehaviorProcessor<StreamListScreenViewState> =
        BehaviorProcessor.createDefault(StreamListScreenViewState.LoadingState(false))
    /**
     * Set as a side effect in applyStreamListState and read synchronously in
     * getStreamListViewState to choose the loading state.
     */
    private val loaderProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
    /**
     * Set together with loaderProcessor. Both can't be true at once, since one needs hasMore and
     * the other needs !hasMore.
     */
    private val emptyStubProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * PublishProcessor, so open-stream events are not replayed to subscribers that attach later.
     */
    private val openStreamEventProcessor = PublishProcessor.create<OpenStreamData>()
    private val openCompetitionProcessor = PublishProcessor.create<Unit>()
    /**
     * Starts with None, so the subscriber in init first receives a no-op action.
     */
    private val streamListActionsProcessor: BehaviorProcessor<StreamListActions> =
        BehaviorProcessor.createDefault(StreamListActions.None)

    /**
     * Lazy, so the streaming JSON config is parsed on first use rather than at construction.
     */
    private val config: StreamingConfig by lazy {
        configUseCases
            .getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    }

    private val streamItemPreviewConfig: StreamPreviewConfig by lazy {
        configUseCases.getSafeJson(Config.STREAM_PREVIEW, StreamPreviewConfig::class.java)
    }

    /**
     * Read eagerly; when review mode is enabled it overrides the streaming config's preview flag
     * in showPreview.
     */
    private val reviewModeConfig: ReviewModeConfig =
        configUseCases.getSafeJson(Config.REVIEW_MODE, ReviewModeConfig::class.java)

    private val streamListConfig: StreamListConfig =
        configUseCases.getSafeJson(Config.STREAM_LIST, StreamListConfig::class.java)

    /**
     * Starts out disposed, so calling stop before any start is a harmless no-op.
     */
    private var requestIntervalDisposable: Disposable = Disposables.disposed()
    private var avaPreloadDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var isPortraitOrientation: Boolean = true

    /**
     * Missing bundle key falls back to 0L, and the type is then whatever StreamListType.findByType
     * returns for it.
     */
    private val type: StreamListType =
        fragmentBundle.getLong("drug.vokrug.video.presentation.BUNDLE_STREAM_LIST_TYPE", 0L).let { itemType ->
            StreamListType.findByType(itemType)
        }

    /**
     * Source label passed with every open-stream event; types other than the three listed get an
     * empty label.
     */
    private val openStreamSource: String = when (type) {
        StreamListType.REGION -> "streamsListGeo"
        StreamListType.TOP -> "top"
        StreamListType.SUBSCRIPTIONS -> "subscriptions"
        else -> ""
    }

    /**
     * Only emptyStubText and userInStub are read, when building the stub state. The subscriptions
     * list shows a localized text and no user; other types show the current user with no text.
     */
    private val defaultViewState = StreamListViewState(
        loaderVisible = true,
        emptyStubVisible = false,
        emptyStubText = when (type) {
            StreamListType.SUBSCRIPTIONS -> L10n.localize("streaming_empty_subscriptions")
            else -> ""
        },
        userInStub = when (type) {
            StreamListType.SUBSCRIPTIONS -> null
            else -> userUseCases.getSharedCurrentUser()
        }
    )

    init {
        // Every UI action, including refreshes triggered by the refresh use case below, is handled
        // on this one subscription.
        compositeDisposable.add(
            streamListActionsProcessor.subscribeOnIO()
                .subscribeWithLogError(::handleStreamListActions)
        )

        // Each emission of the refresh flow is routed back through emitAction as RefreshList, so
        // it is handled like a user pull-to-refresh.
        compositeDisposable.add(
            streamListRefreshUseCase.needRefreshStreamListFlow()
                .subscribeOnIO()
                .subscribeWithLogError { emitAction(StreamListActions.RefreshList) }
        )

        // combineLatest emits only after all four sources have emitted once. The competition flow
        // starts with Disabled so it never holds back the first state. distinctUntilChanged drops
        // states equal to the one currently held by the view state processor.
        compositeDisposable.add(
            Flowable.combineLatest(
                getCompetitionViewStateFlow(),
                getStreamsList(),
                streamSubsTopListViewStateAssembler.getViewStateFlow(type),
                streamListPromoBannerViewStateAssembler.getViewStateFlow(type),
                ::getStreamListViewState
            )
                .distinctUntilChanged { _, current -> current == streamListViewStateProcessor.value }
                .subscribeOnIO()
                .subscribeWithLogError { streamListViewState ->
                    streamListViewStateProcessor.onNext(streamListViewState)
                }
        )
    }

    /**
     * Shows the uppercase localized live label unless previews are shown and the config allows
     * viewer counts; then the raw count is shown. Locale.ROOT keeps casing independent of the
     * device locale.
     */
    private fun getBadgeNotificatorText(viewersCount: Long) =
        if (!showPreview || !streamItemPreviewConfig.displayAmount) {
            L10n.localize("streaming_live").uppercase(Locale.ROOT)
        } else {
            viewersCount.toString()
        }

    /**
     * Argument order is withdrawal required, coins required, withdrawal collected, coins
     * collected, then whether the rating score type is RUBLES.
     */
    private fun getBannerViewState(stateData: CompetitionState.CompetitionStateData): VideoStreamCompetitionBannerViewState.Shown {
        return VideoStreamCompetitionBannerViewState.Shown(
            stateData.withdrawalState.required,
            stateData.coinsState.required,
            stateData.withdrawalState.collected,
            stateData.coinsState.collected,
            ratingUseCases.getRatingScoreType() == RatingScore.RUBLES
        )
    }

    /**
     * Read only when a DataState is built, so setIsPortraitMode takes effect at the next combined
     * emission, not immediately.
     */
    private fun getColumnCount() = if (isPortraitOrientation) {
        streamListConfig.portraitColumns
    } else {
        streamListConfig.landscapeColumns
    }

    /**
     * Starting with Disabled lets combineLatest emit before the competition use case produces
     * anything; the banner is hidden until then.
     */
    private fun getCompetitionViewStateFlow(): Flowable<VideoStreamCompetitionBannerViewState> {
        return competitionUseCases.getCompetitionStateFlow()
            .startWith(CompetitionState.Disabled)
            .map(::mapCompetitionState)
    }

    private fun mapCompetitionState(it: CompetitionState): VideoStreamCompetitionBannerViewState = when (it) {
        is CompetitionState.Disabled -> VideoStreamCompetitionBannerViewState.Hidden
        is CompetitionState.CompetitionStateData -> getBannerViewState(it)
    }

    /**
     * Re-emits when the stream list, the complained-stream IDs or the hasMore flag changes.
     * Example: list IDs 1, 2, 3 with complaints {2} and hasMore true give ([1, 3], true).
     */
    private fun getFilteredStreamListFlowToHasMore(): Flowable<Pair<List<StreamListElement>, Boolean>> {
        return Flowable.combineLatest(
            streamUseCases
                .getStreamsListFlow(type)
                .filterList { it.isNotCurrentUserStream() },
            streamComplaintUseCases.complainedStreamIdFlow,
            streamUseCases.getStreamsListHasMore(type)
        ) { list: List<StreamListElement>, complainedIds: Set<Long>, hasMore: Boolean ->
            list
                .filterNot { complainedIds.contains(it.streamId) }
                .let { Pair(it, hasMore) }
        }
    }

    // The current user's own stream is not shown in the list
    private fun StreamListElement.isNotCurrentUserStream(): Boolean {
        // Only the first hoster is compared with the current user; streams with no hosters are
        // kept.
        val hoster: Long? = hosters.firstOrNull()
        return hoster == null || hoster != userUseCases.getCurrentUserId()
    }

    /**
     * Returns the banner ID of the first promo banner item in a DataState, only if it is visible;
     * otherwise an empty string.
     */
    private fun StreamListScreenViewState.getPromoBannerId(): String {
        return (this as? StreamListScreenViewState.DataState)
            ?.streamList
            ?.firstOrNull { it is StreamListPromoBannerViewState }
            .let { it as? StreamListPromoBannerViewState }
            ?.takeIf { it.isVisible }
            .let { it?.bannerId ?: "" }
    }

    /**
     * Adds finished-stream IDs, then sets the loader and stub flags before the loader item is
     * appended, so the flags reflect the list without it.
     */
    private fun getStreamsList(): Flowable<List<StreamListItemBase>> {
        return Flowable.combineLatest(
            getFilteredStreamListFlowToHasMore(),
            streamUseCases.getFinishedStreamsIdsFlow()
        ) { items: Pair<List<StreamListElement>, Boolean>, finishedSet: Set<Long> ->
            items.buildStreamList(finishedSet)
        }
            .doOnNext { it.applyStreamListState() }
            .map { it.appendLoaderIfNeeded() }
    }

    /**
     * Maps each element to a StreamListItem and, as a side effect, restarts avatar preloading for
     * the new list's users.
     */
    private fun Pair<List<StreamListElement>, Boolean>.buildStreamList(
        finishedSet: Set<Long>
    ): Pair<List<StreamListItem>, Boolean> {
        val (rawStreamList, hasMore) = this

        // isPromo needs both the STREAM_GOAL feature code and the preview config flag
        // displayStreamFeature.
        val streamList = rawStreamList.map { stream ->
            val isPromo =
                StreamFeature.getByCode(stream.streamFeature) == StreamFeature.STREAM_GOAL &&
                    streamItemPreviewConfig.displayStreamFeature

            var previewUrl = "${config.previewAddress}/${streamUseCases.getPreviewSize()}/${stream.uuid}"

            val streamId = stream.streamId
            // Elements with no hosters are looked up with ID 0L.
            val host = userUseCases.getSharedUser(stream.hosters.firstOrNull() ?: 0L)
            // A stream counts as live unless its ID is in the finished set.
            val isLive = !finishedSet.contains(stream.streamId)

            if (!showPreview) {
                previewUrl = ""
            }

            val viewerText = getBadgeNotificatorText(stream.viewersCount)
            // Unknown category codes fall back to StreamCategory.NOTHING.
            val category = StreamCategory.values().firstOrNull { it.code == stream.category } ?: StreamCategory.NOTHING

            // Depends only on the list type, so every item in one list gets the same value.
            val isPromoStream = config.promoStreamTypes.contains(type.type)

            StreamListItem(
                streamId,
                host,
                isLive,
                previewUrl,
                viewerText,
                category,
                isPromoStream,
                isPromo,
                streamItemPreviewConfig.displaySexAge
            )
        }
        // Disposes the previous preload first, so only the latest list's avatars are preloaded;
        // the completion callback disposes the new one as well.
        stopAvaPreload()
        avaPreloadDisposable = ImageUtils.getImagesPreloadDisposable(
            streamList
                .map { it.user.photoId },
            ImageType.AVATAR.getListType(),
            ShapeProvider.ORIGINAL
        ) { stopAvaPreload() }

        return Pair(streamList, hasMore)
    }

    private fun Pair<List<StreamListItem>, Boolean>.applyStreamListState() {
        val (streamList, hasMore) = this

        // Example: an empty list with hasMore shows the loader; an empty list with no more shows
        // the stub; any non-empty list turns both off.
        loaderProcessor.onNext(streamList.isEmpty() && hasMore)
        emptyStubProcessor.onNext(streamList.isEmpty() && !hasMore)
    }

    // A loader item goes at the end while more streams can be loaded
    private fun Pair<List<StreamListItemBase>, Boolean>.appendLoaderIfNeeded(): List<StreamListItemBase> {
        val (items, hasMore) = this
        val itemsWithLoader = items.toMutableList()

        // Example: three items with hasMore give four items, the last a loader. An empty list gets
        // none, because the loading state already covers it.
        if (hasMore && itemsWithLoader.isNotEmpty()) {
            itemsWithLoader.add(StreamsListLoader())
        }

        return itemsWithLoader
    }

    /**
     * Runs for every action from streamListActionsProcessor; None does nothing.
     */
    fun handleStreamListActions(action: StreamListActions) {
        when (action) {
            is StreamListActions.ClickOnItem -> onItemClicked(action.item)
            is StreamListActions.LoadMore -> loadMore()
            is StreamListActions.RefreshList -> onRefresh()
            is StreamListActions.SetScrollingState -> onScroll(action.isScrolling, action.isUpScroll)
            is StreamListActions.ScrollToTop -> setScrollToTop(action.needScrollToTop)
            is StreamListActions.ClickOnSubsListItem -> streamSubsTopListViewStateAssembler.clickOnUser(action.context, action.userId)
            is StreamListActions.SendPromoBannerShownStat -> sendStreamListPromoBannerShownStat(action.bannerId)
            is StreamListActions.None -> {
                /* do nothing */
            }
        }
    }

    private fun loadMore() {
        // Passes false where onRefresh passes true for the same call.
        streamUseCases.requestStreamList(type, false)
    }

    private fun onItemClicked(item: StreamListItemBase) {
        // Preview URL is passed only when previews are shown. A competition banner tap sends a
        // statistic and an open event; other item types are ignored.
        if (item is StreamListItem) {
            openStreamEventProcessor.onNext(
                OpenStreamData(
                    item.streamId,
                    openStreamSource,
                    item.previewUrl.getIfShowPreview()
                )
            )
        } else if (item is StreamListCompetitionBannerItem) {
            UnifyStatistics.clientTapCompetitionBanner(TAP_COMPETITION_BANNER_SOURCE)
            openCompetitionProcessor.onNext(Unit)
        }
    }

    /**
     * Returns this string when previews are shown, otherwise null.
     */
    private fun String.getIfShowPreview() = if (showPreview) this else null

    private fun onRefresh() {
        // Pushed straight to the processor, so the UI shows refreshing at once. The next combined
        // state differs from it and passes distinctUntilChanged.
        streamListViewStateProcessor.onNext(StreamListScreenViewState.LoadingState(true))
        streamUseCases.requestStreamList(type, true)
        streamListRefreshUseCase.setNeedRefreshStreamList(false, false)
    }

    private fun onScroll(isScrolling: Boolean, isUpScroll: Boolean) {
        // Scrolling pauses auto-refresh. When scrolling stops on a started view, the timer
        // restarts with its full initial delay, because startRequestTimer disposes the previous
        // one.
        if (isScrolling) {
            stopRequestTimer()
        } else if (getViewStarted()) {
            startRequestTimer()
        }
        // The FAB is shown on upward scroll and hidden otherwise.
        streamListFabScrollHandler.setFabIsShown(isUpScroll)
    }

    private fun sendStreamListPromoBannerShownStat(bannerId: String) {
        streamListPromoBannerStatUseCase.trackBannerShown(bannerId, type)
    }

    /**
     * Only a DataState can carry the flag; in loading or stub state the call does nothing. The
     * next combined state resets it to false.
     */
    private fun setScrollToTop(needScrollToTop: Boolean) {
        streamListViewStateProcessor.value
            .let { streamListViewState -> streamListViewState as? StreamListScreenViewState.DataState }
            ?.let { streamListViewState -> streamListViewState.copy(needScrollToTop = needScrollToTop) }
            ?.let { streamListViewState -> streamListViewStateProcessor.onNext(streamListViewState) }
    }

    private fun startRequestTimer() {
        val updatePeriod = config.updatePeriod
        // A non-positive update period disables auto-refresh entirely.
        if (updatePeriod <= 0) {
            return
        }

        stopRequestTimer()

        // Example: a delay of 5 and a period of 30 trigger the first refresh 5 seconds after start
        // and then every 30 seconds. Ticks while the view is stopped are dropped by the filter.
        requestIntervalDisposable = Flowable.interval(
            config.streamListAutoRequestDelaySec.toLong(),
            updatePeriod,
            TimeUnit.SECONDS
        )
            .filter { getViewStarted() }
            .subscribeWithLogError {
                onRefresh()
            }
    }

    private fun stopRequestTimer() {
        requestIntervalDisposable.dispose()
    }

    /**
     * Actions are handled asynchronously by the subscription made in init, not on the caller's
     * stack.
     */
    override fun emitAction(action: StreamListActions) {
        streamListActionsProcessor.onNext(action)
    }

    override val openCompetitionFlow: Flowable<Unit>
        get() = openCompetitionProcessor

    override val openStreamFlow: Flowable<OpenStreamData>
        get() = openStreamEventProcessor

    /**
     * Review mode wins: when reviewEnabled is true, its showStreamPreview decides and the
     * streaming config's flag is ignored.
     */
    override val showPreview: Boolean
        get() {
        return if (reviewModeConfig.reviewEnabled) {
            reviewModeConfig.showStreamPreview
        } else {
            config.showPreview
        }
    }

    /**
     * Emits for every screen state, so the same banner ID can repeat.
     */
    override val streamListPromoBannerIdForStat: Flowable<String> get() =
        streamListViewStateProcessor
            .map { it.getPromoBannerId() }

    override val streamListViewState: State<StreamListScreenViewState>
        /**
         * Delivered on the UI thread, with LoadingState(false) as the value before the first
         * emission.
         */
        @Composable get() {
        return streamListViewStateProcessor
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(StreamListScreenViewState.LoadingState(false))
    }

    override fun getViewStarted(): Boolean {
        return viewStarted
    }

    override fun onCleared() {
        // Stops the timer and preload, releases both assemblers, completes every processor, then
        // drops the init subscriptions.
        super.onCleared()
        stopRequestTimer()
        stopAvaPreload()
        streamListPromoBannerViewStateAssembler.clear()
        streamSubsTopListViewStateAssembler.clear()

        loaderProcessor.onComplete()
        emptyStubProcessor.onComplete()
        openStreamEventProcessor.onComplete()
        openCompetitionProcessor.onComplete()
        streamListViewStateProcessor.onComplete()
        streamListActionsProcessor.onComplete()
        compositeDisposable.clear()
    }

    /**
     * Only stores the flag; no new state is emitted here.
     */
    override fun setIsPortraitMode(isPortrait: Boolean) {
        isPortraitOrientation = isPortrait
    }

    override fun setViewStarted(value: Boolean) {
        viewStarted = value
        // Starting restarts the refresh timer. Stopping cancels it and shows the FAB, which
        // onScroll may have hidden.
        if (value) {
            startRequestTimer()
        } else {
            stopRequestTimer()
            streamListFabScrollHandler.setFabIsShown(true)
        }
    }

    override fun stopAvaPreload() {
        avaPreloadDisposable.dispose()
    }

    /**
     * Combiner for the four flows in init. The loader and stub flags are read from processors that
     * getStreamsList updates in doOnNext, before this combiner runs for the same list.
     */
    fun getStreamListViewState(
        competitionViewState: VideoStreamCompetitionBannerViewState,
        streamList: List<StreamListItemBase>,
        streamSubsTopListViewState: SubscriptionsTopListViewState,
        streamListPromoBannerViewState: StreamListPromoBannerViewState,
    ): StreamListScreenViewState {
        return when {
            // Loading takes priority over the stub, and both take priority over data; the three
            // view-state arguments are then ignored.
            loaderProcessor.value == true -> {
                StreamListScreenViewState.LoadingState(isRefreshing = false)
            }
            emptyStubProcessor.value == true -> {
                StreamListScreenViewState.StubState(
                    isRefreshing = false,
                    photoId = defaultViewState.userInStub?.photoId ?: 0,
                    stubText = defaultViewState.emptyStubText
                )
            }
            else -> {
                // Insertion order matters. The competition banner goes in at 0 first, so the promo
                // banner's and subs list's listPosition values count it. The subs list is inserted
                // last, so its position also counts the promo banner. A listPosition past the
                // current size places the item at the end.
                val itemsWithCompetitionBanner = streamList.toMutableList()

                if (competitionViewState is VideoStreamCompetitionBannerViewState.Shown) {
                    itemsWithCompetitionBanner.add(
                        0,
                        StreamListCompetitionBannerItem(competitionViewState)
                    )
                }

                if (streamListPromoBannerViewState.isVisible) {
                    // Example: 5 streams with the banner shown give 6 items. A promo listPosition
                    // of 2 goes at index 2, giving 7 items. A subs listPosition of 10 is coerced
                    // to 7, which places it last.
                    itemsWithCompetitionBanner.add(
                        index = streamListPromoBannerViewState.listPosition
                            .coerceAtMost(itemsWithCompetitionBanner.size),
                        element = streamListPromoBannerViewState
                    )
                }

                if (streamSubsTopListViewState.isEnabled) {
                    itemsWithCompetitionBanner.add(
                        index = streamSubsTopListViewState.listPosition
                            .coerceAtMost(itemsWithCompetitionBanner.size),
                        element = streamSubsTopListViewState
                    )
                }

                StreamListScreenViewState.DataState(
                    isRefreshing = false,
                    columnCount = getColumnCount(),
                    streamList = itemsWithCompetitionBanner.toImmutableList(),
                    needScrollToTop = false,
                    previewUpdateInterval = config.refreshPreviewInterval.toLong()
                )
            }
        }
    }
}
