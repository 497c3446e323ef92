/*
 * Turns the app's video-stream server traffic into typed results. Each public method either sends
 * a numbered request or listens on a numbered push channel through IServerDataSource. It then
 * walks the returned untyped arrays and ICollection records by position and builds domain objects,
 * leaving user, gift and goal records to IServerDataParser. Methods that share a request code
 * share one private parser: handleStreamRequest, handlePaidResult, parseManageStreaming and
 * parseManageStreamViewing, all of which call parseStreamInfo. Every Maybe-returning method ends
 * in onErrorReturn, so transport failures and cast failures during parsing both reach callers as
 * error-valued results. The Flowable listeners have no such fallback.
 */
package drug.vokrug.video.data.server

import androidx.compose.runtime.internal.StabilityInferred
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.CompletableList
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.user.ExtendedUser
import drug.vokrug.video.domain.RecommendedStreamState
import drug.vokrug.video.domain.gifts.GiftTypeByGender
import drug.vokrug.video.domain.gifts.GiftTypeByVip
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.ManageStreamingViewerActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamFeature
import drug.vokrug.videostreams.StreamGiftOfferType
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.firstStreamerId
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Date
import kotlin.reflect.cast
import kotlin.reflect.safeCast

/**
 * Holds no state of its own beyond the two injected collaborators, so one instance can serve all
 * callers within the network scope.
 */
