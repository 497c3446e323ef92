/*
 * A FrameLayout that clips itself and its children to a rounded rectangle. It then strokes an
 * optional border on top of that content.
 */
package dv.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class DVFrameLayout extends FrameLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int cornerRadius;
    private float borderWidth;
    private final Paint borderPaint;
    private int borderColor;

    public DVFrameLayout(Context context) {
        super(context);
        borderColor = Color.TRANSPARENT;
        // Without this, a ViewGroup that has no background can be drawn through dispatchDraw
        // alone, skipping the draw() override and its clipping.
        setWillNotDraw(false);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    private void clipPath(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is never saved and restored, so it stays active while the border is drawn, and
        // the border also stays inside the rounded shape.
        canvas.clipPath(path);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        clipPath(canvas);
        super.draw(canvas);
        // draw border over content
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            float half = borderWidth / 2f;
            // A stroke is centered on its path, so the rectangle is inset by half the width. For
            // example, width 4 on a 100x50 view gives 2,2,98,48 and keeps the whole stroke inside
            // the bounds.
            rect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    // Border color setter
    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    // Border width setter
    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    // Corner radius setter
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }
}
