package dialogsupport;

import android.app.Activity;
import android.content.DialogInterface;

import drug.vokrug.utils.DialogBuilder;

/**
 * Merged dismiss listener; case 1 (the exit progress of DialogBuilder.showExitDialog) finishes the
 * activity the dialog was shown on.
 */
public final class ProgressDismissListener implements DialogInterface.OnDismissListener {

    private final Activity activity;
    private final int id;

    public ProgressDismissListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only case 1 exists; any other id throws when the dialog is dismissed, not when the
        // listener is built.
        switch (id) {
            case 1:
                DialogBuilder.finishOnDismiss(activity, dialog);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + id);
        }
    }
}
