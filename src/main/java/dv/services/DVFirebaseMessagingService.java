/*
 * Extends the shared Firebase messaging service. A VIDEO_STREAM_END push clears the notifications
 * shown for that stream; every other push goes unchanged to the common message handler. Clearing
 * reads the shown notifications as JSON from the push service, matches each one's payload
 * videoStreamId against the pushed ID, and cancels the matching ones by their id.
 */
package dv.services;

import android.app.NotificationManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

import core.services.AndroidPushService;
import core.services.push.CoreFirebaseMessagingService;
import core.services.common.CommonMessagingService;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DVFirebaseMessagingService extends CoreFirebaseMessagingService
{
    private final static String TAG = "DvFMS";
    /**
     * Each notification entry is handled on its own; a missing object, payload or id only logs an
     * error and skips that entry.
     */
    private void processVideoStreamEndMessage(String videoStreamId) {
        Log.i(TAG, "Processing video stream end message");

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        JSONArray notifications = AndroidPushService.RequestJsonNotifications(manager);

        for (int j = 0; j < notifications.length(); j++) {
            JSONObject notification_json;
            try {
                notification_json = notifications.getJSONObject(j);
            }
            catch(JSONException e){
                Log.e(TAG, "Exception while getting notification object: " + e);
                continue;
            }

            JSONObject options_json;
            try {
                options_json = notification_json.getJSONObject("payload");
            }
            catch(JSONException e) {
                Log.e(TAG, "Exception trying to get notification payload: " + e);
                continue;
            }

            String vsId = options_json.optString("videoStreamId");

            // Notifications without a videoStreamId are never cancelled, and several notifications
            // for the same stream are all cancelled.
            if(vsId.isEmpty() || !vsId.equals(videoStreamId)) {
                continue;
            }

            int id;
            try{
                id = notification_json.getInt("id");
            }
            catch(JSONException e) {
                Log.e(TAG, "Exception trying to get notification ID: " + e);
                continue;
            }

            Log.i(TAG, "Deleting message with ID: " + id);
            manager.cancel(id);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> message = remoteMessage.getData();
        // A missing pushType becomes an empty string, which falls through to the common handler.
        String pushType = message.getOrDefault("pushType", "");

        if (Objects.equals(pushType, "VIDEO_STREAM_END")) {
            String videoStreamId = message.getOrDefault("videoStreamId", "");

            // getOrDefault returns null when the key is present but mapped to null, hence the
            // separate null check; such pushes are dropped, not forwarded.
            if (videoStreamId == null || videoStreamId.isEmpty()) {
                Log.e(TAG, "Empty video stream ID");
                return;
            }

            processVideoStreamEndMessage(videoStreamId);
        } else {
            CommonMessagingService.onNewMessageReceived(this, message);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }
}
