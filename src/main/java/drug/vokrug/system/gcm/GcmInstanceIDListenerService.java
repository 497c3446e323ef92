/*
 * On a push token refresh, logs the event and asks GcmUseCase to fetch a new token, which it saves
 * and may send.
 */
package drug.vokrug.system.gcm;

import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Log.v("PUSH", "GcmInstanceIDListenerService onTokenRefresh");
        GcmUseCase.requestRegistrationToken(this);
    }
}
