/*
 * A GridView that shows the items of an ILIIStorage through an anonymous LIIAdapter, filling the
 * last row with blank cells and adding the footer item while the storage is incomplete. setupList
 * must run first, because it creates the adapter and stores the storage and activity that getList,
 * onScroll and reload read. When scrolling comes near the end, the grid asks the storage to
 * refill. When scrolling settles to idle, it preloads avatars of the next items. Touch
 * interception lets the grid take only mostly vertical moves, and the column count (2 portrait, 3
 * landscape) is set again on configuration changes.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.storage.ILIIStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithUpdates extends GridView implements AbsListView.OnScrollListener, IListView {

    ListActivity activity;
    ILIIStorage  storage;
    private LIIAdapter adapter;

    /**
     * One past the last visible position, as computed in onScroll; avatar preloading counts
     * forward from here.
     */
    private int lastVisible;
    private int firstVisible;
    /**
     * Previous touch point for interception; both are set to -1 after ACTION_UP so a later move is
     * not intercepted until a new ACTION_DOWN.
     */
    private float lastX;
    private float lastY;

    IListItemInfo footerItem;

    @Override
    public void setupList(ILIIStorage items, ListActivity activity) {
        storage = items;
        this.activity = activity;

        adapter = createAdapter(this);
        setAdapter(adapter);
        setOnScrollListener(this);
        setNumColumns(columnsForOrientation(getResources().getConfiguration().orientation));
        int spacing = Utils.getPixelsFromDp(5);
        setVerticalSpacing(spacing);
        setHorizontalSpacing(spacing);
        // Integer division: a spacing of 10px gives a left padding of 6px.
        setPadding(spacing * 2 / 3, 0, 0, 0);
    }

    /**
     * The grid is handed to each EmptyGridItem so the blank cell can take its Context and size
     * from it.
     */
    private LIIAdapter createAdapter(final GridViewWithUpdates grid) {
        return new LIIAdapter(getContext(), new ArrayList<IListItemInfo>(), this) {
            @Override
            protected List<IListItemInfo> getList() {
                List<IListItemInfo> res;
                 if (storage == null) {
                    res = new ArrayList<IListItemInfo>();
                } else {
                    res = storage.getList(getCurrentActivity());

                    // pad the last row with empty cells so it is complete
                    int columns = columnsForOrientation(getResources().getConfiguration().orientation);
                    // s stays fixed, so every blank is inserted right after the real items and
                    // before anything added later: 5 items in 2 columns get one blank, giving 6.
                    int s = res.size();
                    while (res.size() % columns != 0) {
                        res.add(s, new EmptyGridItem(grid));
                    }
                    // The footer is added after padding, so it starts a row of its own.
                    if(!storage.isComplete()) {
                        res.add(footerItem);
                    }
                }

                return res;
            }

            @Override
            public ListActivity getCurrentActivity() {
                return activity;
            }

            @Override
            public View getView(int position, View v, ViewGroup parent) {
                IListItemInfo lii = getItem(position);
                // A recycled view is kept only if this item accepts it; otherwise the item builds
                // a new one.
                if (!lii.reuseExistingView(v)) {
                    v = null;
                }
                return lii.getView(this, getCurrentActivity(), -1, v, parent);
            }
        };
    }

    protected GridViewWithUpdates() {
        super(null);
    }

    public GridViewWithUpdates(Context context) {
        super(context);
    }

    public GridViewWithUpdates(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blank filler cell for an incomplete last row: a square, disabled, non-clickable View with no
     * user, whose menu and update calls do nothing.
     */
    static class EmptyGridItem implements IListItemInfo {

        final GridViewWithUpdates grid;

        EmptyGridItem(GridViewWithUpdates grid) {
            this.grid = grid;
        }

        @Override
        public View getView(LIIAdapter adapter, FragmentActivity fragmentActivity, int viewType, View v,
                ViewGroup parent) {
            Context cxt = grid.getContext();
            // The same width is used for height, so the cell matches the square size computed by
            // getGridItemWidthPx.
            int iWidth = getGridItemWidthPx(cxt);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(iWidth, iWidth);
            View view = new View(cxt);
            view.setLayoutParams(params);
            view.setClickable(false);
            view.setEnabled(false);
            return view;
        }

        @Override
        public UserInfo getUser() {
            return null;
        }

        public int getItemId() {
            return -1;
        }

        @Override
        public boolean reuseExistingView(View v) {
            return false;
        }

        public void setSelected(boolean selected) {

        }

        @Override
        public void closeMenu(boolean animate) {
        }

        @Override
        public void update(UserInfoEvent event, View setView) {
        }

        @Override
        public int getMenuScrollPosition() {
            return -1;
        }

        @Override
        public boolean equals(Object obj) {
            // Every EmptyGridItem equals every other, so list comparisons treat blanks as
            // interchangeable.
            return obj == null ? false : obj instanceof EmptyGridItem;
        }
    }

    public boolean isLoading() {
        return false;
    }

    public void setRefreshing(boolean r) {

    }

    @Override
    public ILIIStorage getStorage() {
        return storage;
    }

    @Override
    public void scrollToBegin() {
        setSelection(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // preload avatars of the items just below the visible area
                for (int i = 1; i < 6; i++) {
                    try {
                        IListItemInfo iii = adapter.getItem(lastVisible + i);
                        AvatarStorage asr = AvatarStorage.getInstance();
                        if (iii != null && asr != null)
                            asr.preloadGridAva(iii.getUser());
                    } catch (Exception ex) {

                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = firstVisibleItem + visibleItemCount;
        // Refill triggers within 3 items of the end: first 10, 6 visible, total 19 gives 16 + 3 >=
        // 19. This needs storage from setupList.
        if (lastVisible + 3 >= totalItemCount) {
            storage.requestToRefillList(activity);
        }

    }

    public void reload() {
        // The adapter's list is rebuilt from storage before observers are told it changed.
        adapter.updateList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void performUpdateUI() {
        // Menu state is saved before the rebuild, which would otherwise replace the views holding
        // it.
        adapter.saveMenuState();
        reload();
    }

    @Override
    public boolean isMenuOpened() {
        return adapter.isMenuOpened();
    }

    @Override
    public void closeMenu(boolean animate) {
        adapter.closeMenu(animate);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return super.onTouchEvent(event);
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean result;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                lastY = -1;
                lastX = -1;
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                lastX = ev.getX();
                result = super.onInterceptTouchEvent(ev);
                break;
            // The grid takes a move only when its vertical change is larger than its horizontal
            // change since the last event, and a down was seen (lastX >= 0). A move of dx 3, dy 10
            // goes to the GridView; dx 10, dy 3 returns false so the child keeps the horizontal
            // gesture.
            case MotionEvent.ACTION_MOVE:

                // intercept only mostly vertical moves
                float cy = ev.getY();
                float cx = ev.getX();
                result =
                        Math.abs(lastX - cx) < Math.abs(lastY - cy) && lastX >= 0 ? super.onInterceptTouchEvent(ev) : false;
                // Updated on every move, so each comparison uses the change from the previous
                // event, not from the down.
                lastY = ev.getY();
                lastX = ev.getX();
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }

        return result;

    };

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The columns change before the remembered first item is selected again, so the position
        // holds its place across rotation.
        setNumColumns(columnsForOrientation(newConfig.orientation));
        setSelection(firstVisible);
        super.onConfigurationChanged(newConfig);
    }

    private int getColumnsCount() {
        return columnsForOrientation(getResources().getConfiguration().orientation);
    }

    static int columnsForOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 3;
        } else {
            return 2;
        }
    }

    public static int getGridItemWidthPx(Context cxt) {
        DisplayMetrics display = cxt.getResources().getDisplayMetrics();
        int width = display.widthPixels;
        int columns = columnsForOrientation(cxt.getResources().getConfiguration().orientation);
        // Removes the (columns + 1) gaps of 5dp around and between the cells: at 720px width with
        // 2 columns and 15dp as 30px, each item is (720 - 30) / 2 = 345px.
        width = width - Utils.getPixelsFromDp((columns + 1) * 5);
        return width / columns;
    }
}
