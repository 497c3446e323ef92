/*
 * An ImageView that, when it holds an IFadeDrawable, draws that drawable's bitmap itself, scaled
 * to cover the view, and slowly pans across the part that overflows. Measuring computes the cover
 * scale and the overflow on each axis. A looping ValueAnimator produces one offset, which
 * onAnimationUpdate clamps per axis before redrawing. The animator runs only while the view is
 * attached and holds an IFadeDrawable, the config flag allows it, and edit and test mode are off.
 */
package drug.vokrug.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import drug.vokrug.imageloader.IFadeDrawable;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class MarqueeImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Current pan offsets in pixels of the scaled bitmap, subtracted from the draw position.
     */
    private int xMarqueeValue = 0;
    private int yMarqueeValue = 0;
    /**
     * Per-axis overflow of the scaled bitmap beyond the view; the axis that fits exactly gets
     * about 0.
     */
    private int maxXMarqueeValue;
    private int maxYMarqueeValue;

    private ValueAnimator animator;
    private boolean marqueeEnabled = false;

    private Matrix matrix = new Matrix();
    private float ratio;
    private boolean attachedToWindow = false;
    /**
     * Overflows below this many pixels are not animated.
     */
    private static final int MIN_MARQUEE = 25;
    /**
     * Pixels per second, used to derive the animator duration.
     */
    private static final int MARQUEE_SPEED = 5;

    public MarqueeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is only available after super.onMeasure.
        measureMarquee();
    }

    private void measureMarquee() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof IFadeDrawable)) {
            return;
        }
        Bitmap bitmap = ((IFadeDrawable) drawable).getBitmap();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // With no size yet there is nothing to fit, and the earlier ratio and overflow are kept.
        if (height == 0 || width == 0) {
            return;
        }

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();

        // Calculate the scale factor needed to appropriately fill the view
        float scalex = width / (float) bitmapWidth;
        // Example: a 200x100 bitmap in a 100x100 view gives scalex 0.5 and scaley 1.0. The larger,
        // 1.0, covers the view, leaving an overflow of 100 in x and 0 in y.
        float scaley = height / (float) bitmapHeight;
        // Find the best scaling value.
        ratio = Math.max(scalex, scaley);

        // With the example above the vertical overflow is 100 - 50 = 50 and the
        // horizontal one 0.
        maxYMarqueeValue = Math.round(bitmapHeight * ratio - height);
        maxXMarqueeValue = Math.round(bitmapWidth * ratio - width);
    
        // This runs after the overflow is known, because startMarquee compares it with
        // MIN_MARQUEE.
        startMarquee();
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof IFadeDrawable) {

            Bitmap bitmap = ((IFadeDrawable) drawable).getBitmap();

            // The matrix is reset every frame so scale and offset don't pile up. Scale is applied
            // first and the offset after it, so offsets are in pixels of the scaled bitmap.
            matrix.reset();

            // Apply the current scaling ratio to the matrix
            matrix.preScale(ratio, ratio);

            // Translate to the appropriate location along the edge
            matrix.postTranslate(-xMarqueeValue, -yMarqueeValue);

            // Draw the bitmap
            canvas.drawBitmap(bitmap, matrix, null);
        } else {
            // Any other drawable, or none, is drawn the normal way.
            super.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before startMarquee, which requires it.
        attachedToWindow = true;
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // The animator is dropped on detach, and onAttachedToWindow starts a new one when the view
        // is attached again.
        stopMarquee();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Captured before super replaces it, for the bitmap comparison below.
        Drawable oldDrawable = getDrawable();
        super.setImageDrawable(drawable);
        if (drawable instanceof IFadeDrawable) {
            IFadeDrawable newDrawable = ((IFadeDrawable) drawable);
            // Remeasure for the first drawable or for an IFadeDrawable with a different bitmap,
            // resetting the offsets so the pan starts from the origin.
            boolean needMeasure = (oldDrawable == null) ||
                    (oldDrawable instanceof IFadeDrawable && ((IFadeDrawable) oldDrawable).getBitmap() != newDrawable
                            .getBitmap());
            if (needMeasure) {
                stopMarquee();
                clearMarqueeState();
                measureMarquee();
            }
            // The start inside measureMarquee above returns early while marqueeEnabled is still
            // false, so this call is what starts the pan.
            marqueeEnabled = true;
            startMarquee();
        } else {
            // Other drawables stop the pan and reset the offsets, and draw then falls back to
            // ImageView drawing.
            marqueeEnabled = false;
            clearMarqueeState();
            stopMarquee();
        }
    }

    private void stopMarquee() {
        if (animator != null) {
            // Nulling the field lets the next startMarquee build a new animator.
            animator.cancel();
            animator = null;
        }
    }

    private void startMarquee() {
        if (isInEditMode() || Utils.isTestMode()) {
            return;
        }
        if (!Config.PHOTO_EVENT_ANIMATE.getBoolean()) {
            return;
        }
        if (!marqueeEnabled || !attachedToWindow) {
            return;
        }
        int maxValue = Math.max(maxXMarqueeValue, maxYMarqueeValue);
        if (maxValue < MIN_MARQUEE) {
            return;
        }

        // Only one animator runs at a time; an existing one is kept as is.
        if (animator != null) {
            return;
        }
        // Duration of one pass in ms: an overflow of 100 px gives 1000*100/5 = 20000.
        long speed = 1000 * maxValue / MARQUEE_SPEED;
        animator = new ValueAnimator();
        // Keyframes go center, far end, center, start, center. With REVERSE the next pass replays
        // them backwards, so the offset moves smoothly with no jump. Example: a max of 100 gives
        // 50, 100, 50, 0, 50.
        animator.setIntValues(new int[] { maxValue / 2, maxValue, maxValue / 2, 0, maxValue / 2 });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(speed);

        animator.addUpdateListener(this);
        animator.start();

    }

    private void clearMarqueeState() {
        yMarqueeValue = xMarqueeValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // One value drives both axes, each clamped to its own overflow, so the axis that already
        // fits keeps an offset of about 0.
        this.xMarqueeValue = Math.min(value, maxXMarqueeValue);
        this.yMarqueeValue = Math.min(value, maxYMarqueeValue);
        // Triggers draw with the new offsets.
        invalidate();
    }
}
