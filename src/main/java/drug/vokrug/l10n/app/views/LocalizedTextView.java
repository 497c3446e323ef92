/*
 * TextView that treats non-empty text as a key. It localizes the text through L10n and turns the
 * result into rich text with MessageBuilder. Each constructor also localizes the hint once.
 * setTextWithoutLocalization is the escape for text that must not be looked up.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

public class LocalizedTextView extends TextView
{
    public LocalizedTextView( Context context )
    {
        super( context );
        localizeHint();
    }

    public LocalizedTextView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        localizeHint();
    }

    public LocalizedTextView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        localizeHint();
    }

    /**
     * The resource string is not shown directly; it goes through setText and is therefore used as
     * a localization key.
     */
    public void setL10Text( int resourceId )
    {
        setText( getResources().getString( resourceId ) );
    }

    public void setTextWithoutLocalization( CharSequence text ) {
        // Calls the superclass directly, so neither localization nor MessageBuilder runs.
        super.setText( text, BufferType.NORMAL );
    }

    @Override
    public void setText( CharSequence text, BufferType type )
    {
        CharSequence resultString;
        // Empty or null text and the layout editor preview are set unchanged.
        if ( !TextUtils.isEmpty( text ) && !isInEditMode()) {
            String localizedValue = L10n.localize( text.toString() );
            // Builds the displayed text from the localized string with every MessageBuilder build
            // type enabled.
            resultString = MessageBuilder.build( getContext(), localizedValue, IRichTextInteractor.BuildType.ALL );
        }
        else
            resultString = text;
        super.setText( resultString, type );
    }

    /**
     * Run once from each constructor after the XML hint is read; a later setHint is not localized.
     */
    private void localizeHint() {
        if ( isInEditMode() )
            return;
        CharSequence text = getHint();
        if ( text != null )
            setHint( L10n.localize( text.toString() ) );
    }
}
