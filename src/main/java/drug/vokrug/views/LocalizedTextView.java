/*
 * Text view that sends every text set on it through L10n.localize, with a separate setter for text
 * that should appear as given.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import drug.vokrug.L10n;

public class LocalizedTextView extends TextView {
	public LocalizedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalizedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedTextView(Context context) {
		super(context);
	}
	
	/**
	 * Calls the superclass setter directly, so the localizing override below is skipped.
	 */
	public void setTextWithoutLocalization(CharSequence text) {
		super.setText(text, BufferType.NORMAL);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null passes through unchanged; any other text is converted to a String first, so its
		// spans are dropped.
		super.setText(text != null ? L10n.localize(text.toString()) : text, type);
	}
}
