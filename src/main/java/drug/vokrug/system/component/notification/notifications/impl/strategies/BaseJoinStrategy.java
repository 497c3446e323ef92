/*
 * Merges notifications of one type into a group for display, and supplies default texts for a join
 * strategy. join hands the incoming data and all current lists to a replaceable join function.
 * That function picks the list whose first item has the same type and passes it to prepareList.
 * prepareList branches on isCanBundledNotifications: with bundling it returns a group master
 * followed by up to ten of the newest items. Otherwise it returns a master holding the text lines
 * of every item, plus the items themselves when the group is small enough.
 */
package drug.vokrug.system.component.notification.notifications.impl.strategies;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationConfig;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataFactory;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("WeakerAccess")
class BaseJoinStrategy implements IJoinNotificationStrategy {

    /**
     * Cap on the single items kept after the master when bundling is on; prepareListForNAndAbove
     * keeps only the last this many.
     */
    private static final int MAX_SINGLE_N_ANDROID_NOTIFICATIONS = 10;
    private static final String THREE_DOTS = "...";

    /**
     * Largest group size that still shows its single items beside a hidden master on the
     * non-bundled path; with the default 1, only a lone item is shown on its own.
     */
    private int maxSingleNotificationsCount = 1;
    /**
     * Default line copier: appends each text line of an item to the master, prefixed in bold with
     * the item's nick or title, passing 0L as the second argument.
     */
    private BiConsumer<NotificationData, NotificationData> addLinesToGroupNotificationFunction =
            (notificationData, item) -> {
                for (SpannableString line : item.getTextList()) {
                    notificationData.addFormattedText(makeNotificationLine(item.getNickOrTitle(), line.toString()), 0L);
                }
            };
    /**
     * Default join: a list is matched only by the type of its first element, so each list is
     * expected to hold a single type; when none matches, an empty list comes back and nothing is
     * grouped.
     */
    private BiFunction<NotificationData, Collection<List<NotificationData>>, List<NotificationData>> joinFunction =
            (data, adapterList) -> {
                List<NotificationData> actualList = null;
                for (List<NotificationData> list : adapterList) {
                    if (list.size() > 0 && list.get(0).getNotificationDataType() == data.getNotificationDataType()) {
                        actualList = list;
                        break;
                    }
                }
                return actualList != null ? prepareList(actualList) : new ArrayList<>();
            };

    void setAddLinesToGroupNotificationFunction(BiConsumer<NotificationData, NotificationData> addLinesToGroupNotificationFunction) {
        this.addLinesToGroupNotificationFunction = addLinesToGroupNotificationFunction;
    }

    void setJoinFunction(BiFunction<NotificationData, Collection<List<NotificationData>>, List<NotificationData>> joinFunction) {
        this.joinFunction = joinFunction;
    }

