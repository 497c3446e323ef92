/*
 * Lays RecyclerView items out in several vertical columns that scroll independently. The adapter
 * must also implement ColumnSplitter, which maps each item id to a column, fixes the column count
 * at attach time and widens the layout window past the screen edges. onLayoutChildren reassigns
 * items to PhotoWallColumn objects, scraps all views and refills each column from an anchor item.
 * Scrolling moves each column on its own and reports the largest movement. PhotoWallColumn
 * instances are built with this manager and hold each column's views, items and top anchor.
 */
package drug.vokrug.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView attachedView;
    private RecyclerView.Adapter adapter;
    /**
     * Package-private, so classes in this package can reach the splitter and columns. Both are set
     * on attach and cleared on detach.
     */
    ColumnSplitter columnSplitter;
    final List<PhotoWallColumn> columns = new ArrayList<PhotoWallColumn>();

    /**
     * Implemented by the adapter itself; onAttachedToWindow fails without it.
     */
    public interface ColumnSplitter {
        /**
         * Return the column for the item with the given id.
         */
        int getColumnForId(long id);

        /**
         * Extra slop above and below the screen, so views are not clipped at the top or
         * bottom of the screen prematurely.
         */
        int getOffscreenViewOffset(int height);

        /**
         * Return the number of columns.
         */
        int getColumnCount();
    }
    public PhotoWallLayoutManager() {
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Without predictive animations RecyclerView runs no pre-layout pass, which the assertion
        // in onLayoutChildren relies on.
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Always checked, unlike the assert keyword, and throws AssertionError on a false condition.
     */
    static void assertThat(boolean x) {
        if (!x) {
            throw new AssertionError();
        }
    }

    /**
     * With three columns the splitter must return 0, 1 or 2; anything else throws.
     */
    private int getColumnForId(long id) {
        int ret = columnSplitter.getColumnForId(id);
        assertThat(ret >= 0);
        assertThat(ret < columns.size());
        return ret;
    }

    /**
     * For height 1000 and an offset of 200, the window spans -200 to 1200, so views are kept a
     * little beyond both screen edges.
     */
    final int getViewWindowBottom() {
        final int height = getHeight();
        return height + columnSplitter.getOffscreenViewOffset(height);
    }

    final int getViewWindowTop() {
        final int height = getHeight();
        return -columnSplitter.getOffscreenViewOffset(height);
    }

    /**
     * The adapter must be set before attaching. The column count is read only here, so a changed
     * count needs a detach and reattach.
     */
    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        attachedView = recyclerView;
        adapter = attachedView.getAdapter();
        assertThat(adapter != null);
        assertThat(adapter instanceof ColumnSplitter);
        columnSplitter = (ColumnSplitter) adapter;
        for (int i = 0, n = columnSplitter.getColumnCount(); i < n; i++) {
            columns.add(new PhotoWallColumn(this, i));
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        attachedView = null;
        adapter = null;
        columnSplitter = null;
        columns.clear();
    }

    /**
     * Moves content up for a positive dy, column by column. A column stays put if it has no views
     * or its views together are shorter than the screen. Otherwise it is filled below its last
     * view, moved by as much of dy as the fill allows, and trimmed at the top.
     */
    private int scrollContentUp(int dy, RecyclerView.Recycler recycler,
                                RecyclerView.State state) {
        assertThat(dy > 0);
        // Record the largest amount any column actually scrolled.
        int maxDelta = 0;
        for (int columnIndex = 0; columnIndex < columns.size(); ++columnIndex) {
            final PhotoWallColumn column = columns.get(columnIndex);
            assertThat(dy > 0);
            int columnDelta = dy;
            if (column.topView != null) {
                assertThat(column.views.size() > 0);
                // Calculate the height of all the views.
                int viewsHeight = 0;
                for (View view : column.views) {
                    viewsHeight += getDecoratedMeasuredHeight(view);
                }
                // If the views we already have don't fill the screen, this column doesn't scroll.
                if (viewsHeight >= getHeight()) {
                    // New views start below the last existing view.
                    int newViewsTop = getDecoratedTop(column.topView) + viewsHeight;
                    // newViewsTop should match the bottom of the last view.
                    assertThat(newViewsTop == getDecoratedBottom(
                            column.views.get(column.views.size() - 1)));
                    int fillResult = column.fillColumn(recycler,
                            newViewsTop, // top
                            column.firstItemIndex + column.views.size(),  // firstChildIndex
                            // Make sure we have some big empty range below extending off the
                            // bottom of the screen so that we can scroll the views we actually
                            // have on screen.
                            dy + getViewWindowBottom(),
                            0);  // backwards
                    // When amountAdded is under the height, columnDelta works out to fillResult
                    // minus height. For example, height 1000, dy 100 and fillResult 1050 move the
                    // column 50, not 100, so the assertion below needs fillResult of at least the
                    // height.
                    int amountAdded = fillResult - dy;
                    if (amountAdded < getHeight()) {
                        columnDelta -= (getHeight() - amountAdded);
                    }
                    assertThat(columnDelta >= 0);
                    column.offsetViews(-columnDelta);
                    // Clean up views that are now off the top of the screen.
                    while (getDecoratedBottom(column.topView) < getViewWindowTop()) {
                        // Keeps topView, firstItemIndex and topId on the first remaining view, so
                        // the next layout can re-anchor on topId.
                        View topView = column.views.remove(0);
                        assertThat(topView == column.topView);
                        column.topView = column.views.get(0);
                        ++column.firstItemIndex;
                        column.topId = column.items.get(column.firstItemIndex).id;
                        removeAndRecycleView(topView, recycler);
                    }
                } else {
                    columnDelta = 0;
                }
            } else {
                columnDelta = 0;
            }
            // RecyclerView treats the return value as the distance consumed; columns moving 0, 50
            // and 100 report 100.
            maxDelta = Math.max(maxDelta, columnDelta);
        }
        return maxDelta;
    }

    /**
     * Each column scrolls by the positive distance -dy. With dy -80 and columns moving 80 and 30,
     * -80 is returned.
     */
    private int scrollContentsDown(int dy, RecyclerView.Recycler recycler,
                                   RecyclerView.State state) {
        assertThat(dy < 0);
        int maxDelta = 0;
        for (int i = 0; i < columns.size(); ++i) {
            PhotoWallColumn column = columns.get(i);
            maxDelta = Math.max(maxDelta, column.scrollBy(-dy, recycler));
        }
        return -maxDelta;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        assertThat(dy != 0);
        if (dy < 0) {
            return scrollContentsDown(dy, recycler, state);
        } else {
            return scrollContentUp(dy, recycler, state);
        }
    }

    /**
     * Assigns items to PhotoWallColumn.items based on their ID.
     */
    private void splitColumns() {
        // Clearing first makes each split a full rebuild, and items keep adapter order within a
        // column. For example, ids 10, 11, 12 with even ids sent to column 0 give column 0 (10 at
        // 0, 12 at 2) and column 1 (11 at 1). A default adapter returns NO_ID for every item, so
        // the splitter sees distinct ids only when the adapter supplies them.
        for (int i = 0; i < columns.size(); ++i) {
            columns.get(i).items.clear();
        }
        int itemCount = adapter.getItemCount();
        for (int pos = 0; pos < itemCount; pos++) {
            long itemId = adapter.getItemId(pos);
            int columnIndex = getColumnForId(itemId);
            ArrayList<ColumnItem> items = columns.get(columnIndex).items;
            items.add(new ColumnItem(itemId, pos));
        }
    }

    /**
     * Each column picks an anchor item and offset, then refills downward to the window bottom. A
     * column with no previous top view starts from its first item at 0.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        assertThat(!state.isPreLayout());
        assertThat(attachedView != null);
        splitColumns();
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < columns.size(); ++i) {
            PhotoWallColumn column = columns.get(i);
            // Scrapped views leave the list, though topView is still read below for its last
            // position.
            column.views.clear();
            ArrayList<ColumnItem> items = column.items;
            if (items.isEmpty()) {
                column.topView = null;
            } else {
                long idToFindInAdapter = items.get(0).id;
                int layoutTop = 0;
                // At the very top with a newer first item: start from the first item.
                if (column.topView != null
                        && column.firstItemIndex == 0
                        && getDecoratedTop(column.topView) == 0
                        && idToFindInAdapter > column.topId) {
                    // This is 0 given the condition, and the anchor is the new first item rather
                    // than the old top id.
                    layoutTop = getDecoratedTop(column.topView);
                } else if (column.topView != null) {
                    // Otherwise try to stay rooted at the same ID.
                    layoutTop = getDecoratedTop(column.topView);
                    // Keeps the previous top id and its offset, so visible content stays put when
                    // items change elsewhere.
                    idToFindInAdapter = column.topId;
                }
                // The anchor may start above the screen top but never below it.
                assertThat(layoutTop <= 0);
                column.topView = null;
                int idToFindIndex = 0;
                // Linear search; if the anchor id is gone, index 0 is used at the old offset.
                for (int j = 0, n = items.size(); j < n; ++j) {
                    long id = items.get(j).id;
                    if (id == idToFindInAdapter) {
                        idToFindIndex = j;
                        break;
                    }
                }
                int filledHeight  = column.fillColumn(recycler,
                        layoutTop, idToFindIndex,
                        getViewWindowBottom(),
                        0);
                // A fill short of the screen is scrolled by the shortfall, in the same direction
                // scrollContentsDown uses: for example 300 for height 1000 and 700 filled.
                if (filledHeight < getHeight()) {
                    column.scrollBy(getHeight() - filledHeight, recycler);
                }
            }
        }
    }
}
