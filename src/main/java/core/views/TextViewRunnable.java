/*
 * UI-thread action that applies one int to an AndroidTextView: kind 0 sets the return key type, 1
 * the text color, and any other kind the text alignment, each through the text view's static
 * invoke helpers.
 */
package core.views;

public final class TextViewRunnable implements Runnable {
    public final int value, kind;
    public final AndroidTextView view;

    public TextViewRunnable(AndroidTextView view, int value, int kind) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidTextView.invokeSetReturnKeyType(this.view, this.value);
                return;
            case 1:
                AndroidTextView.invokeSetTextColor(this.view, this.value);
                return;
            default:
                AndroidTextView.invokeSetTextAlignment(this.view, this.value);
                return;
        }
    }
}
