/*
 * Holds process-wide static state for notification callbacks: listeners for permission, token and
 * click events, and a queue of clicked notification payloads. The set* methods forward each result
 * to whichever listener is registered at call time and drop it when none is. Clicked payloads
 * build up until getClickedNotifications drains them into one JSON array string.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtilityBase {

    /**
     * Extra key under which NotificationBuilder stores the raw payload in the notification's tap
     * intent.
     */
    public static final String NOTIFICATION_EXTRA = "notificationData";

    public static NotificationsPermissionListener permissionListener;
    public static NotificationsTokenListener tokenListener;
    public static NotificationClickListener clickListener;
    /**
     * Raw JSON object strings in click order, shared by every caller in the process.
     */
    public static final LinkedList<String> clickedNotifications = new LinkedList<>();

    public static void cancelNotification(int id, @NonNull Context context) {
        try {
            NotificationManager manager =
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A null manager would throw here and be caught, so a failed cancel only logs.
            manager.cancel(id);
        } catch (Exception e) {
            Log.e("Unity", "Error cancelling existing notification: " + e);
        }
    }

    public static String getClickedNotifications() {
        try {
            // Every queued string must parse as a JSON object; if any fails, null is returned and
            // the queue is left as it is. On success the queue is emptied and the result is an
            // array string, "[]" when nothing was queued.
            JSONArray result = new JSONArray();
            for (String notification : clickedNotifications) {
                result.put(new JSONObject(notification));
            }
            clickedNotifications.clear();
            return result.toString();
        } catch (JSONException e) {
            Log.e("Unity", "Failed to build notifications array JSON: " + e);
        }
        return null;
    }

    public static void processClickedNotification(String notification) {
        // The payload is queued before the listener is notified, so the listener can fetch it
        // through getClickedNotifications.
        clickedNotifications.add(notification);
        // Reading the static field once into a local keeps the null check and the call on the same
        // listener, even if the field is replaced in between.
        NotificationClickListener listener = clickListener;
        if (listener != null) {
            listener.notificationsClicked();
        }
    }

    public static void setPermissionListener(NotificationsPermissionListener listener) {
        permissionListener = listener;
    }

    public static void setPermissionStatus(boolean status) {
        NotificationsPermissionListener listener = permissionListener;
        if (listener != null) {
            listener.permissionStatusResolved(status);
        }
    }

    public static void setToken(String token) {
        NotificationsTokenListener listener = tokenListener;
        if (listener != null) {
            listener.receivedToken(token);
        }
    }

    public static void setTokenError(String error) {
        NotificationsTokenListener listener = tokenListener;
        if (listener != null) {
            listener.receivedError(error);
        }
    }

    public static void setTokenListener(NotificationsTokenListener listener) {
        tokenListener = listener;
    }
}
