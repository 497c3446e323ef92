/*
 * Requests a page of a chat's messages older than its oldest known one and stores them. The answer
 * is parsed on the calling thread; storage updates then run on the UI thread, first moving the
 * chat to the id found in the messages, then adding the page with the server's load-more flag and
 * the smallest positive message id seen.
 */
package drug.vokrug.system.chat.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.ThreadingUtils;

import java.util.Collections;
import java.util.List;

public class MessagesHistoryCommand extends Command {

	private Chat chat;

	public MessagesHistoryCommand(Chat chat) {
		super(12);
		this.chat = chat;
		Long[] param = chat.getPeerParam();
		addParam(new Long[]{LIMIT, chat.getOldestMessageId(), param[0], param[1]});
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		Long objectsChatId = null;
		// Long.MAX_VALUE stays when no message has a positive id, for example on an empty page.
		long oldestMessageId = Long.MAX_VALUE;
		List<Message> newMessages;
		ICollection[] array = (ICollection[]) data[1];
		if (array.length == 0) {
			newMessages = Collections.emptyList();
		} else {
			newMessages = Lists.newArrayList(array.length);
			for (ICollection objectMessage : array) {
				Message message = Message.create(objectMessage);
				newMessages.add(message);
				// The last parsed message's chat id is kept, so every message in the page is taken
				// to belong to one chat.
				objectsChatId = message.getChatId();
				// Non-positive ids are left out of the minimum.
				if (message.getId() > 0) {
					oldestMessageId = Math.min(oldestMessageId, message.getId());
				}
			}
		}
		Long finalObjectsChatId = objectsChatId;
		List<Message> finalNewMessages = newMessages;
		long finalOldestMessageId = oldestMessageId;
		ThreadingUtils.runOnUIThread(new Runnable() {
			@Override
			public void run() {
				MessageStorageComponent storage = Components.getMessageStorageComponent();
				if(storage == null){
					return;
				}
				// Null only for an empty page, in which case the chat id is left unchanged.
				if (finalObjectsChatId != null) {
					storage.updateChatIdImpl(finalObjectsChatId, chat.getChatId());
				}
				// data[0] is a Boolean array whose second element is passed on as the load-more
				// flag.
				Boolean loadMore = ((Boolean[]) data[0])[1];
				storage.putHistoryImpl(chat.getChatId(), finalNewMessages, loadMore, finalOldestMessageId);
			}
		});
	}
}
