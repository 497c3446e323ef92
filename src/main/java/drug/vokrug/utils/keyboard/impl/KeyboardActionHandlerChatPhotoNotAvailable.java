/*
 * Shows the overlay used when photos are unavailable in a chat, passing it the privacy state and
 * user id stored at construction.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatPhotoNotAvailable;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatPhotoNotAvailable extends KeyboardActionHandlerBase {
	private CommonMessageSender.PrivacyState privacyState;
	private Long userId;

	public KeyboardActionHandlerChatPhotoNotAvailable(IMessagePanel messagePanel, CommonMessageSender.PrivacyState privacyState, Long userId) {
		super(messagePanel);
		this.privacyState = privacyState;
		this.userId = userId;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// Builds a new overlay each time and returns what show() returns.
		return new KeyboardOverlayChatPhotoNotAvailable(messagePanel, privacyState, userId).show();
	}
}
