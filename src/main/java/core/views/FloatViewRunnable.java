/*
 * UI-thread action carrying one float. Kind 0 sets a text view frame value and 1 sets its text
 * size. Any other kind applies the float as the view's alpha, which is how SetAlpha uses kind 2.
 */
package core.views;

public final class FloatViewRunnable implements Runnable {
    public final AndroidView view;
    /**
     * Holds the float for every kind, not only alpha.
     */
    public final float alpha;
    public final int kind;

    public FloatViewRunnable(AndroidView view, float alpha, int kind) {
        this.kind = kind;
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AndroidTextView.invokeSetFrame((AndroidTextView) view, alpha);
                return;
            case 1:
                AndroidTextView.invokeSetTextSize((AndroidTextView) view, alpha);
                return;
            default:
                view.applyAlpha(alpha);
                return;
        }

    }
}
