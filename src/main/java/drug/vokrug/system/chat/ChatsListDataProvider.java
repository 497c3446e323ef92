/*
 * Loads pages of chats for the list framework. Each query derives a paging cursor from the chats
 * already shown, sends a ChatsCommand on the I/O scheduler, and turns the reply into a chunk while
 * storing the chats in message storage. The filter drops incoming chats that are already shown or
 * pinned. The first page also restores pinned chats saved in shared preferences.
 */
package drug.vokrug.system.chat;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

import com.ralvilin.util.ICollection;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.system.chat.command.ChatsCommand;
import drug.vokrug.system.chat.command.GetChatInfoForPinCommand;
import drug.vokrug.system.component.MessageStorageComponent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class ChatsListDataProvider extends ListDataProvider<Chat> {

	public ChatsListDataProvider(ListState<Chat> state) {
		super(createFilter(), state);
	}

	@Override
	protected Observable<Chunk<Chat>> query(List<Chat> filteredItems, int totalCount) {
		Long receivedMessageId = null;
		boolean needFilter = false;
		// The first page uses cursor 0. It recreates each saved pinned chat in storage, marked
		// pinned and not a dialog, and requests its info separately, since the filter keeps pinned
		// chats out of normal pages.
		if (filteredItems.isEmpty()) {
			receivedMessageId = 0L;
			MessageStorageComponent messageStorage = Components.getMessageStorageComponent();
			if (messageStorage != null) {
				Context context = DVApplication.getContext();
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Set<String> pinnedChatIds = prefs.getStringSet(context.getString(R.string.pinned_chat_ids), new HashSet<>());
				for (String pinnedChatId : pinnedChatIds) {
					Chat chat = new Chat(pinnedChatId);
					chat.pin();
					chat.setDialog(false);
					messageStorage.addChat(chat);
					new GetChatInfoForPinCommand(chat.getPeerParam()).send();
				}
			}
		} else {
			// The cursor is the smallest timestamp among loaded unpinned chats; for timestamps
			// 300, 120 and 200 it is 120. If every loaded chat is pinned, it falls back to 0.
			for (Chat chat : filteredItems) {
				if (chat.isPinned()) {
					continue;
				}
				Long timestamp = chat.getTimestamp();
				if (receivedMessageId == null || timestamp < receivedMessageId) {
					receivedMessageId = timestamp;
				}
			}
			if (receivedMessageId == null) {
				receivedMessageId = 0L;
			}
		}
		// Filtering is requested only for a positive cursor, so the first page is sent unfiltered.
		needFilter = receivedMessageId > 0;
		ChatsCommand chatsCommand = new ChatsCommand(receivedMessageId, needFilter);
		return RxUtils.observableFrom(chatsCommand)
				.map(this::parse)
				.subscribeOn(Schedulers.io());
	}

	private static IChunkFilter<Chat> createFilter() {
		// An incoming chat is dropped if an equal chat is already loaded or a loaded pinned chat
		// has the same chat id. The count passed on is the number dropped, e.g. dropping 2 of a
		// 5-item chunk leaves 3 and reports 2.
		return (filteredItems, chunk) -> {
			List<Chat> filtered = new LinkedList<>();
			for (Chat t : chunk.ts) {
				boolean pinned = false;
				for (Chat chat : filteredItems) {
					if (chat.isPinned() && chat.getChatId() == t.getChatId()) {
						pinned = true;
					}
				}
				if (!filteredItems.contains(t) && !pinned) {
					filtered.add(t);
				}
			}
			return new FilteredChunk<>(new Chunk<>(chunk.hasMore, filtered), chunk.ts.size() - filtered.size());
		};
	}

	/**
	 * Expects data[0] to be the Booleans hasMore and needClear, and data[1] the transport items;
	 * any other shape fails with a cast or index exception.
	 */
	private Chunk<Chat> parse(Object[] data) {
		Boolean[] additionalBoolData = (Boolean[]) data[0];
		boolean hasMore = additionalBoolData[0];
		boolean needClear = additionalBoolData[1];
		ICollection[] transportData = (ICollection[]) data[1];
		List<Chat> list = new ArrayList<>(transportData.length);

		List<Long[]> getLostMessages = new ArrayList<>();
		for (ICollection transportItem : transportData) {
			Chat chat = new Chat(transportItem, true);
			list.add(chat);
			Message lastMessage = chat.getLastMessage();
			if (chat.getUnreadCount() > 0 && lastMessage != null) {
				getLostMessages.add(new Long[]{chat.getChatId(), lastMessage.getId()});
			}
		}

		// Storage receives the parsed chats before the chunk is returned.
		if (!list.isEmpty()) {
			Components.getMessageStorageComponent().addChats(list, false);
		}

		return new Chunk<>(hasMore, needClear, list);
	}
}
