/*
 * Draws a microphone bitmap centred in the bounds, with a pulsing circle behind it while recording
 * runs. start() records the start time and clears the stopped flag. draw() then works out a phase
 * from the elapsed time, draws a circle that grows and fades over each 700 ms cycle, puts the mic
 * on top and calls invalidateSelf() to ask for the next frame. After stop(), draw() shows only the
 * static mic and stops scheduling redraws.
 */
package drug.vokrug.messaging.chat.presentation;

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

import drug.vokrug.messaging.R;

/**
 * Анимация записи звуковой дорожки
 */
public class AudioDrawable extends Drawable {

    private static final long DURATION = 700;
    private final Bitmap mic;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Matrix micMatrix = new Matrix();
    /**
     * Stays zero until start() is called, so the phase is measured from device uptime until then.
     */
    private long startTime;
    private boolean stopped;

    public AudioDrawable(Context context) {
        Resources res = context.getResources();
        mic = BitmapFactory.decodeResource(res, R.drawable.ic_user_recording);
        basePaint.setColor(res.getColor(R.color.audio_color));
    }

    @Override
    public void draw(Canvas canvas) {
        if (stopped) {
            drawMic(canvas);
            return;
        }

        // Phase in [0,1). For example, 1050 ms elapsed gives 1050 % 700 = 350 and a ratio of 0.5.
        // With bounds 100 px tall the radius is 0.5 * 50 = 25 and the alpha is 128 * 0.5 = 64.
        float ratio = (SystemClock.uptimeMillis() - startTime) % (float) DURATION / DURATION;
        Rect bounds = getBounds();
        float rad = ratio * (bounds.height() / 2);
        basePaint.setAlpha((int) (128 * (1 - ratio)));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), rad, basePaint);

        drawMic(canvas);

        if (!stopped) {
            invalidateSelf();
        }
    }

    public void drawMic(Canvas canvas) {
        // Full opacity is restored here because draw() lowered the shared paint's alpha for the
        // circle.
        basePaint.setAlpha(255);
        canvas.drawBitmap(mic, micMatrix, basePaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        micMatrix.reset();
        // The offsets use integer division, so a 101 px width and a 48 px bitmap place the mic 26
        // px in, rounding the half pixel down.
        micMatrix.setTranslate(
                (bounds.width() - mic.getWidth()) / 2,
                (bounds.height() - mic.getHeight()) / 2);
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        basePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void start() {
        stopped = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        stopped = true;
    }

}
