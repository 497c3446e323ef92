/*
 * Holds one user's messages in a set sorted oldest first, and keeps the storage component's last
 * message for that conversation current after each addition or id change. Persistence follows a
 * three-step state: uninitialized, partial (initialized and not changed) and complete (initialized
 * and changed). persistState and flushIfNeeded save the whole conversation and move it to
 * complete, either at once or on the shared timer, depending on a config flag. loadHistory stores
 * a read marker, resets the state to partial and notifies watchers.
 */
package drug.vokrug.objects.business.message;

import drug.vokrug.system.Config;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent$MessageChangeEvent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.db.ConversationsDB;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Sets;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;

public class Conversation {
	private final MessageStorageComponent storage;
	// Timer to do DB operations asynchronously
	final Timer timer;
	// Unique identifier for conversation
	final Long conversationId;

	private final Comparator<Message> comparator = new Comparator<Message>() {
		@Override
		public int compare(Message message, Message message1) {
			return compareMessages(message, message1);
		}

		// Sorts ascending by server time, with the creation-order local id as tie-breaker, so
		// last() is always the newest message. Messages that are equal by id compare as 0, so the
		// set rejects a second copy of a known server message. Example: times 100 and 200 give -1,
		// so the 100 message comes first.
		public int compareMessages(Message m1, Message m2) {
			if (m1.equals(m2)) // same object or equal non-null ids
				return 0;
			int phpServerTimeDiff = Long.signum(m1.getServerTime() - m2.getServerTime());
			if (phpServerTimeDiff != 0) {
				return phpServerTimeDiff;
			} else {
				return Long.signum(m1.getLocalId() - m2.getLocalId());
			}
		}
	};
	
	final SortedSet<Message> messages = Sets.newSortedSet(comparator);

	boolean historyEnabled = true;
	int historyOffset;
	boolean changed = false;
	boolean initialized = false;
	boolean hasIncoming = false;

	public Conversation(MessageStorageComponent storage, Long userId, Timer timer) {
		this.storage = storage;
		conversationId = userId;
		this.timer = timer;
	}

	public void markAllRead() {
		for (Message msg : messages) {
			if (msg.markRead()) {
				storage.notifyMessageChanged(msg.getUserId(), msg, MessageStorageComponent$MessageChangeEvent.READ_STATUS);
			}
		}
	}
	
	/**
	 * Returns false when the message is filtered out by isDisplayable or the set already holds an
	 * equal message; only a real insertion updates the last message and persists.
	 */
	public boolean addMessage(Message msg) {
		boolean result = false;
		if(isDisplayable(msg)){
			result = messages.add(msg);
			if(result){
				if (msg.isIncoming())
					hasIncoming = true;
				storage.setLastMessage(conversationId, messages.last());
				persistState();
			}
		}
		return result;
	}

	/**
	 * Unlike addMessage, hasIncoming is set before the insert, so a duplicate incoming message
	 * still sets the flag; persistState runs even when nothing was added.
	 */
	public void addMessages(List<Message> msgs) {
		for (Message msg : msgs) {
			if(isDisplayable(msg)){
				if (msg.isIncoming())
					hasIncoming = true;
				messages.add(msg);
			}
		}
		if (!messages.isEmpty()) {
			storage.setLastMessage(conversationId, messages.last());
		}
		persistState();
	}

	public boolean replaceMessage(Message oldMsg, Long server_id, Long session_id) {
		// Removed before the id changes and added back afterwards, so the set checks the message
		// again under its new id; if another element already has that id, the add is rejected.
		boolean result = messages.remove(oldMsg);
		if (result) {
			oldMsg.setId(server_id);
			messages.add(oldMsg);
			storage.setLastMessage(conversationId, messages.last());
		}
		return result;
	}

