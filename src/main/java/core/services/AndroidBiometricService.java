/*
 * Shows a biometric prompt over the current platform activity and reports the outcome through a
 * Delegate. PerformAuth first checks IsAvailable and reports OnError at once when authentication
 * is unavailable. Otherwise it builds the prompt and authenticates with the activity's main
 * executor. The callback maps cancellations to OnCancel, other errors to OnError and success to
 * OnSuccess, while single failed attempts report nothing.
 */
package core.services;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import core.Platform;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.Nullable;

public class AndroidBiometricService {

    public interface Delegate {
        void OnError();
        void OnSuccess();
        void OnCancel();
    }

    private final Delegate delegate;
    /**
     * Passed to setAllowedAuthenticators as the bitmask of accepted authenticators.
     */
    private final int authFlags = 255;
    /**
     * IsAvailable treats a null manager as unavailable.
     */
    @Nullable
    private final BiometricManager manager;

    public AndroidBiometricService(Delegate delegate) {
        this.delegate = delegate;
        this.manager = BiometricManager.from(Platform.activity());
    }

    public boolean IsAvailable() {
        // Uses the no-argument canAuthenticate; any result other than BIOMETRIC_SUCCESS, such as
        // having no enrolled biometrics, counts as unavailable.
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void PerformAuth(String title, String description) {
        if (!IsAvailable()) {
            delegate.OnError();
            return;
        }
        Executor executor = ContextCompat.getMainExecutor(Platform.activity());
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        // The activity title becomes the prompt title, so the caller's title argument is shown as
        // the subtitle.
        builder.setTitle(Platform.activity().getTitle());
        builder.setSubtitle(title);
        builder.setDescription(description);
        builder.setAllowedAuthenticators(authFlags);
        builder.setNegativeButtonText("Cancel");
        // Without a confirmation step, passive biometrics such as face can succeed without an
        // extra tap.
        builder.setConfirmationRequired(false);
        BiometricPrompt.PromptInfo promptInfo = builder.build();
        FragmentActivity activity = Platform.activity();
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void
            onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // User dismissal, the negative button and system cancellation all count as a
                // cancel; any other code, such as lockout, is reported as an error.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                    errorCode == BiometricPrompt.ERROR_CANCELED) {
                    delegate.OnCancel();
                } else {
                    delegate.OnError();
                }
            }

            @Override
            public void
            onAuthenticationFailed() {
                // A rejected attempt, such as an unrecognised fingerprint, leaves the prompt open;
                // the final outcome arrives through success or error.
            }

            @Override
            public void
            onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                delegate.OnSuccess();
            }
        };
        // A null activity or executor throws here instead of reaching the delegate.
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        } else if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        } else {
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);

            biometricPrompt.authenticate(promptInfo);
        }
    }
}
