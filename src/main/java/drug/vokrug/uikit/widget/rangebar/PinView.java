package drug.vokrug.uikit.widget.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Represents a slider pin.
 */
class PinView extends View {

    /** Minimum dimension (dp) of pin hit areas. */
    private static final float MINIMUM_TARGET_RADIUS_DP = 24;

    /**
     * Extra radius (dp) added while the pin is pressed.
     */
    private static final float PRESSED_INCREASE_RADIUS_DP = 4;

    private Resources mRes;

    /** Paint used to draw the pin. */
    private Paint mCirclePaint;

    /** Paint used to draw a border around the pin. */
    private Paint mCircleBoundaryPaint;

    /** Radius (px) of the pin. */
    private float mCircleRadiusPx;

    /** The screen density. This will be used to increase the pin radius while pressed. */
    private float mDensity;

    /** The X-coordinate in pixels of this {@link PinView}. */
    private float mX;

    /** The Y-coordinate in pixels of this {@link PinView}. */
    private float mY;

    /** The target radius in pixels of this {@link PinView}. */
    private float mTargetRadiusPx;

    private boolean mIsPressed = false;

    public PinView(Context context) {
        super(context);
    }

    /**
     * The y value and the radius and boundary width labelled "DP" are used as pixels directly,
     * since no conversion is applied to them. Only the target radius goes through density
     * conversion.
     */
    public void init(Context context, float y, float circleRadiusDP, int circleColor, int boundaryColor, float boundaryWeightDP) {
        mRes = context.getResources();
        mDensity = getResources().getDisplayMetrics().density;
        mCircleRadiusPx = circleRadiusDP;
        mCirclePaint = new Paint();
        mCirclePaint.setColor(circleColor);
        mCirclePaint.setAntiAlias(true);

        // A zero boundary width leaves the boundary paint null, so no border is drawn.
        if (boundaryWeightDP != 0) {
            mCircleBoundaryPaint = new Paint();
            mCircleBoundaryPaint.setStyle(Paint.Style.STROKE);
            mCircleBoundaryPaint.setColor(boundaryColor);
            mCircleBoundaryPaint.setStrokeWidth(boundaryWeightDP);
            mCircleBoundaryPaint.setAntiAlias(true);
        }

        // Set the minimum target radius for this widget.
        mTargetRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                MINIMUM_TARGET_RADIUS_DP,
                mRes.getDisplayMetrics());

        // Set the Y-coordinate of the pin. This value is used when drawing the pin and its target area.
        mY = y;
    }

    /**
     * Position is kept in a private field instead of the View's translation, so moving a pin never
     * relays out the view.
     */
    @Override
    public void setX(float x) {
        mX = x;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public boolean isPressed() {
        return mIsPressed;
    }

    public void press() {
        mIsPressed = true;
    }

    public void release() {
        mIsPressed = false;
    }

    /**
     * Determines if the coordinates are within the pin's target area.
     *
     * @param x X-coordinate
     * @param y Y-coordinate
     * @return true if the coordinates are within the PinView's target area
     */
    public boolean isInTargetZone(float x, float y) {
        // The hit area is a square with half-side mTargetRadiusPx, not a circle. At density 2 this
        // is 24dp = 48px on each side of the centre.
        return Math.abs(x - mX) <= mTargetRadiusPx
                && Math.abs(y - mY) <= mTargetRadiusPx;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = mCircleRadiusPx;

        // For example, at density 2 a pressed pin grows by 8px.
        if (mIsPressed) {
            radius += mDensity * PRESSED_INCREASE_RADIUS_DP;
        }
        // The border is drawn first so the fill is painted over it.
        if (mCircleBoundaryPaint != null) {
            canvas.drawCircle(mX, mY, radius, mCircleBoundaryPaint);
        }

        canvas.drawCircle(mX, mY, radius, mCirclePaint);

        super.draw(canvas);
    }
}
