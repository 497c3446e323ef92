/*
 * Lists the kinds of push notification, each paired with the name under which it is reported in
 * statistics.
 */
package drug.vokrug.notifications.push.domain

/**
 *
 * @param statName название пуша для статистики
 */
enum class NotificationTypes(
    val statName: String
) {
    CHAT("message"),
    CHAT_WITH_STRANGE("messageFromStrange"),
    CHAT_TO_TOP("messageToTop"),
    RETENTION("retention"),
    FRIENDSHIP_REQUEST("friendshipRequest"),
    GUEST("guest"),
    CASINO_INVITE("casinoInvite"),
    VIDEO_STREAM("videoStream"),
    VIDEO_STREAM_END("videoStreamEnd"),
    NEWS_IMAGE_POST("newsImagePost"),
    NEWS_CONTENT("newsPost"),
    NEWS_LIKE("newsPostLike"),
    NEWS_IMAGE_LIKE("newsImageLike"),
    NEWS_COMMENT("newsPostComment"),
    NEW_FAMILIAR("familiar"),
    USER_NEARBY("meeting"),
    NOTIFIER("notifier"),
    /**
     * UNDEFINED is the only constant whose statName is empty.
     */
    UNDEFINED(""),
    DEEP_LINK("deepLink"),
    PRESENT("present"),
    VOTE("vote"),
    /**
     * Unlike the camelCase names above, these two statistics names use underscores.
     */
    NOTICE_REPLY("notice_reply"),
    QUEST_COMPLETED("quest_completed");
}
