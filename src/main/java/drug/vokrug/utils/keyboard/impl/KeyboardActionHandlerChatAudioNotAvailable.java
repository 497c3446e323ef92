/*
 * Shows the overlay used when audio messages are unavailable in a chat, passing it the privacy
 * state and user id captured at construction.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatAudioNotAvailable;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatAudioNotAvailable extends KeyboardActionHandlerBase {
	private CommonMessageSender.PrivacyState privacyState;
	private Long userId;

	public KeyboardActionHandlerChatAudioNotAvailable(IMessagePanel messagePanel, CommonMessageSender.PrivacyState privacyState, Long userId) {
		super(messagePanel);
		this.privacyState = privacyState;
		this.userId = userId;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// A fresh overlay is built on each call, and the result of show() is returned.
		return new KeyboardOverlayChatAudioNotAvailable(messagePanel, privacyState, userId).show();
	}
}
