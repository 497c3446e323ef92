/*
 * Click listener that switches the pager to logical page 2, the slot createPageViews fills with
 * the first sticker category. selectPage mirrors the index for right-to-left layouts.
 */
package drug.vokrug.utils.sticker;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

class StickersKeyboard$3 implements View.OnClickListener {

final StickersKeyboard keyboard;

final ViewPager viewPager;

StickersKeyboard$3(final StickersKeyboard keyboard, final ViewPager viewPager) {
    super();
    this.keyboard = keyboard;
    this.viewPager = viewPager;
}

@Override
public void onClick(View view) {
    StickersKeyboard.access$2400(this.keyboard, this.viewPager, 2);
}
}
