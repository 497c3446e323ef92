/*
 * Maps domain stream models to Room entities and back, and wraps the stream DAOs in RxJava. Most
 * writes go through runOnIo: it queues fire-and-forget blocks on one background thread, so they
 * run one at a time in call order. Reads subscribe on a five-thread pool and map entities back to
 * domain types, often after distinctUntilChanged. A few settings live in preferences, and the
 * subscriber count before a stream is kept only in memory.
 */
package drug.vokrug.video.data.local

import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamFeature
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.annotations.UserScope
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamListElement
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Chat messages are stored under the given streamId, with the comment type kept as its value.
 */
private fun StreamChatMessage.toEntity(streamId: Long): StreamChatMessageEntity {
    return StreamChatMessageEntity(
        streamId,
        userId,
        text,
        commentType.value,
        time,
        ttsId,
        diamondAmount = diamondAmount
    )
}

/**
 * A stored commentType that matches no CommentType value is read back as REGULAR.
 */
fun StreamChatMessageEntity.toStreamChatMessage(): StreamChatMessage {
    return StreamChatMessage(
        id,
        userId,
        CommentType.values().firstOrNull { it.value == commentType } ?: CommentType.REGULAR,
        time,
        text,
        ttsId,
        diamondAmount
    )
}

/**
 * Copies the three hoster fields one to one; toEntity below is the exact reverse.
 */
fun StreamHosterInfoEntity.toStreamHosterInfo(): StreamHosterInfo {
    return StreamHosterInfo(
        id,
        commentBlocked,
        withdrawalRate
    )
}

private fun StreamHosterInfo.toEntity(): StreamHosterInfoEntity {
    return StreamHosterInfoEntity(
        id,
        commentBlocked,
        withdrawalRate
    )
}

/**
 * Stores the message type as its value under the given streamId.
 */
private fun StreamInfoMessage.toEntity(streamId: Long): StreamInfoMessageEntity {
    return StreamInfoMessageEntity(
        streamId,
        userId,
        type.value,
        time
    )
}

/**
 * Unknown stored type values fall back to JOIN, and the stream id is not carried into the domain
 * message.
 */
fun StreamInfoMessageEntity.toStreamInfoMessage(): StreamInfoMessage {
    return StreamInfoMessage(
        StreamInfoMessage.Type.values().firstOrNull { it.value == type } ?: StreamInfoMessage.Type.JOIN,
        userId,
        time
    )
}

/**
 * Auth is copied field for field, id, uuid and token, in both directions.
 */
private fun StreamAuth.toEntity(): StreamAuthEntity {
    return StreamAuthEntity(
        id,
        uuid,
        token
    )
}

fun StreamAuthEntity.toStreamAuth(): StreamAuth {
    return StreamAuth(
        id,
        uuid,
        token
    )
}

/**
 * The set of streamer ids is stored as a list, and the feature is stored as its code.
 */
private fun StreamInfo.toEntity(): StreamInfoEntity {
    return StreamInfoEntity(
        id,
        viewersCount,
        likesCount,
        superLikesCount,
        presentsCount,
        state,
        type,
        start,
        stop,
        earnedCoins,
        earnedWithdrawal,
        voteCoinsCount,
        superLikeDiamondsCount,
        streamersIds.toList(),
        category,
        streamFeature.code
    )
}

/**
 * The stored list is turned back into a set, so duplicate ids collapse; the feature code is
 * resolved through StreamFeature.getByCode.
 */
fun StreamInfoEntity.toStreamInfo(): StreamInfo {
    return StreamInfo(
        id,
        viewersCount,
        likesCount,
        superLikesCount,
        presentsCount,
        state,
        type,
        start,
        stop,
        earnedCoins,
        earnedWithdrawal,
        superLikeCoinsCount,
        superLikeDiamondsCount,
        streamersIds.toSet(),
        category = category,
        streamFeature = StreamFeature.getByCode(streamFeature)
    )
}

