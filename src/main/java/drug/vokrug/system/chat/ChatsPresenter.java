/*
 * Presents the chat list by merging pages from the data provider with the active chats held in
 * message storage. It redraws whenever storage reports a list change while the presenter is
 * started.
 */
package drug.vokrug.system.chat;

import drug.vokrug.activity.mian.chats.IChatsListView;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.MessageStorageComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.list.ListPresenter;

public class ChatsPresenter extends ListPresenter<IChatsListView, Chat> implements MessageStorageComponent.ChatListWatcher {

	final MessageStorageComponent messageStorage;

	public ChatsPresenter(ChatsListDataProvider dataProvider) {
		super(dataProvider);
		this.messageStorage = Components.getMessageStorageComponent();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Watching lasts only from start to stop, so changes made in between are not shown until
		// the next start.
		messageStorage.addChatsListWatcher(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		messageStorage.removeChatListWatcher(this);
	}

	@Override
	public void chatChanged(Long chatId) {
	}

	@Override
	public void chatListChanged() {
		updateViewState();
	}

	@Override
	public List<Chat> getData() {
		// Storage's active chats come first, then the provider's, skipping duplicates, chats that
		// are not real, and any chat deleted either in storage or in its own copy. The result is
		// sorted by Chat's natural order.
		List<Chat> list = new ArrayList<>(dataProvider.getData());
		List<Chat> chatList = new ArrayList<>(messageStorage.getActiveChats());
		List<Chat> merged = new ArrayList<>();
		for (Chat chat : chatList) {
			if (!merged.contains(chat) && chat.isReal()) {
				merged.add(chat);
			}
		}
		for (Chat chat : list) {
			Chat storcoredChat = messageStorage.getChat(chat.getChatId());
			if (storcoredChat != null && storcoredChat.isDeleted() || chat.isDeleted() || merged.contains(chat) || !chat.isReal()) {
				continue;
			}
			merged.add(chat);
		}
		Collections.sort(merged);
		return merged;
	}

	public void updateMegaChat() {
		if (view != null) {
			view.updateMegaChat();
		}
	}
}
