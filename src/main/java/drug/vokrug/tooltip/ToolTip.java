/*
 * Shows a floating text hint in its own sub-panel window next to an anchor view, with an arrow
 * pointing at the anchor. show() builds the ToolTip, which inflates a ToolTipRootView and links it
 * back to itself; showFor() then adds the window later through executeBeforeDraw2, which runs
 * internalShow. Once the window is added and fades in, placeRoot() centers it horizontally on the
 * anchor, keeps it on screen, picks above or below, and writes the position into rootParams. A
 * layout listener on the anchor repeats this placement. Clicking the tooltip, pressing back or
 * touching outside each end in close().
 */
package drug.vokrug.tooltip;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.hacks.R;
import drug.vokrug.uikit.AnimationUtils;

public class ToolTip {

    /**
     * Same as the five-argument show with no click listener, so a click only closes the tooltip.
     */
    public static ToolTip show(View anchorView, CharSequence text, boolean placeBelow, boolean needClosingAnimation) {
        return show(anchorView, text, placeBelow, needClosingAnimation, null);
    }

    public static ToolTip show(View anchorView, CharSequence text, boolean placeBelow, boolean needClosingAnimation, View.OnClickListener onClickListener) {
        ToolTip toolTip = new ToolTip(anchorView.getContext(), text, needClosingAnimation, onClickListener);
        toolTip.showFor(anchorView, placeBelow);
        return toolTip;
    }

    private final WindowManager windowManager;
    private final ToolTipRootView root;

    private final TextView textView;
    private final View arrow;

    private WindowManager.LayoutParams rootParams;

    private boolean needCloseAnimation;

    private ToolTip(Context context, CharSequence text, boolean needClosingAnimation, @Nullable View.OnClickListener onClickListener) {
        needCloseAnimation = needClosingAnimation;

        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        root = (ToolTipRootView) LayoutInflater.from(context)
                                               .inflate(R.layout.tt_root, null);
        // The back-reference lets the root view close this tooltip on a back key press or an
        // outside touch; close() clears it again.
        root.toolTip = this;

        textView = root.findViewById(R.id.text);
        textView.setText(text);
        // Any click runs the optional listener first and then closes, so a listener never has to
        // close the tooltip itself.
        root.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            close();
        });

        arrow = root.findViewById(R.id.triangle_up);
    }

    private void showFor(View anchorView, boolean placeBelow) {
        // Repositions whenever the anchor is laid out again, but only while both the tooltip
        // window and the anchor are attached. Before internalShow runs, root has no parent, so
        // nothing happens. The listener is not removed anywhere in this class.
        anchorView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (root.getParent() != null && anchorView.getParent() != null) {
                placeRoot(anchorView, placeBelow);
            }
        });

        AnimationUtils.executeBeforeDraw2(anchorView, () -> internalShow(anchorView, placeBelow));
    }

    private void internalShow(View anchorView, boolean placeBelow) {
        rootParams = new WindowManager.LayoutParams();
        rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootParams.format = PixelFormat.TRANSLUCENT;
        rootParams.gravity = Gravity.LEFT | Gravity.TOP;
        rootParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        // NOT_TOUCH_MODAL passes touches outside this small window to the windows behind it.
        // WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE, which ToolTipRootView turns
        // into close().
        rootParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        rootParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        rootParams.flags |= WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;

        windowManager.addView(root, rootParams);

        // Starts fully transparent and fades in with the default animator duration.
        root.setAlpha(0f);
        root.animate()
            .alpha(1f)
            .start();

        // placeRoot reads the root's width and height, which are zero until the newly added window
        // has been laid out, so positioning is handed to executeBeforeDraw2 on the root.
        AnimationUtils.executeBeforeDraw2(root, () -> placeRoot(anchorView, placeBelow));
    }

    private void placeRoot(View anchorView, boolean placeBelow) {
        int[] loc_on_screen = new int[2];
        anchorView.getLocationInWindow(loc_on_screen);
        int toolTipWidth = root.getWidth();
        int toolTipHeight = root.getHeight();
        int btnWidth = anchorView.getWidth();
        int btnHeight = anchorView.getHeight();
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getSize(realSize);
        int screenWidth = realSize.x;
        int screenHeight = realSize.y;

        int x = loc_on_screen[0];
        int y = loc_on_screen[1];

        // Centers the tooltip over the anchor, then clamps it to the screen. For example, a 200 px
        // tooltip over a 100 px anchor at x 10 gives shift 50 and x -40, which is clamped to 0.
        int shift = (toolTipWidth - btnWidth) / 2;

        x -= shift;
        if (x < 0) {
            x = 0;
        } else if (x + toolTipWidth > screenWidth) {
            x = screenWidth - toolTipWidth;
        }

        {
            // Keeps the arrow's center over the anchor's center even after clamping. In the
            // example above, newShift is 10 - 0 + 50 = 60, so the arrow moves 60 px minus half its
            // width.
            int newShift = loc_on_screen[0] - x + btnWidth / 2;
            arrow.setTranslationX(newShift - arrow.getWidth() / 2);
        }

        // switch to the other side when the requested one does not fit
        if (placeBelow && y + btnHeight > screenHeight) {
            placeBelow = false;
        } else if (!placeBelow && y - toolTipHeight < 0) {
            placeBelow = true;
        }

        // Below, the tooltip's top meets the anchor's bottom. Above, its bottom meets the anchor's
        // top, and the arrow is flipped around its center and moved under the text so it points
        // down at the anchor.
        if (placeBelow) {
            y += btnHeight;
        } else {
            y -= toolTipHeight;

            arrow.setPivotX(arrow.getWidth() / 2);
            arrow.setPivotY(arrow.getHeight() / 2);
            arrow.setRotation(180);
            arrow.setTranslationY(arrow.getHeight() + textView.getHeight());
        }

        rootParams.x = x;
        rootParams.y = y;
        windowManager.updateViewLayout(root, rootParams);
    }

    public void close() {
        // Clearing the back-reference first means later back presses or outside touches on the
        // fading root no longer call close().
        root.toolTip = null;
        if (needCloseAnimation) {
            ViewPropertyAnimator animator = root.animate()
                                                .alpha(0f);
            // Removal is delayed by the fade's duration, so the window stays until it is
            // transparent.
            root.postDelayed(this::closeImmediately, animator.getDuration());
        } else {
            closeImmediately();
        }
    }

    private void closeImmediately() {
        try {
            // removeView throws IllegalArgumentException when the root is not attached, for
            // example if close() runs before internalShow has added it. That case is logged
            // instead of propagating.
            windowManager.removeView(root);
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(e);
        }
    }
}
