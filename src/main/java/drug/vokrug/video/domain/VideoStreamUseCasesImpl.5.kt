/*
 * Adapts the video stream repository and stream fans use cases to the stream use case interface,
 * passing most calls straight through and adding filtering, preloading and side requests to some
 * of them. Gift lists come from the repository by receiver sex, are filtered by VIP level, and
 * each emitted list starts image preloading. Viewing actions such as join, leave, comment and like
 * first read the stream's viewing info, drop actions that do not fit its state, then send a
 * request and pass the result to handleManageStreamViewing. Background subscriptions started here
 * are added to the injected requests container rather than returned to callers.
 */
package drug.vokrug.video.domain

import drug.vokrug.Optional
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.runAfterDelay
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.TtsState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected currentUserId is used by the public last-super-like request and by the local chat
 * insert for comments; requests holds every fire-and-forget subscription this class starts.
 */
@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    private val streamsRepository: IVideoStreamRepository,
    private val streamFansUseCases: IStreamFansUseCases,
    private val resourcesLoaderUseCases: IResourceLoaderUseCases,
    private val requests: CompositeDisposable,
    @Named(NAMED_CURRENT_USER_ID) private val currentUserId: Long
) : IVideoStreamUseCases, IDestroyable {

    /**
     * switchMap drops the filtered flow built for the previous list when a new list arrives, so
     * VIP settings updates only ever filter the newest list. doOnNext starts a preload for every
     * filtered list emitted, and the Disposable it returns is not kept here.
     */
    override fun getStreamAvailableGiftsFlow(receiverSexIsMale: Boolean, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>> {
        return streamsRepository
            .getAvailableGiftsFlow(receiverSexIsMale)
            .switchMap { streamAvailableGiftList ->
                getFilteredByVipLevelGifts(streamAvailableGiftList, isVipGiftsList)
            }
            .doOnNext { streamAvailableGiftList ->
                preloadStreamGiftImages(streamAvailableGiftList.map { it.id })
            }
    }

    /**
     * For the VIP list, gifts whose vipLevel is not NONE are emitted once. Otherwise the same list
     * is re-filtered on each vipLevelSettingsLoaded emission; for example, with gifts A and B
     * where only A passes isEnoughForGift, the result is [A].
     */
    private fun getFilteredByVipLevelGifts(streamAvailableGiftList: List<StreamAvailableGift>, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>> {
        return if (isVipGiftsList) {
            Flowable.just(streamAvailableGiftList.filter { it.vipLevel != UserVipLevel.NONE })
        } else {
            resourcesLoaderUseCases.vipLevelSettingsLoaded
                .map { streamAvailableGiftList.filter { streamAvailableGift -> it.isEnoughForGift(streamAvailableGift) } }
        }
    }

    /**
     * flatMap merges instead of switching, so every sex-type emission for the stream adds another
     * gift flow while earlier ones keep running.
     */
    override fun getStreamAvailableGiftsFlow(streamId: Long, isVipGiftsList: Boolean): Flowable<List<StreamAvailableGift>> {
        return streamsRepository.getHosterPersonalSexType(streamId)
            .flatMap { getStreamAvailableGiftsFlow(it.isMale(), isVipGiftsList) }
    }

    /**
     * One getGift subscription is made per id, observed on the main thread with its result and
     * error ignored; mapNotNull leaves out null disposables before they are grouped into one.
     */
    private fun preloadStreamGiftImages(streamGiftIds: List<Long>): Disposable? {
        return compositeDisposableOf(
            streamGiftIds
                .mapNotNull { giftId ->
                    resourcesLoaderUseCases.getGift(giftId, GiftLoadSettings.DEFAULT)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeIgnoreResultAndError()
                }
        )
    }

    override fun getAvailableGiftsIfCached(): List<StreamAvailableGift> {
        return streamsRepository.getAvailableGiftsIfCached()
    }

    override fun joinStream(streamId: Long): Completable {
        return streamsRepository.joinStream(streamId)
    }

    /**
     * Fetches the stream SDP and partner links, asks the partner for an SDP answer, then listens
     * to candidates for the stream id that came with the answer. Only candidates equal to
     * "firstLoad", ignoring case, pass, and what is emitted is the partner SDP, not the candidate,
     * so the answer is emitted once for each such candidate.
     */
    override fun fetchStreamSdp(streamId: Long): Flowable<String> {
        return streamsRepository
            .fetchStreamSdp(streamId)
            .flatMap { (partnerLinks, sdp) ->
                streamsRepository.fetchPartnerStreamSdpAnswer(partnerLinks, sdp)
            }
            .flatMap { (streamId, partnerSdp) ->
                streamsRepository
                    .fetchStreamSdpCandidates(streamId)
                    .map { candidate -> Pair(partnerSdp, candidate) }
                    .map { (sdp, candidate) -> candidate.equals("firstLoad", true) to sdp }
            }.filter { (firstLoad, _) -> firstLoad }
            .map { (_, partnerSdp) -> partnerSdp }
    }

    override fun getHosterUserId(streamId: Long): Flowable<Long> {
        return streamsRepository
            .getHosterUserId(streamId)
    }

    /**
     * The best-gift errors become an empty Optional so that combineLatest keeps running after a
     * gift failure.
     * Nothing is emitted until both sources have emitted once. The pair turns into null when both
     * the gift and the super like are absent.
     */
    override fun getLastStreamBestGiftAndSuperLike(currentUserId: Long, streamId: Long): Flowable<Pair<StreamAvailableGift?, SuperLikeItem?>?> {
        // onErrorReturn ends this source after its empty value, so combineLatest keeps pairing
        // later super likes with a null gift.
        val getStreamBestGift = streamsRepository
            .getStreamBestGift(currentUserId, streamId)
            .map { Optional(it.orNull()) }
            .onErrorReturn { Optional(null) }
        val getLastStreamSuperLike = streamFansUseCases
            .getLastStreamSuperLike(currentUserId, streamId)
        // With gift null and a super like present the result is (null, like); a null super-like
        // Optional is read as no super like.
        return Flowable
            .combineLatest(getStreamBestGift, getLastStreamSuperLike) { giftOptional, superLikeOptional ->
                (giftOptional.value to superLikeOptional?.orNull())
                    .takeIf { (gift, superLike) -> gift != null || superLike != null }
            }
    }

    /**
     * Only the super like is requested here. A current user id of zero or below gives an empty
     * Flowable that completes at once; otherwise subscription happens on the main thread.
     */
    override fun requestLastGiftAndSuperLikeForStream(streamId: Long): Flowable<Pair<StreamAvailableGift?, SuperLikeItem>> {
        return when {
            currentUserId > 0 ->
                streamFansUseCases.requestLastStreamSuperLike(streamId, currentUserId)
                    .subscribeOn(AndroidSchedulers.mainThread())
            else -> Flowable.empty()
        }
    }

    /**
     * Takes the user id as a parameter instead of the injected one. It starts two separate
     * requests whose results and errors are ignored, both tracked in requests; an id of zero or
     * below starts nothing.
     */
    private fun requestLastGiftAndSuperLikeForStream(currentUserId: Long, streamId: Long) {
        if (currentUserId > 0) {
            streamsRepository
                .getStreamBestGift(currentUserId, streamId)
                .subscribeIgnoreResultAndError(disposables = requests)

            streamFansUseCases
                .requestLastStreamSuperLike(streamId, currentUserId)
                .subscribeIgnoreResultAndError(disposables = requests)
        }
    }

    override fun fetchStreamInfo(userId: Long): Flowable<StreamInfo?> {
        return streamsRepository.fetchStreamInfo(userId)
            .map { it.orNull() }
    }

    override fun listenStreamUpdates(streamId: Long): Flowable<StreamInfo> {
        // The same repository flow is returned to the caller and also subscribed here for price
        // tracking, and this internal subscription lives in requests, so it keeps running after
        // the caller disposes.
        val streamUpdates = streamsRepository.listenStreamUpdates(streamId)
        // keep the stored minimal TTS price of the stream up to date
        requests.add(
            Flowable
                .combineLatest(streamUpdates, streamsRepository.getStreamMinTtsPrice(streamId)) { streamInfo: StreamInfo, minTtsPrice: Long ->
                    streamInfo.id to minTtsPrice.coerceAtLeast(0L)
                }
                .filter { (_, minTtsPrice) -> minTtsPrice > 0L }
                .subscribeWithLogError { (id, minTtsPrice) ->
                    streamsRepository.storeStreamMinTtsPrice(id, minTtsPrice)
                }
        )
        return streamUpdates
    }

    override fun deleteStreamPartnerIceCandidates(streamId: Long) {
        streamsRepository
            .deleteStreamPartnerIceCandidates(streamId)
    }

    override fun storeStreamPartnersIceCandidate(streamId: Long, candidate: String) {
        streamsRepository
            .storeStreamPartnersIceCandidate(streamId, candidate)
    }

    override fun storeStreamPartnersIceCandidates(streamId: Long, candidates: List<String>) {
        streamsRepository
            .storeStreamPartnersIceCandidates(streamId, candidates)
    }

    override fun storeStreamAnswer(streamId: Long, sdp: String): Flowable<Long?> {
        return streamsRepository
            .storeStreamAnswer(streamId, sdp)
    }

    /**
     * The vararg array is spread again so the repository gets the same ids.
     */
    override fun markActiveStreamsViewed(vararg streamId: Long) {
        streamsRepository.markActiveStreamsViewed(*streamId)
    }

    override fun setTtsState(ttsState: TtsState) {
        streamsRepository.setTtsState(ttsState)
    }

    override fun sendVideoStreamGift(
        receiverId: Long,
        senderId: Long,
        giftId: Long,
        amount: Int,
        streamId: Long
    ): Flowable<StreamGiftResult?> {
        // Results other than Success pass through with no side effect. On Success the sender is
        // added as a fan in a separate subscription held by requests; only after that completes
        // are the stream's best gift and last super like re-requested for the sender.
        return streamsRepository.sendVideoStreamGift(receiverId, senderId, giftId, amount, streamId)
            .doOnNext { result ->
                if (result is StreamGiftResult.Success) {
                    streamFansUseCases
                        .addStreamFan(streamId, senderId)
                        .afterSuccess()
                        .andNotInMemory()
                        .doAfterComplete { requestLastGiftAndSuperLikeForStream(senderId, streamId) }
                        .subscribeIgnoreResultAndError(disposables = requests)
                }
            }
    }

    override fun getTtsState(): StateFlow<TtsState>? {
        return streamsRepository.getTtsStateFlow()
    }

    override fun getCommentPrice(commentPrice: Long): Long {
        return streamsRepository.getStreamCommentPrice(commentPrice)
    }

    override fun getCommentPricePercent(commentPrice: Long): Int {
        return streamsRepository.getStreamCommentPricePercent(commentPrice)
    }

    override fun getCommentPrice(): Long {
        return streamsRepository.getStreamCommentPrice()
    }

    override fun getCommentPricePercent(): Int {
        return streamsRepository.getStreamCommentPricePercent()
    }

    override fun observeTtsViewerBalance(): StateFlow<Long?>? {
        return streamsRepository.observeTtsViewerBalance()
    }

    /**
     * The chat flow is subscribed only after the start-watching Single succeeds; if it fails, the
     * error reaches the caller and no chat subscription is made.
     */
    override fun getViewersChatAndCommentsSocketEvents(streamId: Long): Flowable<Pair<Int, StreamChatMessage>?> {
        return streamsRepository
            .manageStreamViewingStartWatching(streamId)
            .flatMapPublisher { streamsRepository.getViewersChatMessagesFlow(streamId) }
    }

    override fun getDonationsChatSocketEvents(streamId: Long): Flowable<StreamChatMessage?> {
        return streamsRepository.getDonationsChatMessagesFlow(streamId)
    }

    override fun sendStreamChatMessage(message: String, streamId: Long, imageIds: List<Long>): Completable {
        return streamsRepository.sendStreamChatMessage(message, streamId, imageIds)
    }

    override fun manageStreamViewingCommentMaybe(streamId: Long, commentText: String, imageId: Long, imageAccessKey: Long): Maybe<ManageStreamViewingRequestResult> {
        return streamsRepository.manageStreamViewingCommentMaybe(streamId, commentText, imageId, imageAccessKey)
    }

    override fun listenStreamFlag(streamId: Long): Flowable<Boolean?> {
        return streamsRepository.listenStreamFlag(streamId)
    }

    override fun getStreamChatCommentsSocketEvents(streamId: Long): Flowable<VideoStreamServerMessage>? {
        return streamsRepository.getStreamChatSocketEvents(streamId)
    }

    override fun isCurrentUserDonator(streamId: Long): Boolean {
        return streamFansUseCases.isCurrentUserDonator(streamId)
    }

    override fun getStreamFansCalculatingVotesUserId(streamId: Long): Long {
        return streamFansUseCases.getStreamFansCalculatingVotesUserId(streamId)
    }

    override fun fetchStreamInfoForFans(userId: Long): Single<StreamInfo?> {
        return streamFansUseCases.fetchStreamInfoForFans(userId)
            .map { it.orNull() }
            .handleMaxViewersError()
    }

    override fun listenStreamUpdatesForFans(userId: Long): Flowable<StreamInfo?> {
        // The first info passes through unchanged. For each later one, the new info's disposables
        // are added to the previous info's container when that container is not disposed and
        // userId matches streamInfoCache's ownerId, so disposing the older container also disposes
        // the newer.
        return streamFansUseCases.listenStreamUpdatesForFans(userId)
            .scan {
                streamInfo, newStreamInfo ->
                // do not dispose older streams on new stream info fetching, do it manually
                streamInfo.disposables
                    .takeIf { it.isNotDisposed() && userId == streamInfoCache?.ownerId }
                    ?.add(newStreamInfo.disposables)
                newStreamInfo
            }
            .observeOn(Schedulers.io())
            .distinctUntilChanged { t1, t2 -> t1.id == t2.id && t1.state == t2.state }
            .distinctUntilChanged { t1, t2 -> t1.id == t2.id && t1.durationSeconds == t2.durationSeconds }
            .filter { it?.ownerId != null && it.id != 0L }
    }

    override fun updateFansDialogClickTime() {
        streamFansUseCases.updateFansDialogClickTime()
    }

    override fun linkTrickToCurrentStream() {
        streamsRepository.linkTrickToCurrentStream()
    }

    override fun unlinkTrickToCurrentStream() {
        streamsRepository.unlinkTrickToCurrentStream()
    }

    /**
     * Each viewing-info emission that fits the action sends a new request, and a Maybe that
     * completes empty leads to no handler call.
     */
    override fun manageStreamViewing(streamId: Long, action: ManageStreamViewingAction) {
        requests.add(
            streamsRepository.getStreamViewingInfo(streamId)
                .filter { streamViewingInfo ->
                    // the action is only sent in a viewing state where it makes sense
                    when (action) {
                        // LEAVE is sent in any state except NEED_INIT, JOIN only in NEED_INIT,
                        // WATCHING and RELOGIN_SUBSCRIBE only in RUNNING; any other action is
                        // filtered out.
                        ManageStreamViewingAction.LEAVE ->
                            streamViewingInfo.state != StreamViewingInfo.StreamViewingState.NEED_INIT
                        ManageStreamViewingAction.JOIN ->
                            streamViewingInfo.state == StreamViewingInfo.StreamViewingState.NEED_INIT
                        ManageStreamViewingAction.WATCHING,
                        ManageStreamViewingAction.RELOGIN_SUBSCRIBE ->
                            streamViewingInfo.state == StreamViewingInfo.StreamViewingState.RUNNING
                        else -> false
                    }
                }
                .flatMapMaybe { streamViewingInfo ->
                    streamsRepository
                        .manageStreamViewingMaybe(streamViewingInfo.streamId, action)
                        .map { it to streamViewingInfo }
                }
                .subscribeWithLogError { (result, info) ->
                    handleManageStreamViewing(action, result, info)
                }
        )
    }

    override fun manageStreamViewingComment(streamId: Long, text: String, ttsPrice: Long, commentPrice: Long) {
        requests.add(
            streamsRepository.getStreamViewingInfo(streamId)
                .filter { it.state == StreamViewingInfo.StreamViewingState.RUNNING }
                .flatMapMaybe { streamViewingInfo ->
                    val type = when {
                        // TTS wins over donator status: ttsPrice 50 gives TEXT_TO_SPEECH even for
                        // a donator, while ttsPrice 0 for a donator gives BY_DONATOR.
                        ttsPrice > 0L -> CommentType.TEXT_TO_SPEECH
                        streamFansUseCases.isCurrentUserDonator(streamViewingInfo.streamId) -> CommentType.BY_DONATOR
                        else -> CommentType.REGULAR
                    }
                    // the hoster's own comments are not added to the chat locally
                    if (currentUserId != getHosterUserId(streamViewingInfo.streamId).blockingFirst()) {
                        // The local message has id 0 and the current time; ttsPrice is stored with
                        // it so the chat can show the spoken comment.
                        val messages = listOf(
                            StreamChatMessage(0L, currentUserId, type, System.currentTimeMillis(), text, 0L, ttsPrice)
                        )
                        streamsRepository.insertChatMessages(streamViewingInfo.streamId, messages)
                        if (type == CommentType.TEXT_TO_SPEECH) {
                            // The TTS state is switched to SHOW_IN_CHAT 200 ms after the local
                            // message is inserted.
                            runAfterDelay(200L, TimeUnit.MILLISECONDS) {
                                streamsRepository.setTtsState(TtsState.SHOW_IN_CHAT)
                            }
                        }
                    }
                    // The server request is sent whether or not the comment was inserted locally.
                    streamsRepository
                        .manageStreamViewingCommentMaybe(streamViewingInfo.streamId, text, ttsPrice, commentPrice)
                        .map { it to streamViewingInfo }
                }
                .subscribeWithLogError { (result, info) ->
                    handleManageStreamViewing(ManageStreamViewingAction.COMMENT, result, info)
                }
        )
    }

    /**
     * Likes are sent only while viewing is RUNNING; in any other state nothing is sent and the
     * handler is not called.
     */
    override fun manageStreamViewingLike(streamId: Long, likes: Long) {
        requests.add(
            streamsRepository.getStreamViewingInfo(streamId)
                .filter { it.state == StreamViewingInfo.StreamViewingState.RUNNING }
                .flatMapMaybe { streamViewingInfo ->
                    streamsRepository
                        .manageStreamViewingLikeMaybe(streamViewingInfo.streamId, likes)
                        .map { it to streamViewingInfo }
                }
                .subscribeWithLogError { (result, info) ->
                    handleManageStreamViewing(ManageStreamViewingAction.LIKE, result, info)
                }
        )
    }

    /** Preloads gift resources: both webm animations of VIP gifts, and images and animations of all available gifts */
    private fun logAnimatedGifts(receiverSexIsMale: Boolean, isVipGiftList: Boolean) {
        // For VIP lists, both webm variants of each VIP gift are requested, one with the flag true
        // and one with false; zip emits a pair only when both have emitted.
        if (isVipGiftList) {
            requests.add(
                getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftList)
                    .flatMapIterable { list ->
                        list.filter { it.vipLevel != UserVipLevel.NONE }.map { it.id }
                    }
                    .flatMap { giftId ->
                        Flowable.zip(
                            resourcesLoaderUseCases.getAnimatedWebmGift(giftId, true),
                            resourcesLoaderUseCases.getAnimatedWebmGift(giftId, false)
                        ) { first, second -> first to second }
                    }
                    .subscribeWithLogError()
            )
        }
        // For every emitted list, images are preloaded, then only gifts with hasAnimation are
        // mapped to their animationId and each animation is loaded through flatMap.
        requests.add(
            getStreamAvailableGiftsFlow(receiverSexIsMale, isVipGiftList)
                .flatMapIterable { list ->
                    preloadStreamGiftImages(list.map { it.id })
                    list.filter { it.hasAnimation }.map { it.animationId }
                }
                .flatMap(resourcesLoaderUseCases::getAnimatedGift)
                .subscribeWithLogError()
        )
    }
}
