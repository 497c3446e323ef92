/*
 * Draws a bitmap center-cropped into its bounds and can fade it in over a placeholder. The
 * constructor takes the fade start time. Each draw works out the elapsed fraction and invalidates
 * itself until the fade ends, after which only the bitmap is drawn. Alpha and colour filter go
 * both to the bitmap paint and to the placeholder while it exists. The crop rectangle is
 * recomputed whenever the bounds change.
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
public class PlaceholderToBitmapFadeDrawable extends Drawable {
    /**
     * Default transition time.
     */
    protected static final float FADE_DURATION = 200f;

    /**
     * Null unless the constructor was asked to animate; also dropped once the fade ends.
     */
    private Drawable placeholder;
    /**
     * This is the caller's alpha, opaque by default. The fade scales it: with alpha 128, halfway
     * through draws the bitmap at 64.
     */
    private int alpha = 0xFF;
    /**
     * Bitmap filtering smooths the scaling from the crop rectangle to the bounds.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean animating;
    private long startTimeMillis;
    private final Rect bitmapSrcRect = new Rect();
    private final Bitmap bitmap;

    /**
     * Creates a PlaceholderToBitmapFadeDrawable. If {@code animate} is true, the drawable
     * fades from the placeholder to the provided bitmap.
     * @param bitmap                    the bitmap to draw.
     * @param placeholder               placeholder Drawable
     * @param animate                   if true, the drawable will animate from the placeholder
     *                                  to the bitmap.
     */
    public PlaceholderToBitmapFadeDrawable(Bitmap bitmap, Drawable placeholder, boolean animate) {
        this.bitmap = bitmap;
        if (animate) {
            this.placeholder = placeholder;

            animating = true;
            // The clock starts at construction, not at the first draw. A drawable first drawn 150
            // ms later begins its fade at 0.75.
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            drawBitmap(canvas);
        } else {
            // Fraction of the fade elapsed, e.g. 100 ms into 200 ms gives 0.5.
            float normalized = (float) (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            if (normalized >= 1f) {
                // Once finished the placeholder is released and later draws skip the timing math.
                animating = false;
                placeholder = null;
                drawBitmap(canvas);
            } else {
                // The placeholder is drawn first, so the bitmap fades in on top of it.
                drawPlaceholder(canvas);

                // Bitmap alpha ramps with time on top of the placeholder, e.g. 255 * 0.5 = 127.
                int bitmapAlpha = (int) (alpha * normalized);
                bitmapPaint.setAlpha(bitmapAlpha);
                drawBitmap(canvas);
                // Restores the caller's alpha so the final and later draws are not stuck at the
                // partial value.
                bitmapPaint.setAlpha(alpha);

                // Requests the next frame; without it the fade stops mid-way.
                invalidateSelf();
            }
        }
    }

    private void drawBitmap(Canvas canvas) {
        // The crop rectangle is scaled to fill the whole bounds.
        canvas.drawBitmap(bitmap, bitmapSrcRect, getBounds(), bitmapPaint);
    }

    private void drawPlaceholder(Canvas canvas) {
        // Without a placeholder, the bitmap fades in over whatever lies beneath. The placeholder's
        // own bounds are never set here; the caller must set them.
        if (placeholder != null) {
            Rect bounds = getBounds();
            // Centers the placeholder at its own size; only when it fits on both axes, otherwise
            // it is drawn at its own bounds untranslated.
            int oy = (bounds.height() - placeholder.getBounds().height()) / 2;
            int ox = (bounds.width() - placeholder.getBounds().width()) / 2;
            // With bounds of 100 by 100 and placeholder bounds of 40 by 40, ox and oy are both 30,
            // so it is drawn at 30,30. A placeholder 100 wide gives ox 0 and no translation.
            if (oy > 0 && ox > 0) {
                canvas.save();
                canvas.translate(ox, oy);
                placeholder.draw(canvas);
                canvas.restore();
            } else {
                placeholder.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            // The placeholder gets the same alpha, so both layers fade together when the caller
            // dims the drawable.
            placeholder.setAlpha(alpha);
        }
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (placeholder != null) {
            placeholder.setColorFilter(cf);
        }
        bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The result mixes a placeholder, a partly transparent bitmap and caller alpha, so no
        // fixed opacity is reported.
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBitmapSrcRect();
    }

    /**
     * Source rect is computed only on bounds change; until then it is empty.
     */
    private void updateBitmapSrcRect() {
        Rect bounds = getBounds();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int bw = bounds.width();
        int bh = bounds.height();
        // The aspect ratios are compared by cross-multiplying in long, so large sizes cannot
        // overflow int. Empty bounds give 0 on both sides and fall through to the full bitmap,
        // with no division by zero.
        if ((long) w * bh != (long) h * bw) {
            // center-crop the bitmap to the aspect ratio of the bounds
            float scale = Math.min((float) w / bw, (float) h / bh);
            float ww = bw * scale;
            float hh = bh * scale;
            int sRx1 = (int) ((w - ww) / 2.0f);
            int sRy1 = (int) ((h - hh) / 2.0f);
            int sRx2 = (int) (sRx1 + ww);
            int sRy2 = (int) (sRy1 + hh);
            // A 200 by 100 bitmap in 100 by 100 bounds gives scale = min(2, 1) = 1, a crop of 100
            // by 100, sRx1 = 50, and the rectangle 50,0,150,100.
            bitmapSrcRect.set(sRx1, sRy1, sRx2, sRy2);
        } else {
            bitmapSrcRect.set(0, 0, w, h);
        }
    }

}
