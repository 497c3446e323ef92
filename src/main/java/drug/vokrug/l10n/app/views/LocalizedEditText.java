/*
 * EditText that runs any non-null text set through L10n.localize, and localizes the hint only when
 * built with the three-argument constructor.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedEditText extends EditText
{
    public LocalizedEditText( Context context )
    {
        super( context );
    }

    public LocalizedEditText( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public LocalizedEditText( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        // The hint is localized only here, not in the other two constructors.
        CharSequence hint = getHint();
        if ( hint != null )
        {
            setHint( L10n.localize( hint.toString() ) );
        }
    }

    @Override
    public void setText( CharSequence text, BufferType type )
    {
        if ( text != null )
        {
            // Empty strings are localized too, and there is no edit-mode check or HTML parsing,
            // unlike the other localized views.
            text = L10n.localize( text.toString() );
        }
        super.setText( text, type );
    }
}
