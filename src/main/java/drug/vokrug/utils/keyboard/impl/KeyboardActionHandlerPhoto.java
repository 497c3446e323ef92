/*
 * Shows the media overlay for picking photos, wiring it to the photo choice callback of the
 * message sender passed in.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayMedia;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerPhoto extends KeyboardActionHandlerBase {
	private OnSendRichMessage onSendRichMessage;

	public KeyboardActionHandlerPhoto(IMessagePanel messagePanel, OnSendRichMessage onSendRichMessage) {
		super(messagePanel);
		this.onSendRichMessage = onSendRichMessage;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// The cast requires onSendRichMessage to be a CommonMessageSender. Any other
		// implementation throws ClassCastException when the overlay is opened.
		IKeyboardOverlay overlay = new KeyboardOverlayMedia(messagePanel, this, ((CommonMessageSender)onSendRichMessage).getPhotoChoiceCallback()).show();
		return overlay;
	}
}
