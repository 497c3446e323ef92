/*
 * UI-thread action on a CoreEditText chosen by kind: 0 starts editing, 1 ends editing, 2 registers
 * its listeners, and any other value unregisters them. The fields are fixed at construction, so
 * one instance repeats the same action each time it runs.
 */
package core.views;

public final class EditTextRunnable implements Runnable {
    public final int kind;
    public final AndroidTextView.CoreEditText editText;

    public EditTextRunnable(AndroidTextView.CoreEditText coreEditText, int kind) {
        this.kind = kind;
        this.editText = coreEditText;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AndroidTextView.CoreEditText coreEditText = this.editText;
        switch (kind) {
            case 0:
                coreEditText.requestBeginEditing();
                return;
            case 1:
                coreEditText.requestEndEditing();
                return;
            case 2:
                AndroidTextView.CoreEditText.registerListeners(coreEditText);
                return;
            default:
                AndroidTextView.CoreEditText.unregisterListeners(coreEditText);
                return;
        }
    }
}
