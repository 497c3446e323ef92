/*
 * Draws one bitmap inside a padded rectangle, sizes itself from the bitmap's size and the parent's
 * measure specs, and tints the bitmap while pressed. setImage stores the bitmap and its effective
 * size, then requests layout. onMeasure derives the content size from that size and the padding
 * fields, and onDraw stretches the bitmap into the measured area minus the same padding. Touch
 * handling sets the paint's color filter on down and clears it on up or cancel, so the shared
 * paint carries the pressed state into the next draw.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * Custom view which renders a bitmap, scaled to fit the view size while keeping its aspect ratio
 */
public class ScaledBitmapView extends View {

    /**
     * Shared by every draw; filtering smooths the bitmap when it is scaled, and onTouchEvent swaps
     * its color filter to show the pressed state.
     */
    private final Paint paint;
    private final Rect drawRect;
    private final float density;
    private final ColorFilter pressedFilter;

    /**
     * These fields are separate from View's own padding: every setPadding overload here writes
     * only them, and onMeasure and onDraw read only them.
     */
    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private Bitmap bitmap;
    /**
     * Effective image size used for measuring, set by setImage; both are zero when no bitmap is
     * set.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    public void setPaddingVerticalHorizontal(int verticalPadding, int horizontalPadding) {
        paddingTop = verticalPadding;
        paddingBottom = verticalPadding;
        paddingLeft = horizontalPadding;
        paddingRight = horizontalPadding;
    }

    public void setPadding(int padding) {
        paddingTop = padding;
        paddingBottom = padding;
        paddingLeft = padding;
        paddingRight = padding;
    }

    /**
     * Sets image to be displayed
     *
     * @param bitmap image to set
     * @param retina if true, the image size is halved on high-density screens and then scaled by the screen density
     */
    public void setImage(Bitmap bitmap, boolean retina) {
        this.bitmap = bitmap;

        if (bitmap != null) {
            // Example: a 200x100 bitmap at density 3 gives scale 2 and a size of 300x150; at
            // density 1 the scale stays 1 and the size stays 200x100.
            if (retina) {
                float scale = 1f;
                if (density > 1f) {
                    scale = 2f;
                }
                bitmapHeight = (int) (this.bitmap.getHeight() / scale * density);
                bitmapWidth = (int) (this.bitmap.getWidth() / scale * density);
            } else {
                bitmapWidth = this.bitmap.getWidth();
                bitmapHeight = this.bitmap.getHeight();
            }
        } else {
            bitmapWidth = 0;
            bitmapHeight = 0;
        }

        // Layout must run again because onMeasure derives the view size from bitmapWidth and
        // bitmapHeight.
        requestLayout();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        this.paddingLeft = left;
        this.paddingRight = right;
    }

    public ScaledBitmapView(Context context) {
        super(context);
        paint = new Paint();
        paint.setFilterBitmap(true);
        density = ScreenUtils.getDensity();
        paddingTop = ScreenUtils.dpToPx(10, context);
        paddingLeft = ScreenUtils.dpToPx(10, context);
        paddingRight = ScreenUtils.dpToPx(10, context);
        paddingBottom = ScreenUtils.dpToPx(10, context);
        drawRect = new Rect();
        // LightingColorFilter multiplies each color channel by the first argument and adds the
        // second, dimming the bitmap while the view is pressed.
        pressedFilter = new LightingColorFilter(0xFFCCCCCC, 0x00000001);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each event goes to DetectTouchUtils first; the result of the normal dispatch is what
        // gets returned.
        DetectTouchUtils.viewOnTouch("com.my.target", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null) {
            drawRect.left = paddingLeft;
            drawRect.top = paddingTop;
            // The source rect is null, so the whole bitmap is stretched into this rectangle; its
            // proportions hold only when the measured size followed the bitmap ratio.
            drawRect.right = getMeasuredWidth() - paddingRight;
            drawRect.bottom = getMeasuredHeight() - paddingBottom;
            canvas.drawBitmap(bitmap, null, drawRect, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is removed first so every branch works on content size, and it is added back in
        // setMeasuredDimension.
        widthSize -= (paddingLeft + paddingRight);
        heightSize -= (paddingTop + paddingBottom);

        // With no bitmap or a zero size the view takes no space at all, padding included.
        if (bitmap == null || bitmapWidth <= 0 || bitmapHeight <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        float ratio = ((float) bitmapWidth) / ((float) bitmapHeight);

        int finalWidth;
        int finalHeight;

        // When both sizes are exact the bitmap ratio is not used, so onDraw may stretch the image.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Width and height are specified exactly
            finalWidth = widthSize;
            finalHeight = heightSize;
        } else if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            // Width and height are unspecified
            finalWidth = bitmapWidth;
            finalHeight = bitmapHeight;
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            // Only height is specified
            finalHeight = heightSize;
            // Example: a height of 100 and a ratio of 2 give a width of 200.
            finalWidth = (int) (finalHeight * ratio);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            // Only width is specified
            finalWidth = widthSize;
            finalHeight = (int) (finalWidth / ratio);
        } else {
            // Width and height are both bounded, scale so that the image fits within both bounds

            float heightRatio = (float) widthSize / (float) bitmapWidth;
            float widthRatio = (float) heightSize / (float) bitmapHeight;

            // The bound allowing the smaller scale wins. Example: 300x300 content space and a
            // 200x100 bitmap give factors 1.5 and 3, so width wins and the result is 300x150; the
            // bitmap can grow, not only shrink.
            if (Math.min(heightRatio, widthRatio) == heightRatio && ratio > 0) {
                finalHeight = (int) (widthSize / ratio);
                finalWidth = widthSize;
            } else {
                finalWidth = (int) (heightSize * ratio);
                finalHeight = heightSize;
            }
        }

        setMeasuredDimension(finalWidth + paddingLeft + paddingRight, finalHeight + paddingTop + paddingBottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint.setColorFilter(pressedFilter);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A click fires only when the finger lifts within the view's bounds; the filter is
                // cleared either way.
                if (event.getX() >= 0.0f && event.getX() <= getMeasuredWidth() &&
                        event.getY() >= 0.0f && event.getY() <= getMeasuredHeight()) {
                    performClick();
                }
                paint.setColorFilter(null);
                invalidate();
                return true;
            // Cancel restores the normal look without clicking.
            case MotionEvent.ACTION_CANCEL:
                paint.setColorFilter(null);
                invalidate();
                return true;
        }

        // Other actions, such as moves, fall through to the default handling.
        return super.onTouchEvent(event);
    }
}
