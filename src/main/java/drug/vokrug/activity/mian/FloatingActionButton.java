/*
 * Draws a circular floating button by hand: a shadow drawable, a filled circle whose color follows
 * the pressed state, and an icon centered by a matrix computed in onMeasure. It slides down while
 * a list scrolls and comes back 300 ms after scrolling stops, through scrollListener.
 * bindScrollProvider chooses between this button and a message panel. With floating disabled the
 * panel is shown directly; otherwise the button opens the panel with the keyboard, and the panel
 * is dismissed when the list scrolls or the keyboard closes. The shown and pendingShow flags track
 * the button's visibility and that keyboard cycle.
 */
package drug.vokrug.activity.mian;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.emptyness.OptionalOnScrollListener;
import drug.vokrug.views.IScrollProvider;
import drug.vokrug.views.MessagePanel;

public class FloatingActionButton extends ImageButton {

    private final Paint normalPaint = new Paint();
    private final Paint pressedPaint = new Paint();

    /**
     * Circle center in view pixels, filled by onMeasure and read by draw; getCenterXY hands out
     * this same array.
     */
    private final int[] centerXY = new int[2];

    private final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private final Interpolator accelerateInterpolator = new AccelerateInterpolator();

    private final Matrix iconMatrix;
    private final Drawable background;
    /**
     * Left, top, right and bottom insets around the circle; the bottom inset is twice the others.
     */
    private final int[] padding;

    /**
     * When false, visibility updates do nothing and bindScrollProvider hides the button; in the
     * layout editor it is always true.
     */
    private boolean floatingEnabled;

