/*
 * Implements every ViewPager page-change callback with an empty body, so a subclass can override
 * only the callbacks it needs.
 */
package drug.vokrug.utils.emptyness;

import androidx.viewpager.widget.ViewPager;

public class OptionalPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* nothing */
    }

    @Override
    public void onPageSelected(int position) {
        /* nothing */
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* nothing */
    }
}
