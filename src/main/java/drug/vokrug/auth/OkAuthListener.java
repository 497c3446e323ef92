package drug.vokrug.auth;

import com.lannetia.auth.social.data.OKAuthConfig;

import org.json.JSONObject;

import drug.vokrug.activity.auth.AuthActivity;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;

/**
 * Result of the OK sign-in screen started by OkAuth.okAuth: with a token the SDK keeps it and
 * asks for the current user, whose profile goes with the token to the log-in; an error at
 * either step shows the OK request failure.
 */
final class OkAuthListener implements OkListener {

    private final OKAuthConfig okConfig;
    private final Odnoklassniki okSdk;
    private final AuthActivity authActivity;

    OkAuthListener(OKAuthConfig okConfig, Odnoklassniki okSdk, AuthActivity authActivity) {
        this.okConfig = okConfig;
        this.okSdk = okSdk;
        this.authActivity = authActivity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A missing key gives null here, so the SDK keeps a null token or secret.
        okSdk.setAccessToken(json.optString("access_token", null));
        okSdk.setSessionSecretKey(json.optString("session_secret_key", null));
        // The token is set first, because the current-user request is made with it.
        okSdk.requestCurrentUser(new OkListener() {
            @Override
            public void onSuccess(JSONObject profile) {
                // The profile goes as a string together with the whole sign-in answer.
                OkAuth.loginWithOk(authActivity, profile.toString(), json);
            }

            @Override
            public void onError(String error) {
                // Both failures end the same way; the error text is dropped.
                OkAuth.okFail(authActivity);
            }
        });
    }

    @Override
    public void onError(String error) {
        OkAuth.okFail(authActivity);
    }
}
