/*
 * Turns a push payload held as a JSONObject into stored config, cancellations and a displayed
 * notification. After the marker-token check, buildNotification works in a fixed order. It merges
 * any "config" object into the saved remote config and cancels the notification named by
 * "remove_push_id". If "push_id" is present, it sets up a channel, skips display while the app is
 * in the foreground, and builds the notification with an optional big-text style and custom
 * RemoteViews from createRemoteViews. A supplied logger then receives statistics collected from
 * the payload.
 */
package com.valtavik.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.valtavik.external.R;
import com.valtavik.utils.ActivityProvider;
import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.PlayerPrefs;
import com.valtavik.utils.Utils;

import notification.ChannelSettings;
import notification.NotificationLayoutData;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBuilder {

    /**
     * Callback that receives the flat string map built by NotificationStatisticsCollector;
     * buildNotification calls it last, once for each payload that passes the token check.
     */
    public interface PushLogger {
        void logPush(@NonNull Context context, Map<String, String> stats);
    }

    /**
     * Fills either the big or the collapsed custom layout, chosen by isBigView, from
     * NotificationLayoutData. Negative size, width and padding values leave the layout's own
     * values in place. A hidden title or text is made INVISIBLE, so it still takes up its space.
     */
    public static RemoteViews createRemoteViews(Context context, NotificationLayoutData data, boolean isBigView) {
        String packageName = context.getPackageName();
        RemoteViews customView = new RemoteViews(packageName,
                isBigView ? R.layout.big_custom_notification_view : R.layout.custom_notification_view);
        if (!data.titleHidden) {
            customView.setTextViewText(R.id.notification_title, data.titleText);
            customView.setTextColor(R.id.notification_title, data.titleColor);
            // The size goes through Utils.convertTextSize and is applied in raw pixels; 0 is still
            // applied, and only negatives are skipped.
            if (data.titleSize >= 0) {
                customView.setTextViewTextSize(R.id.notification_title,
                        TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, data.titleSize));
            }
        } else {
            customView.setViewVisibility(R.id.notification_title, View.INVISIBLE);
        }
        if (!data.textHidden) {
            customView.setTextViewText(R.id.notification_text, data.text);
            customView.setTextColor(R.id.notification_text, data.textColor);

            // Single-line mode is on exactly when maxLines is 1, and a line limit is set only for
            // values above 1; 0 or a negative value turns single-line off and sets no limit.
            customView.setBoolean(R.id.notification_text, "setSingleLine", data.maxLines == 1);
            if (data.maxLines > 1) {
                customView.setInt(R.id.notification_text, "setMaxLines", data.maxLines);
            }
            if (data.textSize >= 0) {
                customView.setTextViewTextSize(R.id.notification_text,
                        TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, data.textSize));
            }
        } else {
            customView.setViewVisibility(R.id.notification_text, View.INVISIBLE);
        }

        // The icon bitmap is set without a check, so whatever iconBitmap holds goes to the view.
        customView.setImageViewBitmap(R.id.notification_icon, data.iconBitmap);
        if (data.iconMaxWidth >= 0) {
            // Width and padding are given in dp, converted to pixels and truncated to int; for
            // example, a value that converts to 47.6 px becomes 47.
            customView.setInt(R.id.notification_icon, "setMaxWidth", (int)Utils.convertDpToPx(context, data.iconMaxWidth));
        }
        if (data.iconPadding >= 0) {
            int padding = (int)Utils.convertDpToPx(context, data.iconPadding);
            customView.setViewPadding(R.id.notification_icon, padding, padding, padding, padding);
        }

        // All three background slots are hidden first, so at most one is visible afterwards.
        customView.setViewVisibility(R.id.notification_background_left, View.INVISIBLE);
        customView.setViewVisibility(R.id.notification_background_center, View.INVISIBLE);
        customView.setViewVisibility(R.id.notification_background_right, View.INVISIBLE);
        if (data.backgroundBitmap != null) {
            // Right is the default slot; only "center" or "left", in any letter case, move the
            // image, and any other or null position stays right.
            int backgroundViewId = R.id.notification_background_right;
            if (data.backgroundPosition != null) {
                if (data.backgroundPosition.equalsIgnoreCase("center")) {
                    backgroundViewId = R.id.notification_background_center;
                } else if (data.backgroundPosition.equalsIgnoreCase("left")) {
                    backgroundViewId = R.id.notification_background_left;
                }
            }
            customView.setViewVisibility(backgroundViewId, View.VISIBLE);
            customView.setImageViewBitmap(backgroundViewId, data.backgroundBitmap);
        }

        // The background color is applied whether or not a background image is set.
        customView.setInt(R.id.notification_layout, "setBackgroundColor", data.backgroundColor);

        return customView;
    }

    /**
     * Processes one payload; cls is the activity opened when the notification is tapped, and
     * logger may be null.
     */
    public static void buildNotification(Context context, JSONObject data,
                                         final Class<? extends Activity> cls, PushLogger logger) {
        if (!isCasinoNotification(data)) {
            return;
        }
        String packageName = context.getPackageName();
        // Config handling runs whenever the token matched, even if no notification is shown later.
        if (data.has("config")) {
            JSONObject config = null;
            try {
                // The cast throws if "config" is not a JSON object; the error is logged and config
                // stays null, so nothing is stored.
                config = (JSONObject) data.get("config");
            } catch (Exception e) {
                Log.e("Unity", "Error while parsing remote config " + e.getMessage());
            }
            if (config != null) {
                final String configStorageKey = "REMOTE_CONFIG_1";
                // The saved config is kept URL-encoded in PlayerPrefs, so it is decoded here and
                // encoded again when stored. If parseString yields null, the incoming config is
                // stored as it is.
                JSONObject savedConfig = JsonUtils.parseString(Uri.decode(
                        PlayerPrefs.getString(context, configStorageKey, null)));
                if (savedConfig != null) {
                    // merge json objects
                    Iterator<String> keys = config.keys();
                    // Shallow merge: top-level incoming keys overwrite saved ones, nested objects
                    // are replaced whole, and saved keys missing from the incoming config survive.
                    // For example, saved {a:1,b:2} plus incoming {b:3} gives {a:1,b:3}.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            savedConfig.put(key, config.get(key));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    config = savedConfig;
                }
                PlayerPrefs.putString(context, configStorageKey, Uri.encode(config.toString()));
            }
        }

        if (data.has("remove_push_id")) {
            int id = JsonUtils.getInt(data, "remove_push_id", 0);
            NotificationUtilityBase.cancelNotification(id, context);
        }

        if (data.has("push_id")) {

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {

                // The channel settings are read from the same payload. On O and later, a failed
                // creation retries once with DEFAULT_SETTINGS, and a second failure sets the
                // settings to null, which suppresses display. Below O no channel is created, and
                // the parsed settings only supply the id, vibration and sound.
                ChannelSettings channelSettings = new ChannelSettings(data);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean createSucceed =
                            ChannelsManagerBase.createChannel(context, channelSettings, notificationManager);
                    if (!createSucceed) {
                        channelSettings = ChannelSettings.DEFAULT_SETTINGS;
                        createSucceed =
                                ChannelsManagerBase.createChannel(context, channelSettings, notificationManager);
                        if (!createSucceed) {
                            channelSettings = null;
                        }
                    }
                }

                // An empty channel id also suppresses the notification.
                if (channelSettings != null && !TextUtils.isEmpty(channelSettings.id)) {
                    // Dont show notification when app in Foreground
                    boolean appInForeground = false;
                    // The foreground check runs only when ActivityProvider reports a current
                    // activity; otherwise the app counts as background. Importance FOREGROUND or
                    // VISIBLE skips display, and any exception leaves the app counted as
                    // background.
                    if (ActivityProvider.current() != null) {
                        try {
                            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                            ActivityManager.getMyMemoryState(appProcessInfo);
                            if ((appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) ||
                                    (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
                                appInForeground = true;
                            }
                        } catch (Exception ex) {
                            Log.e("Unity", "[NotificationBuilder] isAppInForeground. Exception: " + ex);
                        }
                    }
                    if (!appInForeground) {
                        // push id to intent data (using with pending intent)
                        int pushId = JsonUtils.getInt(data, "push_id", 0);
                        boolean bigViewEnabled = JsonUtils.getBoolean(data, "bigview_enabled", true);
                        String tickerText = JsonUtils.getString(data, "tickerText", "");
                        int priority = JsonUtils.getInt(data, "priority", 0);
                        String smallIconKey = JsonUtils.getString(data, "smallIcon", "notification_icon");

                        NotificationLayoutData notificationData = new NotificationLayoutData();
                        // The app-name resource seeds the title before parse is called. The
                        // big-view data is then parsed with the collapsed result as its base.
                        notificationData.titleText = InternalResources.getString(context, "custom_app_name");
                        notificationData = NotificationLayoutData.parse(context, data, false, notificationData);
                        NotificationLayoutData notificationBigViewData =
                                NotificationLayoutData.parse(context, data, true, notificationData);

                        // If smallIconKey names no drawable, getIdentifier returns 0 and that
                        // value is used as the icon id.
                        int icon = InternalResources.getIdentifier(context, smallIconKey, "drawable");

                        Intent intent = new Intent(context.getApplicationContext(), cls);
                        // The full payload string travels in the tap intent under
                        // NOTIFICATION_EXTRA.
                        intent.putExtra(NotificationUtilityBase.NOTIFICATION_EXTRA, ("" + data));

                        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same
                        // request code, so the new extras take effect; FLAG_IMMUTABLE is added
                        // from API 23 on.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushId, intent,
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                                        PendingIntent.FLAG_CANCEL_CURRENT);

                        // Base defaults bitmask; vibration and, when no custom sound resolves, the
                        // default sound are OR-ed onto it before setDefaults.
                        int defaultsValue = 16;
                        if (channelSettings.vibrationEnabled) {
                            defaultsValue |= Notification.DEFAULT_VIBRATE;
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelSettings.id)
                                .setContentIntent(pendingIntent)
                                .setContentTitle(notificationData.titleText)
                                .setContentText(notificationData.text)
                                .setSmallIcon(icon)
                                .setLargeIcon(notificationData.iconBitmap);

                        if (bigViewEnabled) {
                            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle()
                                    .setBigContentTitle(notificationBigViewData.titleText)
                                    .bigText(notificationBigViewData.text);

                            builder.setStyle(bigText);
                        }
                        Uri soundUri = null;
                        // Sound resolution mirrors ChannelsManagerBase: a named raw resource
                        // becomes an android.resource URI, and if none is named or found,
                        // DEFAULT_SOUND is added instead. With sound disabled, neither is added.
                        if (channelSettings.soundEnabled) {
                            if (channelSettings.soundName != null && !channelSettings.soundName.isEmpty()) {
                                int resId = InternalResources.getIdentifier(context, channelSettings.soundName, "raw");
                                if (resId != 0) {
                                    soundUri = Uri.parse(
                                            ContentResolver.SCHEME_ANDROID_RESOURCE
                                                    + "://" + packageName + '/' + resId);
                                }
                            }
                            if (soundUri != null) {
                                builder.setSound(soundUri);
                            } else {
                                defaultsValue |= Notification.DEFAULT_SOUND;
                            }
                        }
                        builder.setDefaults(defaultsValue);
                        // Values outside PRIORITY_MIN..PRIORITY_MAX (-2..2) are ignored and leave
                        // the builder's own priority; for example, 5 is skipped.
                        if (priority >= NotificationCompat.PRIORITY_MIN && priority <= NotificationCompat.PRIORITY_MAX) {
                            builder.setPriority(priority);
                        }

                        if (!tickerText.isEmpty()) {
                            builder.setTicker(tickerText);
                        }

                        // Apply customizations to native notification standard parameters
                        if (!notificationData.useDefaultView) {
                            // Only a false useDefaultView swaps in the collapsed custom layout.
                            builder.setContent(createRemoteViews(context, notificationData, false));
                        }
                        // The custom big view needs both its own useDefaultView to be false and
                        // the big view to be enabled.
                        if (!notificationBigViewData.useDefaultView && bigViewEnabled) {
                            builder.setCustomBigContentView(createRemoteViews(context, notificationBigViewData, true));
                        }
                        notificationManager.notify(pushId, builder.build());
                    }
                }
            }
        }
        // Statistics are logged even when nothing was displayed, for example with the app in the
        // foreground, no push_id, or a failed channel.
        if (logger != null) {
            logger.logPush(context, NotificationStatisticsCollector.collectNotificationStatistics(context, data));
        }
    }

    /**
     * Compares "necessary_token" against a fixed marker, ignoring case; the default "" passed for
     * a missing key does not match.
     */
    public static boolean isCasinoNotification(JSONObject data) {
        String token = "i-am-retargeting";
        String realToken = JsonUtils.getString(data, "necessary_token", "");
        return token.equalsIgnoreCase(realToken);
    }
}
