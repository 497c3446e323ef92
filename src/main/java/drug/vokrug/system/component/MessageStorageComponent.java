/*
 * Keeps the in-memory set of chats keyed by chat id, plus messages still waiting for a server id
 * keyed by a client-side unique id, and fans every change out to per-chat ChatWatcher sets and to
 * ChatListWatcher objects. Most public entry points post their work through executeOnUI, and the
 * matching *Impl methods assert they run on the UI thread, so the maps are changed from that
 * thread. When a chat gets a new id, updateChatIdImpl moves the chat and its watchers to the new
 * key and records old→new, so getChat still finds it by the old id. A timer clears expired
 * messages, and every chat or chat-list notification pushes the new total unread count through
 * rxNotificationCount.
 */
package drug.vokrug.system.component;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import androidx.preference.PreferenceManager;
import android.util.Log;

import drug.vokrug.R;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.app.DVApplication;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.command.CloseChatCommand;
import drug.vokrug.system.chat.command.DeleteChatHistoryCommand;
import drug.vokrug.system.component.blockconversation.BlockConversationUseCase;
import drug.vokrug.IOUtils;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserScope
public class MessageStorageComponent extends CoreComponent {

    private static final String TAG = MessageStorageComponent.class.getName();
    /**
     * Passed as both the delay and the period of the expired-message cleaner that the constructor
     * schedules on TimerComponent.
     */
    private static final int THREE_SECONDS = 3000;

    /**
     * Holds each chat under its current id; updateChatIdImpl moves an entry to its new key, and
     * soft-deleted chats stay here with a delete time.
     */
    private final Map<Long, Chat> chats             = new ConcurrentHashMap<>();
    /**
     * Watcher sets are created on demand by addChatWatcher and dropped by removeChatWatcher once
     * empty, so a missing key means nobody is watching that chat.
     */
    private final Map<Long, Set<ChatWatcher>> chatWatchers = new ConcurrentHashMap<>();
    /**
     * Add and remove assert the UI thread, and every loop over it runs inside executeOnUI.
     */
    private final Set<ChatListWatcher> chatListWatchers = new HashSet<>();
    /**
     * Entries live until updateUniqueMessageIdImpl, deleteUniqueImpl or
     * deleteAllUniqueMessagesImpl takes them out; updateUniqueOfMessageImpl moves an entry to a
     * new key.
     */
    private final Map<Long, Message> uniqueToMessage = Maps.newHashMap();
    /**
     * Written by updateChatIdImpl even when no chat sat under the old id, and read by getChat for
     * one hop only: after 5→9 and 9→12, getChat(5) tries key 9 and gets null.
     */
    private final Map<Long, Long> chatIdsUpdateHistory = new ConcurrentHashMap<>();
    /**
     * Starts at 0 and replays the last unread total to each new subscriber; it is updated after
     * every notifyChatChanged and notifyChatListChanged.
     */
    private final BehaviorSubject<Integer> rxNotificationCount = BehaviorSubject.createDefault(0);

    private Context context;
    private ImageLoader photoMessageImageLoader;
    private final ImageLoader videoPreviewImageLoader;
    private final ScheduledFuture<?> expiredCleanerFuture;
    private BlockConversationUseCase blockConversationUseCase;
    private final PermissionsManager permissionsManager;

    /**
     * Passed to notifyWatchersHistoryAdded when watchers only need to reload, with no new history
     * to hand over.
     */
    private static final List<Message> EMPTY_LIST = Collections.emptyList();

