/*
 * Click handler for a whole category grid. The availability flag applies to every sticker in the
 * category, so a click either sends the tapped sticker or opens the purchase dialog for that
 * sticker's category, and logs the matching action.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.views.stickers.ImagesGridView;

import java.util.List;

class StickersKeyboard$5 implements ImagesGridView.OnImageClick {

final boolean available;
final StickersKeyboard keyboard;
final List stickers;
StickersKeyboard$5(final StickersKeyboard keyboard, final List stickers, final boolean available) {
    super();
    this.keyboard = keyboard;
    this.stickers = stickers;
    this.available = available;
}

@Override
public void onImageClick(int n) {
    // n indexes the same list the grid received through setItems in createCategoryPage.
    Sticker sticker = (Sticker)this.stickers.get(n);
    if (this.available) {
        StickersKeyboard.access$2600(this.keyboard, sticker);
        this.keyboard.trackAction("stickerSelected.table");
    } else {
        long  categoryId = sticker.getCategoryId();

        this.keyboard.openPurchaseDialog(categoryId);
        this.keyboard.trackAction("purchase.table");
    }
}
}
