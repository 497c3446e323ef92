/*
 * An AbsListView scroll listener that forwards both callbacks to a wrapped listener, which may be
 * null. Subclasses can override either method and call super to keep the forwarding.
 */
package drug.vokrug.uikit.recycler;

import android.widget.AbsListView;

public class ScrollListenerDecorator implements AbsListView.OnScrollListener{
    private final AbsListView.OnScrollListener decor;
    public ScrollListenerDecorator(AbsListView.OnScrollListener decor){
        this.decor = decor;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A null delegate makes each callback a no-op.
        if(decor != null) decor.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if(decor != null) decor.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
