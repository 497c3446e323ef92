package drug.vokrug.activity.billing;

import android.view.View;

import drug.vokrug.activity.material.view.ScrollablePagerTabBar;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;

/**
 * Pager side of a tab strip: the page that becomes selected is marked in the strip. One class
 * for both strips, told apart by kind: 0 for a {@link TabsView} (the tab at the page's position
 * is checked), 1 for a {@link ScrollablePagerTabBar} (its selection moves to that position).
 */
public final class TabsPagerListener extends OptionalPageChangeListener {
    private final Object tabs;
    private final int kind;

    public TabsPagerListener(Object tabs, int kind) {
        this.tabs = tabs;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                TabsView tabsView = (TabsView) tabs;
                View tab = tabsView.getChildAt(position);
                // A page without a tab of its own leaves the checked tab as it is.
                if (tab != null) {
                    tabsView.check(tab.getId());
                }
                break;
            }
            case 1:
                ((ScrollablePagerTabBar) tabs).setSelection(position);
                break;
        }
    }
}