    @Inject
    public MessageStorageComponent(Context context, TimerComponent timerComponent,
                                   ImageStorageComponent imageStorageComponent, ResourceQueueComponent resourceQueueComponent) {
        this.context = context;
        // The two loaders share the app bitmap cache and the bitmap storage and differ only in the
        // fourth argument: one day in milliseconds (86,400,000) here, Integer.MAX_VALUE for video
        // previews.
        photoMessageImageLoader = new ImageLoader(context, DVApplication.from(context).bitmapCache, imageStorageComponent.getBitmapStorage(), TimeUnit.DAYS.toMillis(1), resourceQueueComponent);
        videoPreviewImageLoader = new ImageLoader(context, DVApplication.from(context).bitmapCache, imageStorageComponent.getBitmapStorage(), Integer.MAX_VALUE, resourceQueueComponent);
        // Each tick hops to the UI thread and visits every chat; a chat whose clearExpired returns
        // true makes its watchers reload and sends a CHAT_CLEAR_EXPIRED change, which also
        // re-emits the unread count.
        expiredCleanerFuture = timerComponent.schedule(() -> executeOnUI(() -> {
            for (Chat chat : chats.values()) {
                if (chat.clearExpired()) {
                    notifyWatchersHistoryAdded(chat.getChatId(), EMPTY_LIST);
                    notifyChatChanged(chat.getChatId(), ChatChangedType.CHAT_CLEAR_EXPIRED);
                }
            }
        }), THREE_SECONDS, THREE_SECONDS);
        // Checked in savePhotoMessageToGallery before photos are written to shared storage.
        permissionsManager = PermissionsManager.build(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void destroy() {
        chats.clear();
        chatListWatchers.clear();
        chatWatchers.clear();
        // cancel(true) also interrupts a tick that is already running.
        expiredCleanerFuture.cancel(true);
    }

    public ImageLoader getPhotoMessageImageLoader() {
        return photoMessageImageLoader;
    }

    public ImageLoader getVideoPreviewImageLoader() {
        return videoPreviewImageLoader;
    }

    public void addChatWatcher(Long chatId, ChatWatcher watcher) {
        Assert.assertUIThread();

        // Creates the set on first use; a watcher that is already present is not added twice,
        // because this is a set.
        Set<ChatWatcher> watchers = chatWatchers.get(chatId);
        if (watchers == null) {
            watchers = new HashSet<>();
            chatWatchers.put(chatId, watchers);
        }
        watchers.add(watcher);
    }

    public void removeChatWatcher(Long chatId, ChatWatcher watcher) {
        Assert.assertUIThread();

        Set<ChatWatcher> watchers = chatWatchers.get(chatId);
        if (watchers != null) {
            watchers.remove(watcher);
            // Removing the empty set keeps the notify loops from iterating over chats that have no
            // watchers.
            if (watchers.isEmpty()) {
                chatWatchers.remove(chatId);
            }
        }
    }

    public void addChatsListWatcher(ChatListWatcher watcher) {
        Assert.assertUIThread();
        chatListWatchers.add(watcher);
    }

    public void removeChatListWatcher(ChatListWatcher watcher) {
        Assert.assertUIThread();
        chatListWatchers.remove(watcher);
    }

    /**
     * Runs on the caller's thread with no executeOnUI; inside this class it is called only from
     * addMessageImpl, which asserts the UI thread.
     */
    public void notifyWatchersMessageAdded(Long chatId, Message newMessage) {
        Set<ChatWatcher> watchers = chatWatchers.get(chatId);
        if (watchers != null) {
            for (ChatWatcher watcher : watchers) {
                watcher.messageAdded(newMessage);
            }
        }
    }

    /**
     * Watchers get messageListChanged with no arguments and must re-read the chat themselves.
     */
    public void notifyWatchersHistoryAdded(Long chatId, List<Message> messages) {
        Set<ChatWatcher> watchers = chatWatchers.get(chatId);
        if (watchers != null) {
            for (ChatWatcher watcher : watchers) {
                watcher.messageListChanged();
            }
        }
        Log.v(TAG, "notifyWatchersHistoryAdded");
    }

    public void notifyMessageChanged(Long chatId, Message message, MessageChangeEvent event) {
        Set<ChatWatcher> watchers = chatWatchers.get(chatId);
        if (watchers != null) {
            for (ChatWatcher watcher : watchers) {
                watcher.messageChanged(message, event);
            }
        }
    }

    /**
     * Posted to the UI thread; when needUpdateList is true, list watchers are also told that this
     * one chat changed.
     */
    public void notifyTyping(Long chatId, Collection<Long> typingUsers, Collection<Long> otherTypingUsersCount, boolean needUpdateList) {
        executeOnUI(() -> {
            Set<ChatWatcher> watchers = chatWatchers.get(chatId);
            if (watchers != null) {
                for (ChatWatcher watcher : watchers) {
                    watcher.usersTyping(typingUsers, otherTypingUsersCount);
                }
            }

            if (needUpdateList) {
                for (ChatListWatcher watcher : chatListWatchers) {
                    watcher.chatChanged(chatId);
                }
            }
        });
    }

    public void notifyInfoChanged(Long chatId) {
        notifyInfoChanged(chatId, false);
    }

    /**
     * The one-argument overload passes false, so only that chat's watchers hear chatInfoChanged;
     * true also refreshes that chat's row in the list watchers.
     */
    public void notifyInfoChanged(Long chatId, boolean notifyChatList) {
        executeOnUI(() -> {
            Set<ChatWatcher> watchers = chatWatchers.get(chatId);
            if (watchers != null) {
                for (ChatWatcher watcher : watchers) {
                    watcher.chatInfoChanged();
                }
            }
            if (notifyChatList) {
                for (ChatListWatcher watcher : chatListWatchers) {
                    watcher.chatChanged(chatId);
                }
            }
        });
    }

    /**
     * List watchers and the unread count are updated in the posted block, while the notification
     * clean-up below runs at once on the caller's thread.
     */
    public void notifyChatChanged(Long chatId, ChatChangedType type) {
        executeOnUI(() -> {
            for (ChatListWatcher watcher : chatListWatchers) {
                watcher.chatChanged(chatId);
            }
            int unreadMessagesCount = getUnreadMessagesCount();
            rxNotificationCount.onNext(unreadMessagesCount);
        });

        // getChat is used so an id that was replaced still resolves; a null id or an unknown chat
        // ends the method once the UI update is posted.
        Chat chat = null;
        if (chatId != null) {
            chat = getChat(chatId);
        }

        if (chat == null) {
            return;
        }

        Log.v(TAG, "notifyChatChanged " + type.toString());
        // Only CHAT_ALL_READ does extra work here; the other types only reach the list watchers.
        switch (type) {
            case CHAT_ALL_READ:
                Components.getNotificationsAppScopeUseCases().removeNotification(NotificationTypes.CHAT, chat.getChatOrUserId());
                break;
            case CHAT_ADD_MESSAGE:
                // The notification of a new message is raised by the current graph's
                // ChatNotificationsUseCases, which watches the same chats; nothing to hand on here.
                break;
        }
    }

    /**
     * chatId may be null, as when addChats sends CHATS_RECEIVED; then no chat is looked up, and
     * CHAT_DELETED does nothing beyond notifying the watchers.
     */
    public void notifyChatListChanged(@Nullable Long chatId, ChatListChangedType type) {
        executeOnUI(() -> {
            for (ChatListWatcher watcher : chatListWatchers) {
                watcher.chatListChanged();
            }
            int unreadMessagesCount = getUnreadMessagesCount();
            rxNotificationCount.onNext(unreadMessagesCount);
        });

        Log.v(TAG, "notifyChatListChanged " + type.toString());
        Chat chat = null;
        if (chatId != null) {
            chat = getChat(chatId);
        }
        // Only CHAT_DELETED removes the chat's pending CHAT notification; the other types only fan
        // out to the watchers.
        switch (type) {
            case NEW_CHAT:
                // The notification of a new message is raised by the current graph's
                // ChatNotificationsUseCases, which watches the same chats; nothing to hand on here.
                break;
            case CHAT_DELETED:
                if (chat != null) {
                    Components.getNotificationsAppScopeUseCases().removeNotification(NotificationTypes.CHAT, chat.getChatOrUserId());
                }
                break;
        }
    }

    /**
     * The chat is rekeyed before the message id changes, so that if the message belongs to this
     * chat its chat id already reads newChatId and the UPDATE_ID event goes to the watchers under
     * the new key.
     */
    public void confirmChatMessage(long oldChatId, long newChatId, final Message message, final Long messageId, final Long serverTime) {
        executeOnUI(() -> {
            // updateChatIdImpl takes the new id first and the old id second, which is the reverse
            // of this method's parameters.
            updateChatIdImpl(newChatId, oldChatId);
            updateMessageIdImpl(message, messageId);
            message.setServerTime(serverTime);
        });
    }

    public void updateChatId(long oldChatId, long newChatId) {
        executeOnUI(() -> updateChatIdImpl(newChatId, oldChatId));
    }

    /**
     * Returns true only when a chat was stored under oldId and has been moved: equal ids, or no
     * chat under oldId, give false.
     */
    public boolean updateChatIdImpl(long newId, long oldId) {
        if (newId == oldId) {
            return false;
        }

        Assert.assertUIThread();
        // The mapping is recorded before the lookup, so getChat(oldId) can redirect even if a chat
        // under newId arrives later.
        chatIdsUpdateHistory.put(oldId, newId);
        Chat chat = chats.remove(oldId);
        if (chat == null) {
            return false;
        }
        chats.put(newId, chat);
        // The watcher set is copied to the new key so watchers that registered under the old id
        // keep getting events sent to newId.
        Set<ChatWatcher> watchers = chatWatchers.get(oldId);
        if (watchers != null) {
            chatWatchers.put(newId, watchers);
        }
        chat.setChatId(newId);
        // Every message is re-stamped, because notify and lookup methods such as
        // updateMessageIdImpl find the chat through message.getChatId().
        for (Message message : chat.getMessages()) {
            message.setChatId(newId);
        }

        // Refreshes both the chat's own watchers and its row in the list watchers.
        notifyInfoChanged(newId, true);
        return true;
    }

    @Nullable
    public Chat getChat(@NotNull Long chatId) {
        // Tries the exact id first and then follows at most one recorded rename.
        Chat chat = chats.get(chatId);
        if (chat == null) {
            Long newId = chatIdsUpdateHistory.get(chatId);
            if (newId != null) {
                chat = chats.get(newId);
            }
        }
        return chat;
    }

    /**
     * Exact key only, with no redirect through chatIdsUpdateHistory.
     */
    @Nullable
    public Chat getNullableChat(@NotNull Long chatId) {
        return chats.get(chatId);
    }

    /**
     * At least one argument is required; when both are given, the first message wins and the chat
     * also takes over that message's TTL.
     */
    public Chat createNewChat(@Nullable Message firstMessage, @Nullable Long opponentId) {
        if (firstMessage == null && opponentId == null) {
            throw new IllegalArgumentException("No params provided for new chat!");
        }
        Chat chat;
        if (firstMessage != null) {
            chat = new Chat(firstMessage);
            chat.setMessageTtl(firstMessage.getTtl());
        } else {
            chat = new Chat(opponentId);
        }
        // addChat posts putChat along with a NEW_CHAT list notification through executeOnUI.
        addChat(chat);
        return chat;
    }

    /**
     * A soft delete: the chat stays in the map but gets a delete time and loses its pin, so
     * getActiveChats skips it from then on.
     */
    public void deleteChat(Chat chat) {
        if (chat == null) {
            return;
        }

        Assert.assertUIThread();
        // Only chats that have a positive id and messages ask the server to delete their history.
        if (chat.getChatId() > 0) {
            if (chat.getMessageCount() > 0) {
                deleteChatHistory(chat);
            }
        }
        chat.setDeleteTime(TimeUtils.getCurrentServerTime());
        chat.unpin();

        notifyChatListChanged(chat.getChatId(), ChatListChangedType.CHAT_DELETED);
        notifyWatchersHistoryAdded(chat.getChatId(), EMPTY_LIST);
    }

    /**
     * The last message's id marks the end of the range sent to the server; a chat with no last
     * message is left untouched, and the local clear happens right after the command is sent.
     */
    public void deleteChatHistory(Chat chat) {
        final Message message = chat.getLastMessage();

        if (message == null) {
            return;
        }
        new DeleteChatHistoryCommand(chat.getChatId(), message.getMessageId()).send();

        chat.clear();
        notifyInfoChanged(chat.getChatId(), true);
    }

    /**
     * Sums every stored chat, soft-deleted ones included; it runs inside the posted blocks of the
     * two notify methods.
     */
    public int getUnreadMessagesCount() {
        Assert.assertUIThread();
        int unreadCount = 0;
        for (Chat chat : chats.values()) {
            unreadCount += chat.getUnreadCount();
        }
        return unreadCount;
    }

    /**
     * Counts pinned chats over the whole map, deleted ones included, and does not assert the UI
     * thread.
     */
    public int getPinnedChatsCount() {
        int pinnedCount = 0;
        for (Chat chat : chats.values()) {
            if (chat.isPinned()) {
                pinnedCount++;
            }
        }
        return pinnedCount;
    }

    /**
     * Ids are turned into strings, so a pinned chat 42 gives "42".
     */
    public Set<String> getPinnedChatIdsSet() {
        Set<String> pinnedChatIdsSet = new HashSet<>();
        for (Chat chat : chats.values()) {
            if (chat.isPinned()) {
                pinnedChatIdsSet.add(String.valueOf(chat.getChatId()));
            }
        }
        return pinnedChatIdsSet;
    }

    public void addMessage(Message message) {
        addMessage(message, null);
    }

    /**
     * The block-conversation use case sees the message at once on the caller's thread, before
     * storage is posted to the UI thread.
     */
    public void addMessage(Message message, @Nullable Long uniqueId) {
        getBlockConversationUseCase().newMessage(message);
        executeOnUI(() -> addMessageImpl(message, uniqueId));
    }

    /**
     * Built from the stored context on first call and reused afterwards.
     */
    public BlockConversationUseCase getBlockConversationUseCase() {
        if (blockConversationUseCase == null) {
            blockConversationUseCase = new BlockConversationUseCase(context);
        }
        return blockConversationUseCase;
    }

    /**
     * Every posted public entry point goes through this one helper to
     * ThreadingUtils.runOnUIThread.
     */
    private void executeOnUI(Runnable runnable) {
        ThreadingUtils.runOnUIThread(runnable);
    }

    public void deleteMessage(final Message message) {
        executeOnUI(() -> {
            deleteMessageImpl(message);
        });
    }

    public void updateUniqueMessageId(final @NotNull Long uniqueId, final @NotNull Long messageId) {
        executeOnUI(() -> updateUniqueMessageIdImpl(uniqueId, messageId));
    }

    public void deleteUnique(final Long uniqueId) {
        executeOnUI(() -> deleteUniqueImpl(uniqueId));
    }

    public boolean addMessageImpl(Message message) {
        return addMessageImpl(message, null);
    }

    /**
     * The chat is looked up through getChat, so a message under a renamed id still reaches its
     * chat; when no chat exists, one is built from this message, and otherwise the chat's TTL
     * overrides the message's.
     */
    private boolean addMessageImpl(Message message, @Nullable Long uniqueId) {
        Assert.assertUIThread();
        Long chatId = message.getChatId();
        Chat chat = getChat(chatId);
        if (chat == null) {
            chat = createNewChat(message, null);
        } else {
            message.setTtl(chat.getTtl());
        }

        // When the chat was found under another id, it is rekeyed to the message's id: with chat 9
        // stored and a 5→9 rename recorded, a message for 5 moves the chat back to key 5 and
        // records 9→5.
        if (chatId != null && chat.getChatId() != chatId) {
            updateChatIdImpl(chatId, chat.getChatId());
        }
        boolean added = chat.add(message);
        // The unique id is recorded even if chat.add refused the message.
        if (uniqueId != null) {
            uniqueToMessage.put(uniqueId, message);
        }

        // All three notifications depend on chat.add having accepted the message; they cover the
        // chat's watchers, the list row with the unread count, and the list itself.
        if (added) {
            notifyWatchersMessageAdded(chatId, message);
            notifyChatChanged(chatId, ChatChangedType.CHAT_ADD_MESSAGE);
            notifyChatListChanged(chatId, ChatListChangedType.NEW_MESSAGE);
        }
        return added;
    }

    /**
     * A message whose chat is unknown makes a new chat from it; watchers hear UPDATE_ID only when
     * chat.updateMessageId reports a change.
     */
    public void updateMessageIdImpl(Message message, Long messageId) {
        Assert.assertUIThread();
        Long chatId = message.getChatId();
        Chat chat = getChat(chatId);
        if (chat == null) {
            chat = createNewChat(message, null);
        }

        boolean added = chat.updateMessageId(message, messageId);
        if (added) {
            notifyMessageChanged(chatId, message, MessageChangeEvent.UPDATE_ID);
        }
    }

    /**
     * Server history for an unknown chat is dropped; otherwise incoming photo messages are handed
     * to the gallery saver before the page is added and watchers reload.
     */
    public void putHistoryImpl(Long chatId, List<Message> history, Boolean streamStatus, long sentTime) {
        Assert.assertUIThread();
        Chat chat = getChat(chatId);
        if (chat == null) {
            return;
        }
        for (Message message : history) {
            if (message instanceof PhotoMessage && message.isIncome()) {
                savePhotoMessageToGallery((PhotoMessage) message);
            }
        }
        // Records whether older history remains, along with the sent time, for later paging.
        chat.setHasMoreHistoryToDownload(streamStatus, sentTime);
        chat.add(history);
        notifyWatchersHistoryAdded(chatId, history);
    }

    /**
     * The chat comes from the message itself, not from the id maps; watchers get DELETE even if
     * chat.deleteMessage returned false.
     */
    public boolean deleteMessageImpl(@NotNull Message message) {
        Assert.assertUIThread();
        Chat chat = message.getChat();
        if (chat == null) {
            return false;
        }
        boolean deleted = chat.deleteMessage(message);
        notifyMessageChanged(chat.getChatId(), message, MessageChangeEvent.DELETE);
        return deleted;
    }

    /**
     * A unique id with no entry is ignored; the entry is removed before the id update, so a
     * repeated confirmation does nothing.
     */
    public void updateUniqueMessageIdImpl(Long uniqueId, Long messageId) {
        Assert.assertUIThread();
        Message message = uniqueToMessage.remove(uniqueId);
        if (message != null) {
            updateMessageIdImpl(message, messageId);
        }
    }

    public void deleteUniqueImpl(Long uniqueId) {
        Assert.assertUIThread();
        Message message = uniqueToMessage.remove(uniqueId);
        if (message != null) {
            deleteMessageImpl(message);
        }
    }

    /**
     * deleteMessageImpl does not touch uniqueToMessage, so the map can be iterated safely and then
     * cleared in one step.
     */
    public void deleteAllUniqueMessagesImpl() {
        Assert.assertUIThread();
        for (Message message : uniqueToMessage.values()) {
            deleteMessageImpl(message);
        }
        uniqueToMessage.clear();
    }

    public void updateUniqueOfMessage(final Long oldId, final Long newId) {
        executeOnUI(() -> updateUniqueOfMessageImpl(oldId, newId));
    }

    /**
     * Moves a pending message to another unique id; an unknown old id is only logged.
     */
    private void updateUniqueOfMessageImpl(Long oldId, Long newId) {
        Message message = uniqueToMessage.remove(oldId);
        if (message == null) {
            Log.e("message", "updateUniqueOfMessageImpl fail null");
        } else {
            uniqueToMessage.put(newId, message);
        }
    }

    public Message getUniqueMessage(long uniqueId) {
        return uniqueToMessage.get(uniqueId);
    }

    /**
     * Chats with a non-positive id are ignored; otherwise the server is told to close the chat,
     * which is then soft-deleted locally like deleteChat, without the history request.
     */
    public void closeChat(final Chat chat) {
        executeOnUI(() -> {
            if (chat == null || chat.getChatId() <= 0) {
                return;
            }
            new CloseChatCommand(chat).send();

            chat.unpin();
            chat.setDeleteTime(TimeUtils.getCurrentServerTime());
            notifyChatListChanged(chat.getChatId(), ChatListChangedType.CHAT_DELETED);
        });
    }

    /**
     * Each chat is merged or inserted by putChat; list watchers hear a single CHATS_RECEIVED, and
     * only when isComplete is true.
     */
    public void addChats(final List<Chat> chatList, final boolean isComplete) {
        executeOnUI(() -> {
            for (Chat chat : chatList) {
                putChat(chat);
            }
            if (isComplete) {
                notifyChatListChanged(null, ChatListChangedType.CHATS_RECEIVED);
            }
        });
    }

    /**
     * firstChat absorbs secondChat's data, then the chat stored under secondChat's id is moved to
     * firstChat's id; when no move happens and the two are distinct objects, watchers of
     * secondChat's id are told its info changed.
     */
    private void mergeChats(Chat firstChat, Chat secondChat) {
        firstChat.merge(secondChat);

        if (!updateChatIdImpl(firstChat.getChatId(), secondChat.getChatId())) {
            if (firstChat != secondChat) {
                notifyInfoChanged(secondChat.getChatId(), false);
            }
        }
    }

    public void setChatsListComplete(boolean complete) {
    }

    public void addChat(final Chat chat) {
        executeOnUI(() -> {
            putChat(chat);
            notifyChatListChanged(chat.getChatId(), ChatListChangedType.NEW_CHAT);
        });
    }

    /**
     * Removes the chat by its current id and puts it back under that same id.
     */
    public void resortChat(Chat chat) {
        removeChat(chat);
        chats.put(chat.getChatId(), chat);
    }

    public void removeChat(Chat chat) {
        long chatId = chat.getChatId();
        if (chats.containsKey(chatId)) {
            chats.remove(chatId);
        }
    }

    /**
     * A matching chat is the one stored under the same id or, for a dialog, any existing dialog
     * with the same opponent, found without creating one; a match is merged, and otherwise the new
     * chat is stored.
     */
    private void putChat(final Chat newChat) {
        long chatId = newChat.getChatId();
        Chat previouslyExistingChat = chats.get(chatId);
        if (previouslyExistingChat == null && newChat.isDialog()) {
            previouslyExistingChat = getDialogWithUser(newChat.getDialogOpponent(), false);
        }

        Assert.assertUIThread();
        if (previouslyExistingChat != null) {
            mergeChats(previouslyExistingChat, newChat);
        } else {
            chats.put(chatId, newChat);
        }
    }

    public Chat getDialogWithUser(Long opponentId) {
        return getDialogWithUser(opponentId, true);
    }

    /**
     * Linear scan that returns the first dialog with this opponent; the public overload creates a
     * chat when none is found, while putChat asks for null instead.
     */
    private Chat getDialogWithUser(Long opponentId, boolean createNewIfNotFound) {
        for (Chat chat : chats.values()) {
            if (chat.isDialogWith(opponentId)) {
                return chat;
            }
        }

        if (!createNewIfNotFound) {
            return null;
        }

        Chat dialog = createNewChat(null, opponentId);
        return dialog;
    }

    public BehaviorSubject<Integer> getRxNotificationCount() {
        return rxNotificationCount;
    }

    /**
     * Returns a new list of chats that report isReal and are not soft-deleted; later changes to
     * the map do not affect it.
     */
    public List<Chat> getActiveChats() {
        List<Chat> activeChats = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.isReal() && !chat.isDeleted()) {
                activeChats.add(chat);
            }
        }

        return activeChats;
    }

