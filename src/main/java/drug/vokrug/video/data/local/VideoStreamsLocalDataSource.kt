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


/**
 * The stream id comes from the caller, not from the message.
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
 * An unknown stored commentType reads back as REGULAR instead of failing.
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

private fun StreamInfoMessage.toEntity(streamId: Long): StreamInfoMessageEntity {
    return StreamInfoMessageEntity(
        streamId,
        userId,
        type.value,
        time
    )
}

/**
 * An unknown stored type reads back as JOIN.
 */
fun StreamInfoMessageEntity.toStreamInfoMessage(): StreamInfoMessage {
    return StreamInfoMessage(
        StreamInfoMessage.Type.values().firstOrNull { it.value == type } ?: StreamInfoMessage.Type.JOIN,
        userId,
        time
    )
}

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
        streamFeature = StreamFeature.getByCode(streamFeature)
    )
}

/**
 * A null giftId is stored as 0, and reading maps 0 back to null, so a real gift id of 0 cannot
 * round-trip.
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
    // Because type is the primary key, only two keys are possible: 1 with a gift and 0 without.
    return StreamPaidRatingEntity(
        if (giftId != null) 1 else 0,
        streamId,
        userId,
        giftId ?: 0
    )
}

/**
 * Same type rule as toRatingEntity, so both kinds of input land on the same two keys.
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
 * A stored giftId of 0 means no gift.
 */
fun StreamPaidRatingEntity.toVideoStreamPaidRating(): VideoStreamPaidRatingElement {
    return VideoStreamPaidRatingElement(
        userId,
        if (giftId == 0L) null else giftId
    )
}

/**
 * Unknown stored codes fall back to SUPER_LIKE and COINS, and giftId 0 reads as null.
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
