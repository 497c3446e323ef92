/*
 * Builds, for each profile period, a live list of rows for the current user's fans. Each row
 * combines donor ratings with the friendship requests sent from this screen. Construction starts
 * one load and one subscription per period, and each subscription pushes its lists into that
 * period's BehaviorProcessor. getAdapterItems joins that processor with the sent-requests
 * processor. onCloseToListEnd asks for more entries, sendFriendship updates the sent list so rows
 * re-render, and onCleared releases the subscriptions.
 */
package drug.vokrug.profile.presentation.fans

import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.filterIsTrue
import drug.vokrug.profile.R
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor

class FansListPageViewModelImpl(
    private val friendsUseCases: IFriendsUseCases,
    private val streamFansUseCases: IStreamFansUseCases,
    private val userUseCases: IUserUseCases,
    private val richTextInteractor: IRichTextInteractor,
    streamRatingUseCases: IStreamRatingUseCases
) : ViewModel(), IFansListPageViewModel {

    /**
     * Read once at construction; every period loaded in init uses this id.
     */
    private val streamerId: Long = userUseCases.getCurrentUserId()

    /**
     * One processor per period in FansPeriodType.profileTypes; each replays its latest list to
     * every new subscriber of getAdapterItems.
     */
    private val ratingItemsProcessors: Map<FansPeriodType, BehaviorProcessor<List<FansRating.StreamerFansRating>>> =
        FansPeriodType.profileTypes.associateWith { BehaviorProcessor.create() }

    /**
     * Starts as an empty list so combineLatest can emit as soon as ratings arrive, and so value is
     * non-null in sendFriendship.
     */
    private val friendshipRequestedUserIdsProcessor = BehaviorProcessor.createDefault<List<Long>>(listOf())

    /**
     * Declared before the init block so it already exists when init adds the per-period
     * subscriptions to it.
     */
    private val ratingDisposables = CompositeDisposable()

    init {
        FansPeriodType.profileTypes.forEach { getDonatorsForStreamer(it) }
    }

    // Initialized after the init block, so the subscriptions made there are not kept here
    var loadRatingDisposable: Disposable = Disposables.disposed()
    var hasMoreDisposable: Disposable = Disposables.disposed()

    private val scoreType = streamRatingUseCases.getRatingScoreType()

    private fun buildAdapterItems(
        ratingItems: List<FansRating.StreamerFansRating>,
        sentRequests: List<Long>
    ): List<FansListDelegate.ViewState> {
        return ratingItems.mapNotNull { rating ->
            val user = userUseCases.getSharedUser(rating.userId)
            // Deleted users are dropped from the list rather than shown.
            if (user.deleted) return@mapNotNull null

            // Hides the request action if it was sent from this screen, if the user is already a
            // friend, or if a request is already recorded as sent.
            val canSendRequest = !sentRequests.contains(rating.userId) && !friendsUseCases.isFriend(rating.userId) &&
                    !friendsUseCases.isFriendshipRequestSent(rating.userId)
            val richText = richTextInteractor.build(user.nick, IRichTextInteractor.BuildType.SMILES)
            FansListDelegate.ViewState(user, richText, rating.diamonds.toInt(), canSendRequest)
        }
    }

    private fun getDonatorsForStreamer(periodType: FansPeriodType) {
        streamFansUseCases.loadDonatorsForStreamer(streamerId, true, periodType, true)
        // A period outside profileTypes still gets the load request but no subscription.
        val processor = ratingItemsProcessors[periodType] ?: return
        loadRatingDisposable = streamFansUseCases.getDonatorsListForStreamer(streamerId, periodType)
            .subscribeOnIO()
            .subscribeWithLogError(processor::onNext)
        ratingDisposables.add(loadRatingDisposable)
    }

    override fun getAdapterItems(periodType: FansPeriodType): Flowable<List<FansListDelegate.ViewState>> {
        val fansProcessor = ratingItemsProcessors[periodType]
        // Re-runs buildAdapterItems whenever either the ratings or the sent-request list changes.
        return Flowable.combineLatest(fansProcessor, friendshipRequestedUserIdsProcessor) { ratingItems, sentRequests ->
            buildAdapterItems(ratingItems, sentRequests)
        }
    }

    override fun getWithdrawalStubImageResId(): Int {
        // RUBLES selects one banner; every other score type shares the other.
        return when (scoreType) {
            RatingScore.RUBLES -> R.drawable.ic_streamer_withdrawal_banner
            else -> R.drawable.ic_streamer_withdrawal_rating_banner
        }
    }

    override fun getWithdrawalStubText(): String {
        return when (scoreType) {
            RatingScore.RUBLES -> L10n.localize("fans_streamer_empty_list_text_withdrawal")
            else -> L10n.localize("fans_streamer_empty_list_text_no_withdrawal")
        }
    }

    override fun onCleared() {
        loadRatingDisposable.dispose()
        ratingDisposables.dispose()
        hasMoreDisposable.dispose()
    }

    override fun onCloseToListEnd(periodType: FansPeriodType) {
        val streamerId = userUseCases.getCurrentUserId()
        hasMoreDisposable =
            streamFansUseCases.hasMoreForStreamer(streamerId, periodType)
                .filterIsTrue()
                .subscribeOnIO()
                .subscribeWithLogError {
                    streamFansUseCases.loadDonatorsForStreamer(streamerId, false, periodType, true)
                }
    }

    override fun sendFriendship(userId: Long, periodType: FansPeriodType) {
        friendsUseCases.tryAddToFriends(userId, "menu.fan_list.${periodType.statText}")
        // Prepends the id, so [5] becomes [7, 5] after sending to user 7; the new emission
        // rebuilds the rows of every page.
        val newSent = listOf(userId) + friendshipRequestedUserIdsProcessor.value!!
        friendshipRequestedUserIdsProcessor.onNext(newSent)
    }
}