    //todo: добавить кеширование
    public Set<Chat> getChatsWithUnreadMessages() {
        Set<Chat> chats = new HashSet<>();
        // The values are copied into a list before filtering, and the result is a new set.
        List<Chat> chatsCopy = new ArrayList<>(this.chats.values());
        for (Chat chat : chatsCopy) {
            if (chat.getUnreadCount() > 0) {
                chats.add(chat);
            }
        }

        return chats;
    }

    /**
     * Saving needs both the storage permission and the "savePhotoMessageToGallery" preference,
     * which defaults to true; the preference is read only once the permission is granted.
     */
    public void savePhotoMessageToGallery(PhotoMessage photoMessage) {
        boolean isSaveToGallerySilent = permissionsManager.accessGranted();
        if(isSaveToGallerySilent) {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            isSaveToGallerySilent = sp.getBoolean(
                    "savePhotoMessageToGallery", true);
        }
        if (isSaveToGallerySilent) {
            getPhotoMessageImageLoader().load(
                    new ResourceRef(PhotoMessage.photoType, photoMessage.getMediaId()),
                    new Callback() {
                        @Override
                        public void onTaskComplete(Bitmap bitmap, ResourceRef ref, boolean isPartial) {
                            // The file is named after the media id, so saving the same photo again
                            // overwrites <Pictures>/<app name>/<mediaId>.jpg.
                            String fileName = String.valueOf(photoMessage
                                    .getMediaId());
                            String dirAlbum = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                    + "/"
                                    + context.getString(R.string.app_name) + "/";
                            // The mkdirs result is not checked; a folder that already exists is
                            // fine, and a write failure shows up as an exception when the stream
                            // opens.
                            new File(dirAlbum).mkdirs();
                            String filepath = dirAlbum + fileName + ".jpg";
                            FileOutputStream file = null;
                            try {
                                file = new FileOutputStream(filepath);
                                // JPEG at quality 100, the top of the 0–100 range that
                                // Bitmap.compress takes.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file);
                                file.flush();
                                file.close();
                                // The scan makes the new file visible to gallery apps; any
                                // exception on the way is sent to CrashCollector, and the stream
                                // is closed again quietly in finally.
                                MediaScannerConnection.scanFile(context,
                                        new String[]{filepath},
                                        new String[1],
                                        null);
                            } catch (Exception e) {
                                CrashCollector.logException(e);
                            } finally {
                                IOUtils.closeQuietly(file);
                            }
                        }

                        @Override
                        public void onTaskFail(ResourceRef ref) {
                        }

                        @Override
                        public void beforeTaskStarted(ResourceRef ref) {
                        }
                    });
        }

    }

