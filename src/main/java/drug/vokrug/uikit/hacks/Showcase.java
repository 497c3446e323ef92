/*
 * Builds a full-screen transparent popup that places hint bubbles next to anchor views, each with
 * a text and one arrow pointing at its anchor. Callers chain addHint and then call build, which
 * registers a ShowcasePreDrawListener on the activity's decor view. showImpl takes that decor
 * view, creates the popup, adds one child per collected hint and wires the close button to dismiss
 * the popup. Each bubble is placed from its anchor's on-screen location, so anchors must already
 * be laid out when showImpl runs.
 */
package drug.vokrug.uikit.hacks;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.login.ClosePopupClickListener;

import drug.vokrug.hacks.R;
import drug.vokrug.uikit.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class Showcase {
  private final LayoutInflater viewFactory;
  private final Activity ctx;
  final List<ShowcaseHint> hints = new ArrayList<>();

  public Showcase(Activity ctx) {
    this.ctx = ctx;
    viewFactory = LayoutInflater.from(ctx);
  }

  private void createArrowHeight(ShowcaseHint hint, View icon) {
    // arrowHeight is a dimension resource id, converted here to whole pixels.
    int arrowHeightDimension = ctx.getResources().getDimensionPixelSize(hint.arrowHeight);
    icon.getLayoutParams().height = arrowHeightDimension;
  }

  private void createChild(FrameLayout parent, ShowcaseHint hint) {
    final View item = viewFactory.inflate(R.layout.showcase_item, parent, false);
    TextView text = (TextView) item.findViewById(R.id.text);
    View topIcon = item.findViewById(R.id.topIcon);
    View bottomIcon = item.findViewById(R.id.bottomIcon);
    parent.addView(item);
    FrameLayout.LayoutParams itemLP = (FrameLayout.LayoutParams) item.getLayoutParams();
    text.setText(hint.text);
    // TOP places the bubble above the anchor with its bottom arrow pointing down; any other
    // gravity places it below with the top arrow.
    if (hint.gravity == Gravity.TOP) {
      createArrowHeight(hint, bottomIcon);
      topIcon.setVisibility(View.GONE);
    } else {
      createArrowHeight(hint, topIcon);
      bottomIcon.setVisibility(View.GONE);
    }
    // UNSPECIFIED specs let the item report its natural size before layout, which the margin maths
    // below needs.
    int wh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    item.measure(wh, wh);
    final int itemHeight = item.getMeasuredHeight();
    final int itemWidth = item.getMeasuredWidth();
    int[] loc = new int[2];
    View anchorView = hint.anchorView;
    anchorView.getLocationOnScreen(loc);
    final int anchorWidth = anchorView.getWidth();
    final int anchorHeight = anchorView.getHeight();
    // Centres the bubble on the anchor: for an anchor at x 300 with width 100 and an item 200
    // wide, 50 + 300 - 100 gives a margin of 250, putting the item's centre at 350.
    itemLP.leftMargin = anchorWidth / 2 + loc[0] - itemWidth / 2;
    if (hint.gravity == Gravity.TOP) {
      // For an anchor at y 500 and an item 120 high, the bubble starts at 380 and ends at the
      // anchor's top edge; screen coordinates match because the popup fills the screen from 0, 0.
      itemLP.topMargin = loc[1] - itemHeight;
    } else {
      itemLP.topMargin = loc[1] + anchorHeight;
    }

  }

	final void showImpl(View decorView) {
		FrameLayout frameLayout = (FrameLayout) viewFactory.inflate(R.layout.window_showcase, null, false);
		int wh = ViewGroup.LayoutParams.MATCH_PARENT;
		final PopupWindow popupWindow = new PopupWindow(frameLayout, wh, wh);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Hints are not cleared after showing, so a later call adds every earlier hint again.
		for (ShowcaseHint hint : hints) {
		  createChild(frameLayout, hint);
    }
    frameLayout.findViewById(R.id.btn_close).setOnClickListener(new ClosePopupClickListener(popupWindow, 7));
		popupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Returns this so several hints can be chained before build.
	 */
	public Showcase addHint(int gravity, View anchorView, CharSequence text, int arrowHeight) {
	  hints.add(new ShowcaseHint(gravity, anchorView, text, arrowHeight));
    return this;
  }
  public void build() {
    View decorView = ctx.getWindow().getDecorView();
    drug.vokrug.uikit.AnimationUtils.addOnPreDrawListener(decorView, new ShowcasePreDrawListener(this, decorView));
	}
}
