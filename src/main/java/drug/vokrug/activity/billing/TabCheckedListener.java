package drug.vokrug.activity.billing;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab side of the link between a {@link TabsView} and its ViewPager: checking a tab turns the
 * pager to the page at the tab's position among the view's children.
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final TabsView tabs;
    private final ViewPager pager;

    TabCheckedListener(TabsView tabs, ViewPager pager) {
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The pager is only turned when it is not on that page already, so the pager side of
            // the link checking the same tab back ends here.
            if (tabs.getChildAt(i).getId() == checkedId) {
                if (pager.getCurrentItem() != i) {
                    pager.setCurrentItem(i);
                }
                return;
            }
        }
    }
}
