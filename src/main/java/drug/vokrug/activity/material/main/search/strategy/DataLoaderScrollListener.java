/*
 * Scroll listener that runs load callbacks when a RecyclerView scrolls near either end of its
 * data. On every scroll event it compares the last and first visible positions from the layout
 * manager with the configured thresholds and runs the matching Action. Either Action may be null
 * to turn that side off, and exceptions they throw are printed rather than propagated.
 */
package drug.vokrug.activity.material.main.search.strategy;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;

public class DataLoaderScrollListener extends RecyclerView.OnScrollListener {

    public static final int ITEMS_BEFORE_END = 2;
    public static final int ITEMS_BEFORE_START = 0;

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recycler;
    private final Action scrollToEnd;
    private final int itemsCountBeforeEnd;
    private final Action scrollToStart;
    private final int itemsCountBeforeStart;

    public DataLoaderScrollListener(LinearLayoutManager layoutManager, RecyclerView recycler, Action scrollToEnd, Action scrollToStart) {
        this(layoutManager, recycler, scrollToEnd, ITEMS_BEFORE_END, scrollToStart, ITEMS_BEFORE_START);
    }

    public DataLoaderScrollListener(LinearLayoutManager layoutManager, RecyclerView recycler, @Nullable Action scrollToEnd, int itemsCountBeforeEnd, @Nullable Action scrollToStart, int itemsCountBeforeStart) {
        this.layoutManager = layoutManager;
        this.recycler = recycler;
        this.scrollToEnd = scrollToEnd;
        this.itemsCountBeforeEnd = itemsCountBeforeEnd;
        this.scrollToStart = scrollToStart;
        this.itemsCountBeforeStart = itemsCountBeforeStart;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The item count is read from the recycler given at construction, not from the callback
        // argument, so that recycler needs an adapter before any scroll event arrives.
        int lastItemIndex = recycler.getAdapter().getItemCount() - 1;
        int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
        // Example: with 50 items (last index 49) and a threshold of 2, the end callback runs once
        // the last visible position reaches 47. It runs again on every later scroll event while
        // this holds, so the callback must tolerate repeated calls. With an empty adapter both
        // indices are -1, the difference is 0, and the callback fires.
        if (lastItemIndex - lastVisibleItemIndex <= itemsCountBeforeEnd) {
            if (scrollToEnd != null) {
                try {
                    scrollToEnd.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // When nothing is visible, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
        // (-1), which also passes this check.
        if (firstVisibleItem <= itemsCountBeforeStart) {
            if (scrollToStart != null) {
                try {
                    scrollToStart.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