	/**
	 * A partial conversation is saved only if it holds at least one unread message. An
	 * uninitialized one is always saved. A complete one is not saved again. Each save marks the
	 * conversation complete.
	 */
	private void persistState() {
		if (messages.isEmpty())
			return;
		if (isPartial()) {
			boolean hasUnread = false;
			for (Message msg:messages) {
				if (!msg.isRead()) {
					hasUnread = true;
					break;
				}
			}
			if (hasUnread) {
				saveToDb();
				changed = true;
				initialized = true;
			}
		} else if (!isComplete()) {
			saveToDb();
			changed = true;
			initialized = true;
		}
	}

	public int countUnread() {
		int counter = 0;
		for (Message m : messages) {
			if (!m.isRead()) {
				counter++;
			}
		}
		return counter;
	}

	public boolean isPartial() {
		return initialized && !changed;
	}
	
	public boolean isComplete(){
		return initialized && changed;
	}
	
	public void setPartial() {
		changed = false;
		initialized = true;
	}
	
	public void setComplete() {
		changed = true;
		initialized = true;
	}

	public int size() {
		return messages.size();
	}

	public boolean hasMessages() {
		return !isEmpty();
	}

	public boolean isEmpty() {
		return messages.isEmpty();
	}

	public ArrayList<Message> getMessageList() {
		// Returns a snapshot copy in oldest-first order, so callers may iterate it while the set
		// changes.
		Assert.checkState();
		return Lists.newArrayList(messages);
	}
	
	public int getHistoryOffset() {
		return historyOffset;
	}

	public void setHistoryState(Boolean historyEnabled, int offset) {
		this.historyEnabled = historyEnabled;
		historyOffset = offset;
	}

	public boolean isHistoryEnabled() {
		return historyEnabled;
	}

	public boolean hasIncomingMessage() {
		return hasIncoming;
	}

	/**
	 * Resets the state to partial, so the next persistState or flushIfNeeded with unread messages
	 * saves again; watchers get an empty list.
	 */
	public void loadHistory() {
		saveReadMarker(UserStorageComponent.get().getCurrentUser().getId());
		changed = false;
		initialized = true;
		List<Message> messages = Collections.emptyList();
		storage.notifyWatchersHistoryAdded(conversationId, messages);
	}

	/**
	 * Saves a non-empty conversation that is uninitialized or partial, then marks it complete;
	 * complete or empty conversations are left alone.
	 */
	public void flushIfNeeded() {
		if ((messages.size() > 0) &&
				(!initialized || isPartial())) {
			saveToDb();
			changed = true;
			initialized = true;
		}
	}

	public Message getLastMessage() {
		return messages.isEmpty() ? null : messages.last();
	}

	public Long getConversationId() {
		return conversationId;
	}

	public boolean removeMessage(Message message) {
		return messages.remove(message);
	}

	/**
	 * With the async flag, the write runs on the shared timer thread with no delay; otherwise it
	 * blocks the caller.
	 */
	private void saveReadMarker(final Long id) {
		if (Config.MESSAGE_STORAGE_ASYNC_DB_WORK.getBoolean()) {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					ConversationsDB.saveReadMarker(id, conversationId);
				}
			}, 0);
		} else {
			ConversationsDB.saveReadMarker(id, conversationId);
		}
	}

	/**
	 * The async path passes this conversation itself, so the save sees whatever state the messages
	 * are in when the timer task runs.
	 */
	private void saveToDb() {
		if (Config.MESSAGE_STORAGE_ASYNC_DB_WORK.getBoolean()) {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					ConversationsDB.saveConversation(Conversation.this);
				}
			}, 0);
		} else {
			ConversationsDB.saveConversation(this);
		}
	}

	/**
	 * Only photo messages can be hidden: a CASUAL photo whose preview id is null or 0 is skipped.
	 * Any other state, or a non-zero preview, is shown.
	 */
	private boolean isDisplayable(Message msg){
		boolean toDisplay = true;
		if(msg instanceof PhotoMessage){
			PhotoMessage pm = (PhotoMessage) msg;
			boolean completePhoto = pm.getState() == PhotoMessage$State.CASUAL;
			Long previewId = pm.getPreviewId();
			boolean noPreview = previewId == null || previewId.equals(new Long(0));
			toDisplay = !( completePhoto && noPreview);
		}
		return toDisplay;
	}
}
