/*
 * Shows the compliment overlay for a chat, built from the message panel, the hosting
 * FragmentActivity and the Chat object given at construction.
 */
package drug.vokrug.utils.keyboard.impl;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatCompliment;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatCompliment extends KeyboardActionHandlerBase {
	private Chat chat;
	private FragmentActivity activity;

	public KeyboardActionHandlerChatCompliment(IMessagePanel messagePanel, FragmentActivity activity, Chat chat) {
		super(messagePanel);
		this.activity = activity;
		this.chat = chat;
	}

	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// A new overlay is created per call, and the object returned by show() goes back to the
		// caller.
		IKeyboardOverlay overlay = new KeyboardOverlayChatCompliment(messagePanel, activity, chat).show();
		return overlay;
	}
}
