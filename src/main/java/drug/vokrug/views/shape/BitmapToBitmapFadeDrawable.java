/*
 * Crossfades from a placeholder bitmap to a final bitmap, both center-cropped to the drawable's
 * bounds. The fade clock starts at construction. Each draw during the fade paints the placeholder,
 * then paints the bitmap at a growing alpha and requests another frame. Once the duration has
 * passed, the placeholder reference is dropped and only the bitmap is drawn.
 */
package drug.vokrug.views.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A {@link android.graphics.drawable.Drawable} that fades in a bitmap.
 */
public class BitmapToBitmapFadeDrawable extends Drawable {
    private Bitmap placeholderBitmap;
    /**
     * Caller-set overall alpha. The fade scales the bitmap's alpha from this value and restores
     * the paint to it after each frame.
     */
    private int alpha = 0xFF;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean animating;
    private long startTimeMillis;
    /**
     * Crop of the bitmap that is drawn into the bounds. It is recomputed only on a bounds change
     * and used for both bitmaps.
     */
    private final Rect bitmapSrcRect = new Rect();
    private final Bitmap bitmap;
    private float fadeDuration = 200;

    /**
     * Creates a BitmapToBitmapFadeDrawable that fades from the placeholder bitmap
     * to the provided bitmap over {@code fadeDuration} milliseconds.
     * @param bitmap                    the bitmap to draw.
     * @param placeholderBitmap         placeholder Bitmap
     * @param fadeDuration              transition time in milliseconds.
     */
    public BitmapToBitmapFadeDrawable(Bitmap bitmap, Bitmap placeholderBitmap, float fadeDuration) {
        this.bitmap = bitmap;
        this.placeholderBitmap = placeholderBitmap;
        this.fadeDuration = fadeDuration;

        animating = true;
        // The uptime clock is sampled here, so time before the first draw already counts toward
        // the fade.
        startTimeMillis = SystemClock.uptimeMillis();

    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            drawBitmap(canvas, bitmap);
        } else {
            // This is the fraction of the fade that has elapsed. For example, 100 ms into a 200 ms
            // fade gives 0.5.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / fadeDuration;
            if (normalized >= 1f) {
                animating = false;
                placeholderBitmap = null;
                drawBitmap(canvas, bitmap);
            } else {
                // The placeholder is drawn at the full paint alpha underneath. The bitmap is then
                // layered on top at alpha times the fraction, so with alpha 255 and a fraction of
                // 0.5 it is drawn at 127.
                drawBitmap(canvas, placeholderBitmap);

                int bitmapAlpha = (int) (alpha * normalized);
                bitmapPaint.setAlpha(bitmapAlpha);
                drawBitmap(canvas, bitmap);
                bitmapPaint.setAlpha(alpha);

                // Requests the next frame, which keeps the fade advancing until the fraction
                // reaches 1.
                invalidateSelf();
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bmp) {
        canvas.drawBitmap(bmp, bitmapSrcRect, getBounds(), bitmapPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBitmapSrcRect();
    }

    private void updateBitmapSrcRect() {
        Rect bounds = getBounds();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int bw = bounds.width();
        int bh = bounds.height();
        // Compares aspect ratios by cross-multiplying in long, which avoids both division and int
        // overflow on large sizes.
        if ((long) w * bh != (long) h * bw) {
            // center-crop the bitmap to the aspect ratio of the bounds
            float scale = Math.min((float) w / bw, (float) h / bh);
            float ww = bw * scale;
            float hh = bh * scale;
            int sRx1 = (int) ((w - ww) / 2.0f);
            int sRy1 = (int) ((h - hh) / 2.0f);
            int sRx2 = (int) (sRx1 + ww);
            int sRy2 = (int) (sRy1 + hh);
            bitmapSrcRect.set(sRx1, sRy1, sRx2, sRy2);
        } else {
            bitmapSrcRect.set(0, 0, w, h);
        }
    }
}
