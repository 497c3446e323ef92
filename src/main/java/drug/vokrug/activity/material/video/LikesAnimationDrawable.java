/*
 * Drawable that animates a burst of floating stars and hearts rising from the bottom of its bounds
 * and fading out. Each call to animateN or animateNow adds LikeToAnimate entries with random
 * shape, color, sway, speed and size. draw computes each entry's progress from its start and end
 * times, then positions, rotates, scales and fades it. Expired entries are removed after the pass.
 * While any entry remains, draw calls invalidateSelf again to request the next frame.
 */
package drug.vokrug.activity.material.video;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import drug.vokrug.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikesAnimationDrawable extends Drawable {

    /**
     * Adding stops once the list holds more than this many entries.
     */
    private static final int MAX_COUNT = 100;
    /**
     * Upper bound on an entry's lifetime; each entry lives between half of this and the full
     * value.
     */
    private static final long MAX_ANIM_TIME = 2000;
    /**
     * Shape template in its own small coordinate space; scale is filled in by onBoundsChange and
     * center is the pivot for rotation and scaling.
     */
    private static class BasePathInfo {
        Path path;
        PathEffect pathEffect;
        float width;
        float scale;
        float center;
    }
    /**
     * One animated like: its chosen shape, random motion parameters, and its time window in uptime
     * milliseconds.
     */
    private static class LikeToAnimate {
        BasePathInfo pathInfo;
        int maxXShift;
        long startTime;
        long endTime;
        long duration;
        float scaleFraction;
        int maxAngle;
        float length;
        int color;
    }

    private int likeWidth;
    private int height;
    private int width;
    private List<LikeToAnimate> likes = new ArrayList<>();
    /**
     * Expired entries are collected here during draw and removed afterwards, so the likes list is
     * never changed while it is being iterated.
     */
    private List<LikeToAnimate> trash = new ArrayList<>();
    private Random random = new Random();
    private BasePathInfo[] paths = new BasePathInfo[2];
    private Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors;

    LikesAnimationDrawable(Resources resources) {
        colors = new int[] {
                resources.getColor(R.color.dgvg_main),
                resources.getColor(R.color.dgvg_main_orange),
                resources.getColor(R.color.audio_color),
                resources.getColor(R.color.tint_like_enabled)
        };

        // Index 0 is the star and index 1 is the heart; invalidateLike depends on this order.
        paths[0] = getBaseStarInfo();
        paths[1] = getBaseHearthInfo();

        drawingPaint.setStyle(Paint.Style.FILL);
    }

    @NonNull
    private static BasePathInfo getBaseHearthInfo() {
        BasePathInfo bpi = new BasePathInfo();
        Path p = new Path();
        p.moveTo(6f, 4f);
        p.cubicTo(9f, -2f, 21f, 6f, 6f, 16f);
        p.cubicTo(-9f, 6f, 3f, -2f, 6f, 4f);
        p.close();
        bpi.path = p;
        bpi.width = 8;
        // Rotation and scaling pivot on (center, center) in the path's own coordinates.
        bpi.center = bpi.width / 2;
        return bpi;
    }

    @NonNull
    private static BasePathInfo getBaseStarInfo() {
        BasePathInfo bpi = new BasePathInfo();
        Path p = new Path();
        float scale = 1;
        p.moveTo(8.0f * scale, 0.0f * scale);
        p.lineTo(10.2f * scale, 5.0f * scale);
        p.lineTo(15.6f * scale, 5.5f * scale);
        p.lineTo(11.5f * scale, 9.15f * scale);
        p.lineTo(12.7f * scale, 14.5f * scale);
        p.lineTo(8.0f * scale, 11.7f * scale);
        p.lineTo(3.3f * scale, 14.5f * scale);
        p.lineTo(4.5f * scale, 9.15f * scale);
        p.lineTo(0.4f * scale, 5.5f * scale);
        p.lineTo(5.8f * scale, 5.0f * scale);
        p.close();
        // Rounds the star's sharp corners; the heart has no effect, and setPathEffect in draw then
        // receives null, which clears the previous effect.
        bpi.pathEffect = new CornerPathEffect(4);
        bpi.path = p;
        bpi.width = 6;
        bpi.center = bpi.width / 2;
        return bpi;
    }

    @UiThread
    void animateN(int likesCount) {
        long currentTime = SystemClock.uptimeMillis();
        // One entry per like, all sharing the same start time.
        for (int i = 0; i < likesCount && likes.size() <= MAX_COUNT; i++) {
            final LikeToAnimate l = new LikeToAnimate();
            // onBoundsChange must have run first: invalidateLike passes width / 2 - likeWidth / 2
            // to Random.nextInt, which throws when that bound is not positive.
            invalidateLike(currentTime, l);
            likes.add(l);
        }
        invalidateSelf();
    }

    @UiThread
    void animateNow() {
        if (likes.size() > MAX_COUNT) return;
        long currentTime = SystemClock.uptimeMillis();
        final LikeToAnimate l = new LikeToAnimate();
        invalidateLike(currentTime, l);
        likes.add(l);
        invalidateSelf();
    }

    /**
     * Fills an entry with random parameters. Example with bounds 600 wide: likeWidth is 100, so
     * maxXShift falls in -249..249; length 0.75 gives a duration of 1500 ms.
     */
    private void invalidateLike(long startTime, LikeToAnimate l) {
        // nextInt(10) is 0 once in ten, which picks the star; every other value is clamped to 1,
        // the heart.
        l.pathInfo = paths[Math.min(1, random.nextInt(10))];
        // Fraction of the height travelled, in [0.5, 1.0); it also sets the duration.
        l.length = random.nextFloat() / 2 + 0.5f;

        l.color = colors[random.nextInt(colors.length)];

        // Tilt limit between -44 and 44 degrees with a random sign.
        l.maxAngle = (random.nextBoolean() ? 1 : -1) * random.nextInt(45);
        l.maxXShift = (random.nextBoolean() ? 1 : -1) * random.nextInt(width / 2 - likeWidth / 2);

        l.startTime = startTime;
        l.duration = (long) (l.length * MAX_ANIM_TIME);
        l.endTime = l.startTime + l.duration;
        // Per-entry size multiplier in [0.75, 1.0).
        l.scaleFraction = random.nextFloat() / 4 + 0.75f;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each shape is drawn one sixth of the bounds wide. Example: bounds 600 wide give
        // likeWidth 100, so the heart (width 8) gets scale 12.5 and the star (width 6) about 16.7.
        likeWidth = bounds.width() / 6;
        height = bounds.height();
        width = bounds.width();
        for (BasePathInfo pathInfo : paths) {
            pathInfo.scale = likeWidth / pathInfo.width;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        long currentTime = SystemClock.uptimeMillis();
        for (LikeToAnimate l : likes) {
            // Entries whose start time has not yet come are kept but not drawn.
            if (currentTime < l.startTime) {
                continue;
            } else if (currentTime > l.endTime) {
                trash.add(l);
                continue;
            }

            // Progress from 0 to 1 over the entry's lifetime.
            float frac = ((float) (currentTime - l.startTime)) / l.duration;
            if (frac <= 0 || frac >= 1) {
                continue;
            }

            canvas.save();
            // sin over 2.5π makes 1.25 swings: 0, then 1, then -1, ending back at 1. This drives
            // both the sideways drift and the tilt.
            float xScale = (float) Math.sin(frac * 2.5d * Math.PI);
            canvas.translate(
                    width / 2 - likeWidth / 2 + l.maxXShift * xScale,
                    height * (1 - l.length *  frac) - width / 1.8f);
            canvas.rotate(l.maxAngle * xScale, l.pathInfo.center, l.pathInfo.center);
            canvas.scale(l.pathInfo.scale * l.scaleFraction, l.pathInfo.scale * l.scaleFraction, l.pathInfo.center, l.pathInfo.center);
            drawingPaint.setColor(l.color);
            // Fades linearly from fully opaque to transparent as progress reaches 1.
            drawingPaint.setAlpha((int) ((1 - frac) * 255));
            drawingPaint.setPathEffect(l.pathInfo.pathEffect);
            canvas.drawPath(l.pathInfo.path, drawingPaint);
            canvas.restore();
        }
        canvas.restore();

        for (LikeToAnimate l : trash) {
            likes.remove(l);
        }
        trash.clear();

        // Requests another frame only while entries remain, so the drawable goes idle once all of
        // them expire.
        if (!likes.isEmpty()) {
            invalidateSelf();
        }
    }

    /**
     * Ignored; each entry's alpha is set from its progress instead.
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
