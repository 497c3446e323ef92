/*
 * Draws an indeterminate spinner whose state is the time since start(). draw() derives the arc's
 * start angle, sweep and colour from the elapsed milliseconds. run() reschedules itself every
 * FRAME_MS while running, invalidating itself and the parent view. The drawable must already be
 * set in a view, which acts as its callback, before start(), because frames are scheduled through
 * that callback; the static helpers keep that order for image views. When stopped, it draws a
 * still first frame.
 */
package drug.vokrug.uikit.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

/**
 * The material loading spinner: an arc that turns and grows and shrinks, in the colours of its
 * scheme, on an optional round background. An image view shows it through {@link #createLoader}
 * and drops it through {@link #cancelLoader}.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable, Runnable {

    /**
     * About 60 frames a second; TURN_MS is the length of one grow-and-shrink cycle, and each
     * colour lasts one cycle.
     */
    private static final long FRAME_MS = 16;
    private static final float TURN_MS = 1333f;
    private static final int DEFAULT_COLOR = 0xFF00B8B8;

    private final View parent;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float density;
    private int[] colors = {DEFAULT_COLOR};
    private int strokeInset;
    private boolean showArrow;
    private boolean running;
    private long startTime;

    public MaterialProgressDrawable(Context context, View parent) {
        this.parent = parent;
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        // The stroke is 3 dp in pixels; draw() keeps the whole stroke inside the bounds.
        arcPaint.setStrokeWidth(3 * density);
        backgroundPaint.setColor(Color.TRANSPARENT);
    }

    /** Puts a running spinner into the image view and returns it. */
    public static MaterialProgressDrawable createLoader(ImageView view) {
        MaterialProgressDrawable drawable = new MaterialProgressDrawable(view.getContext(), view);
        // Set before start(), because scheduleSelf needs the view as the drawable's callback to
        // post frames.
        view.setImageDrawable(drawable);
        drawable.start();
        return drawable;
    }

    /** Puts a running spinner of the given colour into the image view and returns it. */
    public static MaterialProgressDrawable createLoader(ImageView view, int color) {
        MaterialProgressDrawable drawable = new MaterialProgressDrawable(view.getContext(), view);
        drawable.setColorSchemeColors(color);
        view.setImageDrawable(drawable);
        drawable.start();
        return drawable;
    }

    /** Stops and removes the spinner the image view shows, if it shows one. */
    public static void cancelLoader(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof MaterialProgressDrawable) {
            ((MaterialProgressDrawable) drawable).stop();
            // Stopped first, so no frame stays scheduled for the view.
            view.setImageDrawable(null);
        }
    }

    public static boolean hasLoader(ImageView view) {
        return view != null && view.getDrawable() instanceof MaterialProgressDrawable;
    }

    public void setColorSchemeColors(int... colors) {
        // Null or empty arrays are ignored, which keeps at least one colour for the modulo in
        // draw().
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidateSelf();
        }
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public void showArrow(boolean show) {
        showArrow = show;
        invalidateSelf();
    }

    public int getStrokeInset() {
        return strokeInset;
    }

    /** Pixels between the bounds and the arc. */
    public void setStrokeInset(int strokeInset) {
        this.strokeInset = strokeInset;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // A 40 dp square, used when the view wraps its content.
        return (int) (40 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (40 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawCircle(cx, cy, size / 2, backgroundPaint);
        }
        // The radius runs to the middle of the stroke, so the stroke stays inside: 80 px bounds, a
        // 6 px stroke and no inset give 40 − 0 − 3 = 37 px.
        float half = size / 2 - strokeInset - arcPaint.getStrokeWidth() / 2;
        if (half <= 0) {
            return;
        }
        arcBounds.set(cx - half, cy - half, cx + half, cy + half);
        // While stopped, elapsed is 0, which draws a 30° arc from 0° in the first colour.
        float elapsed = running ? (SystemClock.uptimeMillis() - startTime) : 0;
        float turn = (elapsed % TURN_MS) / TURN_MS;
        int turns = (int) (elapsed / TURN_MS);
        // The sweep grows from 30° to 270° at mid-cycle and back. For example, 2000 ms gives turn
        // ≈ 0.5, one whole cycle done, sweep ≈ 270° and start (540 + 180) % 360 ≈ 0°, drawn in
        // colours[1 % length].
        float sweep = 30 + 240 * (float) Math.sin(Math.PI * turn);
        float start = (elapsed * 0.27f + 360 * turn) % 360;
        arcPaint.setColor(colors[turns % colors.length]);
        canvas.drawArc(arcBounds, start, sweep, false, arcPaint);
        if (showArrow) {
            // The dot sits at the arc's leading end, with a radius of one stroke width.
            float angle = (float) Math.toRadians(start + sweep);
            float ax = cx + half * (float) Math.cos(angle);
            float ay = cy + half * (float) Math.sin(angle);
            canvas.drawCircle(ax, ay, arcPaint.getStrokeWidth(), arcPaint);
        }
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Each start restarts the cycle from its first frame; a repeated start while running is
        // ignored.
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        invalidateSelf();
        if (parent != null) {
            // invalidateSelf reaches the view through its callback, and the parent is invalidated
            // as well.
            parent.invalidate();
        }
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter reach only the arc, not the background circle.
        arcPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
