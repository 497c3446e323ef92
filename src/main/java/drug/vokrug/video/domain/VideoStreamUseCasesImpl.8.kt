package drug.vokrug.video.domain

import com.lannetia.subscriptions.domain.ISubscriptionsRepository

import drug.vokrug.RequestResult
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.server.PaidAnswer
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamSubscriptionState
import drug.vokrug.video.data.server.StreamsListRequestResult
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.VideoStreamPaid

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val streamingGiftStatsUseCases: IStreamingGiftStatsUseCases,
    private val subscriptionsRepository: ISubscriptionsRepository
) : IVideoStreamUseCases, IDestroyable {

    private val requests = CompositeDisposable()

    private fun requestStreamInfo(streamId: Long) {
        streamsRepository.requestStreamMaybe(streamId)
            .subscribeWithLogError(requests) { onStreamInfoRequestResult(streamId, it) }
            .also { requests.add(it) }
    }

    private fun sendStreamGift(
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        offerId: Long?,
        isFromVipTab: Boolean
    ): Maybe<IPurchaseExecutor.AnswerType> {
        // Read before the request is sent, so the statistic records the offer type the gift was
        // sent under rather than whatever it is after the purchase.
        val offerTypeBeforeSent = streamingGiftStatsUseCases.getStatOfferType(gift)
        return streamsRepository.sendGiftMaybe(
            streamId = streamId,
            userId = userId,
            giftId = gift.id,
            offerId = offerId
        )
            .doOnSuccess {
                // The balance is stored for every answer, failed ones included, before the result
                // is checked.
                balanceRepository.storeBalance(balance = it.balance)
                // Purchase statistics are counted only for SUCCESS answers.
                if (it.result == IPurchaseExecutor.AnswerType.SUCCESS) {
                    streamingGiftStatsUseCases.streamGiftBought(
                        gift = gift,
                        giftOfferType = offerTypeBeforeSent,
                        streamId = streamId,
                        userId = userId,
                        statSource = statSource,
                        isVipTab = isFromVipTab
                    )
                }
            }
            .map(PaidAnswer::result)
            .onErrorReturn { IPurchaseExecutor.AnswerType.UNKNOWN_ERROR }
    }

    private fun sendStreamVote(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String,
        offerId: Long?
    ): Maybe<IPurchaseExecutor.AnswerType> =
        streamsRepository.sendVoteMaybe(
            userId = userId,
            streamerId = streamId,
            currency = superLikeCurrency,
            offerId = offerId
        )
            .doOnSuccess {
                // As with gifts, the returned balance is stored whatever the result.
                balanceRepository.storeBalance(balance = it.balance)
                if (it.result == IPurchaseExecutor.AnswerType.SUCCESS) {
                    // Only the coins currency counts as a vote; any other currency value is
                    // counted as a super like.
                    if (superLikeCurrency == VideoStreamPaid.Currency.COINS.value) {
                        UnifyStatistics.clientStreamVoteBought(
                            streamId = streamId.toString(),
                            userId = userId.toString(),
                            source = statSource
                        )
                    } else {
                        UnifyStatistics.clientStreamSuperLikeBought(
                            streamId = streamId.toString(),
                            userId = userId.toString(),
                            source = statSource
                        )
                    }
                }
            }
            .map(PaidAnswer::result)
            .onErrorReturn {
                IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
            }

    override fun setStreamingController(value: zennonia.controller.StreamingController?) =
        streamsRepository.setStreamingControllerInstance(value)

    companion object {

        private const val LIST_LIMIT = 100L

        private val DEFAULT_DISTANCE_INFO = StreamListDistanceInfo(46.4666691, 30.7000008)

        // True when the server reports more or when the list is being reset.
        private fun Boolean.hasMoreOrReset(reset: Boolean) = this || reset

        private fun StreamsListRequestResult.handleStreamListResult(
            impl: VideoStreamUseCasesImpl,
            type: StreamListType,
            currentList: List<Long>
        ) {
            if (requestResult == RequestResult.SUCCESS) {
                impl.userUseCases.setSharedUsersFromExtendedUsers(users)
                impl.preloadPreviews(authList)
                val newList =
                    ArrayList<Long>()
                    .also { newList ->
                    newList.addAll(currentList)
                    // Keeps the current order and appends only ids not already present. For
                    // example, current [1, 2] and page [2, 3] give [1, 2, 3]. The list grew, so
                    // hasMore comes from the server.
                    for (item in streamsList.list) {
                        if (newList.contains(item.id).not()) {
                            newList.add(item.id)
                        }
                    }
                }
                // Only new streams can mean there is more to load
                val hasMore =
                    if (newList.size > currentList.size) {
                        streamsList.hasMore
                    } else {
                        false
                    }
                impl.streamsRepository.setStreamListHasMore(type, hasMore)
                // Stored only when present; the next REGION request pages from this location.
                distanceInfo?.let { impl.streamsRepository.storeLastDistanceInfo(it) }
                impl.streamsRepository.insertStreamsList(
                    streamListType = type,
                    currentList = newList,
                    renewList = streamsList.list,
                    authList = authList
                )
            } else if (requestResult == RequestResult.ERROR) {
                // An ERROR result stops paging. Any other non-success result leaves the list and
                // its flag untouched.
                impl.streamsRepository.setStreamListHasMore(type, false)
            }
        }

        private fun StreamSubscriptionState.isSubscriptionSuccessful() = requestResult == RequestResult.SUCCESS

        private fun VideoStreamUseCasesImpl.onStreamInfoRequestResult(
            streamId: Long,
            streamInfoRequestResult: StreamInfoRequestResult
        ) {
            val streamInfo = streamInfoRequestResult.streamInfo
            if (streamInfoRequestResult.requestResult == RequestResult.SUCCESS) {
                streamInfoRequestResult.streamersList?.let { userUseCases.setSharedUsersFromUsers(it) }
                if (streamInfo != null) {
                    streamsRepository.updateStreamInfo(streamInfo)
                }
                // A successful answer with neither stream info nor a streamers list marks the
                // stream as finished.
                if (streamInfo == null && streamInfoRequestResult.streamersList == null) {
                    streamsRepository.addFinishedStreamId(streamId)
                }
            }
        }

        private fun VideoStreamUseCasesImpl.applySubscriptionState(userId: Long, isSubscribed: Boolean?) {
            // isSubscribed must be non-null here; a null value throws before any state is changed.
            userUseCases.setSubscribeState(userId, isSubscribed!!, true)
            // Failures while updating follows are swallowed, so the subscribe state set above
            // stays even if this part fails.
            runCatching {
                val extendedUser = userUseCases.getExtendedUser(userId)
                if (isSubscribed) {
                    subscriptionsRepository.updateFollows(follows = listOf(element = extendedUser))
                } else {
                    subscriptionsRepository.deleteFollow(userId = userId)
                }
            }
        }

        private fun VideoStreamUseCasesImpl.streamListFlowForHasMore(
            reset: Boolean,
            type: StreamListType,
            hasMore: Boolean
        ): Maybe<Pair<StreamsListRequestResult, List<Long>>> =
            getCurrentStreamsList(reset, type)
                .flatMap { currentList ->
                    streamListRequestFlow(
                        type = type,
                        impl = this,
                        currentList = currentList
                    )
                }

        private fun streamListRequestFlow(type: StreamListType, impl: VideoStreamUseCasesImpl, currentList: List<Long>): Maybe<Pair<StreamsListRequestResult, List<Long>>> {
            // The region list is paged by location, the others by offset
            val streamListMaybe =
                if (type == StreamListType.REGION) {
                    // Without a stored location, the request uses the fixed default coordinates.
                    val distanceInfo = impl.streamsRepository.lastDistanceInfo ?: DEFAULT_DISTANCE_INFO
                    impl.streamsRepository.requestStreamListMaybe(
                        streamListType = type,
                        limit = LIST_LIMIT,
                        location = distanceInfo
                    )
                } else {
                    impl.streamsRepository.requestStreamListMaybe(
                        streamListType = type,
                        limit = LIST_LIMIT,
                        offset = currentList.size.toLong()
                    )
                }
            // The result is paired with the list it was requested against, so the merge uses that
            // same base list.
            return streamListMaybe
                .map { pairWithCurrentList(it, currentList) }
        }

        private fun pairWithCurrentList(result: StreamsListRequestResult, currentList: List<Long>): Pair<StreamsListRequestResult, List<Long>> {
            return Pair(result, currentList)
        }

        private fun VideoStreamUseCasesImpl.handleStreamListResult(type: StreamListType, pair: Pair<StreamsListRequestResult, List<Long>>) {
            val (result, currentList) = pair
            result.handleStreamListResult(impl = this, type = type, currentList = currentList)
        }
    }
}
