/*
 * Draws a bitmap that, when fade is true, fades in over 200 ms on top of a placeholder. The
 * constructor keeps the placeholder and start time only in that case. Each draw() computes the
 * elapsed fraction, paints the placeholder and then the bitmap at proportional alpha, and drops
 * the placeholder once the fraction reaches 1. Alpha and color filter changes are mirrored onto
 * the placeholder while it is kept.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Drawable с анимацией плавного появления битмапа поверх плейсхолдера.
 */
public class BitmapFadeDrawable extends BitmapDrawable implements IFadeDrawable {

    protected static final float FADE_DURATION = 200f; //ms
    final ResourceRef resource;
    final boolean fade;
    boolean animating;
    /**
     * Alpha set by callers; the fade scales this value, not a fixed 255.
     */
    int alpha = 255;
    long startTimeMillis;
    Drawable placeholder;

    public BitmapFadeDrawable(Context context, Bitmap bitmap, Drawable placeholder, boolean fade, ResourceRef resource) {
        super(context.getResources(), bitmap);
        this.resource = resource;
        this.fade = fade;
        if (this.fade) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean done = true;

        if (animating) {
            // Fraction of the fade elapsed: 100 ms after creation this is 0.5, so with alpha 255
            // the bitmap is drawn at 127.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            done = normalized >= 1f;
            if (!done) {// animating
                int mAlpha = (int) (alpha * normalized);
                drawPlaceholder(canvas);
                // super.setAlpha is used rather than this.setAlpha so the stored alpha and the
                // placeholder alpha stay untouched; the next call restores the full value for
                // later draws.
                super.setAlpha(mAlpha);
                superDraw(canvas);
                super.setAlpha(alpha);
            } else {// animation end
                animating = false;
                // The placeholder is released once the fade ends, after which setAlpha and
                // setColorFilter stop forwarding to it.
                placeholder = null;
                superDraw(canvas);
            }
        } else {// animation end
            superDraw(canvas);
        }
    }

    private void superDraw(Canvas canvas) {
        int count = canvas.save();
        Bitmap bitmap = getBitmap();
        Rect bounds = getBounds();
        if (bitmap != null && bounds.width() == bounds.height()) {
            // масштаб вычисляется, но к canvas не применяется
            float scaleX = bounds.width() / (float) bitmap.getWidth();
            float scaleY = bounds.height() / (float) bitmap.getHeight();
            float scale = Math.min(scaleX, scaleY);
        }
        super.draw(canvas);
        canvas.restoreToCount(count);
    }


    private void drawPlaceholder(Canvas canvas) {
        if (placeholder != null) {
            // TODO масштаб картинки от размеров bounds
            Rect bounds = getBounds();
            // Centers the placeholder when it is smaller than the bounds on both axes; the halves
            // use integer division, so a 51-pixel gap gives an offset of 25. Otherwise it is drawn
            // at its own bounds.
            int deltaY = bounds.height() - placeholder.getBounds().height();
            int deltaX = bounds.width() - placeholder.getBounds().width();
            float dY = deltaY / 2;
            float dX = deltaX / 2;
            if (dY > 0 && dX > 0) {
                canvas.save();
                canvas.translate(dX, dY);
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
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (placeholder != null) {
            placeholder.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    public boolean isFade() {
        return fade;
    }
}
