/*
 * Rounded bitmap drawable that can fade in over an overlay drawable during the first 200 ms after
 * it is created. While fading, each draw paints the overlay and then the bitmap with alpha scaled
 * by elapsed time. After that it draws like a plain RoundDrawable. Alpha, color filter and bounds
 * changes are passed on to the overlay while it exists.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

public class RoundBitmapFadeDrawable extends RoundDrawable implements IFadeDrawable {
    Drawable overlay;
    boolean fading;
    long startTime;
    /**
     * The caller's alpha; the bitmap's alpha changes on each fade frame and is reset to this
     * value.
     */
    int alpha = 255;
    final ResourceRef resourceRef;

    RoundBitmapFadeDrawable(Bitmap bitmap, Drawable drawable, boolean setFade, ResourceRef ref) {
        super(bitmap);
        resourceRef = ref;
        // Without fading, the overlay is never kept and the bitmap is drawn directly.
        if (setFade) {
            this.overlay = drawable;
            fading = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!fading) {
            super.draw(canvas);
            return;
        }
        // Fraction of the 200 ms fade that has passed: after 100 ms it is 0.5, so with alpha 255
        // the bitmap is drawn at 127.
        float normalized = (SystemClock.uptimeMillis() - startTime) / 200.f;
        if (normalized >= 1.0f) {
            // The overlay is released once the fade ends so later draws skip it.
            fading = false;
            overlay = null;
            super.draw(canvas);
            return;
        }

        if (overlay != null)
            overlay.draw(canvas);
        super.setAlpha((int) (normalized * alpha));
        super.draw(canvas);
        // Restores the paint alpha so code outside draw sees the caller's value, not the value for
        // one fade frame.
        super.setAlpha(alpha);
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            // Keep the fade animating on API level 10 and below
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (overlay != null)
            overlay.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf) {
        if (overlay != null)
            overlay.setColorFilter(cf);
        super.setColorFilter(cf);
    }

    /**
     * Without passing the bounds on, the overlay would keep its old size during the fade.
     */
    protected void onBoundsChange(Rect bounds) {
        if (overlay != null)
            overlay.setBounds(bounds);
        super.onBoundsChange(bounds);
    }

    @Override
    public ResourceRef getResourceRef() {
        return resourceRef;
    }
}
