/*
 * Base class for phone verification screens. It logs in with the activity's full phone and a
 * password, and remembers that password in loginPass for later use. When login completes,
 * onLoginComplete either first shows a non-cancelable dialog with that password (when
 * ARG_SHOW_PASS is true) or continues straight away. Continuing finishes the activity with an OK
 * result only when ARG_PROCEED_FILL_DATA is explicitly false; otherwise it opens the data-filling
 * screen.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.login.ILoginService;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.uikit.dialog.ConfirmDialog;

public abstract class AuthFragmentVerification extends AuthFragment {
    /**
     * Argument key read by continueLogin; when it is missing it counts as true, so the
     * data-filling screen opens.
     */
    public static final String ARG_PROCEED_FILL_DATA = "fill data";
    public static final String ARG_SHOW_PASS = "show pass";

    /**
     * Set by subclasses in onCreateView; showPassDialog hides it, so it must be set before that
     * dialog is shown.
     */
    protected View root;
    protected String loginPass;

    protected void login(String pass, ILoginService.AuthType type) {
        AuthActivity activity = getAuthActivity();
        if (activity == null) return;

        // Stored before the phone check, so the password is kept for the dialog and for saved
        // state even when login is skipped.
        loginPass = pass;
        String phone = activity.getFullPhone();
        // With no phone there is no loader and no login request; the method just returns.
        if (TextUtils.isEmpty(phone)) return;
        AuthCredentials authCredentials = AuthCredentials.createWithPlainPasswordPhone(phone, pass, activity.countryCode);
        activity.showLoaderDialog();
        activity.login(authCredentials, type);
    }

    @Override
    boolean abVisible() {
        return false;
    }

    @Override
    String abTitle() {
        return null;
    }

    @Override
    boolean backPossible() {
        return false;
    }

    void onLoginComplete() {
        AuthActivity activity = getAuthActivity();
        if (activity == null) return;
        if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_PASS, false)) {
            showPassDialog(loginPass);
        } else {
            continueLogin(activity);
        }
    }

    protected void showPassDialog(String password) {
        FragmentActivity host = getActivity();
        if (host == null) return;

        // View and dialog work is posted to the UI thread. The activity is fetched again inside
        // the task because the fragment may have detached by the time it runs.
        host.runOnUiThread(() -> {
            root.setVisibility(View.GONE);
            AuthActivity activity = getAuthActivity();
            if (activity == null) return;
            ((ConfirmDialog) new ConfirmDialog()
                    .setCaption(L10n.localize("auth_new_pass_text", password))
                    .setNegativeVisible(false)
                    .setPositiveText(L10n.localize("auth_new_pass_action"))
                    .setPositiveAction(() -> {
                        // The dialog has no negative button and cannot be cancelled, so this
                        // button is the only way to move on.
                        continueLogin(activity);
                    })
                    .setDialogCancelable(false))
                    .show(activity);
        });
    }

    private void continueLogin(AuthActivity activity) {
        if (activity == null) return;
        if (getArguments() != null && !getArguments().getBoolean(ARG_PROCEED_FILL_DATA, true)) {
            // no data filling requested - finish right away
            activity.finishWithOKResult();
        } else {
            activity.runOnUiThread(() -> {
                activity.gotoFragment(AuthFragmentData.create(false, false, false));
            });
        }
    }
}
