/*
 * Receives Firebase Cloud Messaging callbacks. A new token makes FcmUseCase fetch and register
 * one. A message of type SERVER that carries srvConfig is stored in ClientStorage and handled no
 * further. Other messages go to the games component when it exists, and they become local push
 * entries only while the client is not logged in and outside quiet time.
 */
package drug.vokrug.system.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.ClientStorage;
import drug.vokrug.system.games.GamesComponent;

import java.util.Map;

public class FcmIntentService extends FirebaseMessagingService {
    private static final String TAG = FcmIntentService.class.getSimpleName();
    private static final String FCM_TAG = "FCM";
    private static final int ZERO = 0;
    private static final String PUSH_TYPE = "type";
    private static final String PUSH_TYPE_SERVER = "SERVER";

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(FCM_TAG, "Token refreshed");
        // The refreshed value is not passed on; FcmUseCase fetches a token itself on an io thread,
        // then saves and sends it.
        FcmUseCase.requestRegistrationToken(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message == null) return;
        Map<String, String> data = message.getData();
        if (data != null) {
            Log.d(FCM_TAG, "onMessageReceived data:" + data.toString());
        }

        // A saved server config ends handling, so neither the games component nor notifications
        // see that message.
        if (handleChangeCTMessage(data)) {
            return;
        }

        GamesComponent gamesComponent = Components.getGamesComponentNullable();
        if (gamesComponent != null) {
            gamesComponent.firebaseMessage(message);
        }

        // A logged-in client stops here; only logged-out clients turn the data into a stored push.
        if (Components.getClientCore().isLogined()) {
            return;
        }

        // During quiet time the push is dropped, not delayed.
        if (!NotificationPreferencesUseCase.isQuietTime(this) && data != null) {
            Components.getNotificationsAppScopeUseCases().addPush(message.getSentTime(), data);
        }
    }

    /**
     * Returns true only for a SERVER-type message whose srvConfig was saved. Any exception while
     * reading the map is logged and treated as not handled, so the message continues down the
     * normal path.
     */
    private boolean handleChangeCTMessage(Map<String, String> data) {
        if (data == null) {
            return false;
        }

        try {
            String type = null;
            if (data.containsKey(PUSH_TYPE)) {
                // A key mapped to null makes toString throw; the catch below turns that into
                // false.
                type = data.get(PUSH_TYPE).toString();
            }

            // compareToIgnoreCase returning 0 means equal ignoring case, so "server" also matches.
            if (type != null && PUSH_TYPE_SERVER.compareToIgnoreCase(type) == ZERO) {
                if (tryToReadAndSaveConfig(data, "srvConfig")) return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "parse server message error:" + e.getLocalizedMessage());
        }

        return false;
    }

    private boolean tryToReadAndSaveConfig(Map<String, String> data, String field) {
        String json = null;
        if (data.containsKey(field)) {
            json = data.get(field).toString();
        }

        if (json != null) {
            // Stored in the "system" group under the field name itself, here "srvConfig".
            new ClientStorage(getApplicationContext()).set("system", field, json);
            Log.d(FCM_TAG, "save server config " + field + " : " + json);
            return true;
        }

        return false;
    }
}
