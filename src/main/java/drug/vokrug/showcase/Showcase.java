/*
 * Shows a one-time overlay of text hints, each pointing at an anchor view on screen. Callers queue
 * hints with addHint and then call build. build waits for the window's next pre-draw pass and then
 * opens a full-screen transparent popup. The popup holds one bubble per hint, centred horizontally
 * on its anchor and placed either above or below it. The popup's close button dismisses it.
 */
package drug.vokrug.showcase;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import drug.vokrug.hacks.R;
import drug.vokrug.uikit.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class Showcase {

    /**
     * Per-hint settings. A gravity of Gravity.TOP puts the bubble above the anchor; any other
     * value puts it below. height is a dimension resource id for the arrow length, not a pixel
     * count.
     */
    class Hint {
        final int gravity;
        final View anchor;
        final CharSequence text;
        final int height;

        Hint(int gravity, View anchor, CharSequence hint, int height) {
            this.gravity = gravity;
            this.anchor = anchor;
            this.text = hint;
            this.height = height;
        }
    }

    private final Activity ctx;
    private final LayoutInflater viewFactory;
    final List<Hint> hints = new ArrayList<>();
    CharSequence closeButtonText;

    public Showcase(Activity ctx) {
        this.ctx = ctx;
        this.viewFactory = LayoutInflater.from(ctx);
    }

    /**
     * Hints are shown in the order they are added, and nothing appears until build runs; the
     * method returns this so calls can be chained.
     */
    public Showcase addHint(int gravity, View anchor, CharSequence hint, int height) {
        hints.add(new Hint(gravity, anchor, hint, height));
        return this;
    }

    public void build() {
        final View decorView = ctx.getWindow().getDecorView();
        // The popup is deferred to the pre-draw pass so the anchors have been laid out and report
        // real screen positions and sizes. The listener removes itself after its first call, so
        // each build call shows exactly one popup; calling build twice shows two.
        AnimationUtils.addOnPreDrawListener(decorView, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                showImpl(decorView);
                AnimationUtils.removeOnPreDrawListener(decorView, this);
                return true;
            }
        });
    }

    private void showImpl(final View decorView) {
        final FrameLayout layout = (FrameLayout) viewFactory.inflate(R.layout.window_showcase, null, false);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Color 0 is fully transparent, so the screen below stays visible around the bubbles.
        window.setBackgroundDrawable(new ColorDrawable(0));
        for (Hint hint : hints) {
            createChild(layout, hint);
        }
        layout.findViewById(R.id.btn_close).
                setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        window.dismiss();
                    }
                });
        // The popup is placed at the top-left corner of the decor view's window, so the margins
        // computed from screen coordinates become offsets from that corner.
        window.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
    }

    private void createChild(FrameLayout layout, Hint hint) {
        // Inflating against layout gives the item FrameLayout.LayoutParams, which the cast below
        // relies on. The margins set later on that same object apply when the popup is first laid
        // out.
        View view = viewFactory.inflate(R.layout.showcase_item, layout, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        View topIcon = view.findViewById(R.id.topIcon);
        View bottomIcon = view.findViewById(R.id.bottomIcon);
        layout.addView(view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        textView.setText(hint.text);

        // A bubble above the anchor keeps its bottom arrow and hides the top one; a bubble below
        // the anchor does the reverse.
        if (hint.gravity == Gravity.TOP) {
            createArrowHeight(hint, bottomIcon);
            topIcon.setVisibility(View.GONE);
        } else {
            createArrowHeight(hint, topIcon);
            bottomIcon.setVisibility(View.GONE);
        }

        // Both axes are unconstrained, so the item reports its natural size, which is needed to
        // centre it and to place it above the anchor.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();

        int[] coordinates = new int[2];
        hint.anchor.getLocationOnScreen(coordinates);
        int width = hint.anchor.getWidth();
        int height = hint.anchor.getHeight();

        // Centres the item on the anchor's midpoint. For example, an anchor at x=100 with width 60
        // and an item 200 wide gives 100+30-100 = 30. The result goes negative for anchors near
        // the left edge.
        layoutParams.leftMargin = coordinates[0] + width / 2 - measuredWidth / 2;
        if (hint.gravity == Gravity.TOP) {
            // The item's bottom edge meets the anchor's top. For example, an anchor at y=500 and
            // an item 120 tall give a top margin of 380.
            layoutParams.topMargin = coordinates[1] - measuredHeight;
        } else {
            // The item starts at the anchor's bottom edge, its top y plus its height.
            layoutParams.topMargin = coordinates[1] + height;
        }
    }

    private void createArrowHeight(Hint hint, View icon) {
        // Resolves the hint's dimension resource to pixels; the new height takes effect at the
        // next layout.
        int arrowHeight = ctx.getResources().getDimensionPixelSize(hint.height);
        ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
        iconParams.height = arrowHeight;
    }

    public Showcase setCloseButtonText(CharSequence closeButtonText) {
        this.closeButtonText = closeButtonText;
        return this;
    }
}
