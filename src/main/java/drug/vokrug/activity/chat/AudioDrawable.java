/*
 * Draws a microphone bitmap centred in its bounds and, while running, a circle behind it that
 * grows from the centre to half the bounds height while fading out, repeating every 700 ms. start
 * records the uptime. Each draw derives the circle from the elapsed time and calls invalidateSelf
 * to request the next frame, so the animation continues until stop, after which only the
 * microphone is drawn.
 */
package drug.vokrug.activity.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.R;

public class AudioDrawable extends Drawable {
    private static final long DURATION = 700;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Matrix micMatrix = new Matrix();
    private final Bitmap mic;
    private long startTime;
    private boolean stopped;

    public AudioDrawable(Context context) {
        Resources resources = context.getResources();
        mic = BitmapFactory.decodeResource(resources, R.drawable.ic_user_recording);
        basePaint.setColor(resources.getColor(R.color.audio_color));
    }

    public void start() {
        stopped = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (stopped) {
            drawMic(canvas);
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // For example, with 1050 ms elapsed, 1050 % 700 = 350, so progress is 0.5, the radius is a
        // quarter of the height and the alpha is 64.
        float progress = elapsed % (float) DURATION / DURATION;
        Rect bounds = getBounds();
        // The height is halved with integer division before it is scaled.
        float radius = (bounds.height() / 2) * progress;
        basePaint.setAlpha((int) (128 * (1 - progress)));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, basePaint);

        drawMic(canvas);

        if (!stopped) {
            invalidateSelf();
        }
    }

    protected void drawMic(Canvas canvas) {
        // Restores full opacity because the circle leaves the shared paint faded; this also
        // overrides any value given to setAlpha.
        basePaint.setAlpha(255);
        canvas.drawBitmap(mic, micMatrix, basePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        micMatrix.reset();
        // Integer division centres the bitmap; the offset is recomputed only when the bounds
        // change.
        micMatrix.setTranslate((bounds.width() - mic.getWidth()) / 2, (bounds.height() - mic.getHeight()) / 2);
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        basePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