    /**
     * Any exception from the join function is printed and turned into an empty list, so callers
     * see an empty result rather than a failure.
     */
    @Override
    public List<NotificationData> join(NotificationData data, Collection<List<NotificationData>> adapterList) {
        try {
            return joinFunction.apply(data, adapterList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public String getTitle(NotificationData data) {
        return "";
    }

    @Override
    public SpannableString getText(NotificationData data) {
        return data.getLastString();
    }

    @Override
    public SpannableString getBigPictureSummaryText(NotificationData data) {
        return new SpannableString("");
    }

    @Override
    public String getSummaryForAppNotification(NotificationData data) {
        return "";
    }

    @Override
    public SpannableString getTickerText(NotificationData data) {
        return new SpannableString("");
    }

    @Override
    public NotificationContentType getContentType(NotificationData data) {
        return NotificationContentType.INBOX_STYLE_CONTENT;
    }

    @Override
    public SpannableString mapTextFromSource(NotificationData data, String nameFromService) {
        return new SpannableString(nameFromService);
    }

    /**
     * Collections.reverse works in place on the list returned by getTextList, so the newest line
     * comes first; "..." is appended when more messages were counted than lines are held.
     */
    @Override
    public List<SpannableString> getStringsForInboxStyle(NotificationData data) {
        List<SpannableString> stringList = data.getTextList();
        Collections.reverse(stringList);
        String stubString = getStubString(data);
        if (stubString != null) {
            stringList.add(new SpannableString(stubString));
        }
        return stringList;
    }

    @Override
    public SpannableString getStringForBigTextStyle(NotificationData data) {
        return data.getLastString();
    }

    @Override
    public String getSummaryText(NotificationData data) {
        return "";
    }

    @Override
    public String getBigContentTitle(NotificationData data) {
        return "";
    }

    private List<NotificationData> prepareList(List<NotificationData> list) {
        if (isCanBundledNotifications()) {
            return prepareListForNAndAbove(list);
        } else {
            return prepareListForMAndBelow(list);
        }
    }

    /**
     * Non-bundled path: the master is built from the newest item and the group size, then gets the
     * sum of all counters and every item's lines. An exception while copying one item is printed
     * and the loop moves on to the next item. An empty list is returned unchanged.
     */
    private List<NotificationData> prepareListForMAndBelow(List<NotificationData> list) {
        if (list.size() > 0) {

            NotificationData master = NotificationDataFactory.constructNotificationDataForGroup(getLastNotificationData(list), list.size());
            int counter = 0;
            for (NotificationData data : list) {
                counter += data.getCounterOrGetStringCount();
                try {
                    addLinesToGroupNotificationFunction.accept(master, data);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            master.setCounter(counter);
            List<NotificationData> resultList = new ArrayList<>();
            resultList.add(master);

            // Small groups keep their single items: the master is marked invisible and the items
            // follow it. With the default limit 1, a list of one gives [hidden master, item],
            // while a list of two gives only [master].
            if (list.size() <= maxSingleNotificationsCount) {
                master.getSetUpStrategy().setInvisibleNotification(true);
                resultList.addAll(list);
            }

            return resultList;
        } else {
            return list;
        }
    }

    /**
     * Bundled path: needs a non-empty list, which the default join function guarantees. The
     * counter is summed over all items, even those cut off below. With 15 items, subList(5, 15)
     * keeps the last ten, which is a view of list and not a copy, and the result has 11 entries.
     */
    private List<NotificationData> prepareListForNAndAbove(List<NotificationData> list) {
        NotificationData master = NotificationDataFactory.constructNotificationDataForGroup(getLastNotificationData(list), list.size());
        int counter = 0;
        for (NotificationData data : list) {
            counter += data.getCounterOrGetStringCount();
        }
        master.setCounter(counter);
        List<NotificationData> resultList = new ArrayList<>();
        resultList.add(master);
        List<NotificationData> subList = list.size() > MAX_SINGLE_N_ANDROID_NOTIFICATIONS
                ? list.subList(list.size() - MAX_SINGLE_N_ANDROID_NOTIFICATIONS, list.size())
                : list;
        resultList.addAll(subList);
        return resultList;
    }

    /**
     * The newest item is taken to be the last element; an empty list throws
     * IndexOutOfBoundsException.
     */
    private NotificationData getLastNotificationData(List<NotificationData> list) {
        return list.get(list.size() - 1);
    }

    @Nullable
    private String getStubString(NotificationData data) {
        // Example: a counter of 7 with 5 stored strings yields "..."; an equal or smaller counter
        // yields null and nothing is appended.
        if (data.getCounter() > data.getStringCount()) {
            return THREE_DOTS;
        } else {
            return null;
        }
    }

    /**
     * True only on API level N (24) or higher and when the parsed config enables bundling; the
     * config is parsed again on each check.
     */
    static boolean isCanBundledNotifications() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && NotificationConfig.parseFromConfig().bundleEnabled;
    }

    /**
     * A single span object, set on every line this class formats.
     */
    private static final StyleSpan BOLD_SPAN = new StyleSpan(Typeface.BOLD);

    /**
     * Example: nick "abc" and text "hi" give "abc  hi", with two spaces between them and bold over
     * indices 0 to 3, covering only the nick. A null or empty nick gives the plain text with no
     * span.
     */
    static SpannableString makeNotificationLine(String nick, String text) {
        SpannableString line;
        if (nick != null && nick.length() > 0) {
            line = new SpannableString(String.format("%s  %s", nick, text));
            line.setSpan(BOLD_SPAN, 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            line = new SpannableString(text);
        }
        return line;
    }

    void setMaxSingleNotificationsCount(int maxSingleNotificationsCount) {
        this.maxSingleNotificationsCount = maxSingleNotificationsCount;
    }
}
