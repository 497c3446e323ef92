/*
 * Shows the chat audio overlay, built from the message panel, this handler, the audio config and
 * the send callback, and returns the overlay that show() gives back.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.activity.chat.AudioMessageConfig;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatAudio;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardActionHandlerChatAudio extends KeyboardActionHandlerBase {
	private AudioMessageConfig config;
	private OnSendRichMessage onSendRichMessage;

	public KeyboardActionHandlerChatAudio(IMessagePanel messagePanel, AudioMessageConfig config, OnSendRichMessage onSendRichMessage) {
		super(messagePanel);
		this.config = config;
		this.onSendRichMessage = onSendRichMessage;
	}
	
	@Override
	public IKeyboardOverlay showKeyboardOverlay() {
		// A new overlay is created on every call and receives this handler alongside the stored
		// config and callback.
		return new KeyboardOverlayChatAudio(messagePanel, this, config, onSendRichMessage).show();
	}
}
