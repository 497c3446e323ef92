/*
 * Fetches a Firebase Cloud Messaging registration token and reports either the token or a failure
 * to the delegate. requestToken moves to the UI thread, asks FirebaseMessaging for the token, and
 * sends the finished task to handleTokenTask.
 */
package core.services;


import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import core.Platform;
import core.services.platforms.PlatformPushService;

import org.jetbrains.annotations.NotNull;

public class PushService implements PlatformPushService {
    private final AndroidPushServiceDelegate delegate;

    public PushService(final AndroidPushServiceDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isServiceAvailable(@NotNull final Context context) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        return availability.isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    @Override
    public void requestToken() {
        // The lambda calls the static overload of the same name, which starts the token request on
        // the UI thread.
        Platform.runOnUI(() -> PushService.requestToken(this));
    }

    public static void requestToken(PushService service) {
        service.requestTokenImpl();
    }

    public static void onTokenTaskComplete(final PushService service,
                                           final Task<String> task) {
        service.handleTokenTask(task);
    }

    private void handleTokenTask(final Task<String> task) {
        // The token is read only from a successful task. On failure the delegate learns nothing
        // about the exception.
        if (task.isSuccessful()) {
            this.delegate.onTokenRequestResult(task.getResult());
        }
        else {
            this.delegate.onTokenRequestError();
        }
    }

    private void requestTokenImpl() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> PushService.onTokenTaskComplete(this, task));
    }
}
