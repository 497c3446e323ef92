/*
 * Builds a row of equal-width tabs, one for each page of a SimpleFragmentPagerAdapter, and keeps
 * it in step with a ViewPager. init must be called once after construction: it adds the tabs,
 * registers a page listener that moves the selected state, and selects tab 0. A tab click goes
 * through tabClicked, which either switches pages or scrolls the current page back to its start.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

public class PagerTabBar extends LinearLayout{

    public PagerTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(final SimpleFragmentPagerAdapter adapter, final ViewPager pager) {
		final Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		for (int i = 0; i < adapter.getCount(); ++i) {
			CharSequence title = adapter.getPageTitle(i);
			ViewGroup view = (ViewGroup) inflater.inflate(R.layout.material_tab_tem, null);
			final TextView child = ((TextView)view.findViewById(R.id.tab_title));
			float dpTwelve = context.getResources().getDimension(R.dimen.dip12);
			// The line count reflects the text only once it is laid out, so the check is deferred.
			// A title that wraps past one line is shrunk to the dip12 dimension, in pixels.
			AnimationUtils.executeBeforeDraw(child, new Runnable() {
				@Override
				public void run() {
					if (child.getLineCount() > 1) {
						child.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpTwelve);
					}
				}
			});
			child.setText(title);
			final int finalI = i;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					tabClicked(pager, finalI, adapter);
				}
			});
			// Zero width with weight 1 splits the bar evenly: with three pages, each tab takes a
			// third.
			LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			params.weight = 1;
			addView(view, params);
		}
		pager.addOnPageChangeListener(new OptionalPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setSelection(position);
			}
		});
		setSelection(0);
		// A single page needs no switching, so the bar is hidden.
		if (adapter.getCount() == 1) {
			setVisibility(GONE);
		}
	}

	private void tabClicked(ViewPager pager, int finalI,
			SimpleFragmentPagerAdapter adapter) {
		if (pager.getCurrentItem() == finalI) {
			Fragment fragment = adapter.getCorrectFragment(pager.getCurrentItem());
			if (fragment instanceof IScrollable) {
				((IScrollable) fragment).scrollToBegin();
			}
		} else {
			// The page change that follows reaches onPageSelected, which moves the highlight to
			// this tab.
			pager.setCurrentItem(finalI);
		}
	}

	private void setSelection(int position) {
		for (int i = 0; i < getChildCount(); ++i) {
			getChildAt(i).setSelected(i == position);
		}
	}


}
