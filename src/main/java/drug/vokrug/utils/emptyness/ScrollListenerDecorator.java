/*
 * Forwards both AbsListView scroll callbacks to an optional wrapped listener. A subclass that
 * overrides a callback and calls super keeps the wrapped listener informed.
 */
package drug.vokrug.utils.emptyness;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import org.jetbrains.annotations.Nullable;

public class ScrollListenerDecorator implements OnScrollListener {
	private final OnScrollListener decor;

	public ScrollListenerDecorator(@Nullable OnScrollListener decor) {
		// Null is allowed; each callback then returns without doing anything.
		this.decor = decor;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (decor != null) decor.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (decor != null) decor.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