    /**
     * Callbacks for one chat, registered under its id with addChatWatcher; this class sends them
     * from the UI thread.
     */
    public interface ChatWatcher {

        void messageAdded(Message message);

        void messageListChanged();

        void messageChanged(Message message, MessageChangeEvent event);

        void usersTyping(Collection<Long> typingUsers, Collection<Long> otherTypingUsersCount);

        void chatInfoChanged();
    }

    /**
     * Callbacks for the whole chat list: chatListChanged for structural changes, chatChanged for a
     * single row.
     */
    public interface ChatListWatcher {
        void chatListChanged();

        void chatChanged(Long chatId);
    }

    /**
     * Only CHAT_DELETED changes behaviour in notifyChatListChanged; the other values only reach
     * the watchers.
     */
    public enum ChatListChangedType {
        NEW_CHAT,
        CHATS_RECEIVED,
        NEW_MESSAGE,
        CHAT_INFO_RECEIVED,
        CHAT_DELETED,
        CHAT_PIN
    }

    /**
     * Only CHAT_ALL_READ triggers extra work in notifyChatChanged, by removing the chat's
     * notification.
     */
    public enum ChatChangedType {
        CHAT_ALL_READ,
        CHAT_INFO_RECEIVED,
        CHAT_CLEAR_EXPIRED,
        CHAT_ADD_MESSAGE
    }

    /**
     * This class itself sends only UPDATE_ID and DELETE to the watchers.
     */
    public enum MessageChangeEvent {
        UPDATE_ID,
        DELETE,
        READ_STATUS,
        DELIVERY_STATUS,
        DATA_LOADED

    }
}
