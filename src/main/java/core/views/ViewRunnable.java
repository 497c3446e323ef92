/*
 * UI-thread action with an object payload. Kind 0 sets an AndroidTextView's text. Kind 1 creates,
 * sets up and adds the native view from a CreateViewListener, as the AndroidView constructor
 * requests. Any other kind loads the payload URL into an AndroidWebView.
 */
package core.views;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final AndroidView view;
    public final Object payload;

    public ViewRunnable(AndroidView view, Object payload, int kind) {
        this.kind = kind;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.payload;
        AndroidView view = this.view;
        switch (kind) {
            case 0:
                AndroidTextView.invokeSetText((AndroidTextView) view, (String) value);
                return;
            case 1:
                view.createAndAddView((AndroidView.CreateViewListener) value);
                return;
            default:
                ((AndroidWebView) view).applyLoadUrl((String) value);
                return;
        }
    }
}
