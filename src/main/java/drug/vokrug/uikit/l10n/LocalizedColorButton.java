/*
 * A ColorButton that localizes and HTML-parses any non-empty text given to setText, skipping this
 * in the layout editor. setTextWithoutLocalization reaches the plain superclass setter for text
 * that must appear exactly as given.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import drug.vokrug.L10n;
import drug.vokrug.uikit.widget.ColorButton;

public class LocalizedColorButton extends ColorButton {

    public LocalizedColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text passes through untouched, as does all text in the layout editor.
        if(!TextUtils.isEmpty(text) && !isInEditMode()) {
            text = Html.fromHtml(L10n.localize(text.toString()));
        }
        super.setText(text, type);
    }

    /**
     * Sets the text as is, bypassing localization.
     */
    public void setTextWithoutLocalization(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
