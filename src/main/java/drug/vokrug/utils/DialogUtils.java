package drug.vokrug.utils;

import android.app.Dialog;

/**
 * Helpers for dialogs that screens keep in fields.
 */
public class DialogUtils {

    /**
     * Dismisses the dialog if there is one and it is showing; a null dialog is fine.
     */
    public static void dissmisDialog(Dialog dialog) {
        // The null check comes first, so isShowing is never called on null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
