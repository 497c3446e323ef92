/*
 * CheckBox that treats any text it is given as a key, passes it through L10n.localize and parses
 * the result as HTML before displaying it.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;

import drug.vokrug.L10n;

public class LocalizedCheckBox extends CheckBox {

    public LocalizedCheckBox( Context context ) {
        super( context );
    }

    public LocalizedCheckBox( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
    }

    public LocalizedCheckBox( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    @Override
    public void setText( CharSequence text, BufferType type ) {
        CharSequence charSequence = text;
        // Empty text and the layout editor preview skip localization and are set unchanged.
        if(!TextUtils.isEmpty(text) && !isInEditMode()) {
            String localizedValue = L10n.localize(text.toString());
            // Parsing as HTML lets localized strings carry markup such as bold or line breaks.
            charSequence = Html.fromHtml( localizedValue );
        }
        super.setText( charSequence, type );
    }
}
