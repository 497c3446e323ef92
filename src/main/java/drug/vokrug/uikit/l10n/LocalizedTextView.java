/*
 * An AppCompatTextView that localizes its hint once at construction and localizes its text on
 * every setText call. It skips both steps in the layout editor.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import drug.vokrug.L10n;

public class LocalizedTextView extends AppCompatTextView {

    public LocalizedTextView(Context context) {
        super(context);
        localizeHint();
    }

    public LocalizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeHint();
    }

    public LocalizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeHint();
    }

    private void localizeHint() {
        if (isInEditMode()) return;
        CharSequence hint = getHint();
        if (hint != null) {
            setHint(L10n.localize(hint.toString()));
        }
    }

    /**
     * Loads a string resource and routes it through setText, so the resource text is localized
     * like any other text.
     */
    public void setL10Text(int res) {
        setText(getResources().getString(res));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text is passed on as is, and so is all text in the layout editor.
        text = (!TextUtils.isEmpty(text) && !isInEditMode()) ? L10n.localize(text.toString()) : text;
        super.setText(text, type);
    }

    /**
     * Stores the text with BufferType.NORMAL and applies no localization.
     */
    public void setTextWithoutLocalization(CharSequence text) {
        super.setText(text, BufferType.NORMAL);
    }
}
