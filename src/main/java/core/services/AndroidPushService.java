/*
 * Bridges push notifications. It builds a JSON list of the app's active notifications, removes
 * notifications by ID and asks the platform push service for a token; results and failures are
 * passed on by name through the inherited call. On Android 13 and later RequestToken may ask for
 * the notification permission and return instead. In that case the token is requested from
 * onPermissionsResult once the user answers, which is why the constructor registers this object as
 * a permissions observer.
 */
package core.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;

import core.AndroidNativeObject;
import core.Platform;
import core.activity.CorePlayerActivity;
import core.activity.IPermissionsObserver;
import core.services.platforms.PlatformPushService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidPushService extends AndroidNativeObject implements
        AndroidPushServiceDelegate,
        IPermissionsObserver
{
    public static final String TAG = "PushService";
    
    private final PlatformPushService pushService;

    public AndroidPushService(int nativeID) {
        super(nativeID);
        // Registering here lets onPermissionsResult receive the answer to the permission request
        // made in RequestToken.
        Platform.addPermissionsObserver(this);
        pushService = new PushService(this);
    }

    /**
     * Builds one entry for each active notification whose extras hold a "_data" string that parses
     * as a JSON object with an object under "payload". For example, a notification with ID 7 and
     * _data {"payload":{"a":1}} becomes {"id":7,"payload":{"a":1}}. Notifications with no _data,
     * bad JSON or no payload object are skipped, so the array can be empty.
     */
    public static JSONArray RequestJsonNotifications(@NonNull NotificationManager notificationManager) {
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        JSONArray jsonNotifications = new JSONArray();

        for (StatusBarNotification activeNotification : activeNotifications)
        {
            Notification notification = activeNotification.getNotification();
            String payloadString = notification.extras.getString("_data", "");

            if (payloadString.isEmpty()) {
                continue;
            }

            JSONObject notificationJSON;
            try {
                notificationJSON = new JSONObject(payloadString);
            } catch (JSONException e) {
                Log.e(TAG, "Exception when building data JSON object: " + e);
                continue;
            }

            JSONObject message;
            try {
                message = notificationJSON.getJSONObject("payload");
            } catch (JSONException e) {
                // Just don't add notifications that don't contain "payload" key.
                continue;
            }

            // A failure to build one entry is logged, and only that notification is dropped.
            try {
                final JSONObject notificationObject = new JSONObject();
                notificationObject.put("id", activeNotification.getId());
                notificationObject.put("payload", message);

                jsonNotifications.put(notificationObject);
            } catch (JSONException ex) {
                Log.e(TAG, "Exception when building notifications JSON object: " + ex);
            }
        }

        return jsonNotifications;
    }

    public void RemoveAllNotifications() {
        NotificationManager notificationManager = (NotificationManager)Platform.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * IDs arrive as strings and are parsed to the int IDs the notification manager uses. For
     * example, "12" cancels notification 12, while "abc" is logged and skipped without stopping
     * the rest.
     */
    public void RemoveNotifications(String[] notificationIds) {
        NotificationManager notificationManager = (NotificationManager)Platform.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String notificationId : notificationIds) {
            int notificationIdInt;
            try {
                notificationIdInt = Integer.parseInt(notificationId);
            } catch(NumberFormatException e) {
                Log.e(TAG, "Error parsing notification ID: " + e);
                continue;
            }

            notificationManager.cancel(notificationIdInt);
        }
    }

    public void RequestNotifications() {
        CorePlayerActivity activity = Platform.activity();
        NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        JSONArray notifications = RequestJsonNotifications(notificationManager);
        // The array is sent as a single JSON string; an empty array still triggers the callback.
        call("OnNotificationsReady", notifications.toString());
    }

    public void RequestToken() {
        CorePlayerActivity activity = Platform.activity();
        // A missing activity or an unavailable push service ends the request at once with the
        // error callback, so the caller gets an answer on this path.
        if (activity == null || !pushService.isServiceAvailable(activity)) {
            Log.e(TAG, "Push services are not available.");
            onTokenRequestError();
            return;
        }

        // On Android 13 and later, when the notification permission is not granted and no
        // rationale should be shown, the permission is requested with request code 1 and the token
        // request waits for onPermissionsResult. In every other case the token is requested right
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                    !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                activity.requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, 1);
                return;
            }
        }

        pushService.requestToken();
    }

    @Override
    public void onPermissionsResult(String[] permissions, int[] grantResult)
    {
        // Only POST_NOTIFICATIONS entries matter: a grant requests the token and a denial reports
        // the token error. Other permissions in the same result are ignored, and the request code
        // is not checked.
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            if (permission.equals(android.Manifest.permission.POST_NOTIFICATIONS)) {
                if (grantResult[i] == PackageManager.PERMISSION_GRANTED) {
                    pushService.requestToken();
                } else {
                    onTokenRequestError();
                }
            }
        }
    }

    @Override
    public void onTokenRequestError() {
        call("OnTokenRequestError");
    }

    @Override
    public void onTokenRequestResult(String token) {
        call("OnTokenRequestResult", token);
    }
}
