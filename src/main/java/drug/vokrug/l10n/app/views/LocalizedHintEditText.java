/*
 * EditText that localizes only its hint. Each constructor calls localizeHint after the superclass
 * has read the XML attributes, so a hint from the layout is already present.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedHintEditText extends EditText {

    public LocalizedHintEditText( Context context ) {
        super( context );
        localizeHint();
    }

    public LocalizedHintEditText( Context context, AttributeSet attrs ) {
        super( context, attrs );
        localizeHint();
    }

    public LocalizedHintEditText( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        localizeHint();
    }

    /**
     * Skipped in the layout editor; a null hint stays null.
     */
    private void localizeHint() {
        if ( isInEditMode() )
            return;
        CharSequence text = getHint();
        if ( text != null )
            setHint( L10n.localize( text.toString() ) );
    }
}
