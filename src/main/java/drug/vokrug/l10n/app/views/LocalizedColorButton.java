/*
 * ColorButton that localizes non-empty text through L10n and parses it as HTML, with an escape for
 * text that must be shown as-is.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import drug.vokrug.L10n;
import drug.vokrug.views.ColorButton;

public class LocalizedColorButton extends ColorButton {

    public LocalizedColorButton( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    /**
     * Bypasses localization for text that is already final.
     */
    public void setTextWithoutLocalization(CharSequence text, BufferType type ) {
        super.setText(text, type);
    }

    @Override
    public void setText( CharSequence text, BufferType type ) {
        CharSequence charSequence = text;
        // Empty text and the layout editor preview are passed through unchanged.
        if(!TextUtils.isEmpty(text) && !isInEditMode()) {
            String localizedValue = L10n.localize(text.toString());
            charSequence = Html.fromHtml( localizedValue );
        }
        super.setText( charSequence, type );
    }
}
