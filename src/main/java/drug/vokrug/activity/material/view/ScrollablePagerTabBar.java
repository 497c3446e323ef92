/*
 * Shows a horizontally scrolling row of tabs, one for each page of a SimpleFragmentPagerAdapter,
 * and keeps it in step with a ViewPager. init fills the inner LinearLayout with tab views, gives
 * each tab a click listener built from the pager, the tab's index and the adapter, and registers a
 * TabsPagerListener on the pager. setSelection marks one tab as selected and scrolls it into view.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.activity.billing.TabsPagerListener;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

public class ScrollablePagerTabBar extends HorizontalScrollView {

	/**
	 * Edge margin kept around the selected tab. It is computed once by Utils.dp(48, ...) and
	 * compared with view coordinates in pixels.
	 */
	private final int diff;

	/**
	 * The only child of this scroll view. It holds the tabs in page order, so a child's index
	 * equals its page index.
	 */
	public final LinearLayout tabs;

	public ScrollablePagerTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs, LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		setHorizontalScrollBarEnabled(false);
		diff = Utils.dp(48, getContext());
	}

	public final void setSelection(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			View view = tabs.getChildAt(i);
			boolean selected = (i == position);
			view.setSelected(selected);
			if (selected) {
				int right = view.getRight() - getScrollX();
				int left = view.getLeft() - getScrollX();
				// The tab starts inside the left margin, so its left edge is moved to diff past
				// the scroll origin. HorizontalScrollView clamps a negative target, as when init
				// calls this before layout and every left is 0.
				if (left < diff) {
					scrollTo(view.getLeft() - diff, 0);
				} else {
					// This is how far the tab's right edge reaches into the right margin. For
					// example, width 1000, diff 144 and right 950 give 94, and scrolling by 94
					// leaves the edge at 856.
					int deltas = right - getWidth() + diff;
					if (deltas > 0) {
						scrollTo(getScrollX() + deltas, 0);
					}
				}
			}
		}
	}

	public void init(SimpleFragmentPagerAdapter adapter, ViewPager pagerContent) {
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		
		final float textSize = context.getResources().getDimension(R.dimen.dip12);
		
		for (int i = 0; i < adapter.getCount(); i++) {
			CharSequence title = adapter.getPageTitle(i);
			// The tab is inflated without a parent, so its size comes from the params passed to
			// addView below.
			ViewGroup view =  (ViewGroup) inflater.inflate(R.layout.material_tab_tem, null);
			TextView tvTitle = (TextView) view.findViewById(R.id.tab_title);
			tvTitle.setText(title);
			
			ColorTransition transition = new ColorTransition(tvTitle, textSize);
			AnimationUtils.executeBeforeDraw(tvTitle, transition);

			view.setOnClickListener(new PagerContentLambda(pagerContent, i, adapter));
			tabs.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		}
		pagerContent.addOnPageChangeListener(new TabsPagerListener(this, 1));
		
		setSelection(0);
		// A single page gets no visible tab bar, although its tab is still built and wired.
		if (adapter.getCount() == 1) {
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * A click on the tab of the page already shown makes that page's fragment scroll back to its
	 * beginning, if the fragment is IScrollable. Any other tab switches the pager to that page.
	 */
	static void tabClicked(ViewPager pagerContent, int position, SimpleFragmentPagerAdapter adapter) {
		if (pagerContent.getCurrentItem() == position) {
			Fragment frag = adapter.getCorrectFragment(pagerContent.getCurrentItem());
			if (frag instanceof IScrollable) {
				((IScrollable) frag).scrollToBegin();
			}
		} else {
			pagerContent.setCurrentItem(position);
		}
	}
}
