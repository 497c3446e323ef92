/*
 * Keeps the range as two tick indices, leftIndex and rightIndex, counted from tickStart. It maps
 * them to pixels along a bar whose ends are set in onSizeChanged. The setters clamp the indices
 * and re-place the pins. A drag moves the pressed pin with the finger within its allowed span,
 * snaps the index to the nearest tick and reports each index change; on release, the pin itself
 * snaps to its tick. The listener receives tickStart plus each index, as strings.
 */
package drug.vokrug.uikit.widget.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with two pins that pick a range of ticks between tickStart and tickEnd (one tick
 * per whole value). The pins snap to ticks; the right pin stays at least indexDiapasonMinimal ticks
 * right of the left one. The listener hears each change of the pin indices and the start and end of
 * a touch.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private static final float DEFAULT_HEIGHT_DP = 48;
    private static final float BAR_WEIGHT_DP = 2;
    private static final float CONNECTING_LINE_WEIGHT_DP = 4;
    private static final float PIN_RADIUS_DP = 10;
    /** Space kept free left and right of the bar, so a pin at either end is drawn whole. */
    private static final float SIDE_PADDING_DP = 24;
    private static final int BAR_COLOR = Color.LTGRAY;
    private static final int ACTIVE_COLOR = 0xFF33B5E5;
    private static final int PIN_BOUNDARY_COLOR = Color.WHITE;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PinView leftPin;
    private final PinView rightPin;

    private int tickStart = 0;
    private int tickEnd = 100;
    private int indexDiapasonMinimal = 0;
    private int leftIndex = 0;
    /**
     * Starts at the last index, so the default range spans the whole bar.
     */
    private int rightIndex = tickEnd - tickStart;

    /**
     * Bar ends and centre line in pixels; they are zero until the first onSizeChanged, which
     * re-places any pins placed before then.
     */
    private float barLeft;
    private float barRight;
    private float barY;

    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(BAR_COLOR);
        barPaint.setStrokeWidth(dp(BAR_WEIGHT_DP));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        connectingLinePaint.setColor(ACTIVE_COLOR);
        connectingLinePaint.setStrokeWidth(dp(CONNECTING_LINE_WEIGHT_DP));
        connectingLinePaint.setStrokeCap(Paint.Cap.ROUND);
        leftPin = new PinView(context);
        rightPin = new PinView(context);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTickStart(int tickStart) {
        this.tickStart = tickStart;
        // The setters clamp silently and do not tell the listener, even when an index changes.
        clampIndices();
        placePins();
        invalidate();
    }

    public void setTickEnd(int tickEnd) {
        this.tickEnd = tickEnd;
        clampIndices();
        placePins();
        invalidate();
    }

    /**
     * The least number of ticks between the two pins.
     */
    public void setIndexDiapasonMinimal(int indexDiapasonMinimal) {
        // Negative values count as 0, so the two pins may then share a tick.
        this.indexDiapasonMinimal = Math.max(0, indexDiapasonMinimal);
        clampIndices();
        placePins();
        invalidate();
    }

    /**
     * Puts the pins on the given tick indices (0 is tickStart) and tells the listener. Indices
     * outside the bar, in the wrong order or closer than the minimal diapason are not taken.
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex > lastIndex() || rightPinIndex - leftPinIndex < indexDiapasonMinimal) {
            return;
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        placePins();
        invalidate();
        // Called even when the indices were already these.
        notifyRangeChanged();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is whatever the parent offers; the height is 48 dp unless the spec requires
        // otherwise.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = (int) dp(DEFAULT_HEIGHT_DP);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no padding, a width of 1080 px and density 3, the bar runs from 72 px to 1008 px.
        barLeft = getPaddingLeft() + dp(SIDE_PADDING_DP);
        barRight = w - getPaddingRight() - dp(SIDE_PADDING_DP);
        barY = h / 2f;
        // The pins learn the new centre line here, before placePins moves them to their ticks.
        leftPin.init(getContext(), barY, dp(PIN_RADIUS_DP), ACTIVE_COLOR, PIN_BOUNDARY_COLOR, dp(BAR_WEIGHT_DP));
        rightPin.init(getContext(), barY, dp(PIN_RADIUS_DP), ACTIVE_COLOR, PIN_BOUNDARY_COLOR, dp(BAR_WEIGHT_DP));
        placePins();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(barLeft, barY, barRight, barY, barPaint);
        // Track, then active segment, then pins, so each layer covers the one before it.
        canvas.drawLine(leftPin.getX(), barY, rightPin.getX(), barY, connectingLinePaint);
        leftPin.draw(canvas);
        rightPin.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when no pin is hit leaves the rest of the gesture to other
                // views.
                return onDown(event.getX(), event.getY());
            case MotionEvent.ACTION_MOVE:
                onMove(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUp();
                return true;
            default:
                return false;
        }
    }

    private boolean onDown(float x, float y) {
        // When both pins stand on one spot, the one that can still move towards the touch is taken.
        boolean inLeft = leftPin.isInTargetZone(x, y);
        boolean inRight = rightPin.isInTargetZone(x, y);
        if (inLeft && inRight) {
            if (x > rightPin.getX()) {
                rightPin.press();
            } else {
                leftPin.press();
            }
        } else if (inLeft) {
            leftPin.press();
        } else if (inRight) {
            rightPin.press();
        } else {
            return false;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a scrolling parent from taking over the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
            listener.onTouchStarted(this);
        }
        invalidate();
        return true;
    }

    private void onMove(float x) {
        if (leftPin.isPressed()) {
            // The left pin may not pass the tick that lies the minimal gap before the right pin.
            // With a bar of 72–1008 px, last index 100, rightIndex 60 and gap 10, maxX = 72 +
            // 936·50/100 = 540. A touch at 600 therefore puts the pin at 540, at index
            // round(468/936·100) = 50.
            float maxX = xOfIndex(rightIndex - indexDiapasonMinimal);
            // The pin follows the finger between ticks and snaps only in onUp.
            leftPin.setX(Math.max(barLeft, Math.min(x, maxX)));
            int index = Math.min(nearestIndex(leftPin.getX()), rightIndex - indexDiapasonMinimal);
            // The listener hears only changes of index, not every pixel of movement.
            if (index != leftIndex) {
                leftIndex = index;
                notifyRangeChanged();
            }
        } else if (rightPin.isPressed()) {
            // Mirrors the left case: the right pin stays at least the minimal gap to the right of
            // the left one.
            float minX = xOfIndex(leftIndex + indexDiapasonMinimal);
            rightPin.setX(Math.min(barRight, Math.max(x, minX)));
            int index = Math.max(nearestIndex(rightPin.getX()), leftIndex + indexDiapasonMinimal);
            if (index != rightIndex) {
                rightIndex = index;
                notifyRangeChanged();
            }
        } else {
            return;
        }
        invalidate();
    }

    private void onUp() {
        // Only a touch that pressed a pin, and so sent onTouchStarted, gets onTouchEnded.
        boolean wasPressed = leftPin.isPressed() || rightPin.isPressed();
        leftPin.release();
        rightPin.release();
        // Moves the released pin from the finger's spot onto its tick.
        placePins();
        invalidate();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        if (wasPressed && listener != null) {
            listener.onTouchEnded(this);
        }
    }

    private void notifyRangeChanged() {
        if (listener != null) {
            // With tickStart 18 and indices 2 and 30, the values are "20" and "48".
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    String.valueOf(tickStart + leftIndex), String.valueOf(tickStart + rightIndex));
        }
    }

    private int lastIndex() {
        // Index of the last tick; a tickEnd below tickStart counts as a single tick.
        return Math.max(0, tickEnd - tickStart);
    }

    private void clampIndices() {
        int last = lastIndex();
        rightIndex = Math.max(0, Math.min(rightIndex, last));
        // The right index is first clamped into 0..last, then the left into 0..rightIndex minus
        // the gap.
        leftIndex = Math.max(0, Math.min(leftIndex, rightIndex - indexDiapasonMinimal));
    }

    private void placePins() {
        leftPin.setX(xOfIndex(leftIndex));
        rightPin.setX(xOfIndex(rightIndex));
    }

    private float xOfIndex(int index) {
        int last = lastIndex();
        // A single tick puts every index at the bar's left end and keeps the division below from
        // using zero.
        if (last == 0) {
            return barLeft;
        }
        return barLeft + (barRight - barLeft) * index / last;
    }

    private int nearestIndex(float x) {
        int last = lastIndex();
        // With one tick, or a bar of no width, every spot maps to index 0.
        if (last == 0 || barRight <= barLeft) {
            return 0;
        }
        // Rounds to the nearest tick and clamps, so a spot beyond either bar end gives the first
        // or last index.
        int index = Math.round((x - barLeft) / (barRight - barLeft) * last);
        return Math.max(0, Math.min(index, last));
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen's display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
