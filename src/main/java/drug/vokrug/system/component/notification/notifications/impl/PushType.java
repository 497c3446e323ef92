/*
 * Lists the push kinds that a payload's "type" value can name; PushParser resolves that value with
 * valueOf, so it must match a name exactly.
 */
package drug.vokrug.system.component.notification.notifications.impl;

public enum PushType {
    MESSAGE,
    MEGA_CHAT_MESSAGE,
    VOTE,
    PRESENT,
    FRIENDSHIP_REQUEST,
    NEW_FAMILIAR,
    USER_NEARBY,
    GUEST,
    NOTIFIER,
    STATUS,
    NEWS_LIKE,
    NEWS_IMAGE_POST,
    NEWS_IMAGE_LIKE,
    VIDEO_STREAM,
    VIDEOSTREAM_MSG,
    NEWS_COMMENT,
    INVITE_FRIEND_TO_CASINO,
    DEEP_LINK
}
