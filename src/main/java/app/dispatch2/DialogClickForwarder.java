/*
 * Dialog button listener with no captured state. The kind decides where the dialog and the clicked
 * button index go: kind 0 sends them to o90.b, and any other kind sends them to o90.a.
 */
package app.dispatch2;

import android.content.DialogInterface;

import yads.o90;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickForwarder(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                o90.b(dialogInterface, i);
                return;
            default:
                o90.a(dialogInterface, i);
                return;
        }
    }
}
