/*
 * Wraps any scroll listener that is set, so it still receives every callback, and adds a check
 * that calls onEndReached when the list scrolls near its loading end. Each notification clears
 * endlessEnabled, so no further calls happen until enableEndless sets it again.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersListView;

public class StickyEndlessListView extends StickyListHeadersListView implements IScrollProvider {

    StickyEndlessListView.EndlessListListener endlessListener;
    boolean endlessEnabled = true;
    AbsListView.OnScrollListener scrollListener;

    public StickyEndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-registering the current scroll listener installs the wrapper even when no scroll listener
     * was ever set.
     */
    public void setEndlessListListener(EndlessListListener listener) {
        endlessListener = listener;
        setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;

        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null)
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Notify once when scrolled within 5 items of the list's loading end.
                if (endlessListener != null && endlessEnabled) {
                    // For lists stacked from the bottom, the loading end is the top, reached when
                    // the first visible index is below 5. Otherwise, with 50 items, first visible
                    // 40 and 6 visible, 46 > 45 triggers the call.
                    if (getWrappedList().isStackFromBottom()) {
                        if (firstVisibleItem < 5) {
                            endlessEnabled = false;
                            endlessListener.onEndReached();
                        }
                    } else {
                        if ((firstVisibleItem + visibleItemCount) > (totalItemCount - 5)) {
                            endlessEnabled = false;
                            endlessListener.onEndReached();
                        }

                    }

                }

            }
        });
    }

    public void enableEndless() {
        Assert.check();
        endlessEnabled = true;
    }

    public interface EndlessListListener {
        void onEndReached();
    }

}
