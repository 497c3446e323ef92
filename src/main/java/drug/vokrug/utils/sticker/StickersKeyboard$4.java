/*
 * Click handler for one sticker in the recent/promoted row. A sticker whose category is purchased
 * is sent at once; otherwise the purchase dialog opens for its category. Each branch records its
 * own statistics action.
 */
package drug.vokrug.utils.sticker;

import android.view.View;

class StickersKeyboard$4 implements View.OnClickListener {

final Sticker sticker;
final StickersKeyboard keyboard;
final long categoryId;
final boolean available;
StickersKeyboard$4(final StickersKeyboard keyboard, final boolean available, final Sticker sticker, final long categoryId) {
    super();
    this.keyboard = keyboard;
    this.available = available;
    this.sticker = sticker;
    this.categoryId = categoryId;
}

@Override
public void onClick(View view) {
    if (this.available) {
        StickersKeyboard.access$2600(this.keyboard, this.sticker);
        this.keyboard.trackAction("stickerSelected.recent");
    } else {
        this.keyboard.openPurchaseDialog(this.categoryId);
        this.keyboard.trackAction("purchase.recent");
    }
}
}
