/*
 * Click listener that switches the pager to logical page 0, the smile table. It goes through
 * selectPage, which mirrors the index for right-to-left layouts.
 */
package drug.vokrug.utils.sticker;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

class StickersKeyboard$2 implements View.OnClickListener {

final StickersKeyboard keyboard;

final ViewPager viewPager;

StickersKeyboard$2(final StickersKeyboard keyboard, final ViewPager viewPager) {
    super();
    this.keyboard = keyboard;
    this.viewPager = viewPager;
}

@Override
public void onClick(View view) {
    StickersKeyboard.access$2400(this.keyboard, this.viewPager, 0);
}
}
