package drug.vokrug.uikit.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The one scroll listener an EndlessRecyclerView registers: passes scrolls on to the listener set
 * through setOnScrollListener, and while the view waits for its last item (waitForLastItem), tells
 * its EndlessListListener once the end comes within itemsCountBeforeRequest items. With
 * stack-from-end the end is position 0.
 */
class ScrollListenerWrapper extends RecyclerView.OnScrollListener {

    private final EndlessRecyclerView view;

    RecyclerView.OnScrollListener listener;

    ScrollListenerWrapper(EndlessRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Passed on before the endless checks, so the wrapped listener sees every scroll.
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
        // wait is cleared when the listener fires, so it fires once per wait until the view sets
        // wait again.
        if (view.endlessListener == null || !view.wait) {
            return;
        }
        if (view.stackFromBottom()) {
            if (view.findFirstVisibleView() < view.itemsCountBeforeRequest) {
                // Cleared before the call, so a scroll that happens inside the listener cannot
                // fire it twice.
                view.wait = false;
                view.endlessListener.lastItemIsGoingToShow();
            }
        } else {
            // With no adapter, nothing fires.
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            // With 50 items and itemsCountBeforeRequest 5, this fires once the last visible
            // position passes 45.
            if (adapter != null && view.findLastVisibleView() > adapter.getItemCount() - view.itemsCountBeforeRequest) {
                view.wait = false;
                view.endlessListener.lastItemIsGoingToShow();
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }
}
