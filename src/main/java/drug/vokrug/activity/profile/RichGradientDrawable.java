/*
 * Draws a horizontal gradient that scrolls endlessly through its colors. The constructor pads the
 * color list to at least two entries. On each bounds change, updateShaders builds one
 * LinearGradient spanning several widths of the bounds. Each draw shifts the canvas by a
 * time-based offset and invalidates itself, so frames keep coming while the drawable is shown. The
 * animation clock starts at the first draw.
 */
package drug.vokrug.activity.profile;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class RichGradientDrawable extends Drawable {

    private static final long      DEFAULT_DURATION = 2000L;

    private final LinearGradient[] gradients;
    private final int[]            colors;
    private LinearGradient         gradient;
    private Paint                  paint            = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long                   duration         = DEFAULT_DURATION;
    /**
     * A boxed Long, so null can mark that no frame has been drawn yet.
     */
    private Long                   startTime;

    public RichGradientDrawable(int[] colors) {
        // LinearGradient needs at least two colors, so an empty array becomes two black stops and
        // a single color is doubled.
        if (colors.length < 1) {
            this.colors = new int[]{0xFF000000, 0xFF000000}; /*color black*/
        }
        else if (colors.length < 2) {
            this.colors = new int[]{colors[0], colors[0]};
        }
        else {
            this.colors = colors;
        }
        gradients = new LinearGradient[this.colors.length];
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateShaders();
    }

    private void updateShaders() {
        int width = getBounds().width();
        // The first two colors are appended so the strip ends the way it starts. For A,B,C the
        // stops are A,B,C,A,B, spread evenly because positions are null, over 4 widths: one width
        // per segment.
        final int[] colors = new int[this.colors.length + 2];
        System.arraycopy(this.colors, 0, colors, 0, this.colors.length);
        colors[this.colors.length] = this.colors[0];
        colors[this.colors.length + 1] = this.colors[1];
        gradient = new LinearGradient(0, 0, width * (this.colors.length + 1), 0, colors, null, Shader.TileMode.CLAMP);

        paint.setShader(gradient);
    }

    @Override
    public void draw(Canvas canvas) {
        final long currentTime = SystemClock.uptimeMillis();
        if (startTime == null) {
            startTime = currentTime;
        }

        final Rect bounds = getBounds();
        final float width = bounds.width();
        final float height = bounds.height();

        final long passedTime = currentTime - startTime;

        // The period is duration × n ms. For n = 3, duration 2000 and width 100, the offset is 300
        // at t = 0 and 250 at t = 1000, falling toward 0. The window at 300 shows the appended A→B
        // segment, which matches the window at 0, so the wrap is seamless.
        float progress = ((duration * colors.length) - passedTime % (duration * colors.length)) * (width / duration);

        canvas.save();
        canvas.translate(-progress, 0);
        // The rectangle covers the whole gradient strip, so every shifted position has paint under
        // the visible bounds.
        canvas.drawRect(0, 0, width * (colors.length + 1), height, paint);
        canvas.restore();

        // Requesting a redraw from draw itself keeps the animation running frame after frame.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return 0xFFFFFFFF;
    }
}
