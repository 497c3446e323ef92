/*
 * Loads a paged daily or monthly ranking of streamers and exposes it as list view state for the
 * top-streamers screen. Each call to requestTopStreamers fetches the next page at an offset equal
 * to the number of streamer rows already held. It combines that page with the latest view state
 * and the current follows, then pushes the merged list into a BehaviorProcessor that the UI
 * observes through viewStateFlow. A trailing footer item marks that more pages exist, and its
 * absence on a non-empty list stops further requests. Subscribing from a row updates the
 * repositories, logs a statistic and redraws that row's button.
 */
package drug.vokrug.video.presentation.topstreamers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.anyTrue
import drug.vokrug.subscribeWithLogError
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import drug.vokrug.video.data.topstreamers.TopStreamersResponse
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.topstreamers.delegate.TopStreamerListItemViewState
import drug.vokrug.videostreams.IVideoStreamUseCases

@StabilityInferred(parameters = 0)
class TopStreamersListViewModel(
        private val isDaily: Boolean,
        private val streamerId: Long,
        private val streamId: Long,
        private val topStreamersRepository: ITopStreamersRepository,
        private val streamsUseCases: IVideoStreamUseCases,
        private val userUseCases: IUserUseCases,
        private val richTextInteractor: IRichTextInteractor,
        private val streamNavigator: IVideoStreamNavigator,
        private val subscriptionsRepository: ISubscriptionsRepository,
        private val withdrawalUseCase: WithdrawalUseCase
) : ViewModel(), ITopStreamersListViewModel {

    /**
     * Holds the single current state and starts as an empty, available list, so
     * getCurrentListOffset reads 0 and isEndOfTheList reads false before the first page arrives.
     */
    private val viewStateProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(TopStreamersListViewState())
    /**
     * Collects page-request subscriptions so that onCleared can drop any still running.
     */
    private val requests = io.reactivex.disposables.CompositeDisposable()
    /**
     * Source label passed with the subscribe tap statistic.
     */
    private val statSource = "top_streamers"

    init {
        // The first page is requested as soon as the model is built, at offset 0.
        requestTopStreamers()
    }

    override fun requestTopStreamers() {
        // Once the last page has arrived and there is no footer, later calls, such as from
        // scrolling to the bottom, return without a request.
        if (isEndOfTheList()) return
        val type = if (isDaily) TopStreamersRatingType.DAILY else TopStreamersRatingType.MONTHLY
        // withLatestFrom pairs the single page result with the latest state and follows list. It
        // emits only after both sources have produced a value, so a page that arrives before the
        // follows flow has emitted is dropped.
        topStreamersRepository
                .getTopStreamers(streamerId, type, getCurrentListOffset())
                .toFlowable()
                .withLatestFrom(
                        viewStateProcessor,
                        subscriptionsRepository
                                .getFollowsFlow()
                                .map { it.subsData }
                                .mapList { it.extendedUser },
                        { result, state, follows -> Triple(result, state, follows) }
                )
                .subscribeOnIO()
                .subscribeWithLogError { (result, currentViewState, follows) ->
                    // A failed response is emitted as a null state
                    viewStateProcessor.onNext(
                            result.getOrNull()?.let { response ->
                                mapToViewState(
                                        response = response,
                                        currentViewState = currentViewState,
                                        follows = follows
                                )
                            }
                    )
                }
                .also { requests.add(it) }
    }

    private fun mapToViewState(
            response: TopStreamersResponse,
            currentViewState: TopStreamersListViewState,
            follows: List<ExtendedUser>
    ): TopStreamersListViewState {
        // Only streamer rows are kept from the old list, so the previous footer is discarded and a
        // new one is appended below only if more pages remain.
        val alreadyExistingStreamers = currentViewState.streamers.filterIsInstance<TopStreamerListItemViewState>()
        // A streamer counts as followed if its id appears here or if the user use cases report a
        // subscription.
        val followIds = follows.map { it.user.userId }
        val newList = response
                .users
                .mapIndexed { index, it ->
                    val streamer = it.user
                    val buttonIconResIdWithTint = getButtonIconResIdWithTint(
                            streamerId = streamer.user.userId,
                            isFollowing = streamer.user.userId in followIds
                    )
                    // Places continue from the rows already shown: with 20 existing rows, the
                    // first item of the next page (index 0) gets place 21.
                    TopStreamerListItemViewState(
                            streamer = streamer,
                            nick = richTextInteractor.build(streamer.user.nick, IRichTextInteractor.BuildType.SMILES),
                            place = index + alreadyExistingStreamers.size + 1,
                            withdrawalEarned = withdrawalUseCase.getFormattedWithdrawal(it.score),
                            withdrawalIconImageRef = withdrawalUseCase.getWithdrawalIconImageRef(),
                            btnIconResId = buttonIconResIdWithTint.first,
                            btnIconTint = buttonIconResIdWithTint.second,
                            onButtonClick = ::subscribeOnStreamer,
                            onItemClick = ::showStreamerMiniProfile
                    )
                }
                .toMutableList<IComparableItem>()
        // The footer shows loading at the bottom and also signals to isEndOfTheList that another
        // page may be requested.
        if (response.hasMore) {
            newList.add(ListFooterDelegateViewState())
        }
        // listAvailable is false only when the old rows and the new page are both empty and no
        // footer was added.
        val list = alreadyExistingStreamers + newList
        return TopStreamersListViewState(
                streamers = alreadyExistingStreamers + newList,
                listAvailable = list.isNotEmpty()
        )
    }

    /**
     * Counts streamer rows only, so the footer never shifts the offset: with 20 rows and a footer,
     * the next request starts at 20.
     */
    private fun getCurrentListOffset(): Long {
        return viewStateProcessor
                .value
                ?.streamers
                ?.filterIsInstance<TopStreamerListItemViewState>()
                ?.size
                ?.toLong()
                ?: 0L
    }

    // The list is complete once it has items but no loading footer
    private fun isEndOfTheList(): Boolean {
        // Before any page arrives the list is empty, so this returns false and the first request
        // is allowed.
        return viewStateProcessor
                .value
                ?.streamers
                ?.let { streamers ->
                    streamers.isNotEmpty() &&
                            streamers.filterIsInstance<ListFooterDelegateViewState>().isEmpty()
                }
                ?: false
    }

    /**
     * Exposes the processor itself, so a new subscriber immediately receives the current state.
     */
    override val viewStateFlow: io.reactivex.Flowable<TopStreamersListViewState> get() {
        return viewStateProcessor
    }

    /**
     * Returns the drawable and theme attribute for a row's button. A subscribed streamer gets the
     * check icon with the quaternary label tint; anyone else gets the subscribe icon with the
     * brand tint.
     */
    private fun getButtonIconResIdWithTint(streamerId: Long, isFollowing: Boolean): Pair<Int, Int> {
        return if (
                listOf(
                        userUseCases.getSubscribed(userId = streamerId),
                        isFollowing
                ).anyTrue()
        ) {
            Pair(
                    R.drawable.ic_stream_subscribed_check,
                    R.attr.themeLabelsQuaternary
            )
        } else {
            Pair(
                    R.drawable.ic_stream_subscribe,
                    R.attr.themeTintsBrand
            )
        }
    }

    /**
     * Wired as each row's button action. It marks the streamer as subscribed in both the stream
     * use cases and the follows repository, records the tap, then redraws only that streamer's
     * row.
     */
    fun subscribeOnStreamer(streamer: ExtendedUser) {
        val streamerId = streamer.user.userId
        streamsUseCases.setSubscriptionState(streamerId, true)
        subscriptionsRepository.updateFollows(listOf(streamer))

        UnifyStatistics.clientTapSubscribeOnStreamer(
                true,
                streamId.toString(),
                streamerId.toString(),
                statSource
        )

        // Works on the state held right now; if no state is held, nothing is redrawn.
        viewStateProcessor
                .value
                ?.let { currentState ->
                    val streamers = currentState
                            .streamers
                            .map { item ->
                                if (item is TopStreamerListItemViewState && item.streamer.user.userId == streamerId) {
                                    // isFollowing is forced to true so the check icon appears at
                                    // once, without waiting for the follows flow to change.
                                    val buttonIconResIdWithTint = getButtonIconResIdWithTint(
                                            streamerId = streamerId,
                                            isFollowing = true
                                    )
                                    // All other fields are carried over from the old row, so place
                                    // and earnings stay as they were loaded.
                                    TopStreamerListItemViewState(
                                            streamer = item.streamer,
                                            nick = item.nick,
                                            place = item.place,
                                            withdrawalEarned = item.withdrawalEarned,
                                            withdrawalIconImageRef = item.withdrawalIconImageRef,
                                            btnIconResId = buttonIconResIdWithTint.first,
                                            btnIconTint = buttonIconResIdWithTint.second,
                                            onButtonClick = item.onButtonClick,
                                            onItemClick = ::showStreamerMiniProfile
                                    )
                                } else item
                            }
                    val newState = currentState.copy(
                            streamers = streamers,
                    )
                    viewStateProcessor.onNext(newState)
                }
    }

    /**
     * Opens user info for the tapped streamer within the current stream, using its own source
     * label rather than statSource.
     */
    fun showStreamerMiniProfile(
            activity: FragmentActivity,
            userId: Long
    ) {
        streamNavigator.showUserInfo(
                activity,
                userId,
                streamId,
                "streamers_top",
                true
        )
    }

    /**
     * Completing the processor ends viewStateFlow for its observers, and clearing the composite
     * disposes any page request still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        viewStateProcessor.onComplete()
        requests.clear()
    }

}
