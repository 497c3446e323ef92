/*
 * A RelativeLayout row for lists that paints a solid background in one of three styled colors,
 * shows a ripple in the pressed color, and can draw a thin divider along its bottom edge. The
 * constructor reads every color and the divider settings from XML attributes. onMeasure adds
 * height for the divider, onLayout then works out the divider rectangle, and draw uses that
 * rectangle. setColorLevel and setDefaultColor pick which of the three colors bgPaint holds, and
 * draw paints it under the children. onFinishInflate fixes paddings and margins on known child ids
 * and turns the divider off until setDrawDivider(true) is called.
 */
package drug.vokrug.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.uikit.R;

import org.jetbrains.annotations.NotNull;

public class ListItemView extends RelativeLayout
{

	public static final int NOT_SELECTED = -1;
	public static final int DEFAULT_LEVEL = 0;

	private static final int BUGFIX_BOTTOM_PADDING = 1;
	/**
	 * Index 0 is the default color (white if unset); indices 1 and 2 fall back to index 0 when
	 * their attributes are missing.
	 */
	private final int[] colors = new int[3];
	private final int pressedColor;
	private final Paint bgPaint;
	private final int dividerHeight;
	private final Paint dividerPaint;
	private final int dividerAnchor;
	private final int[] dividerCoordinates = new int[4];
	/**
	 * NOT_SELECTED is treated as index 0 when the background paint is chosen.
	 */
	private int selectedColorIndex = NOT_SELECTED;
	private boolean drawDivider = true;

	public ListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
		colors[0] = ta.getColor(R.styleable.ListItemView_defaultColor, Color.WHITE);
		colors[1] = ta.getColor(R.styleable.ListItemView_firstColor, colors[0]);
		colors[2] = ta.getColor(R.styleable.ListItemView_secondColor, colors[0]);

		pressedColor = ta.getColor(R.styleable.ListItemView_pressedColor,
				Color.WHITE);

		RippleDrawable rd;
		ColorDrawable mask = new ColorDrawable(pressedColor);
		rd = new RippleDrawable(ColorStateList.valueOf(pressedColor), null, mask);
		setBackgroundDrawable(rd);

		dividerHeight = ta.getDimensionPixelSize(R.styleable.ListItemView_dividerHeight, 0);
		int dividerColor = ta.getColor(R.styleable.ListItemView_dividerColor,
				ContextCompat.getColor(context, R.color.separator_non_opaque));
		dividerAnchor = ta.getResourceId(R.styleable.ListItemView_dividerAnchor, 0);
		ta.recycle();

		dividerPaint = new Paint();
		dividerPaint.setColor(dividerColor);

		bgPaint = new Paint();
		invalidateBackground();

