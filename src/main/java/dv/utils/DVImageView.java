/*
 * An ImageView that draws a rounded background fill and its image inside a rounded clip, then
 * strokes an optional border over them. Each setter stores its value, updates the matching Paint
 * and calls invalidate() so the next onDraw uses it.
 */
package dv.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class DVImageView extends ImageView {

    private int cornerRadius;
    private float borderWidth;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint backgroundPaint;
    private final Paint borderPaint;
    private int backgroundColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;

    public DVImageView(Context context) {
        super(context);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // save() and restore() limit the rounded clip to the background and the image, so the
        // border below is drawn without it.
        canvas.save();
        canvas.clipPath(path);

        if (backgroundColor != Color.TRANSPARENT) {
            // The fill is drawn before super.onDraw, so the image appears on top of it.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
        }

        super.onDraw(canvas);
        canvas.restore();

        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            float half = borderWidth / 2f;
            // The rectangle is inset by half the stroke width because the stroke is centered on
            // the path. For example, width 6 on 80x80 gives 3,3,77,77, which keeps the stroke
            // inside the view.
            rect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }
}
