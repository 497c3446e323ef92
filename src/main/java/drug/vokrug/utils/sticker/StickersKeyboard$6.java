/*
 * Click handler for one tab. It switches the pager to the tab's logical page, which selectPage
 * mirrors in right-to-left layouts, and logs "tabPressed." plus the position, for example
 * "tabPressed.3".
 */
package drug.vokrug.utils.sticker;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

class StickersKeyboard$6 implements View.OnClickListener {

final StickersKeyboard keyboard;
final int position;
final ViewPager viewPager;
StickersKeyboard$6(final StickersKeyboard keyboard, final ViewPager viewPager, final int position) {
    super();
    this.keyboard = keyboard;
    this.viewPager = viewPager;
    this.position = position;
}

@Override
public void onClick(View view) {
    StickersKeyboard.access$2400(this.keyboard, this.viewPager, this.position);
    this.keyboard.trackAction(new StringBuilder().append("tabPressed.").append(this.position).toString());
}
}
