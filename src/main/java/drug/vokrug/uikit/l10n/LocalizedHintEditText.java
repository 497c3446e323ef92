/*
 * A plain EditText that localizes its hint once, at the end of each constructor, by passing it
 * through L10n.localize. Text typed or set later is left alone.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedHintEditText extends EditText {
    public LocalizedHintEditText(Context context) {
        super(context);
        localizeHint();
    }

    public LocalizedHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeHint();
    }

    public LocalizedHintEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        localizeHint();
    }

    private void localizeHint() {
        // Skipped in the layout editor, and also skipped when no hint is set.
        if (isInEditMode()) return;
        CharSequence hint = getHint();
        if (hint != null) {
            setHint(L10n.localize(hint.toString()));
        }
    }
}
