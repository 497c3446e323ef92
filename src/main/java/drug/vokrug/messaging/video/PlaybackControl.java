/*
 * Draws a horizontal playback bar and lets the user drag its handle. A rounded base track, a
 * buffered track and a played track are drawn, with a circle at the current position. onMeasure
 * must run before positions mean anything, because it lays out the base track from padding and
 * size and then places the played track and the handle. Touches map x to a fraction from 0 to 1 of
 * the track width and report it through Listener with fromUser true while dragging, then report
 * the final value with fromUser false when the finger lifts or the gesture is cancelled.
 */
package drug.vokrug.messaging.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import drug.vokrug.ContextUtilsKt;

public class PlaybackControl extends View {

    private final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The three track rectangles are recomputed in onMeasure and invalidateCurrentPosition, not
     * when drawing, so onDraw only paints them.
     */
    private final RectF baseLineRect = new RectF();
    private final RectF bufferedLineRect = new RectF();
    private final RectF controllerLineRect = new RectF();

    private final float lineHeight;
    private final float lineRadius;
    private final float controllerRadius;

    private float downActionX;
    private float downActionY;
    private final int touchSlop;
    /**
     * The playback fraction, clamped to the range 0 to 1 by setCurrentPosition.
     */
    private float currentPosition = 0f;
    private float currentPositionX = 0f;
    private float currentPositionY = 0f;

    private Listener listener;

    public PlaybackControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        lineHeight = ContextUtilsKt.dp(context, 4);
        lineRadius = lineHeight / 2f;
        controllerRadius = ContextUtilsKt.dp(context, 8);

        baseLinePaint.setColor(Color.WHITE);
        baseLinePaint.setAlpha(75); // 30%
        bufferedLinePaint.setColor(Color.WHITE);
        bufferedLinePaint.setAlpha(150); //60%
        controllerLinePaint.setColor(Color.WHITE);
        controllerPaint.setColor(Color.WHITE);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void invalidateCurrentPosition() {
        controllerLineRect.set(baseLineRect);
        // The played track has the same top, bottom and left as the base track and is cut to the
        // played fraction, for example left 10, width 200 and position 0.25 give right = 60, which
        // is also where the handle is centred.
        controllerLineRect.right = baseLineRect.left + baseLineRect.width() * currentPosition;
        currentPositionX = controllerLineRect.right;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(baseLineRect, lineRadius, lineRadius, baseLinePaint);
        canvas.drawRoundRect(bufferedLineRect, lineRadius, lineRadius, bufferedLinePaint);
        canvas.drawRoundRect(controllerLineRect, lineRadius, lineRadius, controllerLinePaint);
        canvas.drawCircle(currentPositionX, currentPositionY, controllerRadius, controllerPaint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Centres the track vertically inside the padding, for example a measured height of 48, no
        // padding and a lineHeight of 8 give f = 20, so the track spans 20 to 28 and the handle is
        // centred at y 24.
        final float f = paddingTop + (getMeasuredHeight() - paddingBottom - paddingTop - lineHeight) / 2f;
        baseLineRect.set(getPaddingLeft(), f, getMeasuredWidth() - getPaddingRight(), f + lineHeight);
        // The buffered track is set to the full base track width, and no other code shown here
        // changes it.
        bufferedLineRect.set(baseLineRect);
        currentPositionY = baseLineRect.centerY();

        invalidateCurrentPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parent views, such as scrolling containers, from taking over the gesture, so a
        // drag stays with this control.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downActionX = event.getX();
                downActionY = event.getY();
                // A press jumps straight to the touched point, for example x 150 with left 10 and
                // width 200 gives 0.7, and setCurrentPosition clamps presses that land in the
                // padding.
                setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentX = event.getX();
                final float currentY = event.getY();
                final float diffX = Math.abs(currentX - downActionX);
                final float diffY = Math.abs(currentY - downActionY);

                // A move only seeks when it is mostly horizontal and has gone past the system
                // touch slop from the press point, so small jitter or vertical scrolling does not
                // move the handle.
                if (diffX > diffY && diffX > touchSlop) { //horizontal drag
                    setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                }
                break;
            // On release or cancel the listener gets the position already stored, with fromUser
            // false, which marks the end of the drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.positionChange(currentPosition, false);
                }
            default:
                break;
        }
        return true;
    }

    public void setCurrentPosition(@FloatRange(from = 0, to = 1) float percent) {
        setCurrentPosition(percent, false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCurrentPosition(@FloatRange(from = 0, to = 1) float percent, boolean fromUser) {
        // Values outside 0 to 1 are clamped, and the listener receives the clamped value, not the
        // raw one.
        if (percent < 0) percent = 0;
        if (percent > 1) percent = 1;
        currentPosition = percent;
        invalidateCurrentPosition();
        invalidate();

        if (fromUser) {
            if (listener != null) {
                listener.positionChange(percent, true);
            }
        }
    }

    public interface Listener {
        void positionChange(float percent, boolean fromUser);
    }
}
