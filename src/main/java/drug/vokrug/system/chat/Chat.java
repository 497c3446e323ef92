/*
 * Holds the client-side state of one conversation: a sorted set of messages, a map of
 * participants, unread and participant counters, typing and recording users, privacy bits, message
 * TTL and a pin flag. Every constructor first runs the no-argument one, which takes a negative
 * local id and registers the current user, and server data (fillChatData, merge, setChatId) may
 * later replace that id with a positive one. Messages enter through add, add(List) or
 * updateMessageId, all going through addMessage, which applies the current user's read mark before
 * inserting. Each change to the message set emits a ChatEvents value on the subject, while read
 * and typing changes are reported to the message storage component.
 */
package drug.vokrug.system.chat;

import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.chat.command.ChatReadCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.Joiner;
import drug.vokrug.utils.Lists;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.widget.OrangeMenu;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Chat implements Comparable<Chat>, Comparator<Message>, OrangeMenu.Identifiable, drug.vokrug.widget.Identifiable, IMediaCollectionProvider {

    /**
     * Shared by all chats; it starts at -1 and is decremented before use, so chats without a
     * server id get -2, -3 and so on, and their negative ids let isReal and getPeerParam tell them
     * from server ids.
     */
    private static final AtomicInteger newChatsId = new AtomicInteger(-1);

    private final MessageStorageComponent messageStorage;
    /**
     * Ordered by this class's compare, so last() is the newest message; two messages that compare
     * as 0 count as one, and add returns false for the second.
     */
    private final SortedSet<Message> messages = new ConcurrentSkipListSet<Message>(this);
    /**
     * Keyed by user id; the current user is put here by the no-argument constructor.
     */
    private Map<Long, ChatParticipant> participants = new ConcurrentHashMap<Long, ChatParticipant>();
    private long timestamp;
    private long chatId;
    private long photoId;
    private boolean isParticipant;
    private boolean dialog;
    private long participantsCount;
    /**
     * Long.MAX_VALUE means no bound is known yet; getOldestMessageId reports it as 0, and
     * setHasMoreHistoryToDownload and merge only ever lower it through Math.min.
     */
    long oldestMessageId = Long.MAX_VALUE;
    private boolean hasMoreHistoryToDownload = true;
    /**
     * Set once from user storage, or 0 when that component is absent; it is compared with sender
     * ids to tell the user's own messages from others'.
     */
    private final Long currentUserId;
    private long unreadCount;
    /**
     * User id mapped to the System.currentTimeMillis() value of the last start signal;
     * recordingUsers below works the same way.
     */
    private final Map<Long, Long> typingUsers = new ConcurrentHashMap<Long, Long>();
    private final Map<Long, Long> recordingUsers = new ConcurrentHashMap<Long, Long>();
    /**
     * Receives a value for each message addition, history batch, deletion or clear; subscribers
     * only see events emitted after they subscribe.
     */
    private final PublishSubject<ChatEvents> chatEventsPublishSubject = PublishSubject.create();
    private String title;
    /**
     * Null means the chat is not deleted; addMessage clears it when a message newer than this time
     * arrives.
     */
    private Long deleteTime = null;
    private long privacyReason;
    private long privacyMask;
    /**
     * User id mapped to the message id current when the user was removed, or -1 if no message was
     * known.
     */
    private Map<Long, Long> realtimeDeletedUsers = new ConcurrentHashMap<>();
    private long ttl = 0;
    private boolean isPinned = false;

    public final Throwable ex = new Throwable();

    /**
     * When set, isReal returns true whatever the id.
     */
    private boolean forceReal;

    public enum ChatEvents {
        NEW_INCOME_MESSAGE,
        NEW_OUTCOME_MESSAGE,
        NEW_HISTORY,
        ALL_MESSAGES_CLEARED,
        MESSAGE_DELETED,
    }

    /**
     * Takes the next negative local id and starts as a dialog the current user belongs to; with no
     * user storage the participant added has id 0.
     */
    public Chat () {
        this.messageStorage = Components.getMessageStorageComponent();
        this.chatId = newChatsId.decrementAndGet();
        this.dialog = true;
        this.isParticipant = true;
        UsersRepository userStorageComponent = Components.getUserStorageComponent();
        currentUserId = userStorageComponent != null ? userStorageComponent.getAnyCurrentUserId() : 0L;
        addNewParticipant(currentUserId);
    }

    /**
     * With find true, o yields the chat description first and then the last message or null;
     * otherwise o is the description itself. The message goes through addMessage directly, so it
     * raises no unread count and emits no event.
     */
    public Chat(final Object o, boolean find) {
        this ();
        if (find) {
            Iterator i = ((ICollection)o).iterator();
            Object disc = i.next();
            Object message = i.next();
            if (message != null) {
                addMessage(Message.create(message), false);
            }
            fillChatData((ICollection)disc);
        } else {
            fillChatData((ICollection)o);
        }
    }

    /**
     * Reads in fixed order a Long array of id, photo id, unread count, participant count,
     * timestamp and ttl, then the title, a Boolean array of participant and dialog flags, and an
     * array of user objects. A non-positive id keeps the local one, so ids[0] of 0 leaves a chat
     * at -5 still at -5. Listed users are only added; participants already present keep their
     * records.
     */
    public void fillChatData(ICollection discp) {
        Iterator i = discp.iterator();
        Long[] ids = (Long[])i.next();
        if (ids[0] > 0) {
            this.chatId = ids[0];
        }
        this.photoId = ids[1];
        this.unreadCount = ids[2];
        this.participantsCount = ids[3];
        this.timestamp = ids[4];
        this.ttl = ids[5];

        title = (String)i.next();
        Boolean[] flags = (Boolean[])i.next();
        this.isParticipant = flags[0];
        this.dialog = flags[1];
        for (Object uid : (Object[])i.next()) {
            addNewParticipant(UserInfoFactory.getInstance().getUser(uid).getUserId());
        }
        // The base constructor added the current user, so a group chat the user is not in drops
        // that entry here, recording the newest message id, or -1, as the removal point.
        if (!isParticipant && !dialog) {
            removeParticipant(currentUserId, null); // Убираем пользователя, если его не может быть в учасиниках
        }
    }

    /**
     * A blank or non-positive id keeps the local negative id; a non-numeric one is reported to the
     * crash collector and also keeps it.
     */
    public Chat(final String cid) {
        this ();
        if (!TextUtils.isEmpty(cid.trim())) {
            try {
                Long l = Long.valueOf(cid);
                if (l > 0) {
                    chatId = l;
                }
            } catch (NumberFormatException e) {
                CrashCollector.logException(e);
            }
        }
    }

    /**
     * The check runs after the base constructor, so a null opponent still uses up one local id
     * before the exception.
     */
    public Chat(Long opponant) {
        this ();
        if (opponant == null) {
            throw new IllegalArgumentException("Opponent == null");
        }
        addNewParticipant(opponant);
    }

    /**
     * Uses add, so unread count, timestamp and events are applied; the sender still becomes a
     * participant when add rejects the message.
     */
    public Chat(Message message) {
        this();
        Long cid = message.getChatId();
        if (cid > 0) {
            this.chatId = cid;
        }
        add(message);
        Long opponent = message.getSenderId();
        if (!currentUserId.equals(opponent)) {
            addNewParticipant(opponent);
        }
    }

    /**
     * A group chat built locally: nothing to fetch from history, opponents are flagged as pending
     * so removeFailedToAddParticipant can drop them, and the mask allows text, sticker, photo and
     * audio (0x71) with reason 0.
     */
    public Chat(String title, long[] oponents) {
        this();
        this.title = title;
        this.dialog = false;
        this.hasMoreHistoryToDownload = false;
        addNewParticipants(oponents, true);
        this.privacyMask = PRIVACY_MASK_TEXT |
                PRIVACY_MASK_STICKER | PRIVACY_MASK_PHOTO | PRIVACY_MASK_AUDIO;
        this.privacyReason = 0;
    }

    /**
     * Fails when photoMessagesHack rejects the message or the set already holds one that compares
     * equal. On success, a message from user 7 with id 50 raises unreadCount from 3 to 4 and sets
     * user 7's read id to 50, adding user 7 first if unknown; then the income or outcome event is
     * emitted.
     */
    public boolean add(Message message) {
        boolean added = photoMessagesHack(message) && addMessage(message, true);
        if (added) {
            Long opponent = message.getSenderId();
            timestamp = message.getServerTime();
            if (!currentUserId.equals(opponent)) {
                unreadCount++;
                ChatParticipant participant = getParticipant(opponent);
                if (participant != null) {
                    participant.setReadMessageId(message.getMessageId()); // на всякий случай проставляем в ChatParticipant сразу
                } else {
                    addNewParticipant(opponent);
                }
            }
            chatEventsPublishSubject.onNext(message.isIncome() ? ChatEvents.NEW_INCOME_MESSAGE : ChatEvents.NEW_OUTCOME_MESSAGE);
        }
        return added;
    }

    private boolean addMessage(Message message, boolean clearDeletedTime) {
        // Only a message newer than the deletion time revives a deleted chat; updateMessageId
        // passes false so re-inserting an old message never does.
        if (clearDeletedTime && deleteTime != null && message.getServerTime() > deleteTime) {
            deleteTime = null;
        }
        ChatParticipant cp = participants.get(currentUserId);
        // With the current user's read id at 40, a message with id 38 is marked read on insertion
        // and one with id 41 stays unread.
        if (cp != null) {
            Long readId = cp.getReadMessageId();
            Long msgId = message.getId();
            if (msgId != null && readId != null && msgId <= readId) {
                message.markedAsRead();
            }
        }
        return messages.add(message);
    }

    /**
     * History batches change neither the unread count nor the timestamp; one NEW_HISTORY event
     * follows any non-empty list, even when every message was rejected.
     */
    public void add (final List<Message> messages) {
        for (Message message : messages) {
            if (photoMessagesHack(message)) {
                addMessage(message, true);
            }
        }
        if (messages.size() > 0) {
            chatEventsPublishSubject.onNext(ChatEvents.NEW_HISTORY);
        }
    }

    /**
     * The message is taken out before its id changes and put back after, so the sorted set never
     * holds an element whose fields changed in place; returns false and changes nothing when the
     * message was not in the set.
     */
    public boolean updateMessageId(Message message, Long newId) {
        boolean removed = messages.remove(message);
        if (removed) {
            message.setId(newId);
            addMessage(message, false);
        }
        return removed;
    }

    public long getOldestMessageId() {
        return oldestMessageId == Long.MAX_VALUE ? 0 : oldestMessageId;
    }

    /**
     * With oldestMessageId at 500, a call with 420 lowers it to 420 and a later call with 600
     * leaves it at 420.
     */
    public void setHasMoreHistoryToDownload(Boolean state, long messageId) {
        hasMoreHistoryToDownload = state;
        oldestMessageId = Math.min(oldestMessageId, messageId);
    }

    public boolean hasMoreHistoryToDownload() {
        return hasMoreHistoryToDownload;
    }

    @Nullable
    public Message getLastMessage(){
        if (messages.size() == 0) {
            return null;
        }
        return messages.last();
    }

    public boolean isDialog(){
        return dialog;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        // Returns null when user storage is unavailable; otherwise the group title with smiles
        // rendered by MessageBuilder.
        UsersRepository uletc = Components.getUserStorageComponent();
        if (uletc == null) {
            return null;
        }
        CharSequence result = MessageBuilder.build(Components.getContext(), getGroupChatTitle( uletc ), IRichTextInteractor.BuildType.SMILES);
        return result.toString();
    }

    @Override
    @Deprecated
    @Nullable
    public Long getId() {
        return chatId;
    }

    /**
     * Both getters return live views of the concurrent map, so later participant changes show
     * through them.
     */
    public Collection<ChatParticipant> getParticipants() {
        return participants.values();
    }

    public Collection<Long> getParticipantsIds() {
        return participants.keySet();
    }

    public Collection<Message> getMessages() {
        return messages;
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Equal messages give 0; otherwise ordering is by server time, then by message id with a null
     * id first. At server time 1000, ids null and 12 give -1, and ids 12 and 15 give -1; two
     * distinct messages at the same time with both ids null give 0, so the set keeps only the
     * first.
     */
    @Override
    public int compare(Message lhs, Message rhs) {
        if (!lhs.equals(rhs)) {
            int res = Long.signum(lhs.getServerTime() - rhs.getServerTime());
            if (res == 0) {
                if (lhs.getMessageId()== null && rhs.getMessageId() == null){
                    return 0;
                }
                if (lhs.getMessageId()== null){
                    return -1;
                }
                if (rhs.getMessageId()== null){
                    return 1;
                }
                return Long.signum(lhs.getMessageId() - rhs.getMessageId());
            } else {
                return res;
            }
        } else {
            return 0;
        }
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    /**
     * Only dialogs expire messages; matches are collected first, then each is deleted through
     * deleteMessage, emitting one MESSAGE_DELETED per message. Returns whether anything was
     * removed.
     */
    public boolean clearExpired() {
        if (!isDialog()) {
            return false;
        }
        List<Message> forDelete = new ArrayList<Message>();
        for (Message msg : getMessages()) {
            if (msg.isExpired()) {
                forDelete.add(msg);
            }
        }

        for (Message msg : forDelete) {
            deleteMessage(msg);
        }
        return !forDelete.isEmpty();
    }

    // Rejects casual photo messages that have no media id yet
    private boolean photoMessagesHack(Message message) {
        // Non-photo messages always pass; a media id of 0 counts the same as null.
        if (!(message instanceof PhotoMessage)) {
            return true;
        }
        PhotoMessage photoMessage = (PhotoMessage) message;
        boolean isCasual = photoMessage.getState() == MediaMessage.State.CASUAL;
        Long mediaId = photoMessage.getMediaId();
        boolean noDefinedMediaId = mediaId == null || mediaId.equals((long) 0);
        return !(isCasual && noDefinedMediaId);
    }

    /**
     * The event is emitted only when the message was actually in the set.
     */
    public boolean deleteMessage(Message message) {
        if (messages.remove(message)) {
            chatEventsPublishSubject.onNext(ChatEvents.MESSAGE_DELETED);
            return true;
        }
        return false;
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    public boolean hasIncomeMessages() {
        for (Message msg : messages) {
            if (msg.isIncome()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOutcomeMessages() {
        for (Message msg : messages) {
            if (msg.isOutcome()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies server-side fields from chat. Participants are replaced only when isFullParticipants
     * accepts chat, messages are united with the set's own duplicate rule, and privacy is taken
     * only when chat has a positive mask or reason, so a 0/0 pair keeps the local settings. Chat
     * id, dialog flag, delete time, pin state and the history flag are left as they are.
     */
    public void merge(Chat chat) {
        if (isFullParticipants(chat)){
            participants.clear();
            participants.putAll(chat.participants);
            participantsCount = chat.participantsCount;
        }
        isParticipant = chat.isParticipant;
        messages.addAll(chat.getMessages());
        timestamp = chat.timestamp;
        ttl = chat.ttl;
        oldestMessageId = Math.min(oldestMessageId, chat.oldestMessageId);
        unreadCount = chat.unreadCount;
        title = chat.title;
        photoId = chat.photoId;
        if (isValidPrivacySettings(chat)) {
            privacyMask = chat.privacyMask;
            privacyReason = chat.privacyReason;
        }
    }

    private static boolean isValidPrivacySettings(Chat chat) {
        return chat.privacyMask > 0 || chat.privacyReason > 0;
    }

    /**
     * True only when the map holds exactly participantsCount entries and at least one has a
     * non-zero role: with a count of 3, roles 0, 0 and 2 give true, while roles 0, 0 and 0 give
     * false.
     */
    protected static boolean isFullParticipants(Chat chat) {
        if (chat.participants.size() != chat.participantsCount) {
            return false;
        }

        boolean lastState = true;
        for (ChatParticipant participant : chat.participants.values()) {
            lastState &= participant.getRole() == 0; // For simple chat roles are always zero.
        }

        return !lastState;
    }

    /**
     * Does nothing when unreadCount is already 0 and stops after zeroing it when there are no
     * messages. A read command is sent when the current user has no participant record, or when
     * the chat is real and the newest message id is positive and differs from the recorded read
     * id: with unread 2, newest id 90 and read id 85, the command carries 90 and the read id
     * becomes 90. Storage is notified and every message marked read even when no command is sent.
     */
    public void markAllAsRead() {
        if (unreadCount == 0) {
            return;
        }
        unreadCount = 0;
        ChatParticipant cp = participants.get(currentUserId);
        Message lastMessage = getLastMessage();
        if (lastMessage == null) {
            return;
        }
        Long messageId = lastMessage.getMessageId();
        boolean needSendCommand = false;
        if (cp != null) {
            Long readMessageId = cp.getReadMessageId();
            needSendCommand = isReal() && messageId != null && messageId > 0 && !messageId.equals(readMessageId);
        } else {
            needSendCommand = true;
        }

        if (needSendCommand && messageId != null) {
            new ChatReadCommand(this, messageId).send();
            if (cp != null) {
                cp.setReadMessageId(messageId);
            }
        }

        messageStorage.notifyChatChanged(chatId, MessageStorageComponent.ChatChangedType.CHAT_ALL_READ);
        for (Message msg : messages) {
            msg.markedAsRead();
        }
    }

    public void setDialog(boolean singleOpponent) {
        this.dialog = singleOpponent;
    }

    /**
     * Only tests membership, so a dialog holding the opponent id matches whatever other
     * participants exist.
     */
    public boolean isDialogWith(Long opponant) {
        return dialog && participants.keySet().contains(opponant);
    }

    /**
     * Returns the first participant who is not the current user; map iteration order is
     * unspecified, so with several others the choice is not fixed.
     */
    @Nullable
    public Long getDialogOpponent() {
        if (!dialog) {
            return null;
        }
        for (Long uId : participants.keySet()) {
            if (!currentUserId.equals(uId)) {
                return uId;
            }
        }
        return null;
    }

    /**
     * A dialog gives its opponent's user id and a group its chat id; a dialog without an opponent
     * gives 0.
     */
    public long getChatOrUserId() {
        Long opponant = isDialog() ? getDialogOpponent() : Long.valueOf(getChatId());
        return opponant != null ? opponant : 0;
    }

    /**
     * Creates a participant record and puts it into the participants map.
     */
    private ChatParticipant addParticipantImpl(Long inviter, Long readed, Long pid, boolean tmp) {
        final ChatParticipant cp = new ChatParticipant(this, pid, inviter, readed, 0L, 0L, 0L);
        cp.setTmpForAdding(tmp);
        // Put overwrites any record for the same user, unlike addNewParticipants, which skips
        // known ids.
        participants.put(pid, cp);
        return cp;
    }

    /**
     * Ids already present are skipped, so their roles and read ids survive.
     */
    public void addNewParticipants(Long inviter, long[] pids, Long readed, boolean tmp) {
        for (long friend : pids) {
            Long pid = friend;
            if (!participants.containsKey(pid)) {
                addParticipantImpl(inviter, readed, pid, tmp);
            }
        }
    }

    public void addNewParticipant(long pid) {
        addNewParticipants(new long[] { pid }, false);
    }

    /**
     * Always replaces an existing record and then applies status as the role.
     */
    public void addNewParticipant(Long inviter, Long pid, Long status, Long readed, boolean tmp) {
        addParticipantImpl(inviter, readed, pid, tmp).setRole(status);
    }

    /**
     * New participants get the newest message id as their read id, or 0 for an empty chat, with
     * the current user as inviter.
     */
    public void addNewParticipants(long[] pids, boolean tmp) {
        Long readed = 0L;
        Message msg = getLastMessage();
        if (msg != null) {
            readed = msg.getMessageId();
        }
        addNewParticipants(currentUserId, pids, readed, tmp);
    }

    /**
     * Only participants still flagged as pending are removed; confirmed ones stay.
     */
    public void removeFailedToAddParticipant(Long pid) {
        ChatParticipant tmp = participants.get(pid);
        if (tmp.isTmpForAdding()) {
            participants.remove(pid);
        }
    }

    /**
     * With no ts and a newest message id of 77, user pid is recorded with 77; with no messages
     * either, -1 is recorded.
     */
    public void removeParticipant(Long pid, Long ts) {
        if (ts == null && getLastMessage() != null) {
            ts = getLastMessage().getMessageId();
        }
        if (ts == null) {
            ts = -1L;
        }
        realtimeDeletedUsers.put(pid, ts);
        participants.remove(pid);
    }

    /**
     * Each array entry overwrites any record with the same user id.
     */
    public void addParticipants(ChatParticipant[] array) {
        for (ChatParticipant chp : array) {
            participants.put(chp.getUserId(), chp);
        }
    }

    public void setTitle(String title){
        // A null title is still stored; the error log carries a stack trace showing the caller.
        if (title == null) {
            Log.e("Chat", "New title here: " + title, new Exception());
        }
        this.title = title;
    }

    @Override
    public ProviderType getType() {
        return ProviderType.CHAT;
    }

    @Override
    public String toString() {
        return "Chat [" + chatId + "]";
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        // The later of the stored timestamp and the newest message's server time: 1000 and 1200
        // give 1200.
        return Math.max(this.timestamp, getLastMessage() != null ? getLastMessage().getServerTime() : 0);
    }

    public boolean isFullData() {
        // False while the count is 0, even if participants are known.
        return participantsCount > 0 && participantsCount == getActiveParticipants();
    }

    public int getActiveParticipants() {
        return participants.size();
    }

    public boolean isParticipant(){
        // Before any participant is loaded the server flag decides; afterwards membership of the
        // current user does.
        if (participants.size() == 0) {
            return isParticipant;
        }
        return participants.containsKey(currentUserId);
    }

    /**
     * Returns a type and id pair: a local dialog gives [0, opponent], another local chat [1, 0],
     * and a chat with a server id [1, chatId].
     */
    public Long[] getPeerParam() {
        if (dialog && chatId <= 0) {
            // Диалог в тип 0, приходит только опонент из учитывая то что локально CurrentUserId всегда будет

            return new Long[] { 0L, getDialogOpponent()};
        } else if (chatId <= 0) {
            return new Long[] {1L , 0L};
        } else {
            return new Long[] {1L , chatId};
        }
    }

    /**
     * Needs two elements and a non-null id, with either type 0 or a positive id: [0, 5] passes,
     * while [1, 0] and [0, null] fail.
     */
    public static boolean isValidPeer(Long[] peer) {
        return peer.length == 2 && peer[1] != null && (peer[0] == 0 || peer[1] > 0);
    }

    @Nullable
    public ChatParticipant getCurrentParticipant() {
        return participants.get(currentUserId);
    }

    public ChatParticipant getParticipant(Long pid) {
        return participants.get(pid);
    }

    /**
     * Unknown participants are ignored. RECEIVED only records the id; READ records it and marks
     * every message with id up to mid, iterating over a copy of the set.
     */
    public void setParticipantState(Long mid, Long opponent, Message.State state) {
        ChatParticipant item = getParticipant(opponent);
        if (item == null) {
            return;
        }
        switch (state) {
        case RECEIVED:
            item.setReceivedMessageId(mid);
            break;
        case READ:
            item.setReadMessageId(mid);
            // Помечаем прочитанными все сообщения с id не больше mid
            for (Message msg : Lists.newArrayList(messages)) {
                Long id = msg.getId();
                if (id != null && id <= mid) {
                    msg.markedAsRead();
                }
            }
            break;
        default:
            break;
        }
    }

    public void setRecording(Long uid, Boolean isRecording) {
        // The last argument to notifyTyping is true only when the recording set switched between
        // empty and non-empty.
        boolean initial = recordingUsers.size() > 0;
        if (isRecording) {
            recordingUsers.put(uid, System.currentTimeMillis());
        } else {
            recordingUsers.remove(uid);
        }
        messageStorage.notifyTyping(chatId, typingUsers.keySet(), recordingUsers.keySet(), initial != (recordingUsers.size() > 0));
    }

    public void setTyping(Long uid, Boolean isTyping) {
        // With no one typing, user 5 starting sends true; user 6 starting next sends false because
        // the set was already non-empty.
        boolean initial = typingUsers.size() > 0;
        if (isTyping) {
            typingUsers.put(uid, System.currentTimeMillis());
        } else {
            typingUsers.remove(uid);
        }
        messageStorage.notifyTyping(chatId, typingUsers.keySet(), recordingUsers.keySet(), initial != (typingUsers.size() > 0));
    }

    public Map<Long, Long> getTypingUsers() {
        return typingUsers;
    }

    public Map<Long, Long> getRecordingUsers() {
        return recordingUsers;
    }

    /**
     * The int is widened into the long field.
     */
    public void setParticipantsCount(int participantsCount1) {
        this.participantsCount = participantsCount1;
    }

    /**
     * Pinned chats come before unpinned ones; within the same pin state, compareTime decides.
     */
    @Override
    public int compareTo(@NotNull Chat another) {
        if (this == another) {
            return 0;
        }
        if (isPinned != another.isPinned()) {
            return isPinned ? -1 : 1;
        }
        return compareTime(another);
    }

    public int compareTime(Chat another) {
        // The other chat's timestamp is passed first, swapping the arguments relative to this
        // chat's own.
        return Utils.compare(another.getTimestamp(), getTimestamp());
    }

    /**
     * Also stops history fetching; participants and delete time are kept.
     */
    public void clear() {
        messages.clear();
        unreadCount = 0;
        hasMoreHistoryToDownload = false;
        chatEventsPublishSubject.onNext(ChatEvents.ALL_MESSAGES_CLEARED);
    }

    public boolean isReal() {
        // A chat counts as real when forced, when its id is 0 or above, or when it has unread
        // messages, so a local chat with unread messages is real too.
        return forceReal || chatId >= 0 || getUnreadCount() > 0;
    }

    public boolean containsParticipant(Long pid) {
        return participants.containsKey(pid);
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public boolean isDeleted() {
        return deleteTime != null;
    }

    public boolean isActiveParticipant(Long participant) {
        return participants.containsKey(participant);
    }

    public String getUIChatTitle(UsersRepository uletc) {
        // A dialog shows its opponent's nick, or an empty string without an opponent; a group uses
        // getGroupChatTitle.
        if (isDialog()) {
            Long uId = getDialogOpponent();
            if (uId != null) {
                return uletc.getUser( uId ).getNick();
            }
            return "";
        } else {
            return getGroupChatTitle(uletc);
        }
    }

    public String getGroupChatTitle(UsersRepository uletc) {
        // Falls back from the stored title to the joined nicks and then to the localized
        // empty-title text.
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            String nicks = getNicks( uletc );
            if (nicks != null) {
                return nicks;
            } else {
                return L10n.localize("chat_empty_title");
            }
        }
    }

    /**
     * A dialog uses its opponent and a group every participant except the current user; each nick
     * falls back to the user's name, users with neither are skipped, giving for example "Ann,
     * Bob". Returns null when nothing was collected so callers can pick their own fallback.
     */
    public String getNicks(UsersRepository userStorageComponent) {
        List<String> nicks = new ArrayList<>();
        List<Long> userIds = new ArrayList<>();
        Long opId;
        if (isDialog()) {
            opId = getDialogOpponent();
            if (opId != null) {
                userIds.add(opId);
            }
        } else {
            for (ChatParticipant pa : getParticipants()) {
                opId = pa.getUserId();
                if (!opId.equals( currentUserId )) {
                    userIds.add( opId );
                }
            }
        }

        for (Long userId : userIds) {
            UserInfo user = userStorageComponent.getUser(userId);
            String userParam = user.getNick();
            if (!TextUtils.isEmpty(userParam)) {
                nicks.add(userParam);
            } else {
                if (!TextUtils.isEmpty(user.getName())) {
                    nicks.add(user.getName());
                }
            }
        }
        if (!nicks.isEmpty()) {
            return Joiner.on(", ").join(nicks);
        } else {
            return null;
        }
    }

    /**
     * Moves the current user to the end and keeps the others in map order; the chain uses no
     * scheduler, so it runs synchronously and the list is complete when subscribe returns.
     */
    public long[] getUsersForAva() {
        List<Long> userIdList = new ArrayList<>();
        Observable.fromIterable( participants.values() ).map( p -> p.getUserId() ).sorted( (p1, p2) -> {
            if (p1.equals( currentUserId )) {
                return 1;
            } else if (p2.equals( currentUserId )) {
                return -1;
            }
            return 0;
        } ).subscribe( userId -> userIdList.add( userId ) );

        long[] userIds = new long[userIdList.size()];
        for (int i = 0; i < userIdList.size(); i++) {
            userIds[i] = userIdList.get( i );
        }
        return userIds;
    }

    public Map<Long, Long> getRealtimeDeletedUsers() {
        return realtimeDeletedUsers;
    }

    public void setForceReal(boolean forceReal) {
        this.forceReal = forceReal;
    }

    @Override
    @Deprecated
    @Nullable
    public Long getUserId() {
        return null;
    }

    /**
     * Takes media messages that have data and a media id; a null from createMediaForGallery is
     * skipped.
     */
    @Override
    public List<Media> getMedia() {
        ArrayList<Media> mediaList = new ArrayList<>();

        for (Message message: getMessages()) {
            if (message instanceof MediaMessage) {
                MediaMessage mediaMessage = (MediaMessage) message;
                if(mediaMessage.getState() != MediaMessage.State.NO_DATA && mediaMessage.getMediaId() != null) {
                    Media media = mediaMessage.createMediaForGallery();
                    if (media != null) {
                        mediaList.add(media);
                    }
                }
            }
        }
        return mediaList;
    }

    @Override
    @Deprecated
    public OrangeMenu.Identifiable getIdObject() {
        return this;
    }


    /**
     * Dialogs are equal when their opponents are equal or both missing, and a dialog never equals
     * a group; a group compares chat ids only, whichever kind the other chat is. Objects that are
     * not chats fall back to Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof Chat) {
            Chat chat = (Chat) o;
            if (this.isDialog()) {
                if (!chat.isDialog()) {
                    return false;
                }
                Long opponent1 = chat.getDialogOpponent();
                Long opponent2 = this.getDialogOpponent();
                if (opponent1 == null && opponent2 == null) {
                    return true;
                }
                if (opponent1 == null || opponent2 == null) {
                    return false;
                }
                return opponent1.equals(opponent2);
            } else {
                return this.chatId == chat.chatId;
            }
        }
        return super.equals(o);
    }

    /**
     * Bit flags combined with OR into privacyMask; getPrivacyState tests one bit at a time.
     */
    public static final int PRIVACY_MASK_TEXT = 0x01;
    public static final int PRIVACY_MASK_VOTE_UP = 0x02;
    public static final int PRIVACY_MASK_VOTE_SOWN = 0x04;
    public static final int PRIVACY_MASK_PRESENT = 0x08;
    public static final int PRIVACY_MASK_STICKER = 0x10;
    public static final int PRIVACY_MASK_PHOTO = 0x20;
    public static final int PRIVACY_MASK_AUDIO = 0x40;

    public CommonMessageSender.PrivacyState getAudioPrivacyState() {
        return getPrivacyState(PRIVACY_MASK_AUDIO);
    }

    public CommonMessageSender.PrivacyState getPhotoPrivacyState() {
        return getPrivacyState(PRIVACY_MASK_PHOTO);
    }

    /**
     * A set bit means AVAILABLE; otherwise reason 1 gives IGNORE, 2 gives PRIVACY_SETTING, and 0
     * or any other value NOT_SUPPORTED. With mask 0x71, audio (0x40) is available; with mask 0x01
     * and reason 2, audio gives PRIVACY_SETTING.
     */
    private CommonMessageSender.PrivacyState getPrivacyState(int mask) {
        if ((privacyMask & mask) != 0) {
            return CommonMessageSender.PrivacyState.AVAILABLE;
        } else {
            switch ((int) privacyReason) {
                case 0:
                default:
                    return CommonMessageSender.PrivacyState.NOT_SUPPORTED;
                case 1:
                    return CommonMessageSender.PrivacyState.IGNORE;
                case 2:
                    return CommonMessageSender.PrivacyState.PRIVACY_SETTING;
            }
        }
    }

    public void setPrivacySettings(long privacyMask, long reason) {
        this.privacyMask = privacyMask;
        privacyReason = reason;
    }

    public boolean isGhostMode() {
        // Any positive message TTL counts as ghost mode.
        return ttl > 0;
    }

    public void setMessageTtl(long ttl) {
        this.ttl = ttl;
    }

    public long getTtl() {
        return ttl;
    }

    public void pin() {
        isPinned = true;
    }

    public void unpin() {
        isPinned = false;
    }

    public boolean isPinned() {
        return isPinned;
    }

    /**
     * Returns the subject itself rather than an Observable view, so callers can subscribe and also
     * emit.
     */
    public PublishSubject<ChatEvents> getChatEventsPublishSubject() {
        return chatEventsPublishSubject;
    }
}
