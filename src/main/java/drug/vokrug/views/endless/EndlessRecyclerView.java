/*
 * RecyclerView that calls an EndlessListListener once the visible range comes within
 * ITEMS_COUNT_BEFORE_REQUEST items of the list end, or of the start when the layout stacks from
 * the end. A private scroll listener is installed at construction and forwards to any listener set
 * by callers, so a caller's listener does not replace the detection. Detection is one-shot:
 * waitForLastItem arms it, and firing disarms it until the next call.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class EndlessRecyclerView extends RecyclerView implements IEndlessListView {

    private EndlessListListener endlessListener;

    /**
     * Installed once as the real scroll listener; the overridden setOnScrollListener only swaps
     * its inner target.
     */
    private OnScrollListenerWrapper wrapper;

    /**
     * While this is false, scrolling never triggers the listener.
     */
    private boolean wait = false;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wrapper = new OnScrollListenerWrapper();
        super.setOnScrollListener(wrapper);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        wrapper.internal = listener;
    }

    public void setEndlessListListener(EndlessListListener endlessListener) {
        this.endlessListener = endlessListener;
    }

    public void waitForLastItem() {
        wait = true;
    }

    public void doNotWaitForLastItem() {
        wait = false;
    }

    private class OnScrollListenerWrapper extends RecyclerView.OnScrollListener {

        OnScrollListener internal;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (internal != null) {
                internal.onScrolled(recyclerView, dx, dy);
            }
            if (endlessListener == null) {
                return;
            }
            if (!wait) {
                return;
            }
            // With stack-from-end the list grows at the top, so the check uses the first visible
            // position and fires for positions 0 to 4.
            if (stackFromBottom()) {
                if (findFirstVisibleView() < ITEMS_COUNT_BEFORE_REQUEST) {
                    wait = false;
                    endlessListener.lastItemIsGoingToShow();
                }
            } else {
                // With 50 items the limit is 50 - 5 = 45, so this fires once the last visible
                // position reaches 46. Clearing wait before the call stops later scroll events
                // from firing again until the check is re-armed.
                if (findLastVisibleView() > recyclerView.getAdapter().getItemCount() - ITEMS_COUNT_BEFORE_REQUEST) {
                    wait = false;
                    endlessListener.lastItemIsGoingToShow();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (internal != null) {
                internal.onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    /**
     * Only LinearLayoutManager and the superslim LayoutManager are handled; any other layout
     * manager throws UnsupportedOperationException, including when called from onScrolled.
     */
    public int findFirstVisibleView() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof com.tonicartos.superslim.LayoutManager) {
            return ((com.tonicartos.superslim.LayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        throw new UnsupportedOperationException(layoutManager.getClass().getSimpleName() + " => this layout manager is not supported for endless recycler!");
    }

    public int findLastVisibleView() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof com.tonicartos.superslim.LayoutManager) {
            return ((com.tonicartos.superslim.LayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        throw new UnsupportedOperationException(layoutManager.getClass().getSimpleName() + " => this layout manager is not supported for endless recycler!");
    }

    /**
     * Only LinearLayoutManager reports stack-from-end; every other layout manager counts as
     * top-down.
     */
    private boolean stackFromBottom() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getStackFromEnd();
        }
        return false;
    }
}
