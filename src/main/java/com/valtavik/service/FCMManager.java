/*
 * Turns Firebase Cloud Messaging data pushes into Android notifications and hands push data to the
 * Unity side. processRemoteMessage drops messages whose necessary_token is not "i-am-retargeting",
 * merges any "config" object into Unity player prefs, cancels an earlier notification if asked,
 * then either forwards the JSON to the registered listener (app in foreground) or builds a custom
 * RemoteViews notification on one of two channels. Tapping the notification opens the launcher
 * activity with the JSON in an intent extra, which checkForNotification later reads once and
 * removes. register fetches the instance token on the UI thread and reports the outcome to Unity
 * through HWUtils.UnitySendMessage. Shared state is static: the listener and a per-channel
 * creation cache.
 */
package com.valtavik.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.valtavik.main.R;
import com.valtavik.utils.HWUtils;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.Log;
import com.valtavik.utils.UnityPlayerPrefs;
import com.valtavik.utils.UnityStringBuffer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so there is one listener and one channel cache per process.
 */
public class FCMManager {

    /**
     * These two ids are the only channels createNotificationChannel can build; createNotification
     * maps any other requested channel_id to the main one.
     */
    static final String MAIN_NOTIFICATION_CHANNEL = "main_notification_channel";
    static final String CHIPS_NOTIFICATION_CHANNEL = "chips_notification_channel";

    /**
     * Intent extra key: createNotification stores the push JSON under it, and checkForNotification
     * reads and then removes it.
     */
    static final String NOTIFICATION_EXTRA = "notificationData";

    /**
     * Drawable name tried last when neither the payload nor the manifest meta-data gives a usable
     * small icon.
     */
    private static final String DEFAULT_ICON = "notification_icon";
    /**
     * SharedPreferences key for the merged remote config, stored as URI-encoded JSON text.
     */
    private static final String PLAYER_PREFS_REMOTE_CONFIG = "REMOTE_CONFIG_1";
    /**
     * Ascending density buckets; convertTextSize rounds an averaged screen dpi up to the first
     * entry not below it, e.g. 250 becomes 260.
     */
    private static final int[] DENSITIES =  { 120, 160, 240, 260, 280, 300, 320, 340, 360, 400, 420, 480, 560, 640 };
    /**
     * Receives pushes that arrive while the app is in the foreground; when null,
     * invokeNotification drops them.
     */
    private static NotificationListener notificationListener;

    public interface NotificationListener {
        void invoke(UnityStringBuffer data);
    }

    /**
     * Replaces any earlier listener; passing null stops foreground delivery.
     */
    public static void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    /**
     * Remembers the result of each creation attempt by channel id, failures included; built lazily
     * on the first call at API 26 or above.
     */
    private static Hashtable<String, Boolean> channelCreated = null;

    /**
     * The boolean results are discarded; createNotification later reads them back from the cache
     * before posting.
     */
    public static void createAllNotificationChannels(Context context) {
        createNotificationChannel(context, MAIN_NOTIFICATION_CHANNEL);
        createNotificationChannel(context, CHIPS_NOTIFICATION_CHANNEL);
    }

    /**
     * Returns whether the channel can be used. Below API 26 there are no channels, so it returns
     * true without touching the cache.
     */
    public static boolean createNotificationChannel(Context context, String channelId) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        if (channelCreated == null) {
            channelCreated = new Hashtable<>();
        }

        // A repeated call for the same id returns the cached result, so a channel that failed once
        // is not retried in this process.
        if (channelCreated.containsKey(channelId)) {
            return channelCreated.get(channelId);
        }

