/*
 * Turns the server's answer to a password change into a statistics event and a localization key,
 * saving the new credentials first when the answer is success. Server errors and timeouts log a
 * failure and share the no-response key. finish then does the UI work on the main thread: it
 * closes the progress dialog, shows the message and lets the fragment re-check its action button.
 */
package drug.vokrug.activity.changepassword;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.server.data.Command;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.ThreadingUtils;

/**
 * Answer of ChangePassCommand for ChangePasswordFragment. Server code 0: the password changed and
 * the new credentials are saved, so later automatic logins use it; 1: wrong old password; 2: too
 * simple; 3: changed too often today; anything else, or no answer, counts as no response. Each
 * outcome closes the progress dialog and shows its message.
 */
final class ChangePassAnswerListener implements Command.OnParseFinished {
    /**
     * One name serves both the finish and the failure events, so both land under the same action.
     */
    private static final String STAT_NAME = "change pass";

    private final ChangePasswordFragment fragment;
    private final String phone;
    private final String newPass;

    ChangePassAnswerListener(ChangePasswordFragment fragment, String phone, String newPass) {
        this.fragment = fragment;
        this.phone = phone;
        this.newPass = newPass;
    }

    @Override
    public void onParseFinished(long cid, Object[] params) {
        Statistics.trackServerActionFinish(STAT_NAME, "");
        String message;
        // params[0] must be a boxed Long, which is unboxed and then narrowed to int, so a Long 2
        // picks the too-simple case. Any other type throws ClassCastException.
        switch ((int) (long) (Long) params[0]) {
            case ChangePassCommand.RESPONSE_OK:
                Statistics.trackAction("system.action", "change pass ok");
                // The region of the last login is carried over when there was one; otherwise the
                // credentials get a null region.
                String regionCode = fragment.lastAuth != null ? fragment.lastAuth.regionCode : null;
                // The credentials are saved before the UI step, so they are kept even if the
                // fragment is gone when finish runs.
                fragment.auth.save(AuthCredentials.createWithPlainPasswordPhone(phone, newPass, regionCode));
                message = "pass_was_changed";
                break;
            case ChangePassCommand.RESPONSE_INVALID_OLD_PASSWORD:
                Statistics.trackAction("system.action", "change pass incorrect old");
                message = "incorrect_old_pass";
                break;
            case ChangePassCommand.RESPONSE_PASSWORD_TOO_SIMPLE:
                Statistics.trackAction("system.action", "change pass too simple");
                message = "password_too_simple";
                break;
            case ChangePassCommand.RESPONSE_PASSWORD_ALREAY_CHANGED_TODAY:
                Statistics.trackAction("system.action", "change pass too frequent");
                message = "too_many_tries_for_today";
                break;
            default:
                Statistics.trackAction("system.action", "change pass unknown result");
                message = "server_doesnt_respond_try_again_later";
                break;
        }
        finish(message);
    }

    @Override
    public void serverError(long errorCode) {
        Statistics.trackServerActionFail(STAT_NAME, "");
        finish("server_doesnt_respond_try_again_later");
    }

    @Override
    public void timeout() {
        Statistics.trackServerActionFail(STAT_NAME, "");
        finish("server_doesnt_respond_try_again_later");
    }

    private void finish(final String messageKey) {
        ThreadingUtils.runOnUIThread(() -> {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment gets no dialog closed and no message shown.
            if (activity == null) {
                return;
            }
            // The fragment adds its progress dialog under the tag "loader".
            Fragment loader = activity.getSupportFragmentManager().findFragmentByTag("loader");
            // instanceof also covers a missing tag. The state-loss variant lets the dismiss go
            // through even after the activity has saved its state.
            if (loader instanceof DialogFragment) {
                ((DialogFragment) loader).dismissAllowingStateLoss();
            }
            ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), L10n.localize(messageKey));
            // Lets the fragment re-check whether its action button can be enabled now that the
            // request is over.
            fragment.checkActionButtonEnabled();
        });
    }
}
