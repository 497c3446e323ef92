/*
 * Handles FCM callbacks. On a new token it records a statistic and hands the token to PushUseCase,
 * under the Google provider, to send and save. On each incoming message it records receipt and
 * passes the data payload through up to three handlers in turn.
 */
package drug.vokrug.system.push;

import android.util.Log;

import com.valtavik.api.CasinoPushService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lannetia.services.MobileServiceProviders;

import drug.vokrug.stats.UnifyStatistics;

import java.util.Map;

public class FcmIntentService extends FirebaseMessagingService {
	private static final String FCM_TAG = "PUSH_SERVICE_FCM";
	/**
	 * Computed once when the class loads, so both callbacks report the same service name.
	 */
	private static final String STAT_SERVICE_NAME =
			PushUseCase.toStatServiceName(MobileServiceProviders.GOOGLE);


	@Override
	public void onNewToken(String token) {
		Log.i("PUSH_SERVICE", "FcmIntentService onNewToken");
		UnifyStatistics.clientPushTokenReceived("update", STAT_SERVICE_NAME);
		PushUseCase.sendAndSaveRegistrationToken(this, MobileServiceProviders.GOOGLE, token);
	}

	@Override
	public void onMessageReceived(RemoteMessage message){
		UnifyStatistics.clientPushMessageReceived(STAT_SERVICE_NAME);
		Map<String, String> data = message.getData();
		Log.d(FCM_TAG, "onMessageReceived data:" + data.toString());
		// Order matters here. If the change handler returns true, processing stops. Otherwise the
		// casino processor gets the payload, and a notification stamped with the message's sent
		// time is added only when that processor returns false.
		if (PushUseCase.handleChangeCTMessage(getApplicationContext(), data)) return;
		if (!CasinoPushService.processMessage(this, message.getData())) {
			PushUseCase.addNotification(getApplicationContext(), message.getSentTime(), data);
		}
	}
}
