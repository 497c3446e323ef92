/*
 * Measures a button in two passes. The normal measure lays out the text, and if the text fits on
 * one line the button is measured again with an exact width. That width is the line width plus
 * horizontal padding, raised to at least the minimalWidth attribute.
 */
package drug.vokrug.uikit.widget.wrapcontentbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.uikit.R;

/**
 * Button whose width, when its text fits on one line, is the text width plus horizontal padding,
 * but never less than the minimalWidth attribute.
 */
public class WrapContentButton extends AppCompatButton {

    /**
     * Pixel floor for the second measure pass, read once from minimalWidth; 0 when the attribute
     * is absent.
     */
    private final int minWidth;

    public WrapContentButton(Context context) {
        this(context, null);
    }

    public WrapContentButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapContentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WrapContentButton);
        minWidth = ta.getDimensionPixelSize(R.styleable.WrapContentButton_minimalWidth, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout() is only valid after the first super.onMeasure; wrapped text keeps that first
        // pass's size untouched.
        if (getLayout().getLineCount() != 1) {
            return;
        }

        // Example: a line width of 80.4 px with 16 px padding on each side gives ceil(112.4) =
        // 113; with minimalWidth 120 the exact width becomes 120.
        final int requiredWidth = (int) Math.ceil(getLayout().getLineWidth(0) + (getPaddingLeft() + getPaddingRight()));
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(requiredWidth, minWidth), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
