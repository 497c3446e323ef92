/*
 * Lists push kinds by name as enum constants. The parser's silent-by-default check compares raw
 * type strings with literals that match eight of these names, not with the constants.
 */
package drug.vokrug.notifications.push.domain

enum class PushNames {
    MESSAGE,
    MESSAGE_STRANGER,
    MESSAGE_TOP,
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
    NEWS_LIKE,
    VIDEO_STREAM,
    VIDEO_STREAM_END,
    VIDEOSTREAM_MSG,
    NEWS_COMMENT,
    INVITE_FRIEND_TO_CASINO,
    DEEP_LINK,
    NOTICE_REPLY,
    QUEST_COMPLETED
}
