/*
 * Handles incoming push messages. Each message is first passed to the games component. It is then
 * shown as a notification only while the client is not logged in and it is not quiet time
 * according to the notification preferences.
 */
package drug.vokrug.system.gcm;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.app.Components;

public class GcmIntentService extends GcmListenerService {

	private static final String TAG = "PUSH";

	@Override
	public void onMessageReceived(String from, Bundle extras) {
		super.onMessageReceived(from, extras);
		Log.v(TAG, "enter in handleMessage: " + from + ", bundle: " + extras);
		Components.getGamesComponent().gcmMessage(from, extras);
		if(Components.getClientCore().isLogined()) {
			return;
		}

		if (!NotificationPreferencesUseCase.isQuietTime(this)) {
			Components.getNotificationsManagerComponent().addNotification(extras);
		}
	}
}
