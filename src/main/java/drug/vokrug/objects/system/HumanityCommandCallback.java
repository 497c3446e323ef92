package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

import com.ralvilin.net.client.ICommandListener;

import java.lang.ref.WeakReference;

import drug.vokrug.L10n;
import drug.vokrug.uikit.dialog.ConfirmDialog;

/**
 * Answer of the humanity check (UserActions.checkHumanity sends the reCAPTCHA token with
 * SystemCommand HUMANITY_CHECKING). What the check decides comes to ClientComponent's
 * humanityProcessor as a system push; here only a missing answer is told to the user, with the
 * same message as a failed check (code -1).
 */
public class HumanityCommandCallback implements ICommandListener {

    /**
     * Weak, so a pending command does not keep a closed screen alive.
     */
    private final WeakReference<FragmentActivity> activityRef;

    public HumanityCommandCallback(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void commandReceived(Long code, Object[] data) {
    }

    @Override
    public void timeout() {
        final FragmentActivity activity = activityRef.get();
        // The screen may be gone or closing by the time the command times out. A dialog would then
        // have no window to show in.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shown on the UI thread whichever thread timeout runs on.
        activity.runOnUiThread(() -> ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"),
                L10n.localize("error"),
                L10n.localize("check_humanity_failed", -1)));
    }
}
