/*
 * Makes a pager title strip where the previous and next titles share one styled colour and the
 * current title has another, and where tapping a side title moves the attached pager one page with
 * animation. The constructor sets the colours and view ids, wires the taps, and turns off hardware
 * layers on all three titles for manufacturers named in a comma-separated config string.
 * invalidateStripNotifications redraws the titles from the pager's current page and adapter.
 */
package android.support.v4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.system.Config;

import java.util.Arrays;
import java.util.List;

public class DoubleColorPagerTitleStrip extends NoParentPagerTitleStrip {

	public DoubleColorPagerTitleStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleColorPagerTitleStrip);
		// A colour of 0 counts as unset, so fully transparent can't be chosen here; the titles
		// then keep their inherited colour.
		int bacColor = typedArray.getColor(0, 0);
		if(bacColor != 0) {
			mPrevText.setTextColor(bacColor);
			mNextText.setTextColor(bacColor);
		}
		int actColor = typedArray.getColor(1, 0);
		if(actColor != 0) {
			mCurrText.setTextColor(actColor);
		}
		mPrevText.setId(R.id.pager_strip_previous);
		mNextText.setId(R.id.pager_strip_next);
		mCurrText.setId(R.id.pager_strip_current);
		typedArray.recycle();
		setClickListenersToNextAndPreviousPageTitle();

		// manufacturers listed in the config get no hardware layers on the titles
		List<String> fixCrashDevices = Arrays.asList(Config.CONFIG_FIX_LG_CRASH.getString().split(","));
		// Only the device name is lowercased; config entries are compared exactly as split, so a
		// space after a comma stays part of the entry.
		if(Build.MANUFACTURER != null && fixCrashDevices.contains(Build.MANUFACTURER.toLowerCase())) {
			mPrevText.setLayerType(View.LAYER_TYPE_NONE, null);
			mCurrText.setLayerType(View.LAYER_TYPE_NONE, null);
			mNextText.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

	/**
	 * Only the current title is recoloured; the side titles keep their constructor colour.
	 */
	public void setTextColor(int color) {
		mCurrText.setTextColor(color);
	}

	private void setClickListenersToNextAndPreviousPageTitle() {
		mPrevText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mPager is read when the tap happens, so the listeners follow whichever pager is
				// attached then; on page 0 the tap does nothing.
				int toNumber = mPager.getCurrentItem();
				if (toNumber == 0) return;
				mPager.setCurrentItem(--toNumber, true);
			}
		});

		mNextText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int itemCount = mPager.getAdapter().getCount();
				int toNumber = mPager.getCurrentItem();
				// On the last page the tap does nothing.
				if (toNumber == itemCount - 1) return;
				mPager.setCurrentItem(++toNumber, true);
			}
		});
	}

	public void invalidateStripNotifications() {
		// Without an attached pager this does nothing.
		if(mPager != null) {
			updateText(mPager.getCurrentItem(), mPager.getAdapter());
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		return super.drawChild(canvas, child, drawingTime);
	}

	@Override
	public void buildDrawingCache(boolean autoScale) {
		super.buildDrawingCache(autoScale);
	}

	@Override
	public void buildDrawingCache() {
		super.buildDrawingCache();
	}
}
