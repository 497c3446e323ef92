/*
 * Shows an image, an optional background and a pressed highlight in one shape chosen by the shape
 * field: a circle, a rounded square or a hexagon. onMeasure computes the drawing rectangle, and
 * the hexagon path when needed, which draw then uses for its background and overlay. Bitmap fade
 * drawables are rebuilt as shaped drawables whose corner radius encodes the same shape.
 * setImageResource shows a stub made from the nick once setStubData has stored a non-empty one.
 */
package drug.vokrug.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.uikit.hacks.DoNotCopyStateOfParentFrameLayout;

import org.jetbrains.annotations.NotNull;

public class ShapedImageView extends ImageView {

    public static final int CIRCLE = 1;
    public static final int SQUARE = 2;
    public static final int HEXAGON = 3;

    protected static final int CORNER_RADIUS = 3;

    /**
     * Rounds the hexagon's corners with radius 10; drawShape sets it on a paint only for the
     * hexagon shape.
     */
    private PathEffect hexagonPathEffect = new CornerPathEffect(10);

    /**
     * Protected so subclasses can pick another shape; both constructors shown start it as SQUARE.
     */
    protected int shape;
    private final int backgroundPadding;
    private final int backgroundColor;
    private RectF drawingRect = new RectF();
    private Path hexagonPath;
    private Paint bgPaint;
    private String nick;
    private boolean waitForRealImage;
    private boolean drawBackground;
    private Paint fgPaint;

    public ShapedImageView(Context context) {
        super(context);
        shape = SQUARE;
        backgroundPadding = 0;
        drawBackground = false;
        backgroundColor = 0;
        init();
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = SQUARE;
        backgroundPadding = 0;
        drawBackground = false;
        backgroundColor = 0;
        init();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(backgroundColor);
        fgPaint = new Paint();
        // ARGB 0x40000000 is black at alpha 0x40 (about 25%), used to darken the view while
        // pressed.
        fgPaint.setColor(0x40000000);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void setPressed(final boolean pressed) {
        // The pressed state changes only when the view is clickable and the helper does not tell
        // it to ignore the change; invalidate then redraws so draw adds or removes the overlay.
        if(isClickable() && !DoNotCopyStateOfParentFrameLayout.ignorePressed(this, pressed)) {
            super.setPressed(pressed);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Insets the rectangle by backgroundPadding on each side, so a 100x100 view with padding 0
        // gets 0,0,100,100.
        drawingRect.left = backgroundPadding;
        drawingRect.top = backgroundPadding;
        drawingRect.right = getMeasuredWidth() - backgroundPadding;
        drawingRect.bottom = getMeasuredHeight() - backgroundPadding;

        if(isHexagon()) {
            // The path is built only for hexagons, and drawShape reads it only in that case.
            hexagonPath = ShapedBitmapFadeDrawable.getHexagonPath(drawingRect);
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // The background is drawn before super.draw so the image covers it, and the overlay is
        // drawn after so it tints the image.
        if(drawBackground) {
            RectF rect = drawingRect;
            Paint paint = bgPaint;

            drawShape(canvas, rect, paint);

        }
        super.draw(canvas);
        if(isPressed()) {
            drawShape(canvas, drawingRect, fgPaint);
        }
    }

    private void drawShape(Canvas canvas, RectF rect, Paint paint) {
        // Clears the effect for the other shapes, because the same paint may have held the hexagon
        // effect before.
        paint.setPathEffect(isHexagon() ? hexagonPathEffect : null);
        if(isCircle()) {
            // The radius is half the width, so a 100x100 rectangle gives a circle centred at 50,50
            // with radius 50.
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
        } else {
            if(isHexagon()) {
                canvas.drawPath(hexagonPath, paint);
            } else {
                canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if(drawable instanceof BitmapFadeDrawable) {
            BitmapFadeDrawable fadeDrawable = (BitmapFadeDrawable) drawable;
            // The new drawable takes the bitmap, placeholder, fade flag and resource from the
            // original, so it shows the same content in the view's shape.
            ShapedBitmapFadeDrawable shapedDrawable = new ShapedBitmapFadeDrawable(getContext(), fadeDrawable.getBitmap(), fadeDrawable.placeholder, fadeDrawable.isFade(), fadeDrawable.resource);
            // negative radii select the circle (-1) and hexagon (-2) shapes
            if(isCircle()) {
                shapedDrawable.setCornerRadius(-1.0F);
            } else {
                if(isHexagon()) {
                    shapedDrawable.setCornerRadius(-2.0F);
                } else {
                    shapedDrawable.setCornerRadius(CORNER_RADIUS);
                }
            }
            super.setImageDrawable(shapedDrawable);
        } else {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(final int resId) {
        // With a null or empty nick the resource loads normally; otherwise resId is ignored and a
        // stub built from the nick is shown instead.
        if(TextUtils.isEmpty(nick)) {
            super.setImageResource(resId);
        } else {
            setImageDrawable(new StubDrawable(nick, waitForRealImage));
        }
    }
    /**
     * Only stores the values; they take effect at the next setImageResource call, so this must be
     * called first.
     */
    public void setStubData(String nick, boolean waitForRealImage) {
        this.nick = nick;
        this.waitForRealImage = waitForRealImage;
    }

    protected boolean isHexagon() {
        return shape == HEXAGON;
    }

    protected boolean isCircle() {
        return shape == CIRCLE;
    }
}
