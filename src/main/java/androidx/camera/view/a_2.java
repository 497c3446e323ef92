package androidx.camera.view;

import drug.vokrug.utils.DialogBuilder;

/**
 * Merged runnable posted to the UI handler; case 10 (DialogBuilder.showToast) shows the toast of
 * the l10n key text with the given length.
 */
public final class a_2 implements Runnable {

    private final String text;
    private final int length;
    private final int id;

    public a_2(String text, int length, int id) {
        this.text = text;
        this.length = length;
        this.id = id;
    }

    @Override
    public void run() {
        // Any id other than 10 throws, so a case must exist here before a runnable with a new id
        // is posted.
        switch (id) {
            case 10:
                // showToastNow takes the length before the text, the reverse of this constructor's
                // order.
                DialogBuilder.showToastNow(length, text);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + id);
        }
    }
}
