/*
 * Filters incoming push data maps and hands the matching ones to a background worker that posts
 * them as notifications. processMessage converts the map to JSON, keeps only payloads that pass
 * the marker-token test, and starts this service with the JSON serialized into a string extra.
 * onHandleIntent parses that string again, resolves the activity the launcher would open for this
 * package, and passes both to NotificationBuilder.buildNotification with no logger.
 */
package com.valtavik.api;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valtavik.service.NotificationBuilder;
import com.valtavik.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoPushService extends IntentService {
    /**
     * Extra key written by processMessage and read by onHandleIntent; changing it on one side only
     * would leave the payload unread.
     */
    private static final String EXTRAS_DATA = "com.valtavik.DATA";

    public CasinoPushService() {
        super("CasinoPushService");
    }

    /**
     * Use this method to process a push notification message
     *
     * @param context of service
     * @param message data map
     * @return true if notification was processed, false otherwise
     */
    public static boolean processMessage(@NonNull Context context, @NonNull Map<String, String> message) {
        // An empty map is rejected before parsing, so no service is started.
        if (message.isEmpty()) {
            return false;
        }

        JSONObject data = JsonUtils.parseMap(message);

        if (!NotificationBuilder.isCasinoNotification(data)) {
            return false;
        }

        Intent intent = new Intent(context, CasinoPushService.class)
                .putExtra(EXTRAS_DATA, data.toString());
        // buildNotification repeats the token check, so a payload passes the same test here and
        // again before anything is displayed.
        context.startService(intent);

        return true;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final JSONObject data;
        try {
            // Throws JSONException if the extra is not valid JSON; the catch below then logs and
            // nothing is built.
            data = new JSONObject(intent.getStringExtra(EXTRAS_DATA));

            Class<? extends Activity> activityClass = null;

            final PackageManager pm = getPackageManager();
            // The launcher activity becomes the target of the notification's tap intent; if none
            // resolves, activityClass stays null and the notification is still built.
            final Intent launchIntent = pm.getLaunchIntentForPackage(getPackageName());
            if (launchIntent == null) {
                Log.e("Unity", "Intent can't be null");
            } else {
                ActivityInfo activityInfo = launchIntent.resolveActivityInfo(pm, 0);
                try {
                    activityClass = (Class<? extends Activity>)Class.forName(activityInfo.name);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            NotificationBuilder.buildNotification(this, data, activityClass, null);
        } catch (JSONException e) {
            Log.e("Unity", "Can't parse notification data!");
        }
    }
}
