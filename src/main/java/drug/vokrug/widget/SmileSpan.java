/*
 * Draws an image inside text with equal blank space on each side, and stores the length of the
 * text code the image stands for.
 */
package drug.vokrug.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.jetbrains.annotations.NotNull;

public class SmileSpan extends ImageSpan {
    private int mExtraPadding = 0;
    private int codeLength;

    public SmileSpan(Drawable drawable, int extraPadding, String code) {
        // Alignment 0 is ImageSpan.ALIGN_BOTTOM.
        super(drawable, 0);
        mExtraPadding = extraPadding;
        codeLength = code.length();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        // Padding is added on both sides, so a 20px-wide image with padding 3 takes 26px.
        return super.getSize(paint, text, start, end, fontMetrics) + mExtraPadding * 2;
    }

    @Override
    public void draw(@NotNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        // Shifting right by the padding leaves the same gap after the image.
        super.draw(canvas, text, start, end, x + mExtraPadding, top, y, bottom, paint);
    }

    public int getCodeLength() {
        return codeLength;
    }
}
