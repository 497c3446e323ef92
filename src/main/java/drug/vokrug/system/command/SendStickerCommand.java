/*
 * Sends a sticker into a chat with command code 128, first storing a local StickerMessage when a
 * current user exists. parseAnswer then either confirms that message with the server message id,
 * the new chat id and the server time, or, when no message id arrives, deletes it and reads the
 * second answer value as an error code.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.system.chat.command.MessageSendCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.sticker.StickersProvider;

public class SendStickerCommand extends Command {
	/**
	 * Error code that makes parseAnswer show a toast and mark the sticker's category as not
	 * purchased.
	 */
	private static final Long STICKER_NOT_PURCHASED = 4L;
	private StickerMessage newStickerMessage;
	/**
	 * Read once when the command is built and used later in parseAnswer.
	 */
	private MessageStorageComponent messageStorage = Components.getMessageStorageComponent();
	private final long stickerId;

	public SendStickerCommand(Chat chat, long stickerId) {
		super(128);
		this.stickerId = stickerId;
		// The peer param goes before the sticker pair, which is added at the end of the
		// constructor.
		addParam(chat.getPeerParam());

		CurrentUserInfo user = Components.getCurrentUser();
		if (user != null) {
			MessageStorageComponent mesComp = Components.getMessageStorageComponent();
			newStickerMessage = new StickerMessage(chat.getChatId(), user.getId(),
					null, TimeUtils.getCurrentServerTime(), stickerId);
			mesComp.addMessage(newStickerMessage);
		}

		// Uses the current server time when no current user exists and no local message was made.
		addParam(new Long[]{Long.valueOf(stickerId), newStickerMessage != null
				? newStickerMessage.getServerTime() : TimeUtils.getCurrentServerTime()});
	}

	@Override
	protected void parseAnswer(long id, Object[] result) {
		Long serverMessageId = (Long) result[0];
		Long serverTime = (Long) result[1];

		// A message id that arrives with no local message changes nothing.
		if (serverMessageId != null && newStickerMessage != null) {
			Long newChatId = (Long) result[2];
			messageStorage.confirmChatMessage(newStickerMessage.getChatId(), newChatId, newStickerMessage, serverMessageId, serverTime);
		} else if (serverMessageId == null) {
			messageStorage.deleteMessage(newStickerMessage);
			if (serverTime.equals(STICKER_NOT_PURCHASED)) {
				DialogBuilder.showToastLong("toast_sticker_not_purchased");
				StickersProvider provider = StickersProvider.getInstance();
				provider.getCategory(provider.getSticker(stickerId).getCategoryId()).setPurchased(false);
			} else {
				MessageSendCommand.showErrorToast(serverTime.intValue());
			}
		}
	}
}
