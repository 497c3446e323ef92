/*
 * Interface for merging notification data and producing the text pieces of a combined
 * notification. join takes a new item together with the existing lists and returns the resulting
 * list. getContentType reports one of three styles, which line up with getStringForBigTextStyle,
 * getStringsForInboxStyle and getBigPictureSummaryText, while the other getters give titles,
 * summaries and ticker text.
 */
package drug.vokrug.system.component.notification.notifications;

import android.text.SpannableString;

import drug.vokrug.system.component.notification.notifications.impl.NotificationData;

import java.util.Collection;
import java.util.List;

public interface IJoinNotificationStrategy {

    enum NotificationContentType {
        INBOX_STYLE_CONTENT,
        BIG_TEXT_STYLE_CONTENT,
        BIG_PICTURE_STYLE_CONTENT
    }

    List<NotificationData> join(NotificationData dataNew, Collection<List<NotificationData>> dataCollection);
    String getTitle(NotificationData data);
    String getBigContentTitle(NotificationData data);
    SpannableString getText(NotificationData data);
    String getSummaryText(NotificationData data);
    String getSummaryForAppNotification(NotificationData data);
    SpannableString getBigPictureSummaryText(NotificationData data);
    SpannableString getTickerText(NotificationData data);
    SpannableString getStringForBigTextStyle(NotificationData data);
    List<SpannableString> getStringsForInboxStyle(NotificationData data);
    SpannableString mapTextFromSource(NotificationData data, String value);
    NotificationContentType getContentType(NotificationData data);
}