@NetworkScope
@StabilityInferred(parameters = 0)
class VideoStreamServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    companion object {
        /**
         * Passed to retryOnTimeOut for each page request in requestAvailableGifts; no other method
         * in this class uses it.
         */
        private const val RETRY_COUNT = 3L
    }

    /**
     * Each record in the first response element has three parts in order: a stream-info array, an
     * extended-user collection and a two-string [uuid, token] array. Only the first parsed stream
     * decides the result. An empty array gives NotAvailable, and any parse or request failure is
     * also turned into NotAvailable by onErrorReturn.
     */
    fun getRecommendedStreamMaybe(): Maybe<RecommendedStreamState> {
        return serverDataSource.request(384)
            .map { bodyRawData ->
                val parts = bodyRawData.iterator().next() as? Array<*> ?: return@map RecommendedStreamState.NotAvailable
                val streams = mutableListOf<StreamInfo>()
                val auths = mutableListOf<StreamAuth>()
                val users = mutableListOf<ExtendedUser>()
                parts.forEach {
                    // The three next() calls must stay in this order because each record is read
                    // purely by position.
                    val iterator = (it as ICollection).iterator()
                    val streamInfo = parseStreamInfo(iterator.next() as Array<*>)
                    val streamerInfo = serverDataParser.parseExtendedUser(iterator.next() as ICollection)
                    val authParts = iterator.next() as Array<String>
                    streams.add(streamInfo)
                    auths.add(
                        StreamAuth(
                            id = streamInfo.id,
                            uuid = authParts[0],
                            token = authParts[1]
                        )
                    )
                    users += streamerInfo
                }
                // With several streams in the answer, only the first is reported; the others are
                // parsed but not returned.
                streams.firstOrNull()?.let { RecommendedStreamState.HasStream(it.id, it.firstStreamerId) } ?: RecommendedStreamState.NotAvailable
            }
            .onErrorReturn { RecommendedStreamState.NotAvailable }
    }

    /**
     * Maps a purchase answer [statusCode, balanceArray?] to a PaidAnswer. For example, [1L, [..]]
     * gives NO_MONEY_ERROR with a Balance built from the second element. Any failure gives
     * UNKNOWN_ERROR with a default Balance().
     */
    private fun handlePaidResult(source: Maybe<Array<Any>>): Maybe<PaidAnswer> =
        source.map { rawData ->
            val answerType = when (rawData[0] as Long) {
                // Status codes 0 and 5 both count as success. Any code other than 0, 1 or 5 is
                // treated as an unknown error.
                0L, 5L -> IPurchaseExecutor.AnswerType.SUCCESS
                1L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
                else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
            }
            // If the second element is missing or is not a Long array, a default Balance() is used
            // instead of failing.
            val balance = (rawData.getOrNull(1) as? Array<Long>)?.let { Balance(it) } ?: Balance()
            PaidAnswer(balance, answerType)
        }
            .onErrorReturn { PaidAnswer(Balance(), IPurchaseExecutor.AnswerType.UNKNOWN_ERROR) }

    /**
     * Offset-based paging. The three values travel as one array parameter, in the same request
     * slot that the distance-based overload fills with its cursor.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): Maybe<StreamsListRequestResult> {
        return handleStreamRequest(serverDataSource.request(208, arrayOf(type.type, limit, offset)))
    }

    /**
     * Loads the whole gift catalogue by recursing page by page. Each call asks for up to 40 gifts
     * starting at currentList.size and passes the gender and VIP filter as a second parameter. For
     * example, the first call sends offset 0. If 40 gifts come back and the continue flag is set,
     * the next call sends offset 40 with those 40 gifts carried along. A failure on any page makes
     * the whole result ERROR with an empty list, because the inner call's own fallback becomes the
     * outer value.
     */
    fun requestAvailableGifts(
        genderType: GiftTypeByGender,
        vipType: GiftTypeByVip,
        currentList: List<StreamAvailableGift> = emptyList()
    ): Maybe<AvailableStreamGiftsRequestResult> {
        return serverDataSource.request(
            326,
            arrayOf(40L, currentList.size.toLong()),
            arrayOf(genderType.type, vipType.type)
        )
            .retryOnTimeOut(RETRY_COUNT)
            .flatMap { rawData ->
                val parts = rawData[0] as Array<Boolean>
                // Only the second flag of the first element controls whether another page is
                // requested.
                val isMaxRetry = parts[1]
                val data = rawData[1] as Array<ICollection>
                // Each gift record is a collection whose first element is handed to
                // parseStreamAvailableGift. Records that yield nothing, and gifts the parser
                // rejects with null, are dropped.
                val dataParts = data.map { it.iterator() }
                val presents = dataParts
                    .mapNotNull { ServerDataUtils.nextOrNull(it) }
                    .mapNotNull { serverDataParser.parseStreamAvailableGift(it) }

                // The accumulated list is passed into the recursive call, so the final success
                // holds every page in request order.
                val totalList = currentList + presents
                // The total comes from the first value of the third element. If that element is
                // not a Long array or is empty, the total is 0.
                val totalCount = Array<Long>::class.safeCast(rawData[2])?.firstOrNull() ?: 0L
                // keep loading while the server reports more gifts
                if (isMaxRetry && presents.isNotEmpty()) {
                    // Loading stops once a page comes back empty even when the flag is still true,
                    // which keeps the recursion from running forever on an empty tail.
                    requestAvailableGifts(genderType, vipType, totalList)
                } else {
                    Maybe.just(AvailableStreamGiftsRequestResult(RequestResult.SUCCESS, totalList, totalCount))
                }
            }
            .onErrorReturn { AvailableStreamGiftsRequestResult(RequestResult.ERROR,
                emptyList(), 0L) }
    }

    /**
     * The first element is either a Boolean, copied to enabled, or a Long, which means access is
     * disabled and the value is stored as blockFinishTime. On failure the result reports enabled =
     * true.
     */
    fun requestStreamingAccessState(): Maybe<StreamingAccessState> =
        serverDataSource.request(225)
            .map {
                // Any first element that is neither Boolean nor Long fails the cast below and is
                // handled by onErrorReturn.
                val data = it[0]
                if (data is Boolean) StreamingAccessState(enabled = data)
                else StreamingAccessState(enabled = false, blockFinishTime = data as Long)
            }
            .onErrorReturn { StreamingAccessState(enabled = true) }

    /**
     * The response is [flags, records]. flags[0] becomes complete and flags[1] becomes hasMore,
     * and each record [userCollection, count] becomes a Pair of the parsed user and the Long
     * count. On failure the result is ERROR with hasMore = true and an empty list.
     */
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamSuperLikesRequestResult> {
        return serverDataSource.request(230, arrayOf(streamId, limit, offset))
            .map { rawData ->
                val parts = rawData[0] as Array<Boolean>
                val data = rawData[1] as Array<*>
                val streamersWithLikes = data.map { value ->
                    val iterator = (value as ICollection).iterator()
                    val streamer = serverDataParser.parseUser(iterator.next() as ICollection)
                    val likes = iterator.next() as Long
                    return@map streamer to likes
                }
                StreamSuperLikesRequestResult(
                    complete = parts[0],
                    hasMore = parts[1],
                    list = streamersWithLikes
                )
            }
            .onErrorReturn { StreamSuperLikesRequestResult(
                complete = false,
                hasMore = true,
                list = listOf(),
                requestResult = RequestResult.ERROR
            ) }
    }

    /**
     * Has the same response layout and error fallback as requestSuperLikesListMaybe. Each record
     * is [userCollection, [a, b]], and it becomes Triple(user, a, b) with both numbers taken as
     * they arrive.
     */
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamGiftsRequestResult> {
        return serverDataSource.request(231, arrayOf(streamId, limit, offset))
            .map { rawData ->
                val parts = rawData[0] as Array<Boolean>
                val data = rawData[1] as Array<*>
                val streamersWithLikes = data.map { value ->
                    val iterator = (value as ICollection).iterator()
                    val streamer = serverDataParser.parseUser(iterator.next() as ICollection)
                    // The inner array needs at least two Longs; a shorter one throws and the whole
                    // request ends as the ERROR result.
                    val dataGiftRow = (iterator.next() as Array<Long>)
                    return@map Triple(streamer, dataGiftRow[0], dataGiftRow[1])
                }
                StreamGiftsRequestResult(
                    complete = parts[0],
                    hasMore = parts[1],
                    list = streamersWithLikes
                )
            }
            .onErrorReturn { StreamGiftsRequestResult(
                complete = false,
                hasMore = true,
                list = listOf(),
                requestResult = RequestResult.ERROR
            ) }
    }


    /**
     * Distance-based paging. The lastTime and lastDistance pair usually comes from the
     * distanceInfo of a previous StreamsListRequestResult, which handleStreamRequest fills from
     * the server's third element.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, distanceInfo: StreamListDistanceInfo): Maybe<StreamsListRequestResult> {
        return handleStreamRequest(serverDataSource.request(208, arrayOf(
            type.type, limit, distanceInfo.lastTime, distanceInfo.lastDistance
        )))
    }

    /**
     * Parses a stream-list answer of the form [flags, records, cursor?]. Each record has the same
     * layout as in getRecommendedStreamMaybe, except that its users part is an array parsed with
     * parseExtendedUsers, so one stream can contribute several users. Streams, auths and users are
     * returned as parallel lists. flags[0] becomes the completion flag of the CompletableList. On
     * any failure the result is ERROR with an incomplete empty list and a null cursor.
     */
    private fun handleStreamRequest(source: Maybe<Array<Any>>): Maybe<StreamsListRequestResult> {
        return source
            .map { rawData ->
                val dataIterator = rawData.iterator()
                // The flags array must come first because the iterator is consumed in strict
                // order.
                val parts = (dataIterator.next() as Array<Boolean>)
                val streams = mutableListOf<StreamInfo>()
                val auths = mutableListOf<StreamAuth>()
                val users = mutableListOf<ExtendedUser>()
                (dataIterator.next() as Array<*>).forEach {
                    val iterator = (it as ICollection).iterator()
                    val streamInfo = parseStreamInfo(iterator.next() as Array<*>)
                    val streamerInfo = serverDataParser.parseExtendedUsers(iterator.next() as Array<Any?>)
                    val authParts = iterator.next() as Array<String>
                    streams.add(streamInfo)
                    auths.add(
                        StreamAuth(
                            id = streamInfo.id,
                            uuid = authParts[0],
                            token = authParts[1]
                        )
                    )
                    users.addAll(streamerInfo)
                }
                // If nextOrNull yields nothing or the value is not a Long array, distanceInfo is
                // null, so callers cannot continue distance-based paging from this answer.
                val additionalLimitIds = ServerDataUtils.nextOrNull(dataIterator)
                    ?.let { Array<Long>::class.safeCast(it) }
                    ?.let { StreamListDistanceInfo(
                        lastTime = it[0],
                        lastDistance = it[1]
                    ) }
                StreamsListRequestResult(
                    streamsList = CompletableList(streams, parts[0]),
                    authList = auths,
                    users = users,
                    distanceInfo = additionalLimitIds
                )
            }
            .onErrorReturn {
                StreamsListRequestResult(
                    RequestResult.ERROR,
                    CompletableList(emptyList<StreamInfo>(), false),
                    emptyList(),
                    emptyList(),
                    null
                )
            }
    }

    /**
     * Expects [paramsLongArray?, genderArray?], where both parts are optional. A missing params
     * array leaves all 14 values and the feature code at 0. A short one fills the remaining slots
     * with 0 through optionalNext. For example, params [5, 9] gives id-slot 5, second slot 9, the
     * rest 0, and feature code 0.
     */
    private fun parseStreamInfo(data: Array<*>): StreamInfo {
        val gender = mutableListOf<Long>()
        val iterator = data.iterator()
        // The outer iterator is read in order, so the gender array is only reached after the
        // params slot, even when that slot was present but short.
        val params = if (iterator.hasNext()) {
            (iterator.next() as Array<Long>).iterator()
        } else {
            null
        }
        var feature = 0L
        // 14 numeric stream fields followed by the feature code
        val list = LongArray(14)
        if (params != null) {
            for (i in list.indices) {
                list[i] = ServerDataUtils.optionalNext(params, 0L)
            }
            feature = ServerDataUtils.optionalNext(params, 0L)
        }

        // Every gender element must be a Long. Duplicates collapse when the list is turned into a
        // set.
        if (iterator.hasNext()) {
            val genderParts = (iterator.next() as Array<*>).iterator()
            while (genderParts.hasNext()) {
                val part = genderParts.next() as Long
                gender.add(part)
            }
        }
        // The constructor takes list[0]..list[12], then the gender set, then list[13], then the
        // feature, so the 14th numeric field is placed after gender rather than in sequence.
        return StreamInfo(list[0], list[1], list[2], list[3], list[4], list[5], list[6], list[7], list[8], list[9], list[10], list[11], list[12], gender.toSet(), list[13], StreamFeature.getByCode(feature))
    }

    /**
     * Sends [streamId, limit, 1L, onlyVipUsers], then the caller's cursor and true as further
     * parameters. Viewers keep the order of the first element. Any failure, including a missing or
     * mistyped element, becomes StreamViewersRequestResult.Error.
     */
    fun getStreamViewers(args: StreamViewersRequestArgs): Maybe<StreamViewersRequestResult> {
        // The answer is [viewers, next cursor String, ids]. A viewer whose id is in the third list
        // is marked commentsBlocked (the only per-viewer flag StreamViewer holds).
        return serverDataSource.request(223, arrayOf(args.streamId, args.limit, 1L, args.onlyVipUsers), args.cursor, true)
            .map<StreamViewersRequestResult> { rawData ->
                val streamers = serverDataParser.parseExtendedUsers(rawData[0] as Array<Any?>)
                // This string is returned as the result's cursor, while the request sends
                // args.cursor in the same position.
                val cursor = rawData[1] as String
                val fansIds =  rawData[2] as Array<Long>

                return@map StreamViewersRequestResult.Success(
                    list = streamers.map { streamer ->
                        StreamViewer(
                            user = streamer,
                            commentsBlocked = fansIds.any { it == streamer.user.userId },
                        )
                    },
                    cursor = cursor
                )
            }
            .onErrorReturn { StreamViewersRequestResult.Error }
    }

    /**
     * Either element may be null independently and then leaves the matching field null. The result
     * is still SUCCESS, so callers must null-check both streamersList and streamInfo.
     */
    fun requestStreamInfo(streamId: Long): Maybe<StreamInfoRequestResult> {
        return serverDataSource.request(222, streamId)
            .map { dataPart ->
                val streamer = if (dataPart[0] != null) serverDataParser.parseUsers(dataPart[0] as Array<Any?>) else null
                val streamInfo = if (dataPart[1] != null) parseStreamInfo(dataPart[1] as Array<*>) else null
                return@map StreamInfoRequestResult(
                    requestResult = RequestResult.SUCCESS,
                    streamersList = streamer,
                    streamInfo = streamInfo,
                )
            }
            .onErrorReturn { StreamInfoRequestResult(RequestResult.ERROR) }
    }

    /**
     * With a non-null unique, the request is sent without waiting for its answer. The result is
     * instead the first push on channel 212 whose first element is not 1, and that message goes
     * through handlePaidResult. Without unique, the request's own answer is used, with null passed
     * as the last parameter.
     */
    fun sendVote(userId: Long, streamId: Long, superLikeCurrency: Long, unique: Long?): Maybe<PaidAnswer> {
        val params = arrayOf(streamId, userId, superLikeCurrency)
        val source = if (unique != null) {
            serverDataSource.requestWithIgnoreResult(212, params, unique)
            serverDataSource.listen(212)
                .filter { rawData -> rawData[0] as Long != 1L }
                .firstElement()
        } else {
            serverDataSource.request(212, params, unique)
        }
        return handlePaidResult(source)
    }

    /**
     * Fire-and-forget: nothing is returned, so callers cannot observe success or failure.
     */
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        serverDataSource.requestWithIgnoreResult(234, arrayOf(complaint.streamId, complaint.userId, complaint.reason))
    }

    /**
     * Uses the same unique-driven split as sendVote, on code 213 with [streamId, userId, giftId].
     * In the listening path, a push whose first element is 1 is skipped rather than being reported
     * as NO_MONEY_ERROR.
     */
    fun sendGift(streamId: Long, userId: Long, giftId: Long, unique: Long?): Maybe<PaidAnswer> {
        val source = if (unique != null) {
            serverDataSource.requestWithIgnoreResult(213, arrayOf(
                streamId, userId, giftId
            ), unique)
            serverDataSource.listen(213)
                .filter { rawData -> rawData[0] as Long != 1L }
                .firstElement()
        } else {
            serverDataSource.request(213, arrayOf(
                streamId, userId, giftId
            ), unique)
        }
        return handlePaidResult(source)
    }

    /**
     * The result carries the server's subscribed flag, not the requested state, so it reflects
     * what the server actually applied. Failures are mapped through toRequestResult.
     */
    fun setSubscriptionState(streamerId: Long, state: Boolean): Maybe<StreamSubscriptionState> =
        serverDataSource.request(214, streamerId, state)
            .map { StreamSubscriptionState(RequestResult.SUCCESS, subscribed = it[0] as Boolean) }
            .onErrorReturn { StreamSubscriptionState(it.toRequestResult()) }

    /**
     * Uses the same per-record gift parsing as requestAvailableGifts. There is no onErrorReturn,
     * so a malformed push terminates this Flowable with an error.
     */
    fun listenGiftUpdates(): Flowable<List<StreamAvailableGift>> =
        serverDataSource.listen(377)
            .map { rawData ->
                (rawData[0] as Array<ICollection>)
                    .map { it.iterator() }
                    .mapNotNull { ServerDataUtils.nextOrNull(it) }
                    .mapNotNull { serverDataParser.parseStreamAvailableGift(it) }
            }

    /**
     * Each push carries [[streamId, price]]. Pushes for other streams are filtered out by boxed
     * equality with streamId, and only the Long price is emitted.
     */
    fun listenMinTtsPrice(streamId: Long): Flowable<Long> =
        serverDataSource.listen(350)
            .map { data -> data[0] as Array<*> }
            .filter { meta -> meta[0] == streamId }
            .map { meta -> meta[1] as Long }

    /**
     * Listens on channel 211 and keeps only pushes whose first array starts with streamId. Each
     * push holds a batch of update records, and every record becomes one StreamUpdatesAnswer in
     * the emitted list. Each record starts with [streamId, text, typeCode, value, userCollection],
     * and some types read further elements. Unknown codes, including 10, become
     * UndefinedStreamUpdateAnswer. A cast failure ends the Flowable, since nothing here recovers.
     */
    fun listenStreamUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>> {
        return serverDataSource.listen(211)
            .filter { data -> (data[0] as Array<Long>)[0] == streamId }
            .map { data ->
                (data[1] as Array<ICollection>).map { dataPart ->
                    val parts = dataPart.iterator()
                    // These five header reads happen before the type switch, so every record, even
                    // one of an unknown type, must contain them.
                    val updateStreamId = parts.next() as Long
                    val text = parts.next() as String
                    val type = parts.next() as Long
                    val value = parts.next()
                    val streamerInfo = serverDataParser.parseUser(parts.next() as ICollection)
                    // The cases read the remaining elements of the same iterator, so each case
                    // consumes exactly the extras it expects and in this order.
                    val answer: StreamUpdatesAnswer = when (type) {
                        0L -> {
                            var commentType = CommentType.REGULAR
                            // The sixth element marks a donator comment when it equals 1; null or
                            // any other value keeps REGULAR.
                            if (parts.next() as Long? == 1L) commentType = CommentType.BY_DONATOR
                            var ttsDuration: Long = 0
                            var ttsPrice: Long = 0
                            // A non-null seventh element is [duration, price]. A non-zero duration
                            // overrides BY_DONATOR with TEXT_TO_SPEECH; for example, [5, 100]
                            // gives TEXT_TO_SPEECH with duration 5 and price 100.
                            parts.next().let { ev ->
                                if (ev != null) {
                                    val ttsParts = ev as Array<Long>
                                    ttsDuration = ttsParts[0]
                                    ttsPrice = ttsParts[1]
                                    if (ttsDuration != 0L) commentType = CommentType.TEXT_TO_SPEECH
                                }
                            }
                            // For type 0, value must be the comment String, otherwise the cast
                            // throws.
                            CommentStreamUpdateAnswer(value as String, commentType, updateStreamId, text, streamerInfo, ttsDuration, ttsPrice)
                        }
                        1L -> {
                            // A null currency becomes 1. Only 2 maps to DIAMONDS, and 1, null and
                            // any other code map to COINS.
                            var currency = value as Long?
                            if (currency == null) currency = 1
                            val curr = if (currency == 2L) VideoStreamPaid.Currency.DIAMONDS else VideoStreamPaid.Currency.COINS
                            SuperLikeStreamUpdateAnswer(curr, updateStreamId, text, streamerInfo)
                        }
                        2L -> {
                            // Type 2 reads three extras in order (a Boolean, the currency, the
                            // amount) followed by an optional count that defaults to 0. The
                            // Boolean is read only to advance the iterator.
                            val giftFlag = parts.next() as Boolean?
                            val currency = parts.next()
                            val giftAmount = parts.next()
                            val userCount = ServerDataUtils.optionalNext(parts, 0L).toLong()
                            var currencyValue = currency as Long?
                            if (currencyValue == null) currencyValue = 1
                            val curr = if (currencyValue == 2L) VideoStreamPaid.Currency.DIAMONDS else VideoStreamPaid.Currency.COINS
                            // value must be a Long here. A null amount becomes 0, and the fourth
                            // constructor argument is fixed at 0.
                            GiftStreamUpdateAnswer(value as Long, curr, (giftAmount as Long?) ?: 0L, 0L, userCount, updateStreamId, text, streamerInfo)
                        }
                        3L -> {
                            // value is an optional collection of up to three Longs, and missing
                            // trailing entries become 0. For example, [120, 40, 6] gives a
                            // USER_KICKED moderation answer, while [120, 40] gives
                            // FinishedStreamUpdateAnswer(120, 40, …).
                            val (streamerMoneyForStream, streamerMoneyForGifts, finishReason) = if (value != null) {
                                val iterator = (value as ICollection).iterator()
                                val moneyForStream = if (iterator.hasNext()) iterator.next() as Long else 0L
                                val moneyForGifts = if (iterator.hasNext()) iterator.next() as Long else 0L
                                val reasonCode = if (iterator.hasNext()) iterator.next() as Long else 0L
                                Triple(moneyForStream, moneyForGifts, reasonCode)
                            } else {
                                Triple(0L, 0L, 0L)
                            }

                            // finish reason 6 means the viewer was kicked
                            if (finishReason == 6L) {
                                UserModeratedStreamUpdateAnswer(updateStreamId, text, streamerInfo, ModerationAction.USER_KICKED)
                            } else {
                                FinishedStreamUpdateAnswer(streamerMoneyForStream, streamerMoneyForGifts, updateStreamId, text, streamerInfo)
                            }
                        }
                        4L -> UserJoinedStreamUpdateAnswer(updateStreamId, text, streamerInfo)
                        5L -> UserFollowStreamUpdateAnswer(updateStreamId, text, streamerInfo)
                        6L -> UndefinedStreamUpdateAnswer(updateStreamId, text, streamerInfo)
                        7L -> FansTopChanged(updateStreamId, text, streamerInfo)
                        // Both numbers fall back to 0 when missing or not Long. The second one is
                        // read from the extra element after the user.
                        8L -> DiamondRatingChanged(value as? Long ?: 0L, parts.next() as? Long ?: 0L, updateStreamId, text, streamerInfo)
                        9L -> {
                            // The code is matched against ModerChangedEventType ids. A missing or
                            // unknown code yields ADDED_TO_MODERATORS.
                            val eventType = value as? Long ?: ModerChangedEventType.ADDED_TO_MODERATORS.id
                            ModeratorsListChanged(ModerChangedEventType.values().firstOrNull { it.id == eventType } ?: ModerChangedEventType.ADDED_TO_MODERATORS, updateStreamId, text, streamerInfo)
                        }
                        11L -> {
                            // This works like type 9 but matches ModerationAction ids, and an
                            // unknown or missing code falls back to UNDEFINED.
                            val reasonInt = value as? Long ?: ModerationAction.UNDEFINED.id
                            val reason = ModerationAction.values().firstOrNull { it.id == reasonInt } ?: ModerationAction.UNDEFINED
                            UserModeratedStreamUpdateAnswer(updateStreamId, text, streamerInfo, reason)
                        }
                        12L -> {
                            // value may be absent; in that case null is handed to parseUserGoal.
                            val goal = serverDataParser.parseUserGoal(value as? ICollection)
                            StreamGoalChangedAnswer(updateStreamId, text, streamerInfo, goal)
                        }
                        13L -> {
                            // value must be a non-empty collection whose first element is the gift
                            // record. Both strict casts throw on mismatch and terminate the
                            // stream.
                            val gift = serverDataParser.parseStreamAvailableGift(ICollection::class.cast(value).iterator().next())
                            val extra = Array<Long>::class.cast(parts.next())

                            // A positive first extra is kept as the CreateOrUpdate argument; 0 or
                            // a negative value means the offer is removed. For example, [15, 2]
                            // gives CreateOrUpdate(15) with offer code 2.
                            val updateType =
                                if (extra[0] > 0) StreamGiftOfferAnswer.UpdateType.CreateOrUpdate(extra[0])
                                else StreamGiftOfferAnswer.UpdateType.Remove

                            val offerType = StreamGiftOfferType.fromCode(extra[1])

                            StreamGiftOfferAnswer(updateStreamId, text, streamerInfo, gift, updateType, offerType)
                        }
                        14L -> {
                            // Each of the four fields falls back to empty text or 0 when it is
                            // missing or has the wrong type, so a partial record never throws
                            // here.
                            val dialogData = value as? String ?: ""
                            val title = parts.next() as? String ?: ""
                            val okButtonText = parts.next() as? String ?: ""
                            val action = parts.next() as? Long ?: 0L

                            ShowModalDialog(dialogData, title, okButtonText, action, updateStreamId, text, streamerInfo)
                        }
                        15L -> {
                            // status stays null when value is missing or not a Long.
                            val status = value as? Long

                            VipUserStreamEvent(updateStreamId, text, streamerInfo, status)
                        }
                        else -> UndefinedStreamUpdateAnswer(updateStreamId, text, streamerInfo)
                    }
                    answer
                }
            }
    }

    /**
     * Sends 0L in the stream-id position together with a wrapped [typeValue, memberIdArray]. The
     * answer must carry [uuid, token] in its second element for the INIT branch of
     * parseManageStreaming.
     */
    fun manageStreamingInit(type: StreamingTypes, members: List<Long>): Maybe<ManageStreamingRequestResult> {
        val dataArray = CollectionWrapper().apply {
            add(type.value)
            add(members.toTypedArray())
        }

        return serverDataSource.request(
            209,
            0L,
            ManageStreamingActions.INIT.value,
            dataArray
        )
            .map { parseManageStreaming(ManageStreamingActions.INIT, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * Sends only the stream id and action code. The answer is parsed by the branch for that
     * action, and STOP is handled before any stream-info parsing.
     */
    fun manageStreaming(streamId: Long, manageStreamingActions: ManageStreamingActions): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(209, streamId, manageStreamingActions.value)
            .map { parseManageStreaming(manageStreamingActions, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * The added user's id travels as the third parameter. The answer falls into the generic branch
     * that returns only the stream info.
     */
    fun manageStreamingAddModerator(streamId: Long, userId: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(209, streamId, ManageStreamingActions.ADD_MODERATOR.value, userId)
            .map { parseManageStreaming(ManageStreamingActions.ADD_MODERATOR, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }
    /**
     * This mirrors manageStreamingAddModerator with the REMOVE_MODERATOR code.
     */
    fun manageStreamingRevokeModerator(streamId: Long, userId: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(209, streamId, ManageStreamingActions.REMOVE_MODERATOR.value, userId)
            .map { parseManageStreaming(ManageStreamingActions.REMOVE_MODERATOR, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * The answer goes through the GET_MODERATORS branch, which needs a Long in the third element.
     */
    fun manageStreamingGetModerators(streamId: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(
            209,
            streamId,
            ManageStreamingActions.GET_MODERATORS.value
        )
            .map { parseManageStreaming(ManageStreamingActions.GET_MODERATORS, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * The new minimum price travels as the third parameter; the answer yields stream info only.
     */
    fun manageStreamingChangeMinTtsPrice(streamId: Long, minTtsPrice: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(
            209,
            streamId,
            ManageStreamingActions.TTS_PRICE.value,
            minTtsPrice
        )
            .map { parseManageStreaming(ManageStreamingActions.TTS_PRICE, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * Sends the target user and the viewer-action code. When state is omitted, the default
     * DISABLE_COMMENTS is sent.
     */
    fun manageStreamingManageViewer(streamId: Long, userId: Long, state: ManageStreamingViewerActions = ManageStreamingViewerActions.DISABLE_COMMENTS): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(
            209,
            streamId,
            ManageStreamingActions.VIEWER_MODERATION.value,
            userId,
            state.action
        )
            .map { parseManageStreaming(ManageStreamingActions.VIEWER_MODERATION, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * The new member ids are sent as a single array parameter.
     */
    fun manageStreamingAddViewers(streamId: Long, newMembers: List<Long>): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.request(
            209,
            streamId,
            ManageStreamingActions.ADD_VIEWERS.value,
            newMembers.toTypedArray()
        )
            .map { parseManageStreaming(ManageStreamingActions.ADD_VIEWERS, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * For STOP, the first element is an optional Long, and null becomes 0. For every other action,
     * a null first element means failure: the error code is the second element, or -1 when there
     * is none. For example, [null, 7L] gives error 7 and [null] gives -1. A valid stream-info
     * array is parsed first and shared by all branches.
     */
    private fun parseManageStreaming(manageStreamingActions: ManageStreamingActions, rawData: Array<*>): ManageStreamingRequestResult {
        if (manageStreamingActions == ManageStreamingActions.STOP) {
            return ManageStreamingRequestResult(ManageStreamingAnswerStop(rawData[0] as Long? ?: 0L))
        }
        val data = rawData[0] as Array<*>?
        val streamerInfo = data?.let { parseStreamInfo(it)
        } ?: return ManageStreamingRequestResult(ManageStreamingAnswerError(
            error = if (rawData.size > 1) rawData[1] as Long else -1L)
        )
        return when (manageStreamingActions) {
            ManageStreamingActions.INIT -> {
                // INIT requires a two-string [uuid, token] array at index 1. The auth id is taken
                // from the freshly parsed stream info.
                val authParts = rawData[1] as Array<String>
                ManageStreamingRequestResult(ManageStreamingAnswerInit(
                    streamInfo = streamerInfo,
                    auth = StreamAuth(
                        id = streamerInfo.id,
                        uuid = authParts[0],
                        token = authParts[1])
                ))
            }
            ManageStreamingActions.CONTINUE -> {
                // Reads five optional Longs that default to 0. They map by position as follows:
                // loadedSeconds becomes balance, hp becomes earnedWithdraw, summ becomes
                // withdrawalRate, and the fifth value becomes followersCount.
                val dataPart = (rawData[1] as ICollection).iterator()
                val loadedSeconds = ServerDataUtils.optionalNext(dataPart, 0L)
                val hp = ServerDataUtils.optionalNext(dataPart, 0L)
                val summ = ServerDataUtils.optionalNext(dataPart, 0L)
                // the fourth value is read but not used
                ServerDataUtils.optionalNext(dataPart, 0L)
                val newFollowers = ServerDataUtils.optionalNext(dataPart, 0L)
                // The optional third element is parsed as a list of users. If it is absent or not
                // a collection array, vipViewers is empty.
                val newMembers = rawData.getOrNull(2)
                    ?.let { Array<ICollection>::class.safeCast(it) }
                    ?.map { member ->
                        serverDataParser.parseUser(member)
                    }
                ManageStreamingRequestResult(
                    ManageStreamingAnswerContinue(
                        streamInfo =  streamerInfo,
                        balance = loadedSeconds,
                        earnedWithdraw = hp,
                        withdrawalRate = summ,
                        followersCount = newFollowers,
                        vipViewers = newMembers ?: emptyList()))
            }
            ManageStreamingActions.GET_MODERATORS -> {
                // A missing or non-array second element yields an empty moderator list. The third
                // element, however, must be a Long.
                val moders = (rawData[1] as? Array<ICollection>).parseModeratorsList()
                val errorType = rawData[2] as Long
                ManageStreamingRequestResult(ManageStreamingAnswerGetModerators(
                    streamInfo = streamerInfo,
                    moderators = moders,
                    moderatorsMaxCount = errorType
                ))
            }
            else -> {
                // Every other action, such as the moderator, viewer and TTS-price changes, gets
                // only the parsed stream info back.
                ManageStreamingRequestResult(ManageStreamingAnswerInfo(streamerInfo))
            }
        }
    }

    /**
     * The stream id and action code travel together as one array parameter, unlike the separate
     * parameters of code 209.
     */
    fun manageStreamViewing(streamId: Long, action: ManageStreamViewingAction): Maybe<ManageStreamViewingRequestResult> {
        return serverDataSource.request(210, arrayOf(
            streamId, action.value))
            .map { manageStreamViewing -> parseManageStreamViewing(action, manageStreamViewing)}
            .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * likesCount is sent as the second parameter, and the answer is parsed by the LIKE branch.
     */
    fun manageStreamViewingLike(streamId: Long, likesCount: Long): Maybe<ManageStreamViewingRequestResult> {
        return serverDataSource.request(210, arrayOf(
            streamId, ManageStreamViewingAction.LIKE.value), likesCount)
            .map { manageStreamViewing -> parseManageStreamViewing(ManageStreamViewingAction.LIKE, manageStreamViewing)}
            .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }
    }

    fun manageStreamViewingComment(streamId: Long, text: String, diamondAmount: Long, unique: Long): Maybe<ManageStreamViewingRequestResult> {
        // The parameters are built in this order: [streamId, COMMENT], then text, then
        // diamondAmount only when it is positive, then unique only when both it and diamondAmount
        // are positive. For example, amount 0 with unique 9 sends only the first two parameters.
        val parts = mutableListOf<Any>(arrayOf(streamId, ManageStreamViewingAction.COMMENT.value), text)
        if (diamondAmount > 0) {
            parts.add(diamondAmount)
            if(unique > 0) {
                parts.add(unique)
            }
        }

        return serverDataSource.request(210, *parts.toTypedArray())
            .map { manageStreamViewing -> parseManageStreamViewing(ManageStreamViewingAction.COMMENT, manageStreamViewing)}
            .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * The target user and moderation code form a second array parameter, following [streamId,
     * MODERATE_USER].
     */
    fun manageStreamViewingModerateUser(streamId: Long, userId: Long, moderationAction: ManageStreamingViewerActions): Maybe<ManageStreamViewingRequestResult> {
        val action = ManageStreamViewingAction.MODERATE_USER
        return serverDataSource.request(
            210,
            arrayOf(streamId, action.value),
            arrayOf(userId, moderationAction.action)
        )
            .map { manageStreamViewing -> parseManageStreamViewing(action, manageStreamViewing)}
            .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * A missing or null first element means failure: the error code is the second element, or -1.
     * Otherwise the stream info is parsed once and the action picks which further positions are
     * read. Required positions are cast directly, so a short answer throws and the caller's
     * onErrorReturn produces the error result.
     */
    private fun parseManageStreamViewing(action: ManageStreamViewingAction, rawData: Array<*>): ManageStreamViewingRequestResult {
        val errorCode: Long = -1

        val streamInfo = (if (rawData.isNotEmpty()) rawData[0] as Array<*>? else null)
            ?.let { parseStreamInfo(it) }
            ?: return ManageStreamViewingRequestResult(
                manageStreamViewingAnswer = ManageStreamViewingAnswerError(
                    error = if (rawData.size > 1) rawData[1] as Long else errorCode
                )
            )

        return when (action) {
            // JOIN reads these positions: [1] two flags, [2] a Long, [3] [uuid, token], [5] a
            // Long, [8] an optional Long, [10] a goal collection, [11] an optional Long array,
            // [12] optional gifts and [13] optional users. Indices up to 10 must be present.
            ManageStreamViewingAction.JOIN -> {
                val readyState =  (rawData[1] as Array<Boolean>)
                val allowEditGoal = readyState[0]
                val allowRating = readyState[1]
                val canCall = rawData[2] as Long
                val hlsUrl = rawData[3] as Array<String>
                val hlsUrlStr = hlsUrl[0]
                val hlsAccess = hlsUrl[1]
                val correctCurVer = rawData[5] as Long
                // A null entry here becomes a minTtsPrice of 0 in the result.
                val currentViews = rawData[8] as Long?
                val goals = serverDataParser.parseUserGoal(rawData[10] as ICollection)
                // Only the first value of this array is used. A missing, mistyped or empty array
                // gives a giftCounter of 0.
                val pl = rawData.getOrNull(11)
                    ?.let { Array<Long>::class.safeCast(it) }
                    ?.firstOrNull() ?: 0L

                // Uses the same per-record gift parsing as requestAvailableGifts. If the element
                // is missing or not an array, the list is empty.
                val presents = rawData.getOrNull(12)
                    ?.let { Array<ICollection>::class.safeCast(it) }
                    ?.map { present -> present.iterator() }
                    ?.mapNotNull { ServerDataUtils.nextOrNull(it) }
                    ?.mapNotNull { gift ->
                        serverDataParser.parseStreamAvailableGift(gift)
                    } ?: emptyList()

                val newFollowers = rawData.getOrNull(13)
                    ?.let { Array<ICollection>::class.safeCast(it) }
                    ?.map { follower ->
                        serverDataParser.parseUser(follower)
                    } ?: emptyList()

                // The local names do not match the result fields: the first flag is stored as
                // commentBlocked, the second as isSubscribed, [2] as followersCount and [5] as
                // withdrawalRate.
                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerJoin(
                    streamInfo = streamInfo,
                    commentBlocked = allowEditGoal,
                    isSubscribed = allowRating,
                    followersCount = canCall,
                    uuid = hlsUrlStr,
                    token = hlsAccess,
                    withdrawalRate = correctCurVer,
                    minTtsPrice = currentViews ?: 0L,
                    userGoal = goals,
                    giftCounter = pl,
                    actionPanelCustomGifts = presents,
                    vipViewers = newFollowers
                ))
            }

            ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> {
                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerSubscribe(
                    streamInfo = streamInfo
                ))
            }

            // WATCHING requires a Boolean at [1] and a Long at [2]. The user list at [3] is
            // optional and defaults to empty.
            ManageStreamViewingAction.WATCHING -> {
                val topWatching = rawData.getOrNull(3)
                    ?.let { Array<ICollection>::class.safeCast(it) }
                    ?.map {
                        serverDataParser.parseUser(it)
                    } ?: emptyList()

                val watchingChanges = rawData[1] as Boolean
                val selfWatching = rawData[2] as Long
                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerWatching(
                    streamInfo = streamInfo,
                    commentBlocked = watchingChanges,
                    withdrawalRate = selfWatching,
                    vipViewers = topWatching
                ))
            }

            // The purchase status at [2] is optional and mapped like handlePaidResult. A balance
            // is only built on success when [3] exists, otherwise it stays null. For example,
            // [info, false, 1L, [..]] gives commentBlocked = false and a null balance. The Boolean
            // at [1] is required.
            ManageStreamViewingAction.LIKE, ManageStreamViewingAction.COMMENT -> {
                var balance : Balance? = null
                if (rawData.size > 2) {
                    val answerType = when(rawData[2] as Long) {
                        0L, 5L -> IPurchaseExecutor.AnswerType.SUCCESS
                        1L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
                        else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
                    }
                    if (answerType == IPurchaseExecutor.AnswerType.SUCCESS && rawData.size > 3){
                        balance = Balance(rawData[3] as Array<Long>)
                    }
                }
                val str = rawData[1] as Boolean
                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerComment(
                    streamInfo = streamInfo,
                    commentBlocked = str,
                    balance = balance))
            }

            ManageStreamViewingAction.LEAVE -> ManageStreamViewingRequestResult(
                manageStreamViewingAnswer = ManageStreamViewingAnswerLeave(
                    streamInfo = streamInfo
                ))

            ManageStreamViewingAction.MODERATE_USER -> ManageStreamViewingRequestResult(
                manageStreamViewingAnswer = ManageStreamViewingAnswerModerateUser(
                    streamInfo = streamInfo
                ))

            // Unlike the other actions, an answer with stream info but no second element is
            // reported as error -1.
            ManageStreamViewingAction.GET_ACTIVE_MODERATORS -> {
                if (rawData.size < 2) {
                    return ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerError(error = errorCode))
                }

                // A second element that is not an array yields an empty moderator list rather than
                // an error.
                val moders = (rawData.getOrNull(1) as? Array<ICollection>).parseModeratorsList()

                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerModeratorsList(
                    moderators = moders,
                    streamInfo = streamInfo))
            }

            ManageStreamViewingAction.OPEN_GIFTS_DROP_COUNTER -> ManageStreamViewingRequestResult(
                manageStreamViewingAnswer = ManageStreamViewingAnswerDropGiftsCounter(
                    streamInfo = streamInfo
                ))
        }
    }

    /**
     * A null receiver gives an empty list. Each record is [userCollection, watcher?, online?,
     * lastTime?]. Missing trailing values default to false, false and 0, and the time is read as
     * epoch milliseconds by Date, so 0 becomes the epoch itself.
     */
    private fun Array<ICollection>?.parseModeratorsList():List<StreamUserModer> {
        if(this == null) return listOf()

        val listModers = mutableListOf<StreamUserModer>()

        for (moderData  in this) {
            val moder = moderData.iterator()
            // The user collection is required; a record without it throws and fails the whole
            // enclosing request.
            val user = serverDataParser.parseUser(moder.next() as ICollection)
            val enabled = ServerDataUtils.optionalNext(moder, false)
            val mobile = ServerDataUtils.optionalNext(moder, false)
            val date =  ServerDataUtils.optionalNext(moder, 0L) ?: 0L
            listModers.add(StreamUserModer(user = user, watcher = enabled, online = mobile, lastTimeOnline = Date(date)))
        }
        return listModers
    }

}
