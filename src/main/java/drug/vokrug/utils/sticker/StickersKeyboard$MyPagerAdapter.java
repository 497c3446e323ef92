/*
 * Pager adapter over a fixed list of prebuilt page views. Pages are never created or thrown away;
 * they are only attached to and detached from the container when the pager asks. Each page view
 * also serves as its own key object.
 */
package drug.vokrug.utils.sticker;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class StickersKeyboard$MyPagerAdapter extends PagerAdapter {

List<View> pages;

final StickersKeyboard keyboard;

StickersKeyboard$MyPagerAdapter(final StickersKeyboard keyboard, final View[] pageViews) {
    super();
    this.keyboard = keyboard;
    // The array is copied into an ArrayList so it can be reversed without changing the caller's
    // array. In right-to-left layouts the first logical page ends up last.
    this.pages = new ArrayList(Arrays.asList(pageViews));
    if (Utils.isRtl()) {
        Collections.reverse(this.pages);
    }
}

@Override
public int getCount() {
    return this.pages.size();
}

@Override
public Object instantiateItem(final ViewGroup container, int position) {
    View page = this.pages.get(position);
    container.addView(page);
    return page;
}

@Override
public boolean isViewFromObject(View view, Object object) {
    if (view == object) {
        return true;
    }

    return false;
}

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
}
}
