/*
 * Shows the gift overlay for a chat with the given user, built from the message panel, the user id
 * and the hosting FragmentActivity.
 */
package drug.vokrug.utils.keyboard.impl;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatGift;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatGift extends KeyboardActionHandlerBase {
	private Long userId;
	private FragmentActivity activity;

	public KeyboardActionHandlerChatGift(IMessagePanel messagePanel, Long userId, FragmentActivity activity) {
		super(messagePanel);
		this.userId = userId;
		this.activity = activity;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// A fresh overlay is made on every call, and the result of show() is returned.
		IKeyboardOverlay overlay = new KeyboardOverlayChatGift(messagePanel, userId, activity).show();
		return overlay;
	}
}
