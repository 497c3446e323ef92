/*
 * Edit text that lets a listener correct each selection change: the listener returns the wanted
 * start and end, and if they differ the view moves the selection there.
 */
package drug.vokrug.activity.anonymous;

import android.content.Context;
import android.util.AttributeSet;

import drug.vokrug.l10n.app.views.LocalizedEditText;

public class SelectionObservableEditText extends LocalizedEditText {

    private ISelectionChangedListener listener;
    /**
     * Set while setSelection runs, so the nested onSelectionChanged it triggers skips the listener
     * instead of recursing.
     */
    private boolean updating = false;

    public SelectionObservableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (!updating && listener != null) {
            final int[] selection = listener.adjustSelection(getText(), selStart, selEnd);
            final int newSelStart = selection[0];
            final int newSelEnd = selection[1];
            // Example: the listener maps (3,3) to (5,5); setSelection(5,5) re-enters with updating
            // true, and the outer call still passes 3,3 to super.
            if (selEnd != newSelEnd || newSelStart != selStart) {
                updating = true;
                setSelection(newSelStart, newSelEnd);
                updating = false;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setSelectionChangedListener(ISelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface ISelectionChangedListener {
        /**
         * @return new selection values
         */
        public int[] adjustSelection(CharSequence text, int selStart, int selEnd);
    }
}
