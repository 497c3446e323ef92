package drug.vokrug.activity.profile.view;

import androidx.viewpager.widget.ViewPager;

import drug.vokrug.utils.emptyness.PageChangeListenerDecorator;

/**
 * Page-change decorator of HardTiedViewPager: passes every event on to the pager's outside
 * listener and tells the pager's PageFragment pages which one is current. While a finger is on
 * the pager the selection is not dispatched; it is dispatched when the pager settles.
 */
class TiedPageChangeListener extends PageChangeListenerDecorator {
    /**
     * Built with no outside listener; the events are still passed to the decorator before the
     * pager is told.
     */
    private final HardTiedViewPager pager;

    TiedPageChangeListener(HardTiedViewPager pager) {
        super(null);
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // While doPageSelectDispatch is false, the selection waits for the idle state below.
        if (pager.doPageSelectDispatch) {
            pager.dispatchPageSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Runs even if onPageSelected already dispatched, so a page may be told twice.
            pager.dispatchPageSelect(pager.getCurrentItem());
        }
    }
}
