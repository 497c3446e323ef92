package drug.vokrug.activity.material.main.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * The search list's touch listener: while the adapter shows its stub rows (a new search is
 * loading) touches are taken here, so nothing in the list is scrolled or clicked; otherwise they
 * go on to the list. The second argument is the index R8 gave this listener among the merged
 * ones; the search fragment passes 0.
 */
class PopupTouchInterceptor implements View.OnTouchListener {

    private final SearchAdapter adapter;
    private final int index;

    PopupTouchInterceptor(SearchAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return adapter != null && adapter.isStubMode();
    }
}
