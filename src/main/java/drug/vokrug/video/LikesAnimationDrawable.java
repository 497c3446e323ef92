/*
 * Draws a burst of small star and heart shapes that rise from the bottom of the bounds, sway
 * sideways, rotate and fade out. The UI thread calls animateN or animateNow, which add a
 * LikeToAnimate with random shape, color, duration, sway and size to the likes list. draw renders
 * every like whose time window contains the current uptime, moves finished ones to trash and
 * removes them after the loop, then invalidates itself again while any like remains. Bounds must
 * be set before likes are added: onBoundsChange fills width, likeWidth and each path's scale, and
 * invalidateLike passes a bound derived from width to Random.nextInt.
 */
package drug.vokrug.video;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikesAnimationDrawable extends Drawable {

    /**
     * Duration of a like whose length is 1; with length in [0.5, 1) durations fall between 1000
     * and 2000 ms.
     */
    private static final long MAX_ANIM_TIME = 2000;
    /**
     * Compared with ">", so the list can reach 101 entries before new likes are refused.
     */
    private static final int MAX_COUNT = 100;

    /**
     * One in-flight shape; length scales both its duration and how far up the bounds it travels.
     */
    private static class LikeToAnimate {
        BasePathInfo pathInfo;
        long startTime;
        long endTime;
        long duration;
        float length;
        float scaleFraction;
        int color;
        int maxAngle;
        int maxXShift;
    }

    private List<LikeToAnimate> likes = new ArrayList<>();
    /**
     * Finished likes are collected here during draw and removed afterwards, because removing from
     * likes inside the for-each loop would throw ConcurrentModificationException.
     */
    private List<LikeToAnimate> trash = new ArrayList<>();

    private Random random = new Random();

    private int likeWidth;
    private int width;
    private int height;

    private final int[] colors;
    /**
     * Index 0 holds the star and index 1 the heart; invalidateLike relies on this order.
     */
    private BasePathInfo[] paths = new BasePathInfo[2];

    LikesAnimationDrawable(Resources resources) {
        colors = new int[4];
        colors[0] = resources.getColor(R.color.dgvg_main);
        colors[1] = resources.getColor(R.color.dgvg_main_orange);
        colors[2] = resources.getColor(R.color.audio_color);
        colors[3] = resources.getColor(drug.vokrug.R.color.tint_like_enabled);
        paths[0] = getBaseStarInfo();
        paths[1] = getBaseHearthInfo();
        // drawingPaint is declared further down, but instance field initializers run before the
        // constructor body, so it is already set here.
        drawingPaint.setStyle(Paint.Style.FILL);
    }

    @NonNull
    private static BasePathInfo getBaseHearthInfo() {
        BasePathInfo pathInfo = new BasePathInfo();
        Path heartPath = new Path();
        heartPath.moveTo(6, 4);
        heartPath.cubicTo(9, -2, 21, 6, 6, 16);
        heartPath.cubicTo(-9, 6, 3, -2, 6, 4);
        heartPath.close();
        pathInfo.path = heartPath;
        pathInfo.width = 8;
        pathInfo.center = pathInfo.width / 2;
        return pathInfo;
    }

    @NonNull
    private static BasePathInfo getBaseStarInfo() {
        BasePathInfo pathInfo = new BasePathInfo();
        Path starPath = new Path();
        starPath.moveTo(8, 0);
        starPath.lineTo(10.2f, 5);
        starPath.lineTo(15.6f, 5.5f);
        starPath.lineTo(11.5f, 9.15f);
        starPath.lineTo(12.7f, 14.5f);
        starPath.lineTo(8, 11.7f);
        starPath.lineTo(3.3f, 14.5f);
        starPath.lineTo(4.5f, 9.15f);
        starPath.lineTo(0.4f, 5.5f);
        starPath.lineTo(5.8f, 5f);
        starPath.close();
        pathInfo.pathEffect = new CornerPathEffect(4);
        pathInfo.path = starPath;

        pathInfo.width = 6;
        pathInfo.center = pathInfo.width / 2;
        return pathInfo;
    }

    @UiThread
    void animateN(int n) {
        long startTime = SystemClock.uptimeMillis();
        for (int i = 0; i < n; i++) {
            if (likes.size() > MAX_COUNT) break;
            LikeToAnimate like = new LikeToAnimate();
            invalidateLike(startTime, like);
            likes.add(like);
        }
        invalidateSelf();
    }

    @UiThread
    void animateNow() {
        if (likes.size() > MAX_COUNT) return;
        long startTime = SystemClock.uptimeMillis();
        LikeToAnimate like = new LikeToAnimate();
        invalidateLike(startTime, like);
        likes.add(like);
        invalidateSelf();
    }

    private void invalidateLike(long startTime, LikeToAnimate likeToAnimate) {
        // nextInt(10) yields 0 to 9 and min(1, …) maps every value except 0 to the heart, so
        // roughly one like in ten is a star.
        likeToAnimate.pathInfo = paths[Math.min(1, random.nextInt(10))];
	// animation duration
        likeToAnimate.length = random.nextFloat() / 2 + 0.5f;
	// animation color
        likeToAnimate.color = colors[random.nextInt(colors.length)];
	// max rotation angle
        likeToAnimate.maxAngle = (random.nextBoolean() ? 1 : -1) * random.nextInt(45);
	// max initial displacement
        likeToAnimate.maxXShift = (random.nextBoolean() ? 1 : -1) * random.nextInt(width / 2 - likeWidth / 2);
        likeToAnimate.startTime = startTime;
        // For example, length 0.75 gives 2000 × 0.75 = 1500 ms, and the like rises 75% of the
        // height.
        likeToAnimate.duration = (long) ((float) MAX_ANIM_TIME * likeToAnimate.length);
        likeToAnimate.endTime = likeToAnimate.startTime + likeToAnimate.duration;
        // Size multiplier in [0.75, 1) applied on top of the path's base scale.
        likeToAnimate.scaleFraction = random.nextFloat() / 4 + 0.75f;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each like is a sixth of the width wide; with width 600, likeWidth is 100, the heart
        // scale is 100 / 8 = 12.5 and the star scale about 16.7.
        likeWidth = bounds.width() / 6;
        height = bounds.height();
        width = bounds.width();
        for (BasePathInfo pathInfo : paths) {
            pathInfo.scale = (float) likeWidth / pathInfo.width;
        }
    }

    private Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        long currentTime = SystemClock.uptimeMillis();
        for (LikeToAnimate like : likes) {
            if (currentTime < like.startTime) continue;
            if (currentTime > like.endTime) {
                trash.add(like);
                continue;
            }
            // Guaranteed to lie in [0, 1] by the two checks above; the next check drops the exact
            // endpoints.
            float fractionComplete = (float) (currentTime - like.startTime) / like.duration;

            if (fractionComplete <= 0 || fractionComplete >= 1) continue;

            canvas.save();
            // sinus for x translation and
            // rotation (animate oscillation)
            float translateSin = (float) Math.sin(2.5 * fractionComplete * Math.PI);
            // x is centered and swayed by maxXShift times a sine that runs 1.25 cycles (peak at
            // fraction 0.2, trough at 0.6, peak again at 1). y starts width / 1.8 above the bottom
            // and rises by length × fraction × height: with height 1000, width 600, length 1 and
            // fraction 0.5, y is 500 − 333.3 ≈ 166.7.
            canvas.translate(width / 2 - likeWidth / 2 + like.maxXShift * translateSin,
                    height * (1 - like.length * fractionComplete) - width / 1.8f);
            canvas.rotate(translateSin * like.maxAngle, like.pathInfo.center, like.pathInfo.center);
            // scale
            canvas.scale(like.pathInfo.scale * like.scaleFraction, like.pathInfo.scale * like.scaleFraction,
                    like.pathInfo.center, like.pathInfo.center);

            // setColor also sets the paint's alpha from the color, so the fade alpha must be
            // applied after it.
            drawingPaint.setColor(like.color);
            // alpha animation
            drawingPaint.setAlpha((int) ((1 - fractionComplete) * 255));
            // The heart's pathEffect is null, which clears the star's corner rounding left on the
            // shared paint.
            drawingPaint.setPathEffect(like.pathInfo.pathEffect);

            canvas.drawPath(like.pathInfo.path, drawingPaint);

            canvas.restore();
        }
        canvas.restore();

        for (LikeToAnimate like : trash) {
            likes.remove(like);
        }
        trash.clear();

        // Likes that have not started yet also keep the redraw loop running.
        if (!likes.isEmpty()) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Shared template for one shape; scale stays 0 until onBoundsChange runs.
     */
    private static class BasePathInfo {
        Path path;
        float width;
        float center;
        PathEffect pathEffect;
        float scale;
    }
}
