package drug.vokrug.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a PhotoWallLayoutManager. items holds the column's adapter items in adapter
 * order; views holds the laid-out views of items firstItemIndex, firstItemIndex + 1, ... from
 * top to bottom, topView being views.get(0) and topId its item id.
 */
class PhotoWallColumn {
    private final PhotoWallLayoutManager layoutManager;
    private final int index;

    final ArrayList<ColumnItem> items = new ArrayList<ColumnItem>();
    final List<View> views = new ArrayList<View>();
    View topView;
    int firstItemIndex;
    long topId;

    PhotoWallColumn(PhotoWallLayoutManager layoutManager, int index) {
        this.layoutManager = layoutManager;
        this.index = index;
    }

    private int getColumnWidth() {
        int width = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
        // Integer division: a content width of 1000 px over 3 columns gives 333 px each, leaving 1
        // px unused at the right.
        return width / layoutManager.columnSplitter.getColumnCount();
    }

    private int getColumnLeft() {
        // Column 2 of 333 px starts at the left padding plus 666.
        return layoutManager.getPaddingLeft() + index * getColumnWidth();
    }

    /**
     * Measures the view for item itemIndex to the column width and adds it to the layout.
     */
    private View obtainView(RecyclerView.Recycler recycler, int itemIndex, boolean atTop) {
        View view = recycler.getViewForPosition(items.get(itemIndex).pos);
        if (atTop) {
            // When filling upwards the view is added at index 0, first among the layout manager's
            // children.
            layoutManager.addView(view, 0);
        } else {
            layoutManager.addView(view);
        }
        // Everything except one column counts as used, so the child is measured to one column's
        // width; for example 1000 - 333 = 667 px used.
        int widthUsed = layoutManager.getWidth() - layoutManager.getPaddingLeft()
                - layoutManager.getPaddingRight() - getColumnWidth();
        layoutManager.measureChildWithMargins(view, widthUsed, 0);
        return view;
    }

    /**
     * Lays out views for the items from firstChildIndex on. With backwards 0 the views go
     * downwards from top until one reaches limit (or the items run out) and the bottom of the
     * last view is returned. Otherwise top is the bottom edge: the views go upwards for items
     * firstChildIndex, firstChildIndex - 1, ... until one reaches above limit and the top of the
     * topmost view is returned. When nothing is laid out, top is returned.
     */
    int fillColumn(RecyclerView.Recycler recycler, int top, int firstChildIndex, int limit, int backwards) {
        int left = getColumnLeft();
        int y = top;
        if (backwards == 0) {
            // The fill stops only once y reaches limit, so the last view may extend past it.
            for (int i = firstChildIndex; i < items.size() && y < limit; i++) {
                View view = obtainView(recycler, i, false);
                int height = layoutManager.getDecoratedMeasuredHeight(view);
                layoutManager.layoutDecorated(view, left, y,
                        left + layoutManager.getDecoratedMeasuredWidth(view), y + height);
                views.add(view);
                // Filling downwards sets topView only when the column had none, so the first view
                // laid out becomes the top.
                if (topView == null) {
                    topView = view;
                    firstItemIndex = i;
                    topId = items.get(i).id;
                }
                y += height;
            }
        } else {
            // i >= 0 ends the upward fill at the column's first item.
            for (int i = firstChildIndex; i >= 0 && i < items.size() && y > limit; i--) {
                View view = obtainView(recycler, i, true);
                int height = layoutManager.getDecoratedMeasuredHeight(view);
                layoutManager.layoutDecorated(view, left, y - height,
                        left + layoutManager.getDecoratedMeasuredWidth(view), y);
                // Inserted at the head so that views stays ordered top to bottom.
                views.add(0, view);
                topView = view;
                firstItemIndex = i;
                topId = items.get(i).id;
                y -= height;
            }
        }
        return y;
    }

    void offsetViews(int dy) {
        for (View view : views) {
            view.offsetTopAndBottom(dy);
        }
    }

    /**
     * Moves the column's content down by up to dy (dy > 0), laying out the items above it first;
     * the first item's top stops at 0. Views that fall below the view window are recycled.
     * Returns how far the content moved.
     */
    int scrollBy(int dy, RecyclerView.Recycler recycler) {
        if (topView == null) {
            return 0;
        }
        int top = layoutManager.getDecoratedTop(topView);
        // Items above are laid out only when the shift would open a gap at the window top; the
        // limit is the window top minus dy, so the new views cover that gap once they move down by
        // dy.
        if (firstItemIndex > 0 && top + dy > layoutManager.getViewWindowTop()) {
            top = fillColumn(recycler, top, firstItemIndex - 1, layoutManager.getViewWindowTop() - dy, 1);
        }
        int delta = dy;
        // The first item's top may not go below 0: with top -30 and dy 50, delta becomes 30; with
        // top already at 10, delta becomes 0.
        if (firstItemIndex == 0 && top + delta > 0) {
            delta = Math.max(0, -top);
        }
        if (delta > 0) {
            offsetViews(delta);
            // At least one view is always kept so topView stays laid out; bottom views whose top
            // is below the window bottom are recycled.
            while (views.size() > 1) {
                View bottomView = views.get(views.size() - 1);
                if (layoutManager.getDecoratedTop(bottomView) <= layoutManager.getViewWindowBottom()) {
                    break;
                }
                views.remove(views.size() - 1);
                layoutManager.removeAndRecycleView(bottomView, recycler);
            }
        }
        return delta;
    }
}
