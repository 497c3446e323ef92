/*
 * Forwards each ViewPager page-change event to a swappable target listener and drops events while
 * the target is null. Registering this once and then calling setTarget lets the receiver change or
 * detach without touching the pager.
 */
package drug.vokrug.utils.emptyness;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListenerDecorator implements ViewPager.OnPageChangeListener {

    private ViewPager.OnPageChangeListener target;

    public PageChangeListenerDecorator(ViewPager.OnPageChangeListener target) {
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (target != null) {
            target.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (target != null) {
            target.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (target != null) {
            target.onPageSelected(position);
        }
    }

    /**
     * Null silences forwarding; events after this call go to the new target.
     */
    public void setTarget(ViewPager.OnPageChangeListener target) {
        this.target = target;
    }
}
