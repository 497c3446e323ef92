package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.L10n;

/**
 * The text field of a material TextInputLayout whose hint, given in the layout as an l10n key, is
 * localized once at construction, like LocalizedHintEditText; text is shown as given.
 */
public class LocalizedTextInputEditText extends TextInputEditText {
    public LocalizedTextInputEditText(Context context) {
        super(context);
        // Called after super, so the hint set from the layout attributes is already in place.
        localizeHint();
    }

    public LocalizedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeHint();
    }

    public LocalizedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeHint();
    }

    /**
     * Skipped in edit-mode previews; a null hint is left alone.
     */
    private void localizeHint() {
        if (isInEditMode()) return;
        // Only the hint present at construction is localized; later setHint calls show their text
        // as given.
        CharSequence hint = getHint();
        if (hint != null) {
            setHint(L10n.localize(hint.toString()));
        }
    }
}
