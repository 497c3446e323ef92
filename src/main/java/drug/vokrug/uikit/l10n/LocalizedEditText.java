/*
 * An EditText whose setText passes every non-null text through L10n.localize. The three-argument
 * constructor also localizes the hint, while the one- and two-argument constructors leave the hint
 * as set.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedEditText extends EditText {
    public LocalizedEditText(Context context) {
        super(context);
    }

    public LocalizedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        CharSequence hintKey = getHint();
        if (hintKey != null) {
            setHint(L10n.localize(hintKey.toString()));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // This localizes empty strings as well, and unlike the other widgets here it also runs in
        // the layout editor.
        super.setText(text != null ? L10n.localize(text.toString()) : text, type);
    }
}
