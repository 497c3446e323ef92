/*
 * AppCompatEditText that localizes only its hint. Each constructor runs localizeHint after the
 * superclass has applied the XML attributes. The text itself is left alone.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import drug.vokrug.L10n;

public class LocalizedHintAppCompatEditText extends AppCompatEditText {

    public LocalizedHintAppCompatEditText( Context context ) {
        super( context );
        localizeHint();
    }

    public LocalizedHintAppCompatEditText( Context context, AttributeSet attrs ) {
        super( context, attrs );
        localizeHint();
    }

    public LocalizedHintAppCompatEditText( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        localizeHint();
    }

    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tintList) {
        super.setSupportBackgroundTintList(tintList);
    }

    private void localizeHint() {
        // The layout editor preview keeps the raw hint.
        if ( isInEditMode() )
            return;
        CharSequence text = getHint();
        // A null hint is left unset.
        if ( text != null )
            setHint( L10n.localize( text.toString() ) );
    }
}
