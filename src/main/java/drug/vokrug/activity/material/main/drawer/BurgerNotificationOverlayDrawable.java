/*
 * Draws a notification dot over a menu icon: while enabled, a filled oval of the given size is
 * painted in the top-right corner of the bounds, otherwise nothing is drawn.
 */
package drug.vokrug.activity.material.main.drawer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BurgerNotificationOverlayDrawable extends Drawable {

    private Paint paint;
    /**
     * Width and height of the dot in canvas units, fixed at construction.
     */
    final int size;
    /**
     * Reused by every draw, so drawing allocates nothing.
     */
    private final RectF tmpRect;

    private boolean showNotification;

    public BurgerNotificationOverlayDrawable(int size) {
        this.size = size;

        paint = new Paint();
        paint.setColor(0xFFFF8022);
        tmpRect = new RectF();
    }

    @Override
    public void draw(final Canvas canvas) {
        if (!showNotification) {
            return;
        }

        Rect bounds = getBounds();

        // Bounds (0, 0, 48, 48) with size 12 give the oval (36, 0, 48, 12).
        tmpRect.left = bounds.right - size;
        tmpRect.top = bounds.top;
        tmpRect.right = bounds.right;
        tmpRect.bottom = bounds.top + size;

        canvas.drawOval(tmpRect, paint);

    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setShowNotification(boolean show){
        showNotification = show;
        // Invalidating asks the host to redraw with the new state.
        invalidateSelf();
    }
}
