/*
 * Reacts to page changes in the sticker pager. It turns the pager index into a tab index and marks
 * only that tab as selected. It then posts the tab-strip scroll for the next animation frame and
 * records a "pageOpened." action with the tab index.
 */
package drug.vokrug.utils.sticker;

import androidx.viewpager.widget.ViewPager;
import android.widget.HorizontalScrollView;

import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;

class StickersKeyboard$1 extends OptionalPageChangeListener {

final HorizontalScrollView tabsScroll;

final StickersKeyboard keyboard;

final ViewPager viewPager;

StickersKeyboard$1(final StickersKeyboard keyboard, final ViewPager viewPager, final HorizontalScrollView tabsScroll) {
    super();
    this.keyboard = keyboard;
    this.viewPager = viewPager;
    this.tabsScroll = tabsScroll;
}

@Override
public void onPageSelected(int n) {
    if (Utils.isRtl()) {
        // In right-to-left layouts the adapter stores the pages reversed, so the index is
        // mirrored. With 5 tabs, pager page 0 maps to tab 4.
        n = this.keyboard.tabs.length - 1 - n;
    }

    for (int i = 0; i < this.keyboard.tabs.length; ++i) {
        this.keyboard.tabs[i].setSelected(i == n);
    }

    MyAnimationUtils.postOnAnimation(this.viewPager, new StickersKeyboard$1$1(this, n));
    this.keyboard.trackAction("pageOpened." + n);
}
}
