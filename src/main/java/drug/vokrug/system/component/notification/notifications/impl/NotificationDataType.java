/*
 * Lists the notification kinds, each with a fixed integer that group summaries use as their
 * notification id, plus the subset offered in settings.
 */
package drug.vokrug.system.component.notification.notifications.impl;

public enum NotificationDataType {

    APP_NOTIFICATION(1),
    CHAT(2),
    MEGACHAT(3),
    FRIENDSHIP_REQUEST(4),
    NEW_FAMILIAR(5),
    USER_NEARBY(6),
    GUEST(7),
    NOTIFIER(8),
    /**
     * No constant uses 9 or 10.
     */
    RETENTION(11),
    EVENTS(12),
    NEWS_CONTENT(13),
    NEWS_CONTENT_LIKE(14),
    VIDEO_STREAM(15),
    NEWS_COMMENT(16),
    CASINO_INVITE(17),

    /**
     * -1 lies outside the positive values of every other constant.
     */
    UNDEFINED(-1)
    ;

    NotificationDataType(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    private final int defaultValue;

    public int getDefaultValue() {
        return defaultValue;
    }

    /**
     * Builds a new array on each call. MEGACHAT, EVENTS and UNDEFINED are left out.
     */
    public static NotificationDataType[] getTypesForSettings() {
        return new NotificationDataType[] {
                APP_NOTIFICATION,
                CHAT,
                FRIENDSHIP_REQUEST,
                NEW_FAMILIAR,
                USER_NEARBY,
                GUEST,
                NOTIFIER,
                NEWS_CONTENT,
                NEWS_COMMENT,
                NEWS_CONTENT_LIKE,
                CASINO_INVITE,
                VIDEO_STREAM,
                RETENTION,
        };
    }
}
