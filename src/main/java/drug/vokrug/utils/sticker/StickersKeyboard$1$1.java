/*
 * Deferred task, posted by the page-change listener, that scrolls the tab strip so the tab at the
 * stored index comes into view.
 */
package drug.vokrug.utils.sticker;

class StickersKeyboard$1$1 implements Runnable {

final StickersKeyboard$1 listener;

final int position;

StickersKeyboard$1$1(final StickersKeyboard$1 listener, final int position) {
    super();
    this.listener = listener;
    this.position = position;
}

@Override
public void run() {
    StickersKeyboard.access$2500(this.listener.keyboard, this.listener.tabsScroll, this.position);
}
}
