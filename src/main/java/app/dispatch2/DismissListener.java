/*
 * Forwards each dialog dismissal to id.a, with the dismissed dialog as its only argument.
 */
package app.dispatch2;

import android.content.DialogInterface;

import yads.id;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        id.a(dialogInterface);
    }
}
