/*
 * Animates small stars and hearts that rise, sway sideways and fade out over the drawable's
 * bounds. onBoundsChange must run first: it fixes the sizes and the scale factor of each shape,
 * and animateN does nothing while width is 0. animateN adds randomized likes stamped with the
 * current uptime. Each draw pass places every live like by the fraction of its own duration that
 * has passed, drops the expired ones, and keeps invalidating until none remain.
 */
package drug.vokrug.video.presentation.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;



import drug.vokrug.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikesAnimationDrawable extends Drawable {
    /**
     * Upper limit of a like's life in ms. invalidateLike multiplies it by a scale in [0.5, 1), so
     * durations run from 1000 to just under 2000 ms.
     */
    private static final long MAX_ANIM_TIME = 2000;

    private final int[] colors;

    private List<Like> likes = new ArrayList<>();
    /**
     * Likes found expired during one draw pass. They are removed from likes only after the loop,
     * so the list is never changed while it is being iterated.
     */
    private List<Like> trash = new ArrayList<>();
    private Random random = new Random();
    private LikeShape[] shapes = new LikeShape[2];
    private Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int likeWidth;
    private int height;
    private int width;

    /**
     * animateN stops adding once likes has grown past this size, which bounds the list however
     * many likes are requested.
     */
    private static final int MAX_COUNT = 100;

    public LikesAnimationDrawable(Resources resources) {

        colors = new int[]{resources.getColor(R.color.dgvg_main),
                resources.getColor(R.color.dgvg_main_orange),
                resources.getColor(R.color.audio_color),
                resources.getColor(R.color.compliment_background_keyboard_overlay)};

        shapes[0] = getBaseStarInfo();
        shapes[1] = getBaseHearthInfo();
        drawingPaint.setStyle(Paint.Style.FILL);
    }

    @NonNull
    private static LikeShape getBaseHearthInfo() {
        LikeShape info = new LikeShape();
        Path heartPath = new Path();

        heartPath.moveTo(6, 4);
        heartPath.cubicTo(9, -2, 21, 6, 6, 16);
        heartPath.cubicTo(-9, 6, 3, -2, 6, 4);
        heartPath.close();
        
        info.path = heartPath;
        info.size = 8;
        info.halfSize = info.size / 2;
        return info;
    }

    @NonNull
    private static LikeShape getBaseStarInfo() {
        LikeShape info = new LikeShape();
        Path starPath = new Path();

        starPath.moveTo(8, 0);
        starPath.lineTo(10.2f, 5f);
        starPath.lineTo(15.6f, 5.5f);
        starPath.lineTo(11.5f, 9.15f);
        starPath.lineTo(12.7f, 14.5f);
        starPath.lineTo(8, 11.7f);
        starPath.lineTo(3.3f, 14.5f);
        starPath.lineTo(4.5f, 9.15f);
        starPath.lineTo(0.4f, 5.5f);
        starPath.lineTo(5.8f, 5f);
        starPath.close();

        info.pathEffect = new CornerPathEffect(4);
        info.path = starPath;
        info.size = 6;
        info.halfSize = info.size / 2f;

        return info;
    }

    /**
     * Gives a like a random shape, color, sway and timing, starting at time. Example: width 600
     * gives likeWidth 100, so offsetX is 0..249 with a random sign, rotation is 0..44 degrees with
     * a random sign, and a scale of 0.75 yields a 1500 ms duration.
     */
    private void invalidateLike(long time, Like like) {
        // nextInt(10) yields 0..9, clamped to 1, so shapes[0] (the star) is picked 1 time in 10
        // and the heart 9 times in 10.
        like.shape = shapes[Math.min(1, random.nextInt(10))];
        like.scale = (random.nextFloat() / 2) + .5f;
        like.color = colors[random.nextInt(colors.length)];
        int mulX = random.nextBoolean() ? 1 : -1;
        like.rotation = random.nextInt(45) * mulX;
        mulX = random.nextBoolean() ? 1 : -1;
        like.offsetX = (random.nextInt(width / 2 - likeWidth / 2)) * mulX;
        like.startTime = time;
        like.duration = (long) (MAX_ANIM_TIME * like.scale);
        like.endTime = like.startTime + like.duration;
        like.sizeMultiplier = (random.nextFloat() / 4) + .75f;
    }

    @UiThread
    public void animateN(int count) {
        if (width <= 0) {
            // bounds is not set yet
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < count && likes.size() <= MAX_COUNT; i++) {
            Like l = new Like();
            invalidateLike(now, l);
            likes.add(l);
        }
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        canvas.save();

        long time = SystemClock.uptimeMillis();

        for (Like like : likes) {
            if (time < like.startTime) continue;
            if (time > like.endTime) {
                trash.add(like);
                continue;
            }
            // Fraction of the like's life that has passed; for example, 750 ms into a 1500 ms
            // duration gives 0.5.
            float percent = (float) (time - like.startTime) / (float) (like.duration);

            if (percent <= 0 || percent >= 1) continue;

            canvas.save();

            // The argument 2.5π times percent runs the sine through one and a quarter periods, so
            // the like swings out, back across and out again as it rises. The same value also
            // drives the rotation.
            float sinCurve = (float) Math.sin(2.5 * percent * Math.PI);

            float translateX = ( (width / 2) + (like.offsetX * sinCurve));
            float translateY = Like.riseY(percent, like.scale, 1.0f, (float) height) - (width / 1.8f);

            canvas.translate(translateX, translateY);
            canvas.rotate(like.rotation * sinCurve, like.shape.halfSize, like.shape.halfSize);
            canvas.scale(like.sizeMultiplier * like.shape.scaleFactor, like.sizeMultiplier * like.shape.scaleFactor, like.shape.halfSize, like.shape.halfSize);
            drawingPaint.setColor(like.color);
            // Linear fade: at percent 0.5 the alpha is 127.
            drawingPaint.setAlpha((int) (255 * (1 - percent)));
            drawingPaint.setPathEffect(like.shape.pathEffect);

            canvas.drawPath(like.shape.path, drawingPaint);
            canvas.restore();
        }
        canvas.restore();
        for (Like like : trash) {
            likes.remove(like);
        }
        trash.clear();
        // Requests another frame only while likes remain, so redrawing stops once all of them have
        // expired.
        if (!likes.isEmpty()) {
            invalidateSelf();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        likeWidth = bounds.width() / 6;
        height = bounds.height();
        width = bounds.width();

        for (LikeShape shape : shapes) {
            // Brings each shape from its size in path units up to about likeWidth pixels. Example:
            // bounds 600 wide give likeWidth 100, and the star's factor is 100 over its size of 6.
            shape.scaleFactor = likeWidth / shape.size;
        }
    }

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