        boolean res = false;
        if (channelId.equals(MAIN_NOTIFICATION_CHANNEL)) {
            res = createMainNotificationChannel(context);
        } else if (channelId.equals(CHIPS_NOTIFICATION_CHANNEL)) {
            res = createChipsNotificationChannel(context);
        } else {
            // An unknown id leaves res false, and that false is cached below like any other
            // result.
            Log.e("Invalid notification channel id: " + channelId);
        }
        channelCreated.put(channelId, res);
        return res;
    }

    /**
     * Must be called with UnityPlayer.currentActivity set, since the work is posted to that
     * activity's UI thread. The result comes back asynchronously as exactly one of the two Unity
     * messages, or as both if the task fails (see below).
     */
    public static void register() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseApp.initializeApp(UnityPlayer.currentActivity);
                // Without Play services no token request is made and Unity gets the failure
                // message immediately.
                if (!checkPlayServices()) {
                    invokeRegisterFail("There is no google play services.");
                    return;
                }
                try {
                    // Both listeners are attached. When the task fails, getResult in onComplete
                    // throws and is caught, and onFailure also runs, so Unity can receive two
                    // failure messages for one attempt.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(Task<InstanceIdResult> task) {
                                    try {
                                        // getResult throws when the task did not succeed, which
                                        // sends control to the catch below.
                                        InstanceIdResult res = task.getResult();
                                        if (res != null) {
                                            invokeRegisterSuccess(res.getToken());
                                        } else {
                                            invokeRegisterFail("FCM result is null");
                                        }
                                    } catch (Exception e) {
                                        invokeRegisterFail(e.getMessage());
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    invokeRegisterFail(e.getMessage());
                                }
                            });
                } catch (Exception e) {
                    // Catches exceptions thrown synchronously while starting the request, such as
                    // from getInstance.
                    invokeRegisterFail(e.getMessage());
                }
            }
        });
    }

    private static void invokeRegisterSuccess(String token) {
        // The object name and method name are passed unchanged to HWUtils.UnitySendMessage; the
        // token is the message argument.
        HWUtils.UnitySendMessage("AndroidRemoteNotificationManager","InvokeRegisterSuccess", token);
    }

    private static void invokeRegisterFail(String error) {
        HWUtils.UnitySendMessage("AndroidRemoteNotificationManager", "InvokeRegisterFail", error);
    }

    /**
     * Any result other than SUCCESS returns false. Whether the error is user-resolvable only
     * changes the log level; no resolution dialog is shown.
     */
    private static boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(UnityPlayer.currentActivity);
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                Log.e("There is no Google PLay services on this device.");
            } else {
                Log.i("This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Returns an empty array or an array with one element. The extra is removed after reading, so
     * a second call on the same intent returns empty and each tap's payload is delivered once.
     */
    public static UnityStringBuffer[] checkForNotification() {
        // Checking if process was started because of remote push
        if (UnityPlayer.currentActivity != null && UnityPlayer.currentActivity.getIntent() != null &&
                UnityPlayer.currentActivity.getIntent().hasExtra(NOTIFICATION_EXTRA)) {

            String notificationData = UnityPlayer.currentActivity.getIntent().getStringExtra(NOTIFICATION_EXTRA);
            UnityPlayer.currentActivity.getIntent().removeExtra(NOTIFICATION_EXTRA);

            return new UnityStringBuffer[] { new UnityStringBuffer(notificationData) };
        }

        return new UnityStringBuffer[0];
    }

    /**
     * Requires UnityPlayer.currentActivity. At API 26 and above the app-level switch is combined
     * with the main channel's importance; the chips channel is not checked.
     */
    public static boolean getNotificationSettings() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean notificationEnabled = notificationManagerCompat.areNotificationsEnabled();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationEnabled = notificationEnabled && isChannelEnabled(context);
        }

        return notificationEnabled;
    }

    /**
     * The id is the push_id used in notify, which lets a later push's remove_push_id clear an
     * earlier notification. Failures, such as a missing activity, are only logged.
     */
    public static void cancelNotification(int id) {
        try {
            NotificationManager notificationManager = (NotificationManager)UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        } catch (Exception e) {
            Log.e("Error cancelling existing notification: " + e);
        }
    }

    /**
     * Errors are logged without the exception detail.
     */
    public static void cancelAllNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager)UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            Log.e("Error cancelling all notifications");
        }
    }


    /** Passes notification data as json to the listener.
        Used when a push arrives while the app is in foreground
        (the notification is not shown then), see processRemoteMessage.
    */
    public static void invokeNotification(String data) {
        // With no listener set, the data is discarded and nothing is shown.
        if (notificationListener != null) {
            notificationListener.invoke(new UnityStringBuffer(data));
        }
    }

    /**
     * The order of steps is fixed: validate, filter by token, store config, cancel, then create.
     * Config is stored even when the message has no push_id and so produces no notification. When
     * remove_push_id equals push_id, the old notification is cancelled before the new one is
     * posted under the same id.
     */
    public static void processRemoteMessage(Context context, RemoteMessage remoteMessage) {
        // if RemoteMessage == null that we received an empty message
        if (remoteMessage == null) {
            Log.e("Remote message is null");
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        if (data == null || data.isEmpty()) {
            Log.d("Data is empty or null");
            return;
        }

        // we received something, should check it
        JSONObject jsonData = JsonUtils.parseMap(data);

        // The comparison ignores case. A missing field falls back to "", which fails the test, so
        // the message is ignored.
        if (!"i-am-retargeting".equalsIgnoreCase(JsonUtils.getString(jsonData, "necessary_token", ""))) {
            Log.d("necessary_token is missing or necessary_token != i-am-retargeting. It's not our push, so skip it!");
            return;
        }

        // remote config was changed, so should store it
        checkForRemoteConfigChanges(jsonData, context);

        // remove push notification
        removeNotification(jsonData, context);
        // create push notification
        createNotification(jsonData, context);
    }

    /**
     * The presence of the key alone triggers a cancel; 0 is the fallback value passed to
     * JsonUtils.getInt.
     */
    private static void removeNotification(JSONObject jsonData, Context context) {
        if (!jsonData.has("remove_push_id")) {
            return;
        }

        cancelNotification(JsonUtils.getInt(jsonData, "remove_push_id", 0));
    }

    // ------------------- Channels methods ---------------------

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isChannelEnabled(Context context) {
        // A null manager or a missing channel counts as enabled. Only IMPORTANCE_NONE, meaning the
        // user turned the channel off, counts as disabled.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return true;
        }

        NotificationChannel notificationChannel = null;
        try {
            // An exception during lookup is treated the same as a missing channel.
            notificationChannel = notificationManager.getNotificationChannel(FCMManager.MAIN_NOTIFICATION_CHANNEL);
        } catch (Exception e) {
            notificationChannel = null;
        }

        if (notificationChannel == null) {
            return true;
        }

        boolean enabled = notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        return enabled;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean createMainNotificationChannel(Context context) {
        // The channel name comes from a string resource looked up by name at runtime, so
        // channel_title_main must exist in the package.
        int channelNameResId = context.getResources().getIdentifier("channel_title_main", "string", context.getPackageName());
        // Android lets an app change a channel's importance and sound only before the channel is
        // first created, so later edits here reach only devices that have not created it yet.
        NotificationChannel notificationChannel  = new NotificationChannel(MAIN_NOTIFICATION_CHANNEL, context.getResources().getString(channelNameResId), NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableVibration(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean createChipsNotificationChannel(Context context) {
        // Same precondition as the main channel: channel_title_chips must exist as a string
        // resource.
        int channelNameResId = context.getResources().getIdentifier("channel_title_chips", "string", context.getPackageName());
        NotificationChannel notificationChannel  = new NotificationChannel(CHIPS_NOTIFICATION_CHANNEL, context.getResources().getString(channelNameResId), NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableVibration(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // The chips sound is optional. When the raw resource is absent, the channel keeps the
        // system default sound.
        int soundId = context.getResources().getIdentifier("notification_chips", "raw", context.getPackageName());
        if (soundId != 0) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // android.resource URIs address raw resources by package name and numeric id.
            notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId), attributes);
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            return true;
        }
        return false;
    }

    /**
     * Resolves the activity that the package's launcher intent targets and loads its class by
     * name. Returns null when the package has no launch intent or the class cannot be loaded.
     */
    private static Class getLaunchActivityClass(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            Log.e("Intent can't be null");
            return null;
        }

        ActivityInfo aInfo = launchIntent.resolveActivityInfo(pm, 0);
        try {
            Class launchActivityClass = Class.forName(aInfo.name);
            return launchActivityClass;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges the incoming config over the stored one: incoming keys overwrite, and stored keys
     * missing from the update are kept. For example, stored {"a":1,"b":2} plus incoming {"b":3}
     * gives {"a":1,"b":3}. When nothing usable is stored (oldPrefs null), the incoming object
     * replaces it outright.
     */
    private static void checkForRemoteConfigChanges(JSONObject jsonData, Context context) {
        if (!jsonData.has("config")) {
            return;
        }

        JSONObject jsonConfig = null;
        try {
            // A "config" value that is not a JSON object throws ClassCastException here, which is
            // caught and logged so the config step is skipped.
            jsonConfig = (JSONObject)jsonData.get("config");;
        } catch (Exception e) {
            Log.e("Error while parsing remote config " + e.getMessage());
        }

        if (jsonConfig == null) {
            return;
        }

        SharedPreferences prefs = UnityPlayerPrefs.get(context);
        String prefsString = prefs.getString(PLAYER_PREFS_REMOTE_CONFIG, null);
        // The value is stored URI-encoded (see below), so it is decoded before parsing.
        prefsString = Uri.decode(prefsString);

        JSONObject oldPrefs = JsonUtils.parseString(prefsString);
        if (oldPrefs != null) {
            Iterator<String> iter = jsonConfig.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    oldPrefs.put(key, jsonConfig.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonConfig = oldPrefs;
        }

        String serializedConfig = Uri.encode(jsonConfig.toString());
        // apply writes asynchronously, so a reader in the same process sees the new value at once
        // but the disk write may come later.
        prefs.edit().putString(PLAYER_PREFS_REMOTE_CONFIG, serializedConfig).apply();
    }

    /**
     * Requires push_id. In the foreground the JSON goes to the listener and no notification is
     * posted; otherwise a channel is chosen, the tap intent and views are built, and the
     * notification is posted under push_id.
     */
    private static void createNotification(JSONObject jsonData, Context context) {
        if (!jsonData.has("push_id")) {
            Log.d("_push_id is missing!");
            return;
        }

        if (HWUtils.isAppInForeground(context)) {
            FCMManager.invokeNotification(jsonData.toString());
            return;
        }

        // Accepts only the two known channel ids; any other value, or a missing one, falls back to
        // the main channel.
        String requestChannelId = JsonUtils.getString(jsonData, "channel_id", FCMManager.MAIN_NOTIFICATION_CHANNEL);
        String channelId = MAIN_NOTIFICATION_CHANNEL;
        if (requestChannelId.equals(MAIN_NOTIFICATION_CHANNEL) || requestChannelId.equals(CHIPS_NOTIFICATION_CHANNEL)) {
            channelId = requestChannelId;
        }

        boolean channelCreated = FCMManager.createNotificationChannel(context, channelId);
        // Nothing is posted when the channel could not be created, including when an earlier
        // failure was cached.
        if (!channelCreated) {
            return ;
        }

        int pushId = JsonUtils.getInt(jsonData, "push_id", 0);
        // activity opened when the notification is tapped
        Class activityClass = getLaunchActivityClass(context);
        Intent notificationIntent = new Intent(context.getApplicationContext(), activityClass);
        notificationIntent.putExtra(FCMManager.NOTIFICATION_EXTRA, jsonData.toString());
        // push_id is the request code, so each id gets its own PendingIntent. FLAG_CANCEL_CURRENT
        // replaces an earlier one with the same id, which keeps the extra current.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationViewData defaults = new NotificationViewData();
        ApplicationInfo app = context.getApplicationInfo();
        // The app label is the fallback title when the payload gives none.
        defaults.Title = context.getString(app.labelRes);
        // The small-view data is parsed with the label defaults, and the big-view data below is
        // parsed with main as its fallback object.
        NotificationViewData main = NotificationViewData.ParseData(context, jsonData, false, defaults);

        RemoteViews smallView = createView(context, main, false);
        // bigview_enabled defaults to true; when it is false, bigView stays null and the small
        // view is reused for the expanded state.
        RemoteViews bigView = JsonUtils.getBoolean(jsonData, "bigview_enabled", true) ? createView(context, NotificationViewData.ParseData(context, jsonData, true, main), true) : null;

        // base value 16, plus default vibration when requested
        int defaultFlags = 16;
        // Vibration is on unless the payload sets vibrate to false.
        if (JsonUtils.getBoolean(jsonData, "vibrate", true)) {
            defaultFlags = defaultFlags | Notification.DEFAULT_VIBRATE;
        }

        // The small icon is resolved in three steps: the drawable named by smallIcon, then the
        // manifest meta-data SmallNotificationIcon, then the notification_icon drawable.
        // getIdentifier returns 0 when a name is not found, which moves to the next step.
        int smallIcon = context.getResources().getIdentifier(JsonUtils.getString(jsonData, "smallIcon", ""), "drawable", context.getPackageName());
        if (smallIcon == 0) {
            // 2. check appInfo meta data
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName() , PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    smallIcon = appInfo.metaData.getInt("SmallNotificationIcon", 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (smallIcon == 0) {
            // 3. use default icon from unity (from drawable)
            smallIcon = context.getResources().getIdentifier(FCMManager.DEFAULT_ICON, "drawable", context.getPackageName());
        }

        // Create and pre configure notification builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setContent(smallView)
                .setContentTitle(main.Title)
                .setContentText(main.Text)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true);

        // When sound is enabled, a raw resource named by sound_id is used if it exists; otherwise
        // the default sound flag is added. At API 26 and above the channel's own sound governs
        // what is played.
        if (JsonUtils.getBoolean(jsonData, "sound", true)) {
            String customSoundId = JsonUtils.getString(jsonData, "sound_id", "");
            if (customSoundId != null && !customSoundId.isEmpty()) {
                Uri soundUri = getCustomSoundUri(context, customSoundId);
                if (soundUri != null) {
                    notificationBuilder.setSound(soundUri);
                } else {
                    defaultFlags |= Notification.DEFAULT_SOUND;
                }
            } else {
                defaultFlags |= Notification.DEFAULT_SOUND;
            }
        }
        // This call comes after the sound branch because that branch may add DEFAULT_SOUND to the
        // flags.
        notificationBuilder.setDefaults(defaultFlags);

        // Notification priorities run from PRIORITY_MIN (-2) to PRIORITY_MAX (2). Values outside
        // that range, such as 5, are ignored, and the default 0 is PRIORITY_DEFAULT.
        int priority = JsonUtils.getInt(jsonData, "priority", 0);
        if (priority >= Notification.PRIORITY_MIN && priority <= Notification.PRIORITY_MAX) {
            notificationBuilder.setPriority(priority);
        }

        String tickerText = JsonUtils.getString(jsonData, "tickerText", "");
        if (tickerText != null && !tickerText.isEmpty()) {
            // The ticker is set only when the text is non-empty.
            notificationBuilder.setTicker(tickerText, smallView);
        }

        // The expanded state always gets a custom view, the small one when no big view was built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (bigView != null) {
                notificationBuilder.setCustomBigContentView(bigView);
            } else {
                notificationBuilder.setCustomBigContentView(smallView);
            }
        }

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posting under an id that is already showing replaces that notification.
            manager.notify(pushId, notificationBuilder.build());
        }
    }

    /**
     * Fills either the small or the big custom layout from the parsed data; the flag also picks
     * the layout resource.
     */
    private static RemoteViews createView(Context context, NotificationViewData data, boolean isBigView) {
        Log.d("xxx notification identifier " + (isBigView ? "big" : "") + "custom_notification_view");

        RemoteViews view = new RemoteViews(context.getPackageName(), isBigView ? R.layout.big_custom_notification_view : R.layout.custom_notification_view);

        // set view title and its color
        if (!data.TitleHide) {
            view.setTextViewText(R.id.notification_title, data.Title);
            view.setTextColor(R.id.notification_title, data.TitleColor);
            // A negative size keeps the size set in the layout.
            if (data.TitleSize >= 0) {
                view.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_PX, convertTextSize(context, data.TitleSize));
            }
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            view.setViewVisibility(R.id.notification_title, View.INVISIBLE);
        }

        // set view text and its color
        if (!data.TextHide) {
            view.setTextViewText(R.id.notification_text, data.Text);
            view.setTextColor(R.id.notification_text, data.TextColor);
            // Exactly 1 makes the text single-line, and more than 1 sets a maximum line count. At
            // 0 or below, single-line is turned off and no maximum is set.
            view.setBoolean(R.id.notification_text, "setSingleLine", (data.TextMaxLines == 1));
            if (data.TextMaxLines > 1) {
                view.setInt(R.id.notification_text, "setMaxLines", data.TextMaxLines);
            }

            if (data.TextSize >= 0) {
                view.setTextViewTextSize(R.id.notification_text, TypedValue.COMPLEX_UNIT_PX, convertTextSize(context, data.TextSize));
            }
        } else {
            view.setViewVisibility(R.id.notification_text, View.INVISIBLE);
        }

        // setup main notification icon
        view.setImageViewBitmap(R.id.notification_icon, data.Icon);
        // The icon width and padding are given in dp and converted with dpToPx; negative values
        // leave the layout untouched.
        if (data.IconMaxWidth >= 0) {
            view.setInt(R.id.notification_icon, "setMaxWidth", (int)dpToPx(context, data.IconMaxWidth));
        }

        if (data.IconPadding >= 0 && Build.VERSION.SDK_INT >= 16) {
            int padding = (int)dpToPx(context, data.IconPadding);
            view.setViewPadding(R.id.notification_icon, padding, padding, padding, padding);
        }

        // Set background image
        view.setViewVisibility(R.id.notification_background_left, View.INVISIBLE);
        view.setViewVisibility(R.id.notification_background_center, View.INVISIBLE);
        view.setViewVisibility(R.id.notification_background_right, View.INVISIBLE);
        if (data.Background != null) {
            int backgroundId = R.id.notification_background_right;
            if (data.BackgroundPos != null) {
                if (data.BackgroundPos.equalsIgnoreCase("center")) {
                    backgroundId = R.id.notification_background_center;
                } else if (data.BackgroundPos.equalsIgnoreCase("left")) {
                    backgroundId = R.id.notification_background_left;
                }
            }
            view.setViewVisibility(backgroundId, View.VISIBLE);
            view.setImageViewBitmap(backgroundId, data.Background);
        }

        // The layout background color is applied whether or not a background image is set.
        view.setInt(R.id.notification_layout, "setBackgroundColor", data.LayoutColor);
        return view;
    }

    /**
     * Converts a size to pixels as size × dpi / 160, ignoring the user's font scale. dpi comes
     * from the ro.sf.lcd_density property when it parses; otherwise it is the average of xdpi and
     * ydpi rounded up to a DENSITIES bucket. For example, size 14 with a property of 480 gives 14
     * × 480 / 160 = 42 px.
     */
    private static float convertTextSize(Context context, float currentSPSize)
    {
        // Zero and negative sizes are returned unchanged.
        if (currentSPSize <= 0) {
            return currentSPSize;
        }

        Float dpi = null;
        String dpiProp = HWUtils.getBuildProp(context, "ro.sf.lcd_density");
        if (dpiProp != null && !dpiProp.isEmpty()) {
            try {
                // An unparsable property is logged and leaves dpi null, which falls through to the
                // display metrics.
                dpi = Float.valueOf(Integer.parseInt(dpiProp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dpi == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm == null) {
                return currentSPSize;
            }

            // Example: xdpi 400 and ydpi 410 average to 405, which rounds up to the 420 bucket. An
            // average above 640 matches no bucket and is used as is.
            float avgDpi = 0.5f * (dm.xdpi + dm.ydpi);
            dpi = avgDpi;
            for (int iScreenDensity : DENSITIES) {
                if (avgDpi <= iScreenDensity) {
                    dpi = Float.valueOf(iScreenDensity);
                    break;
                }
            }
        }

        return (currentSPSize * dpi / 160.0f);
    }

    /**
     * Looks up a raw resource by name. Returns null when the resource is missing, and the caller
     * then uses the default sound.
     */
    private static Uri getCustomSoundUri(Context context, String customSoundId) {
        int soundId = context.getResources().getIdentifier(customSoundId, "raw", context.getPackageName());
        if (soundId == 0) {
            return null;
        }

        return Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
    }

    /**
     * Uses the display density factor, so 48 dp at a density of 3.0 gives 144 px. Unlike
     * convertTextSize, it does not consult the build property.
     */
    private static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }
}
