/*
 * An AppCompatEditText that, at the end of each constructor, replaces its hint with the result of
 * L10n.localize on that hint. Text that is typed or set later is never localized.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import drug.vokrug.L10n;

public class LocalizedHintAppCompatEditText extends AppCompatEditText {
    public LocalizedHintAppCompatEditText(Context context) {
        super(context);
        localizeHint();
    }

    public LocalizedHintAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeHint();
    }

    public LocalizedHintAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeHint();
    }

    private void localizeHint() {
        // The layout editor preview keeps the raw hint and makes no L10n call.
        if (isInEditMode()) return;
        CharSequence hint = getHint();
        // A view without a hint keeps a null hint rather than getting a localized empty string.
        if (hint != null) {
            setHint(L10n.localize(hint.toString()));
        }
    }

    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        super.setSupportBackgroundTintList(tint);
    }
}
