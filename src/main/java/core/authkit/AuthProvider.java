/*
 * Signs the user in with Google Sign-In and reports the outcome to AndroidAuthService. signIn
 * reads a client token from the manifest, builds sign-in options and starts the sign-in intent
 * through Platform.startActivityForResult, with this object as the callback. onActivityResult
 * turns the returned intent into a task. It then calls exactly one report method: success,
 * canceled or error.
 */
package core.authkit;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import core.Platform;
import core.activityResultFragment.Contract;

public class AuthProvider implements ActivityResultCallback<ActivityResult> {
    private static final String TAG = "Core.AuthProvider";
    private final AndroidAuthService authService;

    public AuthProvider(AndroidAuthService authService) {
        this.authService = authService;
    }

    public void signIn() {
        String clientToken = Platform.getValueFromManifest("com.google.CLIENT_TOKEN");

        // With no token configured the sign-in stops here and an error is reported.
        if (clientToken.isEmpty()) {
            Log.w(TAG, "Authentication with Google failed: no client token is provided");

            authService.reportSignInError("Google auth failed to initialize");
            return;
        }

        Log.i(TAG, "Attempting to authenticate with Google using client token: " + clientToken);

        // The same token is used both for the ID token request and for the server auth code
        // request; email, profile and id are added to the default sign-in scope.
        final var options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientToken)
                .requestServerAuthCode(clientToken)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(Platform.activity(), options);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();

        Platform.startActivityForResult(Contract.ActivityResult, signInIntent, this);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result data is parsed whatever the result code; that code appears only in the error
        // log.
        final var task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        final var unknownError = "Unknown error";

        if (task.isSuccessful()) {
            final var account = task.getResult();

            // A successful task with a null account is still reported as an error, with the
            // generic message.
            if (account == null) {
                Log.i(TAG, "Authentication with Google failed: account is null");

                authService.reportSignInError(unknownError);
                return;
            }

            var inputId = account.getId();
            var inputAuthCode = account.getServerAuthCode();
            var idToken = account.getIdToken();
            var inputName = account.getGivenName();
            var inputSurname = account.getFamilyName();
            var inputEmail = account.getEmail();

            Log.i(TAG, "Successful authentication with Google: "
                    + inputId + " / " + inputEmail + " / "
                    + inputName + " / "
                    + inputSurname);

            // The account fields are passed in this order: id, server auth code, ID token, given
            // name, family name, email, and null for the last argument.
            authService.reportSignInSuccess(
                    inputId,
                    inputAuthCode,
                    idToken,
                    inputName,
                    inputSurname,
                    inputEmail,
                    null
            );

        } else if (task.isCanceled()) {
            Log.i(TAG, "Authentication with Google canceled");

            authService.reportSignInCanceled();

        } else {
            Log.i(TAG, "Authentication with Google failed with code: " + result.getResultCode());

            var exception = task.getException();

            Log.i(TAG, "Exception on trying to authenticate with Google: " + exception);

            // The exception message is used when there is one, otherwise the same generic message
            // as above.
            authService.reportSignInError(exception != null ? exception.getMessage() : unknownError);
        }
    }
}
