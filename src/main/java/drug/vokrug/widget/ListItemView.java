/*
 * Draws a list row with a color-level background, a pressed highlight and an optional bottom
 * divider. The constructor reads three level colors, a pressed color and the divider height, color
 * and anchor from attributes. onMeasure adds the divider height plus one pixel to the children's
 * height. onLayout places the divider in that extra band, across the anchor child's padded width
 * when an anchor is set. draw() fills the level color, draws the children, then the divider. On
 * material themes onFinishInflate moves icon and text spacing and turns the divider off.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.RelativeLayout;

import drug.vokrug.R;
import drug.vokrug.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class ListItemView extends RelativeLayout {

    public static final int DEFAULT_LEVEL = 0;
    public static final int NOT_SELECTED = -1;
    private final int dividerAnchor;
    private final Paint dividerPaint;
    private final int dividerHeight;
    /**
     * Colors are indexed by level 0 to 2. Levels 1 and 2 fall back to the level 0 color when their
     * attribute is absent.
     */
    private final int[] colors = new int[3];
    private final Paint bgPaint;
    private final int pressedColor;
    private int selectedColorIndex = NOT_SELECTED;
    private final int[] dividerCoordinates = new int[4]; // left, top, right, bottom
    private boolean drawDivider = true;
    private boolean material;
    /**
     * The last pixel row is left unpainted by both the background and the divider.
     */
    private static final int BUGFIX_BOTTOM_PADDING = 1;

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        // The numbers are positions in the ListItemView styleable array. A default of -1 is
        // 0xFFFFFFFF, which is opaque white.
        colors[0] = a.getColor(0, -1);
        colors[1] = a.getColor(4, colors[0]);
        colors[2] = a.getColor(6, colors[0]);
        pressedColor = a.getColor(5, -1);
        // On API 21 and later, a ripple uses the pressed color both as the ripple color and as its
        // mask. Older versions use a selector that switches between the pressed color and
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable mask = new ColorDrawable(pressedColor);
            setBackgroundDrawable(
                    new RippleDrawable(ColorStateList.valueOf(pressedColor), null, mask));
        } else {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
            // The wildcard is added last because a StateListDrawable takes the first state that
            // matches. Added first, it would match every state, and the pressed color would never
            // show.
            selector.addState(StateSet.WILD_CARD, new ColorDrawable(Color.TRANSPARENT));
            setBackgroundDrawable(selector);
        }
        dividerHeight = a.getDimensionPixelSize(3, 0);
        int dividerColor = a.getColor(2, Color.BLACK);
        dividerAnchor = a.getResourceId(1, 0);
        a.recycle();

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);

        bgPaint = new Paint();
        invalidateBackground();
        // Lets the overridden draw() run, since a ViewGroup can otherwise be marked to skip its
        // own drawing.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor is always treated as material.
        material = isInEditMode() || Utils.isMaterial(getContext());
        if (material) {
            View icon = findViewById(R.id.list_item_icon);
            int iconRightMargin = Utils.dp(8, getContext());
            if (icon != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                layoutParams.leftMargin = Utils.dp(16, getContext());
                layoutParams.rightMargin = iconRightMargin;
            }
            int vMargin = Utils.dp(4, getContext());
            // Replaces any XML padding with 0 left and right and 4dp top and bottom.
            setPadding(0, vMargin, 0, vMargin);
            drawDivider = false;
            View text = findViewById(R.id.list_item_main_text);
            if (text != null) {
                text.setPadding(iconRightMargin, text.getPaddingTop(), iconRightMargin, text.getPaddingBottom());
            }
            text = findViewById(R.id.list_item_nick_text);
            if (text != null) {
                text.setPadding(iconRightMargin, text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
            }

        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        invalidateBackground();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (dividerHeight == 0) {
            return;
        }
        // For example, with 48px of children and a dividerHeight of 2, the measured height is 48 +
        // 2 + 1 = 51.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + dividerHeight + BUGFIX_BOTTOM_PADDING);
    }

    private void invalidateDividerCoordinates(int width, int height) {
        if (dividerHeight == 0) {
            return;
        }
        View anchor = null;
        // An anchor of 0 means none, so the divider spans the full row width.
        if (dividerAnchor > 0) {
            anchor = findViewById(dividerAnchor);
        }
        int left = 0;
        int right = width;
        if (anchor != null) {
            left = anchor.getLeft() + anchor.getPaddingLeft();
            right = anchor.getRight() - anchor.getPaddingRight();
        }

        dividerCoordinates[0] = left; // left
        // With a height of 51 and a divider of 2, the divider runs from 48 to 50 and leaves row 50
        // empty. The background fill stops at 50 as well.
        dividerCoordinates[1] = (height - BUGFIX_BOTTOM_PADDING) - dividerHeight; // top
        dividerCoordinates[2] = right; // right
        dividerCoordinates[3] = (height - BUGFIX_BOTTOM_PADDING); // bottom
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout, because the anchor's edges are only known after the children
        // are laid out.
        invalidateDividerCoordinates(right - left, bottom - top);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // A fully transparent level color skips the fill.
        if (bgPaint.getAlpha() > 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight() - BUGFIX_BOTTOM_PADDING, bgPaint);
        }
        super.draw(canvas);
        // Turning the divider off still keeps its height reserved in onMeasure.
        if (dividerHeight == 0 || !drawDivider) {
            return;
        }
        canvas.drawRect(dividerCoordinates[0],
                dividerCoordinates[1],
                dividerCoordinates[2],
                dividerCoordinates[3],
                dividerPaint);
    }

    public void setDefaultColor() {
        selectedColorIndex = DEFAULT_LEVEL;
        invalidateBackground();
    }

    public void setColorLevel(int level) {
        // The level is clamped to 0 to 2, so 5 becomes 2 and -3 becomes 0. The paint is updated
        // only when the level actually changes.
        level = Math.max(0, Math.min(level, colors.length - 1));
        if (selectedColorIndex != level) {
            selectedColorIndex = level;
            invalidateBackground();
        }
    }

    private void invalidateBackground() {
        // NOT_SELECTED draws with the level 0 color. Once a level is set, nothing here resets it
        // to NOT_SELECTED.
        int idx = selectedColorIndex == NOT_SELECTED ? DEFAULT_LEVEL : selectedColorIndex;
        int color = colors[idx];
        bgPaint.setColor(color);
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }
}