		setWillNotDraw(false);
	}

    private void invalidateBackground() {
		// For example, NOT_SELECTED (-1) maps to colors[0], and level 2 maps to colors[2].
		int selectedColor = selectedColorIndex == NOT_SELECTED? 0 : selectedColorIndex;
        int bgColor = colors[selectedColor];
        bgPaint.setColor(bgColor);
    }

	/**
	 * Подсчитывает значения координат для того, чтобы в методе onDraw не тратить на это время.
	 * Вызывать после нового layout'а.
	 *
	 * @param width  - выставленное значение ширины
	 * @param height - выставленное значение высоты
	 */
	private void invalidateDividerCoordinates(int width, int height) {
		// With no divider, the coordinates stay unused because draw also checks dividerHeight.
		if (dividerHeight == 0)
			return;

		// An anchor id of 0 means there is no anchor, so the divider spans the full width from 0
		// to width.
		View dividerAnchor = this.dividerAnchor > 0? findViewById(this.dividerAnchor) : null;

		int dividerStartX = 0;
		int dividerStopX = width;
		if (dividerAnchor != null) {
			int drawableWidthPadding = dividerAnchor.getLeft();
			// The divider lines up with the anchor's content area: it runs from the anchor's left
			// edge plus its left padding to its right edge minus its right padding. getLeft and
			// getRight are measured relative to the anchor's parent.
			dividerStartX = dividerAnchor.getPaddingLeft() + drawableWidthPadding;
			dividerStopX = dividerAnchor.getRight() - dividerAnchor.getPaddingRight();
		}

		dividerCoordinates[0] = dividerStartX;
		// With height 50 and dividerHeight 2, the divider covers y 47 to 49 and leaves the last
		// pixel row empty.
		dividerCoordinates[1] = height - BUGFIX_BOTTOM_PADDING - dividerHeight;
		dividerCoordinates[2] = dividerStopX;
		dividerCoordinates[3] = height - BUGFIX_BOTTOM_PADDING;
	}

	/**
	 * The colored rectangle is painted before super.draw, so the ripple background and the
	 * children appear over it, and the divider is painted last, on top of them. A fully
	 * transparent color is skipped.
	 */
	@Override
    public void draw(@NotNull Canvas canvas) {
		// Фон текущего уровня цвета рисуется под содержимым
		if (bgPaint.getAlpha()>0)
			canvas.drawRect(0,0,getWidth(),getHeight(), bgPaint);
		super.draw(canvas);
		if (dividerHeight != 0 && drawDivider)
			canvas.drawRect(
					dividerCoordinates[0],
					dividerCoordinates[1],
					dividerCoordinates[2],
					dividerCoordinates[3],
					dividerPaint);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// h is the spacing used for the icon's right margin and the horizontal text paddings
		// below.
		int h = ContextUtilsKt.px(getContext(), 8);

		View icon = findViewById(R.id.list_item_icon);
		if (icon != null) {
			// The cast requires the icon's layout params to be RelativeLayout.LayoutParams; any
			// other type throws ClassCastException.
			RelativeLayout.LayoutParams icLp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
			icLp.leftMargin = ContextUtilsKt.px(getContext(), 16);
			icLp.rightMargin = h;
		}

		int v = ContextUtilsKt.px(getContext(), 4);
		// This replaces any horizontal and vertical padding set in XML on the row itself.
		setPadding(0, v, 0, v);
		// Each inflated row starts with the divider hidden; setDrawDivider(true) turns it back on.
		drawDivider = false;

		View text = findViewById(R.id.list_item_main_text);
		if (text != null) {
			text.setPadding(h, text.getPaddingTop(), h, text.getPaddingBottom());
		}

		text = findViewById(R.id.list_item_nick_text);
		if (text != null) {
			// For the nick text only the left padding is changed; its right padding is kept.
			text.setPadding(h, text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The divider rectangle is recomputed on every layout pass from this view's own width and
		// height.
		invalidateDividerCoordinates(r - l, b - t);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Extra height is reserved for the divider plus one spare pixel, so a measured height of
		// 48 with dividerHeight 2 becomes 51.
		if (dividerHeight != 0)
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() +
					dividerHeight + BUGFIX_BOTTOM_PADDING);
	}

	/**
	 * @param level to be set as current
	 * @see #DEFAULT_LEVEL
	 */
	public void setColorLevel(int level) {
		// For example, level 5 becomes 2 and level -3 becomes 0. Only the paint changes here, and
		// the new color appears at the next redraw.
		level = Math.max(0, Math.min(level, colors.length - 1)); // crop to a valid index
		if (selectedColorIndex != level) {
			selectedColorIndex = level;
			invalidateBackground();
		}
	}

	/**
	 * Removes any custom color level
	 */
	public void setDefaultColor() {
		// Unlike setColorLevel, this always resets the paint, even if index 0 is already selected.
		selectedColorIndex = DEFAULT_LEVEL;
		invalidateBackground();
	}

	public void setDrawDivider(boolean drawDivider) {
		this.drawDivider = drawDivider;
	}

    @Override
    public void setPressed(boolean pressed) {
        // The pressed state triggers a repaint so the background rectangle and ripple redraw
        // together.
        super.setPressed(pressed);
		invalidateBackground();
		invalidate();
    }
}