    final AbsListView.OnScrollListener scrollListener = new OptionalOnScrollListener() {

        private Runnable showRunnable = new Runnable() {

            @Override
            public void run() {
                show();
            }
        };

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Showing waits 300 ms after scrolling stops. Any other scroll state cancels
                    // the pending show and hides the button at once, so quick successive flings
                    // keep it hidden.
                    postDelayed(showRunnable, 300);
                    break;
                default:
                    removeCallbacks(showRunnable);
                    hideAnimated();
                    break;
            }
        }
    };

    /**
     * Tracked visibility. updateVisibility also resets it to false when alpha is 0 or the view is
     * not VISIBLE, because the click animation fades the button out.
     */
    private boolean shown = true;
    /**
     * Set once the watched view has shrunk, which the code treats as the keyboard opening; a later
     * layout back at the original height then dismisses the panel.
     */
    boolean pendingShow = false;

    private Drawable icon;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, 0, 0);
        // Attribute indexes 0, 1 and 2 hold the icon resource and the normal and pressed colors;
        // both colors default to white.
        int normalColor = attributes.getColor(1, Color.WHITE);
        int pressedColor = attributes.getColor(2, Color.WHITE);
        int iconId = attributes.getResourceId(0, 0);
        attributes.recycle();

        setupPaint(normalPaint, normalColor);
        setupPaint(pressedPaint, pressedColor);

        // Removes the framework background so that only draw() paints the button.
        setBackgroundResource(0);

        setIcon(iconId);

        this.iconMatrix = new Matrix();

        this.background = getResources().getDrawable(R.drawable.circle_shadow);
        padding = new int[]{dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(4)};
        floatingEnabled = isInEditMode() || Config.FLOATING_ENABLED.getBoolean();
    }

    public void setIcon(int iconId) {
        // Bounds are the intrinsic size at the origin; the matrix built in onMeasure moves the
        // icon to the center.
        icon = getResources().getDrawable(iconId);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void setupPaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int iconWidth = icon.getIntrinsicWidth();
        int iconHeight = icon.getIntrinsicHeight();

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        background.setBounds(0, 0, w, h);

        // Example: w = h = 56 with insets 2,2,2,4 gives a center of (28, 27); the icon is
        // translated so its middle sits there, rounded by adding 0.5 before truncation.
        centerXY[0] = ((w - padding[0]-padding[2]) / 2) + padding[0];
        centerXY[1] = ((h-padding[1]-padding[3]) / 2) + padding[1];

        iconMatrix.reset();

        iconMatrix.setTranslate(
                (int) (centerXY[0] - iconWidth * 0.5f + 0.5f),
                (int) (centerXY[1] - iconHeight * 0.5f + 0.5f));

        ((GradientDrawable) background).setGradientRadius(w / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = isPressed() ? pressedPaint : normalPaint;

        background.draw(canvas);
        // The radius is the distance from the center to the left inset, for example 26 in the
        // 56-pixel case.
        int radius = centerXY[0]-padding[0];
        canvas.drawCircle(centerXY[0], centerXY[1], radius, paint);

        // Restoring to the saved count undoes the icon matrix, so it does not affect later drawing
        // on the canvas.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.concat(iconMatrix);
        icon.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Redraws so that draw() picks the paint for the new pressed state.
        invalidate();
    }

    public int[] getCenterXY() {
        return centerXY;
    }

    private int getMarginBottom() {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }

        return marginBottom;
    }

    public void show() {
        showOptions(true, false);
    }

    public void hideAnimated() {
        hide(true);
    }

    public void showOptions(boolean animate, boolean force) {
        updateVisibility(true, animate, force);
    }

    public void hide(boolean animate) {
        updateVisibility(false, animate, false);
    }

    private void updateVisibility(final boolean visible, final boolean animate, final boolean force) {
        if(floatingEnabled) {
            shown = shown  && (ViewHelper.getAlpha(this) > 0 && getVisibility() == View.VISIBLE);
            // force repeats the move even when the state already matches; the pre-draw retry
            // depends on it.
            if(shown != visible || force) {
                shown = visible;
                final int height = getHeight();
                if(height == 0 && !force) {
                    // not laid out yet: retry once the height is known
                    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself so the retry runs once. force is needed
                            // because shown was already set to visible before returning, so
                            // without it the retry would do nothing.
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            updateVisibility(visible, animate, true);
                            return true;
                        }
                    });
                    return;
                }

                int translationY = 0;
                if(!visible) {
                    // The hidden position moves the button down by its height plus its bottom
                    // margin, for example 56 + 16 = 72 pixels.
                    translationY = height + getMarginBottom();
                }
                Interpolator interpolator = visible ? accelerateInterpolator : decelerateInterpolator;
                if(animate) {
                    ViewPropertyAnimator.animate(this).setInterpolator(interpolator).setDuration(200L).translationY((float) translationY);
                } else {
                    ViewHelper.setTranslationY(this, translationY);
                }
                // Alpha is reset to 1 because the click animation fades the button to 0.
                ViewHelper.setAlpha(this, 1f);
            }
        }
    }

    public void bindScrollProvider(final IScrollProvider provider,
                                   final AbsListView.OnScrollListener listener,
                                   final MessagePanel panel) {
        if(!floatingEnabled) {
            // Without floating, the panel stays visible and the caller's listener is installed
            // unchanged.
            setVisibility(View.GONE);
            panel.setVisibility(View.VISIBLE);
            provider.setOnScrollListener(listener);
        } else {
            final FloatingActionButton fab = this;
            final View view = (View) provider;
            panel.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.setVisibility(View.VISIBLE);
                    panel.getInput().requestFocus();
                    KeyboardUtils.showKeyboard(panel.getInput());
                    MyAnimationUtils.postOnAnimation(fab, new Runnable() {
                        @Override
                        public void run() {
                            // Starts the button at the panel's height below its place and animates
                            // it to 200 above while fading it out.
                            ViewHelper.setTranslationY(fab, panel.getHeight());
                            ViewPropertyAnimator.animate(fab).translationY(-200.0F).alpha(0.0F).setDuration(200L);
                            pendingShow = false;
                            // Height before the keyboard opens, used as the reference in the
                            // layout listener below.
                            final int height = view.getHeight();
                            // dismiss the panel once the keyboard has been shown and hidden again
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (view.getHeight() < height) {
                                        pendingShow = true;
                                    } else if (pendingShow) {
                                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        dismissPanel(panel);
                                    }
                                }
                            });
                        }
                    });
                }
            });
            provider.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // The caller's listener still gets every event first, then the button's own
                    // hide and show logic runs.
                    if(listener != null) {
                        listener.onScrollStateChanged(view, scrollState);
                    }
                    scrollListener.onScrollStateChanged(view, scrollState);
                    // A scroll state change closes an open panel, which also hides the keyboard
                    // and calls show().
                    if(panel.getVisibility() == View.VISIBLE) {
                        dismissPanel(panel);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if(listener != null) {
                        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            });
        }
    }

    /**
     * Hides the keyboard and the panel, then brings the button back through show().
     */
    private void dismissPanel(MessagePanel panel) {
        KeyboardUtils.hideKeyboard(panel.getInput());
        panel.setVisibility(View.GONE);
        show();
    }

}
