/*
 * Handles sign-in through the OK SDK. okAuth creates the SDK singleton if needed, registers an
 * OkAuthListener and launches the SDK's auth activity. okFail and loginWithOk are entry points
 * that switch to the UI thread, because both change dialogs on the AuthActivity. On the success
 * path an access token from the JSON becomes an OkAuthToken, which is passed to
 * AuthActivity.login.
 */
package drug.vokrug.auth;

import android.content.Context;
import android.content.Intent;

import com.lannetia.auth.social.data.OKAuthConfig;

import drug.vokrug.L10n;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.login.ILoginService;

import ru.ok.android.sdk.Odnoklassniki;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.OkAuthActivity;
import ru.ok.android.sdk.R;

public class OkAuth {

    public static void okAuth(AuthActivity authActivity, OKAuthConfig okConfig) {
        String applicationId = okConfig.getAppId();
        String publicKey = okConfig.getAppKey();

        // A missing app id or key aborts before the SDK is touched, with a message from the SDK's
        // string resources.
        if (applicationId == null || publicKey == null) {
            throw new IllegalArgumentException(authActivity.getString(R.string.no_application_data));
        }

        // An existing SDK instance is reused, so the id and key from a later config are ignored
        // once an instance exists.
        if (Odnoklassniki.instance == null) {
            Odnoklassniki.instance = new Odnoklassniki(authActivity.getApplicationContext(), applicationId, publicKey);
        }
        Odnoklassniki okSdk = Odnoklassniki.instance;
        if (okSdk == null) {
            throw new IllegalStateException("No instance available. Odnoklassniki.createInstance() needs to be called before Odnoklassniki.getInstance()");
        }

        OkAuthListener listener = new OkAuthListener(okConfig, okSdk, authActivity);
        String[] scopes = {null};
        // The listener is set on the shared instance before the activity starts and replaces any
        // previous listener.
        okSdk.listener = listener;
        Context context = okSdk.context;
        Intent intent = new Intent(context, OkAuthActivity.class);
        intent.putExtra("client_id", okSdk.appId);
        intent.putExtra("application_key", okSdk.appKey);
        intent.putExtra("redirect_uri", (String) null);
        intent.putExtra("oauth_only", false);
        intent.putExtra("scopes", scopes);
        // NEW_TASK is needed because the intent is started from the SDK's stored context, which is
        // the application context when the instance is created here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void okFail(AuthActivity authActivity) {
        authActivity.runOnUiThread(() -> showOkRequestFailed(authActivity));
    }

    public static void loginWithOk(AuthActivity authActivity, String profileJson, JSONObject json) {
        authActivity.runOnUiThread(() -> loginWithOkToken(authActivity, json, profileJson));
    }

    private static void loginWithOkToken(AuthActivity authActivity, JSONObject json, String profileJson) {
        authActivity.showLoaderDialog();

        // If the response lacks access_token, the error is logged and login continues with an
        // empty token.
        String access = "";
        try {
            access = json.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
            CrashCollector.logException(e);
        }
        // The registration language comes from L10n's default language, and the phone is passed as
        // an empty string.
        OkAuthToken auth = new OkAuthToken(access, L10n.getDefaultLanguage(), "", profileJson);
        authActivity.login(auth, ILoginService.AuthType.OTHER);
    }

    private static void showOkRequestFailed(AuthActivity authActivity) {
        authActivity.closeLoaderDialog();
        authActivity.showInfoDialog("auth_ok_request_failed", null);
    }

}
