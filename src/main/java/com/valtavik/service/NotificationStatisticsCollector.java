/*
 * Flattens selected payload fields and the ids of the notifications now shown into a string map
 * for push logging. Each payload key is copied under a snake_case stats key, and optString gives
 * "" for a missing key. From API 23 on, the ids of active notifications are read from the
 * NotificationManager and joined with commas.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class NotificationStatisticsCollector {

    /**
     * Collecting notification settings and status for logging
     *
     * @param context context
     * @param data data
     * @return collected settings and status
     */
    public static Map<String, String> collectNotificationStatistics(@NonNull Context context,
                                                                    @NonNull JSONObject data) {
        Map<String, String> stats = new HashMap<>();
        // Stats keys differ from payload keys in places, for example "lockScreenVisibility" is
        // stored as "lock_screen_visibility"; whatever reads the map sees only the left-hand
        // names.
        stats.put("push_id", data.optString("push_id"));
        stats.put("importance", data.optString("importance"));
        stats.put("lock_screen_visibility", data.optString("lockScreenVisibility"));
        stats.put("big_view_enabled", data.optString("bigview_enabled"));
        stats.put("show_badge", data.optString("showBadge"));
        stats.put("sound", data.optString("sound"));
        stats.put("vibrate", data.optString("vibrate"));
        stats.put("channel_name", data.optString("channelName"));
        stats.put("channel_id", data.optString("channel_id"));
        stats.put("sound_id", data.optString("sound_id"));
        stats.put("sub_title", data.optString("subtitle"));
        stats.put("ticket_text", data.optString("tickerText"));

        Iterable<String> activeNotificationsIterable;
        // getActiveNotifications exists only from API 23, so older devices and a missing manager
        // both report an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activeNotificationsIterable = Collections.emptyList();
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                activeNotificationsIterable = Collections.emptyList();
            } else {
                // getActiveNotifications returns only the notifications this app has posted, not
                // those of other apps.
                StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
                List<String> activeNotifications = new ArrayList<>();
                for (StatusBarNotification sbn : statusBarNotifications) {
                    activeNotifications.add(String.valueOf(sbn.getId()));
                }
                activeNotificationsIterable = activeNotifications;
            }
        }

        StringBuilder activeNotifications = new StringBuilder();
        Iterator<String> i = activeNotificationsIterable.iterator();
        // Joins with commas and no trailing separator; for example, ids 3, 7 and 12 give "3,7,12",
        // and no active notifications give "".
        if (i.hasNext()) {
            while (true) {
                activeNotifications.append(i.next());
                if (i.hasNext()) {
                    activeNotifications.append(',');
                } else {
                    break;
                }
            }
        }
        stats.put("active_notifications", activeNotifications.toString());

        return stats;
    }
}