/**
 * A null giftId is stored as 0, and paid type and currency are stored as their values.
 */
private fun VideoStreamPaid.toEntity(streamId: Long): StreamPaidEntity {
    return StreamPaidEntity(
        streamId,
        userId,
        nick,
        giftId ?: 0,
        time,
        paidType = type.value,
        priceType = currency.value,
        animationId = animationId,
        source = source,
        isVipGift = isVipGift
    )
}

// Rating type is 1 for gift entries and 0 otherwise
internal fun VideoStreamPaid.toRatingEntity(streamId: Long): StreamPaidRatingEntity {
    // Since type is the primary key, every gift entry maps to key 1 and every non-gift entry to
    // key 0, whatever the stream or user.
    return StreamPaidRatingEntity(
        if (giftId != null) 1 else 0,
        streamId,
        userId,
        giftId ?: 0
    )
}

/**
 * Same mapping as toRatingEntity, but taken from a rating element instead of a paid event.
 */
private fun VideoStreamPaidRatingElement.toEntity(streamId: Long): StreamPaidRatingEntity {
    return StreamPaidRatingEntity(
        if (giftId != null) 1 else 0,
        streamId,
        userId,
        giftId ?: 0
    )
}

/**
 * Undoes the 0 default: a stored giftId of 0 always comes back as null.
 */
fun StreamPaidRatingEntity.toVideoStreamPaidRating(): VideoStreamPaidRatingElement {
    return VideoStreamPaidRatingElement(
        userId,
        if (giftId == 0L) null else giftId
    )
}

/**
 * Unknown stored codes fall back to SUPER_LIKE for the type and COINS for the currency.
 */
internal fun StreamPaidEntity.toVideoStreamPaid(): VideoStreamPaid {
    return VideoStreamPaid(
        userId,
        nick,
        if (giftId == 0L) null else giftId,
        time,
        VideoStreamPaid.Type.values().firstOrNull { it.value == paidType } ?: VideoStreamPaid.Type.SUPER_LIKE,
        VideoStreamPaid.Currency.values().firstOrNull { it.value == priceType } ?: VideoStreamPaid.Currency.COINS,
        animationId,
        source,
        isVipGift
    )
}

