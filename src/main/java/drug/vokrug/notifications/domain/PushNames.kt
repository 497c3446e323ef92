/*
 * Enumerates named push kinds. The order of declaration fixes each constant's ordinal, so
 * reordering changes ordinal values.
 */
package drug.vokrug.notifications.domain

enum class PushNames {
    MESSAGE,
    VOTE,
    PRESENT,
    FRIENDSHIP_REQUEST,
    NEW_FAMILIAR,
    USER_NEARBY,
    GUEST,
    NOTIFIER,
    STATUS,
    NEWS_IMAGE_POST,
    NEWS_IMAGE_LIKE,
    VIDEO_STREAM,
    VIDEO_STREAM_END,
    VIDEOSTREAM_MSG,
    NEWS_COMMENT,
    INVITE_FRIEND_TO_CASINO,
    DEEP_LINK,
    NOTICE_REPLY
}
