/*
 * Lists the notification kinds, and each kind carries a fixed statName string.
 */
package drug.vokrug.notifications.domain

/**
 * Every entry has a different statName, and renaming an entry leaves its statName unchanged.
 */
enum class NotificationTypes(val statName: String) {
    APP_NOTIFICATION("system"),
    CHAT("message"),
    RETENTION("retention"),
    FRIENDSHIP_REQUEST("friendshipRequest"),
    GUEST("guest"),
    CASINO_INVITE("casinoInvite"),
    VIDEO_STREAM("videoStream"),
    VIDEO_STREAM_END("videoStreamEnd"),
    NEWS_CONTENT("newsPost"),
    NEWS_CONTENT_LIKE("newsPostLike"),
    EVENTS("event"),
    NEWS_COMMENT("newsPostComment"),
    NEW_FAMILIAR("familiar"),
    USER_NEARBY("meeting"),
    NOTIFIER("notifier"),
    UNDEFINED(""),
    DEEP_LINK("deepLink"),
    VOTE("vote"),
    PRESENT("present"),
    NOTICE_REPLY("notice_reply")
}