@UserScope
class VideoStreamsLocalDataSource(
    private val streamInfoDao: StreamInfoDao,
    private val streamChatDao: StreamChatDao,
    private val streamInfoMessageDao: StreamInfoMessagesDao,
    private val hosterInfoDao: StreamHosterInfoDao,
    private val authDao: StreamAuthDao,
    private val paidDao: StreamPaidDao,
    private val paidRatingDao: StreamPaidRatingDao,
    private val streamsListDao: StreamsListDao,
    private val streamAvailableGiftsDao: StreamAvailableGiftsDao,
    private val streamGiftListDao: StreamGiftListDao,
    private val prefs: IPrefsUseCases,
) {

    /**
     * Having one thread makes runOnIo blocks run strictly in submission order; for example, a
     * dropChat queued before insertChatMessages always clears the chat first.
     */
    private val singleScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Read pipelines subscribe here, so up to THREADS_COUNT queries can run at once.
     */
    private val poolSchedulers = Schedulers.from(Executors.newFixedThreadPool(THREADS_COUNT))

    /**
     * Held only in memory, so the value is lost when this user-scoped instance is recreated.
     */
    private var subscribersCountBeforeStream = 0L

    /**
     * Returns nothing, so callers cannot wait for the block or see its failure; errors go to
     * subscribeWithLogError.
     */
    private fun runOnIo(block: () -> Unit) {
        Completable.fromAction(block)
            .subscribeOn(singleScheduler)
            .subscribeWithLogError()
    }

    fun deletePaidsForStream(streamId: Long) = runOnIo { paidDao.deleteForStream(streamId) }

    fun deleteStreamsList(type: StreamListType) = runOnIo { streamsListDao.deleteAllForType(type.type) }

    /**
     * Both deletes share one queued block but are separate DAO calls, not one transaction.
     */
    fun dropChat(streamId: Long) = runOnIo {
        streamInfoMessageDao.deleteForStream(streamId)
        streamChatDao.deleteForStream(streamId)
    }

    /**
     * The entity-to-domain mapping also runs on the pool, not on the subscriber's thread.
     */
    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>> =
        streamChatDao
            .getListFlow(streamId)
            .mapList { it.toStreamChatMessage() }
            .subscribeOn(poolSchedulers)

    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>> =
        streamInfoMessageDao.getListFlow(streamId)
            .mapList { it.toStreamInfoMessage() }
            .subscribeOn(poolSchedulers)

    /**
     * Reads false when the flag was never set.
     */
    fun getShowStreamGiftIds() = prefs.get(SHOW_STREAM_GIFT_IDS, false)

    /**
     * distinctUntilChanged compares entities before mapping, so writes that leave this row equal
     * do not emit again.
     */
    fun getStreamAuthFlow(id: Long): Flowable<StreamAuth> =
        authDao.getStreamAuthFlow(id)
            .subscribeOn(poolSchedulers)
            .distinctUntilChanged()
            .map { it.toStreamAuth() }

    /**
     * Same as getStreamAuthFlow for several ids; a whole list is suppressed only when it equals
     * the previous one.
     */
    fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>> =
        authDao.getStreamAuthListFlow(list)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)
            .mapList { it.toStreamAuth() }

    fun getStreamAuthMaybe(id: Long): Maybe<StreamAuth> =
        authDao.getStreamAuthMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamAuth() }

    /**
     * Counts the gift ids stored for this sex/VIP pair. Any error, including Room's empty-result
     * error when no list row exists, becomes 0.
     */
    fun getStreamAvailableGiftsCount(
        receiverSexIsMale: Boolean,
        isVipTypeEnabled: Boolean
    ): Single<Int> {
        return streamGiftListDao
            .getStreamGiftsByType(receiverSexIsMale, isVipTypeEnabled)
            .map { it.giftIdList.size }
            .onErrorReturn { 0 }
            .subscribeOn(poolSchedulers)
    }

    /**
     * combineLatest waits until both sources have emitted. After that, each emission looks up
     * every gift id separately and zips the results in list order. A failing lookup fails the zip
     * and therefore the returned stream, and flatMap lets results of overlapping emissions arrive
     * out of order.
     */
    fun getStreamAvailableGiftsFlow(
        receiverSexIsMale: Boolean,
        isVipGiftsList: Boolean
    ): Flowable<List<StreamAvailableGiftEntity>> {
        // the gift list is re-read whenever the available gifts table changes
        return Flowable.combineLatest(
            streamGiftListDao.getStreamGiftsByTypeFlowable(receiverSexIsMale, isVipGiftsList),
            streamAvailableGiftsDao.getStreamAvailableGiftsFlow()
        ) { giftListByType, _ -> giftListByType }
            .flatMap { giftListByType ->
                Single.zip(
                    giftListByType.giftIdList.map { streamAvailableGiftsDao.getStreamAvailableGiftSingle(it) }
                ) { items -> items.map { it as StreamAvailableGiftEntity } }
                    .toFlowable()
            }
            .subscribeOn(poolSchedulers)
    }

    /**
     * Turns the row count into existence: a count of 0 gives false, and 1 or more gives true.
     */
    fun getStreamExistSingle(id: Long): Single<Boolean> =
        streamInfoDao.getStreamInfoCountSingle(id)
            .subscribeOn(poolSchedulers)
            .map { it > 0 }

    /**
     * Reads 0 when no counter was saved.
     */
    fun getStreamGiftsCounter(): Long = prefs.get(COUNTER_PREFS_KEY, 0L).toLong()

    fun getStreamHosterInfoFlow(id: Long): Flowable<StreamHosterInfo> =
        hosterInfoDao.getStreamHosterInfoFlow(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamHosterInfo() }

    fun getStreamHosterInfoMaybe(id: Long): Maybe<StreamHosterInfo> =
        hosterInfoDao.getStreamHosterInfoMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamHosterInfo() }

    /**
     * Returns only the stream ids of this type's list rows, in the order the query returns them.
     */
    fun getStreamIdsListMaybe(type: StreamListType): Maybe<List<Long>> =
        streamsListDao.getListMaybe(type.type)
            .mapList { it.streamId }
            .subscribeOn(poolSchedulers)

    fun getStreamInfoFlow(id: Long): Flowable<StreamInfo> =
        streamInfoDao.getStreamInfoFlow(id)
            .subscribeOn(poolSchedulers)
            .distinctUntilChanged()
            .map { it.toStreamInfo() }

    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>> =
        streamInfoDao.getStreamInfoListFlow(list)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)
            .mapList { it.toStreamInfo() }

    fun getStreamInfoMaybe(id: Long): Maybe<StreamInfo> =
        streamInfoDao.getStreamInfoMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamInfo() }

    /**
     * Without distinctUntilChanged, every change to the underlying table re-emits the whole mapped
     * list.
     */
    fun getStreamPaidList(streamId: Long): Flowable<List<VideoStreamPaid>> {
        return paidDao.getListForStreamFlow(streamId)
            .map { list -> list.map { it.toVideoStreamPaid() } }
            .subscribeOn(poolSchedulers)

    }

    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>> {
        return paidRatingDao.getPaidRating(streamId).mapList { it.toVideoStreamPaidRating() }
            .subscribeOn(poolSchedulers)
    }

    fun getStreamsInfoListFlow(): Flowable<List<StreamInfo>> =
        streamInfoDao.getStreamsInfoListFlow()
            .subscribeOn(poolSchedulers)
            .mapList { it.toStreamInfo() }

    /**
     * The DAO already returns joined StreamListElement rows, so no mapping is needed.
     */
    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>> =
        streamsListDao.getStreamsList(type.type)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)

    fun getSubscribersBeforeStream() = subscribersCountBeforeStream

    fun insert(streamInfo: StreamInfo) = runOnIo { streamInfoDao.insert(streamInfo.toEntity()) }

    fun insertAllAuth(streamsAuth: List<StreamAuth>) =
        runOnIo { authDao.insertAll(streamsAuth.map { it.toEntity() }) }

    /**
     * An empty list completes at once and leaves the stored list for this sex/VIP pair untouched.
     * Otherwise, unlike runOnIo, nothing is written until the returned Completable is subscribed.
     */
    fun insertAllStreamAvailableGifts(
        gifts: List<StreamAvailableGift>,
        receiverSexIsMale: Boolean,
        isVipTypeEnabled: Boolean
    ): Completable = if (gifts.isEmpty()) {
        Completable.complete()
    } else {
        gifts.map { it.toStreamAvailableGiftEntity(it.id) }
            .let { insertGiftEntitiesCompletable(it, receiverSexIsMale, isVipTypeEnabled) }
            .subscribeOn(poolSchedulers)
    }

    fun insertAllStreams(streamsInfo: List<StreamInfo>) =
        runOnIo { streamInfoDao.insertAll(streamsInfo.map { it.toEntity() }) }

    fun insertChatMessage(streamId: Long, message: StreamChatMessage) =
        runOnIo { streamChatDao.insert(message.toEntity(streamId)) }

    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) =
        runOnIo { streamChatDao.insertAll(list.map { it.toEntity(streamId) }) }

    /**
     * Runs on the caller's thread, so Room rejects it on the main thread unless the database was
     * built to allow that.
     */
    fun insertOrUpdateGift(gift: StreamAvailableGift) {
        streamAvailableGiftsDao.insert(gift.toStreamAvailableGiftEntity(gift.id))
    }

    /**
     * Chat and info messages for one stream go to the DAO in a single call.
     */
    fun insertStreamMessages(streamId: Long, messages: List<StreamChatMessage>, list: List<StreamInfoMessage>) =
        runOnIo {
            streamChatDao.insertChatAndInfoMessages(
                messages.map { it.toEntity(streamId) },
                list.map { it.toEntity(streamId) }
            )
        }

    /**
     * The paid row and its rating row are written one after another in one queued block, not in a
     * transaction, so a failure in the second insert keeps the first.
     */
    fun insertStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) =
        runOnIo {
            paidDao.insert(streamPaid.toEntity(streamId))
            paidRatingDao.insert(
                streamPaid.toRatingEntity(streamId)
            )
        }

    fun insertStreamPaidRatingElement(streamId: Long, element: VideoStreamPaidRatingElement) {
        runOnIo { paidRatingDao.insert(element.toEntity(streamId)) }
    }

    /**
     * Each id becomes a list row tagged with this type; the DAO's transaction then replaces the
     * type's list along with the info and auth rows.
     */
    fun insertStreamsList(
        type: StreamListType,
        streamsIds: List<Long>,
        streamInfoList: List<StreamInfo>,
        streamAuth: List<StreamAuth>
    ) {
        runOnIo {
            streamsListDao.insertStreamsList(type.type,
                streamsIds.map { StreamListElementEntity(type.type, it) },
                streamInfoList.map { it.toEntity() },
                streamAuth.map { it.toEntity() })
        }
    }

    /**
     * Stored under the public SHOW_STREAM_GIFT_IDS key, which getShowStreamGiftIds reads with a
     * default of false.
     */
    fun setShowStreamGiftIds(value: Boolean) {
        prefs.put(SHOW_STREAM_GIFT_IDS, value)
    }

    fun setStreamGiftsCounter(counter: Long) = prefs.put(COUNTER_PREFS_KEY, counter)

    /**
     * Not persisted; getSubscribersBeforeStream returns it until it is overwritten or the instance
     * is recreated.
     */
    fun setSubscribersBeforeStream(subscribersCount: Long) {
        subscribersCountBeforeStream = subscribersCount
    }

    /**
     * When no gift with this id is stored, the Maybe completes empty and nothing is written.
     * Otherwise the gift is rebuilt with the stored entity's id and inserted again. The Disposable
     * lets the caller cancel the pending work.
     */
    fun updateExistingGift(gift: StreamAvailableGift): Disposable =
        streamAvailableGiftsDao.getStreamAvailableGiftMaybe(gift.id)
            .map { existingEntity -> gift.toStreamAvailableGiftEntity(existingEntity.id) }
            .subscribeOn(poolSchedulers)
            .subscribeWithLogError(streamAvailableGiftsDao::insert)

    /**
     * Gift rows are inserted before the list row that names their ids, in the order given. The
     * list row is keyed by the receiver sex and the VIP flag.
     */
    private fun insertGiftEntitiesCompletable(
        entities: List<StreamAvailableGiftEntity>,
        receiverSexIsMale: Boolean,
        isVipTypeEnabled: Boolean
    ): Completable {
        return Completable.fromAction {
            streamAvailableGiftsDao.insertAll(entities)
            streamGiftListDao.insert(
                StreamGiftListEntity(
                    receiverSexIsMale = receiverSexIsMale,
                    vipOnlyList = isVipTypeEnabled,
                    entities.map { it.giftId }
                )
            )
        }
    }

    fun insert(streamHosterInfo: StreamHosterInfo) = runOnIo {
        hosterInfoDao.insert(streamHosterInfo.toEntity())
    }

    fun insert(streamAuth: StreamAuth) = runOnIo { authDao.insert(streamAuth.toEntity()) }

    companion object {
        /**
         * Size of the fixed pool behind poolSchedulers.
         */
        private const val THREADS_COUNT = 5
        private const val COUNTER_PREFS_KEY = "STREAM_GIFTS_COUNTER"
        /**
         * Public, so code outside this class can refer to the same preference key.
         */
        const val SHOW_STREAM_GIFT_IDS = "SHOW_STREAM_GIFT_IDS"
    }
}
