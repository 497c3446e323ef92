/*
 * Renders a round placeholder for a piece of text. The constructor takes the fill color from
 * ColorUtils.getColorByNick(text) and sets up a white, horizontally centered text paint.
 * onBoundsChange must run before draw: it stores the bounds in rect and sizes the font from them.
 * draw then paints the circle and, when drawText() returns true, the text; text must be non-null
 * because onBoundsChange reads its length.
 */
package drug.vokrug.imageloader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import drug.vokrug.uikit.ColorUtils;

/**
 * Draws a colored circle with the given text centered on it.
 */
public class ColoredTextShapeDrawable extends Drawable {
    /**
     * Protected so subclasses can replace the nick-based fill color after construction.
     */
    protected final Paint bgPaint = new Paint();

    protected final Paint   textPaint;
    /**
     * Holds the last bounds; draw reads only this copy, so it is empty until onBoundsChange runs.
     */
    private final   RectF   rect  = new RectF();
    protected final String  text;

    public ColoredTextShapeDrawable(String text) {
        this.text = text;
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(ColorUtils.getColorByNick(text));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius comes from the width alone, so on non-square bounds the circle spans the
        // width and may exceed the height.
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, bgPaint);

        // Center the text vertically within the circle
        if (drawText()) {
            int xTextPos = (int) rect.centerX();
            // ascent is negative and descent positive, so shifting the baseline down by half their
            // sum centers the glyphs; with ascent -30 and descent 8 the baseline sits 11 px below
            // centerY.
            int yTextPos = (int) ((rect.centerY()) - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(text, xTextPos, yTextPos, textPaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        rect.set(bounds);

        // Longer texts get a smaller font so they fit into the circle
        final float textHeightDivider = 2f + Math.max(0, text.length() - 3);
        final float textSize = rect.height() / textHeightDivider;
        textPaint.setTextSize(textSize);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        // Redraw is requested so the new alpha shows at once on both the circle and the text.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bgPaint.setColorFilter(cf);
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Hook for subclasses to hide the text while still drawing the circle.
     */
    public boolean drawText() {
        return true;
    }

}
