/*
 * EditText that passes text given to setText(CharSequence, BufferType) through L10n.localize, and
 * also the layout hint when built with the three-argument constructor.
 */
package drug.vokrug.views;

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
		
		// Only the three-argument constructor localizes the hint given in the layout.
		CharSequence hint = getHint();
		if (hint != null) {
			setHint(L10n.localize(hint.toString()));
		}
	}
	
	@Override
	public void setText(CharSequence s, BufferType type) {
		// Null passes through unchanged; other text becomes a plain String first, so any styling
		// spans are lost.
		super.setText(s != null ? L10n.localize(s.toString()) : s, type);
	}

}
