/*
 * List view that calls an EndlessListListener once scrolling comes within five items of the end.
 * It wraps any scroll listener set on it and forwards that listener's events. The wait flag stops
 * repeat calls until waitForLastItem arms it again on the UI thread, and index-bounds errors
 * during drawing are logged instead of thrown.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.IEndlessView;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.IScrollProvider;

public class EndlessListView extends ListView implements IEndlessView, IScrollProvider {
	
	private static final String TAG = "EndlessListView";
	
	private boolean wait = true;
	private EndlessListListener endlessListListener;
	private OnScrollListener currentOnScrollListener;

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEndlessListListener(EndlessListListener onLastItemScrolledListener) {
		this.endlessListListener = onLastItemScrolledListener;
		setOnScrollListener(currentOnScrollListener);
	}

	@Override
	public void setOnScrollListener(final OnScrollListener onScrollListener) {
		this.currentOnScrollListener = onScrollListener;
		super.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (currentOnScrollListener != null) {
					currentOnScrollListener.onScrollStateChanged(view, scrollState);
				}

			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (currentOnScrollListener != null) {
					currentOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				if (endlessListListener == null) {
					return;
				}
				if (wait) {
					if (isStackFromBottom()) {
						// When the list stacks from the bottom, positions 0 to 4 at the top
						// trigger the call.
						if (firstVisibleItem < 5) {
                            wait = false;
							endlessListListener.lastItemIsGoingToShow();
						}
					} else {
						// Example: with 20 items, first visible 14 and 2 visible, 16 > 15, so the
						// listener fires.
						if (firstVisibleItem + visibleItemCount > totalItemCount - 5) {
                            wait = false;
							endlessListListener.lastItemIsGoingToShow();
						}
					}
				} 
			}
		});
	}
	
	/**
	 * Arms the callback again so the next near-end scroll triggers it. Assert checks that this
	 * runs on the UI thread.
	 */
	public void waitForLastItem() {
		Assert.assertUIThread();
		wait = true;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// An IndexOutOfBoundsException while drawing children is reported to CrashCollector, and
		// drawing for that frame stops there instead of crashing.
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			CrashCollector.logException(e);
		}
	}	
}
