/*
 * A TextView that sets its width, for single-line text, to exactly the text plus horizontal
 * padding, with the button's minimalWidth attribute as a floor.
 */
package drug.vokrug;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class CorrectWrapContentInDialogTextView extends TextView {

	private final int minWidth;

	public CorrectWrapContentInDialogTextView(Context context) {
		this(context, null);
	}

	public CorrectWrapContentInDialogTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CorrectWrapContentInDialogTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads the same styleable and minimalWidth attribute as the button; when it is absent the
		// floor is 0.
		TypedArray a = context.obtainStyledAttributes(attrs, drug.vokrug.hacks.R.styleable.CorrectWrapContentInDialogButton);
		minWidth = a.getDimensionPixelSize(drug.vokrug.hacks.R.styleable.CorrectWrapContentInDialogButton_minimalWidth, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The layout built here supplies the line count and width; text on two or more lines keeps
		// this measurement.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// only single-line text can have wrong size
		if (getLayout().getLineCount() != 1)
			return;

		// Example: a 50.2 px line with 4 px padding on each side gives ceil(58.2) = 59, which wins
		// over a minimalWidth of 40.
		int textWidth = (int) Math.ceil(getLayout().getLineWidth(0) + (getPaddingLeft() + getPaddingRight()));
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(textWidth, minWidth), MeasureSpec.EXACTLY);
		// Measures again with an EXACTLY width so the result no longer depends on the incoming
		// width spec.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
