/*
 * Handles Firebase Cloud Messaging callbacks for the Google push provider. Each incoming message
 * is counted in statistics and then offered first to PushUseCase's change-CT handler, then to
 * CasinoPushService. It becomes a notification only when neither handler consumes it. A new token
 * is counted and passed to PushUseCase to be sent and saved.
 */
package drug.vokrug.push;

import com.valtavik.api.CasinoPushService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lannetia.services.MobileServiceProviders;

import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.push.PushUseCase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FcmIntentService extends FirebaseMessagingService {

    private static final String FCM_TAG = "PUSH_SERVICE_FCM";
    /**
     * Computed once when the class loads and shared by both callbacks' statistics calls.
     */
    private static final String STAT_SERVICE_NAME = PushUseCase.toStatServiceName(MobileServiceProviders.GOOGLE);

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        UnifyStatistics.clientPushMessageReceived(STAT_SERVICE_NAME);

        Map<String, String> data = remoteMessage.getData();
        data.toString();
        // A true result means the message is fully handled, so returning here skips both the
        // casino handler and the notification.
        if (PushUseCase.handleChangeCTMessage(getApplicationContext(), data)) {
            return;
        }
        // The notification is added only when processMessage returns false. The message's sent
        // time is passed along with its data.
        if (!CasinoPushService.processMessage(this, remoteMessage.getData())) {
            PushUseCase.addNotification(getApplicationContext(), remoteMessage.getSentTime(), data);
        }
    }

    @Override
    public void onNewToken(String token) {
        UnifyStatistics.clientPushTokenReceived("update", STAT_SERVICE_NAME);
        PushUseCase.sendAndSaveRegistrationToken(this, MobileServiceProviders.GOOGLE, token);
    }
}
