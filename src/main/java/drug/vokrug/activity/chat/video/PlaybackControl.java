/*
 * Draws a horizontal seek bar: a dim full-width track, a brighter buffered track, a solid played
 * segment and a round thumb at the played fraction. onMeasure lays out the track rectangles.
 * setCurrentPosition clamps a 0..1 fraction and recomputes the played segment and the thumb, and
 * onDraw paints the shapes in that order. Touches are converted into fractions of the track width
 * and reported to the Listener: touched is true for positions set with fireEvent, which a touch
 * down and a horizontal drag use, and false when the finger lifts or the gesture is cancelled.
 */
package drug.vokrug.activity.chat.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import drug.vokrug.utils.Utils;

public class PlaybackControl extends View {

    private final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF baseLineRect = new RectF();
    private final RectF bufferedLineRect = new RectF();
    private final RectF controllerLineRect = new RectF();

    private Listener listener;

    /**
     * Played fraction, kept within 0..1 by setCurrentPosition; it drives both the width of the
     * played segment and the thumb's x.
     */
    private float currentPosition = 0f;
    private float bufferPosition = 0f;

    private final float lineHeight;
    private final float lineRadius;

    private final float controlerRadius;
    private final int touchSlop;

    /**
     * Thumb centre: x follows the right edge of the played segment, and y is the track's vertical
     * centre set in onMeasure.
     */
    private float currentPositionX = 0f;
    private float currentPositionY = 0f;

    /**
     * Where the gesture started, so ACTION_MOVE measures the total drift from it rather than the
     * change between events.
     */
    private float downActionX;
    private float downActionY;

    public PlaybackControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        lineHeight = Utils.dp(4, context);
        lineRadius = lineHeight / 2f;
        controlerRadius = Utils.dp(8, context);

        baseLinePaint.setColor(0xFFFFFFFF);
        baseLinePaint.setAlpha(75);

        bufferedLinePaint.setColor(0xFFFFFFFF);
        bufferedLinePaint.setAlpha(150);

        controllerLinePaint.setColor(0xFFFFFFFF);
        controllerPaint.setColor(0xFFFFFFFF);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentPosition(@FloatRange(from = 0, to = 1) float percent) {
        setCurrentPosition(percent, false);
    }

    /**
     * Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0, and a touch past either
     * end pins the thumb to that end; the listener receives the clamped value.
     */
    public void setCurrentPosition(@FloatRange(from = 0, to = 1) float percent, boolean fireEvent) {
        if (percent < 0) {
            percent = 0f;
        }
        if (percent > 1) {
            percent = 1f;
        }

        currentPosition = percent;
        invalidateCurrentPosition();
        invalidate();

        if (fireEvent && listener != null) {
            listener.positionChange(percent, true);
        }
    }

    /**
     * Copies the full track, then cuts its right edge to the played fraction: with track left 16
     * and width 200, a position of 0.25 gives right 66, which also becomes the thumb's x. Before
     * the first measure the track rect is empty, so every shape sits at 0.
     */
    private void invalidateCurrentPosition() {
        controllerLineRect.set(baseLineRect);
        controllerLineRect.right = baseLineRect.left + baseLineRect.width() * currentPosition;

        currentPositionX = controllerLineRect.right;
    }

    public void setBufferPosition(@FloatRange(from = 0, to = 1) float bufferPosition) {
        this.bufferPosition = bufferPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightPaddings = getPaddingTop() + getPaddingBottom();
        // Centres the track in the space left by the paddings: a measured height of 48 px with no
        // padding and a 4 px line gives top 22 and bottom 26, so the thumb's y is 24.
        float initialTopPosition = (getMeasuredHeight() - heightPaddings - lineHeight) / 2f + getPaddingTop();
        baseLineRect.set(getPaddingLeft(), initialTopPosition, getMeasuredWidth() - getPaddingRight(), initialTopPosition + lineHeight);
        bufferedLineRect.set(baseLineRect);

        currentPositionY = baseLineRect.centerY();

        // Must run after baseLineRect is set, because the played segment and the thumb are derived
        // from it; on a resize the same fraction maps onto the new width.
        invalidateCurrentPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later shapes paint over earlier ones, so the played segment covers the tracks and the
        // thumb sits on top.
        canvas.drawRoundRect(baseLineRect, lineRadius, lineRadius, baseLinePaint);
        canvas.drawRoundRect(bufferedLineRect, lineRadius, lineRadius, bufferedLinePaint);
        canvas.drawRoundRect(controllerLineRect, lineRadius, lineRadius, controllerLinePaint);
        canvas.drawCircle(currentPositionX, currentPositionY, controlerRadius, controllerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parents such as scrolling containers from taking over a gesture that started on
        // this control.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downActionX = event.getX();
                downActionY = event.getY();
                // A tap jumps straight to the touched fraction: x 116 on a track starting at 16
                // and 200 wide gives 0.5.
                setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                break;
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = Math.abs(currentX - downActionX);
                float deltaY = Math.abs(currentY - downActionY);
                // only a horizontal drag beyond the touch slop moves the position
                if (deltaX > deltaY && deltaX > touchSlop) {
                    setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // Reports the final position with touched false, so the listener can act once the
            // gesture has ended.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.positionChange(currentPosition, false);
                }
                break;
        }
        // Consumes every event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void positionChange(@FloatRange(from = 0, to = 1) float percent, boolean touched);
    }
}
