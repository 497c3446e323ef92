/*
 * Animated drawable that slides a pencil bitmap left and right across its bounds while it runs.
 * start records the start time, and draw turns that time into a phase in a 1500 ms cycle, offsets
 * the pencil from its centred position, and keeps invalidating itself while running. After stop,
 * the pencil is drawn frozen at the left end of its path, because the phase is forced to 0.
 */
package drug.vokrug.activity.chat;

import android.content.Context;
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
import drug.vokrug.utils.Utils;

public class TypingDrawable extends Drawable {

    private static final long DURATION = 1500;

    private long startTime;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Bitmap pencil;
    private final Matrix pencilMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();

    private final int dp1;

    private boolean stopped = true;

    public TypingDrawable(Context context) {
        pencil = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_user_typing);

        dp1 = Utils.dp(1, context) / 2;
    }

    public void start() {
        // Calling start while the animation is running keeps the current start time, so the
        // animation does not jump back.
        if (!stopped) return;

        stopped = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The phase lies in [0,1): elapsed uptime modulo 1500 ms, divided by 1500. For example,
        // 1800 ms elapsed gives 300 / 1500 = 0.2. When stopped, the phase is always 0.
        float progress = !stopped ? ((SystemClock.uptimeMillis() - startTime) % (float) DURATION) / (float) DURATION : 0;
        Rect bounds = getBounds();
        drawMatrix.reset();
        // Each frame starts again from the centring matrix, so offsets never build up from frame
        // to frame.
        drawMatrix.set(pencilMatrix);

        // Half the bounds width is the full travel, so the pencil ranges from a quarter width left
        // of centre to a quarter width right of it.
        float width = (float) bounds.width() / 2;

        // move right for the first 3/4 of the cycle, then back
        float delta;
        // Worked values: progress 0.375 gives delta 0, progress 0.75 gives the peak of 0.5, and
        // progress 0.875 gives (1 - 0.875) / 0.25 - 0.5 = 0 on the way back.
        if (progress < 0.75) {
            delta = progress / 0.75f - 0.5f;
        } else {
            delta = (1 - progress) / 0.25f - 0.5f;
        }
        drawMatrix.postTranslate(delta * width, 0);

        canvas.drawBitmap(pencil, drawMatrix, basePaint);

        // Invalidating from inside draw requests the next frame at once, which keeps the animation
        // going until stop is called.
        if (!stopped) invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        pencilMatrix.reset();
        // Centres the bitmap in the new bounds; integer division drops half a pixel when the
        // difference is odd.
        pencilMatrix.setTranslate((bounds.width() - pencil.getWidth()) / 2,
                (bounds.height() - pencil.getHeight()) / 2);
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
}
