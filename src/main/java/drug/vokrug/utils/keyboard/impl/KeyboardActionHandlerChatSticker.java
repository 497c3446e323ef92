/*
 * Shows the sticker overlay for one sticker category, passing it the message panel and the
 * callback that sends the chosen sticker.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatSticker;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatSticker extends KeyboardActionHandlerBase {
	private OnSendRichMessage onSendRichMessage;
	private StickerCategory category;

	public KeyboardActionHandlerChatSticker(IMessagePanel messagePanel, OnSendRichMessage onSendRichMessage, StickerCategory category) {
		super(messagePanel);
		this.onSendRichMessage = onSendRichMessage;
		this.category = category;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// A new overlay is created on every call from the stored category and callback, and the
		// result of show() is returned.
		return new KeyboardOverlayChatSticker(messagePanel, onSendRichMessage, category).show();
	}
}
