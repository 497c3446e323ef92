/*
 * Base view that draws a background, subclass content clipped to one of four shapes, and a
 * pressed-state foreground. The constructor reads styled attributes into a Shape, three paddings
 * and two colors. onMeasure squares the view when a layout dimension is not positive, recomputes
 * three padded rects and the shape paths, and on Lollipop and later builds a ripple whose mask is
 * the unpadded content shape. onDraw paints the background path, lets subclasses draw into
 * drawShapedContent, cuts non-square shapes out with a DST_OUT mask in an offscreen layer, and
 * then draws drawForegroundContent and the foreground.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DoNotCopyStateOfParentFrameLayout;

public abstract class ShapedView extends View {
    private Paint bgPaint;
    private Paint fgPaint;

    private Path bgPath;
    private Path fgPath;

    private final Rect bgDrawingRect = new Rect();
    protected final Rect contentDrawingRect = new Rect();
    /**
     * Padding arrays are ordered left, top, right, bottom, the order fillDrawingRect reads them
     * in.
     */
    private final int[] backgroundPadding;
    protected final int[] contentPadding;
    private final Rect fgDrawingRect = new Rect();
    private final int[] foregroundPadding;

    private final int bgColor;
    private final int fgColor;

    private IShapeStrategy shapeStrategy;
    private Shape shape;

    private Drawable ripple;
    private Paint contentMaskPaint;
    private final Path contentMaskPath = new Path();

    public ShapedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedView);
        // An attribute value that matches no Shape makes getByValue throw, so inflation fails.
        shape = Shape.getByValue(a.getInteger(5, 0));
        shapeStrategy = shape.getStrategy();

        // Each padding attribute is a single size applied to all four sides; only contentPadding
        // can later be set per side.
        int bgPadding = a.getDimensionPixelSize(1, 0);
        backgroundPadding = new int[]{bgPadding, bgPadding, bgPadding, bgPadding};

        int contentPadding = a.getDimensionPixelSize(2, 0);
        this.contentPadding = new int[]{contentPadding, contentPadding, contentPadding, contentPadding};

        int fgPadding = a.getDimensionPixelSize(4, 0);
        foregroundPadding = new int[]{fgPadding, fgPadding, fgPadding, fgPadding};

        bgColor = a.getColor(0, 0);
        fgColor = a.getColor(3, 0);

        a.recycle();
        init();

    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
        fgPaint.setColor(fgColor);

        if (rippleForeground()) {
            // The 1x1 bitmap is only a placeholder mask; onMeasureComplete replaces the mask layer
            // once the measured size is known.
            Bitmap mask = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            BitmapDrawable maskDrawable = new BitmapDrawable(mask);
            ripple = new RippleDrawable(ColorStateList.valueOf(fgColor), null, maskDrawable);
            ripple.setCallback(this);

            // With a ripple, fgPaint serves only to paint the ripple's mask shape, not a pressed
            // overlay.
            fgPaint.setColor(Color.RED);
        }

        contentMaskPaint = new Paint();
        contentMaskPaint.setAntiAlias(true);
        contentMaskPaint.setColor(Color.RED);
        // DST_OUT erases destination pixels wherever this paint draws, so filling the inverse
        // content path clears everything outside the shape.
        contentMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // INVERSE_EVEN_ODD makes the filled area everything outside the path added in createPaths.
        contentMaskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Press changes on a non-clickable view are ignored entirely, including the redraw.
        if (isClickable()) {
            // When this returns true, the press change is dropped before the view state changes.
            if (DoNotCopyStateOfParentFrameLayout.ignorePressed(this, pressed)) {
                return;
            }
            super.setPressed(pressed);
            if (rippleForeground()) {
                int[] state;
                if (pressed) {
                    state = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
                } else {
                    // An empty state set returns the ripple to its resting state.
                    state = new int[]{};
                }
                ripple.setState(state);
            }
            invalidate();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure is final, so subclasses hook validateMeasure and onMeasureComplete instead,
        // and both run after the measured size is set.
        validateMeasure();
        onMeasureComplete();
    }

    protected void validateMeasure() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A non-positive layout width or height (MATCH_PARENT is -1, WRAP_CONTENT is -2, or zero)
        // squares the view to its smaller measured side; for example, 200x120 becomes 120x120.
        if (layoutParams.width <= 0 || layoutParams.height <= 0) {
            int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minSize, minSize);
        }
    }

    protected void onMeasureComplete() {
        // The first pass uses zero padding so the ripple mask shape covers the full view;
        // contentDrawingRect is then overwritten with the padded rect.
        fillDrawingRect(contentDrawingRect, new int[]{0, 0, 0, 0});
        Path contentPath = shapeStrategy.getPath(contentDrawingRect);

        fillDrawingRect(bgDrawingRect, backgroundPadding);
        fillDrawingRect(this.contentDrawingRect, contentPadding);
        fillDrawingRect(fgDrawingRect, foregroundPadding);
        createPaths();

        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // A zero size is skipped because Bitmap.createBitmap throws for a zero width or height.
        if (rippleForeground() && w > 0 && h > 0) {
            // The ripple is bounded by the padded content rect, while its mask is drawn in
            // full-view coordinates.
            ripple.setBounds(contentDrawingRect);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            BitmapDrawable rectAsBitmapDrawable = new BitmapDrawable(bitmap);
            Canvas canvas = new Canvas(rectAsBitmapDrawable.getBitmap());
            canvas.drawPath(contentPath, fgPaint);
            ((RippleDrawable) ripple).setDrawableByLayerId(android.R.id.mask, rectAsBitmapDrawable);
        }
    }

    private void createPaths() {
        bgPath = shapeStrategy.getPath(bgDrawingRect);
        // contentMaskPath is reset rather than replaced, so it keeps the inverse fill type set in
        // init.
        contentMaskPath.reset();
        contentMaskPath.addPath(shapeStrategy.getPath(contentDrawingRect));
        fgPath = shapeStrategy.getPath(fgDrawingRect);
    }

    /**
     * For a 100x100 view with padding 8 on every side, this yields the rect (8, 8, 92, 92).
     */
    private void fillDrawingRect(Rect rect, int[] padding) {
        rect.left = padding[0];
        rect.top = padding[1];
        rect.right = getMeasuredWidth() - padding[2];
        rect.bottom = getMeasuredHeight() - padding[3];
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A fully transparent background color skips the fill.
        if (Color.alpha(bgColor) > 0) {
            canvas.drawPath(bgPath, bgPaint);
        }

        if (isInEditMode()) {
            canvas.drawColor(Color.GRAY);
        } else if (shape == Shape.SQUARE) {
            drawShapedContent(canvas);
        } else {
            // Content goes into an offscreen layer so the DST_OUT mask erases only that content,
            // leaving the background already on the canvas intact.
            int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            drawShapedContent(canvas);
            canvas.drawPath(contentMaskPath, contentMaskPaint);
            canvas.restoreToCount(save);

        }
        drawForegroundContent(canvas);
        drawForeground(canvas);
    }

    private void drawForeground(Canvas canvas) {
        if (rippleForeground()) {
            ripple.draw(canvas);
        } else if (Color.alpha(fgColor) > 0 && isPressed()) {
            canvas.drawPath(fgPath, fgPaint);
        }
    }

    private boolean rippleForeground() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Subclass hook for content that gets clipped to the shape; empty by default.
     */
    protected void drawShapedContent(Canvas canvas) {
    }

    /**
     * Subclass hook drawn after masking, so its output is not clipped to the shape.
     */
    protected void drawForegroundContent(Canvas canvas) {
    }

    public enum Shape {
        ROUNDED_SQUARE(0),
        TV(1),
        SQUARE(2),
        CIRCLE(3);

        /**
         * Integer used by the shape attribute; getByValue maps it back to the constant.
         */
        private final int value;

        Shape(int value) {
            this.value = value;
        }

        /**
         * Each call creates a new strategy instance.
         */
        private IShapeStrategy getStrategy() {
            switch (this) {
                case TV:
                    return new TvShapeStrategy();
                case ROUNDED_SQUARE:
                    return new RoundSquareShapeStrategy();
                case SQUARE:
                    return new SquareShapeStrategy();
                case CIRCLE:
                    return new CircleShapeStrategy();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Shape getByValue(int value) {
            // Linear search over the four constants.
            for (Shape shape : values()) {
                if (value == shape.value) {
                    return shape;
                }
            }
            throw new IllegalArgumentException("There is wrong value for shape! Ensure, that attr/shape values equals to this enum values");
        }

    }

    /**
     * Overrides each side separately; the relayout request recomputes the rects and paths in
     * onMeasureComplete.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
        requestLayout();
    }


    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the ripple lets its invalidations redraw this view, since init sets this view
        // as the ripple's callback.
        return super.verifyDrawable(who) || who == ripple;
    }
}
