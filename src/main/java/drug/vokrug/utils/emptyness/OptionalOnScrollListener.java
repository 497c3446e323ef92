package drug.vokrug.utils.emptyness;

import android.widget.AbsListView;

/**
 * Every callback is a no-op, so a subclass overrides only the scroll events it needs.
 */
public class OptionalOnScrollListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        /* nothing */
    }

    /**
     * Fires repeatedly while the list scrolls, so an override should stay cheap.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        /* nothing */
    }
}
