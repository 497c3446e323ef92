/*
 * Feeds a live stream's score-and-viewers widget. It merges the stream info, the first streamer's
 * withdrawal rate and the VIP viewers into one Compose state, and it sends tooltips out through
 * publish processors. The init block watches the moderator count and the onboarding tip configs.
 * Their results leave through showModeratorsTipFlow and onboardingTipViewState, and click handlers
 * either navigate or emit localized tooltip text. Subscriptions made in init and on clicks go into
 * one CompositeDisposable, which onCleared disposes before it completes the processors.
 */
package drug.vokrug.video.presentation.score

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import drug.vokrug.video.data.VipViewersRepository
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.ToolTipItemViewState
import drug.vokrug.videostreams.firstStreamerId

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.processors.PublishProcessor

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * streamerId is compared with the current user to decide whether the viewer is the streamer;
 * streamId keys every stream info, rating and moderator lookup.
 */
class ScoreViewersContainerViewModelImpl(
    private val vipViewersRepository: VipViewersRepository,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val userUseCases: IUserUseCases,
    private val streamerOnboardingStoriesUseCase: IStreamerOnboardingStoriesUseCase,
    moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val prefUseCases: IPrefsUseCases,
    private val streamOnboardingUseCases: IStreamOnboardingUseCases,
    private val videoStreamNavigator: IVideoStreamNavigator,
    private val streamerId: Long,
    private val streamId: Long,
    private val streamUseCases: IVideoStreamUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
    configUseCases: IConfigUseCases
) : ViewModel(), IScoreViewersContainerViewModel {

    /**
     * Owns the init subscriptions and those started by clicks, so nothing outlives onCleared.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Carries both show and hide states of onboarding tips; the UI tells them apart by the visible
     * flag.
     */
    private val onboardingTipsProcessor = PublishProcessor.create<ToolTipItemViewState>()
    /**
     * Tips currently shown; syncOnboardingTips diffs each new config list against it by
     * anchorViewId to find tips to hide.
     */
    private val showedTips = mutableListOf<ToolTipItemViewState>()
    /**
     * Read once at construction and copied into every view state.
     */
    private val limit = configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java).privateStreamViewersLimit
    override val showScoreTipFlow = PublishProcessor.create<String>()
    /**
     * Emits Pair(title, description), both already localized.
     */
    override val showModeratorsTipFlow = PublishProcessor.create<Pair<String, String>>()

    override val onboardingTipViewState = onboardingTipsProcessor

    init {
        // combineLatest waits until both flows have emitted once, then re-checks the moderators
        // tip on every change of either; the pref counter in showModeratorsTip stops it from
        // firing endlessly.
        Flowable.combineLatest(
            moderatorsUseCases.getModeratorsListFlow(streamId).map { it.size },
            moderatorsUseCases.getUserModerationEnabledFlow(),
            BiFunction { moderatorsNumber: Int, isModerationEnabled: Boolean -> Pair(moderatorsNumber, isModerationEnabled) }
        )
            .subscribe(::showModeratorsTip, ::handleThrowable)
            .storeToComposite(compositeDisposable)

        // filterList keeps only StreamOnboardingTipItemConfig items, and distinctUntilChanged
        // drops a list equal to the last one, so unchanged configs don't re-emit tips.
        streamOnboardingUseCases.getTipsFlow()
            .filterList { it is StreamOnboardingTipItemConfig }
            .distinctUntilChanged()
            .subscribe(::syncOnboardingTips, ::handleThrowable)
            .storeToComposite(compositeDisposable)
    }

    /**
     * Hides first, then shows: tips whose anchor is gone are emitted invisible, then every listed
     * item with a known anchor is emitted visible and recorded.
     */
    private fun syncOnboardingTips(list: List<StreamOnboardingTipItemConfig>) {
        // tips whose anchor is no longer in the list get hidden
        val toDelete = showedTips.filterNot { oldTip: ToolTipItemViewState ->
            list.any { newTip ->
                getAnchorId(newTip) == oldTip.anchorViewId
            }
        }
        showedTips.removeAll(toDelete)
        // The hidden copy keeps the same anchorViewId, so the UI can match it to the tip it
        // showed.
        toDelete.forEach { onboardingTipsProcessor.onNext(it.copy(visible = false)) }
        list
            .forEach { item ->
                val anchorId = getAnchorId(item)
                // Only RUBLES uses the plain title; any other score type prefers alterTitle and
                // falls back to title when it is null.
                val title = when (streamRatingUseCases.getRatingScoreType()) {
                    RatingScore.RUBLES -> item.title
                    else -> item.alterTitle ?: item.title
                }
                val description = when (streamRatingUseCases.getRatingScoreType()) {
                    RatingScore.RUBLES -> item.description
                    else -> item.alterDescription ?: item.description
                }
                // Items with no anchor are skipped entirely and are not marked as shown.
                if (anchorId != null) {
                    // The description key serves as the tip's identity here, the same key
                    // getAnchorId maps to a view.
                    streamOnboardingUseCases.markAsShow(item.description)
                    val tip = ToolTipItemViewState(anchorId, L10n.localize(title), L10n.localize(description), true)
                    onboardingTipsProcessor.onNext(tip)
                    showedTips.add(tip)
                }
            }
    }

    /**
     * Example: moderation enabled, 0 moderators, current user is the streamer, stored count 0. The
     * tip is emitted and 1 is stored; the next emission stores 2; after that 2 < 2 fails and it
     * never shows again.
     */
    private fun showModeratorsTip(result: Pair<Int, Boolean>) {
        val (moderatorsNumber, isModerationEnabled) = result
        // The count persists in prefs, so the limit holds across streams and app restarts.
        var tipsNumber = prefUseCases.get(SHOW_MODERATORS_TIP_PREF_KEY, 0)
        if (isModerationEnabled && tipsNumber < SHOW_MODERATORS_TIP_COUNT && moderatorsNumber == 0 && isStreamer()) {
            val tip = L10n.localize("stream_onboarding_tooltip_viewers_counter_moderators_description")
            val title = L10n.localize("stream_onboarding_tooltip_viewers_counter_moderators_description_title")
            showModeratorsTipFlow.onNext(Pair(title, tip))
            prefUseCases.put(SHOW_MODERATORS_TIP_PREF_KEY, ++tipsNumber)
        }
    }

    /**
     * Ties a tip's description key to the widget view it points at; unknown keys give null, which
     * hides or skips that tip.
     */
    private fun getAnchorId(item: StreamOnboardingTipItemConfig): Int? = when (item.description) {
        "stream_onboarding_tooltip_get_rubles_description" -> R.id.score_widget
        "stream_onboarding_tooltip_viewers_counter_moderators_description" -> R.id.viewers_widget
        else -> null
    }

    /**
     * Combiner for getViewState; argument order must match the flows passed to combineLatest
     * there.
     */
    private fun buildViewState(
        isPrivateStream: Boolean,
        viewersCount: String,
        rating: String,
        vipViewers: ImmutableList<VipViewerWidgetItemState>
    ) = ScoreViewersContainerViewState(
        privateStreamViewersLimit = limit,
        isStreamPrivate = isPrivateStream,
        scoreIcon = ImageSource.Reference(withdrawalUseCase.getWithdrawalIconImageRef()),
        ratingScore = rating,
        viewersCount = viewersCount,
        listItems = vipViewers
    )

    // rating of the stream's first streamer, formatted as withdrawal amount
    private fun getRatingFlow() = streamUseCases.getStreamInfoFlow(streamId)
        .map { streamInfo -> streamInfo.streamersIds }
        .filter { it.isNotEmpty() }
        .firstElement()
        .map { it.first() }
        .toFlowable()
        .flatMap(streamRatingUseCases::getWithdrawalRateFlow)
        .map(withdrawalUseCase::getFormattedWithdrawal)

    /**
     * Emits on every stream info update, turned into text for direct display.
     */
    private fun getViewersCountFlow() = streamUseCases.getStreamInfoFlow(streamId)
        .map { streamInfo -> streamInfo.viewersCount }
        .map { it.toString() }

    /**
     * take(3) runs before sorting, so the first three from the repository are shown ordered by
     * levelCode descending. For example, levels [1, 5, 3, 7] give [5, 3, 1], and the 7 is never
     * considered.
     */
    private fun getVipViewerViewStatesFlow() = vipViewersRepository.vipViewersFlow
        .map { vipViewersList ->
            vipViewersList
                .take(3)
                .sortedByDescending { it.vipLevel.levelCode }
                .map { user ->
                    VipViewerWidgetItemState(
                        ImageSource.Avatar(ImageType.AVATAR.getListRef(user.photoId), user.nick),
                        user.vipLevel
                    )
                }
                .toImmutableList()
        }

    // stream type 1 is a private stream
    private fun isStreamPrivateFlow() = streamUseCases.getStreamInfoFlow(streamId)
        .map { streamInfo -> streamInfo.type == 1L }

    @Composable
    override fun getViewState(): State<ScoreViewersContainerViewState> {
        // No state is produced until all four flows have emitted, so the initial state stays until
        // the stream's streamer list is non-empty and a withdrawal rate arrives; the rating flow
        // locks onto the first streamer seen and ignores later streamer changes.
        return Flowable
            .combineLatest(
                isStreamPrivateFlow(),
                getViewersCountFlow(),
                getRatingFlow(),
                getVipViewerViewStatesFlow(),
                remember(this) {
                    // remember(this) keeps the same combiner instance across recompositions.
                    Function4<Boolean, String, String, ImmutableList<VipViewerWidgetItemState>, ScoreViewersContainerViewState>(
                        ::buildViewState
                    )
                }
            )
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(initial = ScoreViewersContainerViewState.initial())
    }

    /**
     * Clears the VIP viewers held by the repository so the next stream starts empty, then stops
     * subscriptions and completes the processors so their collectors finish.
     */
    public override fun onCleared() {
        vipViewersRepository.setVipViewers(emptyList())
        compositeDisposable.dispose()
        onboardingTipsProcessor.onComplete()
        showScoreTipFlow.onComplete()
        showModeratorsTipFlow.onComplete()
    }

    /**
     * An empty Maybe becomes an empty list, so navigation still happens with both user ids 0.
     */
    override fun onViewersWidgetClick(activity: FragmentActivity) {
        compositeDisposable.add(
            streamUseCases.getStreamPaidRatingListMaybe(streamId)
                .switchIfEmpty(Maybe.just(emptyList()))
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { paidRating ->
                        val leftMostElementUserId = paidRating.firstOrNull { it.giftId != null }?.userId ?: 0L
                        // Example: [A with giftId 5, B with null giftId] gives left A and right B.
                        // Note that navigateToViewers receives the right one first, as userId1.
                        val rightMostElementUserId = paidRating.firstOrNull { it.giftId == null }?.userId ?: 0L
                        // Stream info is fetched only to get firstStreamerId for navigation.
                        withStreamInfo(streamId) { streamInfo ->
                            navigateToViewers(activity, rightMostElementUserId, leftMostElementUserId, streamInfo)
                        }
                    },
                    ::handleThrowable
                )
        )
    }

    /**
     * Non-streamers open the top streamers sheet with source "StreamWatching"; the streamer
     * instead gets a tooltip whose key depends on the rating score type.
     */
    override fun onWithdrawalClick(activity: FragmentActivity) {
        if (!isStreamer()) {
            videoStreamNavigator.showTopStreamersBottomSheet(activity, streamerId, streamId, "StreamWatching")
            return
        }
        val string = when(streamRatingUseCases.getRatingScoreType()) {
            RatingScore.RUBLES -> "withdrawal_stream_rating_streamer_cash_tooltip"
            else -> "withdrawal_stream_rating_streamer_info"
        }
        showScoreTipFlow.onNext(L10n.localize(string))
    }

    /**
     * Evaluated on each call, so it follows whoever is the current user at that time.
     */
    private fun isStreamer(): Boolean = userUseCases.isCurrentUser(streamerId)

    /**
     * Uses firstStreamerId from the stream info rather than the constructor's streamerId.
     */
    private fun navigateToViewers(activity: FragmentActivity, userId1: Long, userId2: Long, streamInfo: StreamInfo) {
        videoStreamNavigator.showViewers(activity, streamId, streamInfo.firstStreamerId, userId1, userId2)
    }

    /**
     * take(1) runs the callback once; a streamId of 0 skips the lookup, and the callback then
     * never runs.
     */
    private fun withStreamInfo(streamId: Long, onEachStreamInfo: (it: StreamInfo) -> Unit) {
        if (streamId == 0L) return
        // Added to the composite so the lookup is cancelled if the view model is cleared before it
        // arrives.
        compositeDisposable.add(
            streamUseCases.getStreamInfoFlow(streamId)
                .take(1)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe(onEachStreamInfo, ::handleThrowable)
        )
    }

    /**
     * Localized again on every read.
     */
    override val streamerOnboardingTooltipText: String
        get() = L10n.localize("streaming_hints_tooltip")

    override fun setOnboardingTooltipShown() {
        streamerOnboardingStoriesUseCase.setOnboardingTooltipShownPref()
    }

    companion object {
        /**
         * Pref key that counts how often the moderators tip has been shown.
         */
        private const val SHOW_MODERATORS_TIP_PREF_KEY = "show_moderators_tip_on_ban_viewer_counter"
        /**
         * Maximum number of moderators tip shows.
         */
        private const val SHOW_MODERATORS_TIP_COUNT = 2
    }
}
