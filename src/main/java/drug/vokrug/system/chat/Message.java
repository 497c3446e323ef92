package drug.vokrug.system.chat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A message of a chat. A message made on this device has no server id until the server confirms
 * it (setId); till then it is known by its unique key (setUnique), which MessageStorageComponent
 * maps to it. Messages of a chat in ghost mode carry the chat's ttl and expire ttl ms after their
 * server time.
 */
public abstract class Message {

	/** Resource type of the media that message records point at. */
	public static final String RESOURCE_TYPE = "messageMedia";

	/** What a participant has done with the messages up to a given id. */
	public enum State {
		SENT, RECEIVED, READ
	}

	/**
	 * Shared by all messages; incrementAndGet keeps local ids distinct across threads.
	 */
	private static final AtomicLong localIds = new AtomicLong();

	/** Client-assigned, negative, so it never equals a server id or a unique key. */
	private final long localId = -localIds.incrementAndGet();

	private Long id;
	private Long chatId;
	@Nullable
	private final Long parent;
	private final Long senderId;
	private Long serverTime;
	private final MessageType type;
	private Long unique;
	private long ttl;
	private boolean read;

	public Message(Long chatId, Long senderId, @Nullable Long parent, Long serverTime, MessageType type) {
		this.chatId = chatId;
		this.senderId = senderId;
		this.parent = parent;
		// A message without a time is stamped with the current server time, so a new message has a
		// time to order and expire by.
		this.serverTime = serverTime != null ? serverTime : TimeUtils.getCurrentServerTime();
		this.type = type;
		// Own messages need no read mark.
		this.read = !isIncome();
	}

	@NotNull
	public abstract CharSequence getTextForChatWindow(Context context);

	@NotNull
	public abstract CharSequence getTextForMainWindow(Context context);

	protected static CharSequence buildTextWithSmiles(String text) {
		CharSequence built = MessageBuilder.Companion.build(text, IRichTextInteractor.BuildType.SMILES);
		return built != null ? built : "";
	}

	/**
	 * Builds a message from its record as the server sends it: an ICollection of
	 * <ol>
	 * <li>Long[] {message id, chat id, sender id, server time, type code, parent id (0: none), ttl}</li>
	 * <li>the payload of the type: TEXT a String; PRESENT Long present id and String text; STICKER
	 * Long sticker id; PHOTO Long[] {media id, width, height}; VIDEO and AUDIO Long[] {media id,
	 * duration ms}; SHARE_STREAM Long stream id; votes nothing.</li>
	 * </ol>
	 * Returns null for anything else.
	 */
	@Nullable
	public static Message create(Object record) {
		if (!(record instanceof ICollection)) {
			return null;
		}
		Iterator iterator = ((ICollection) record).iterator();
		// The head must hold at least five values; slots 5 (parent) and 6 (ttl) are optional.
		Long[] head = (Long[]) iterator.next();
		Long id = head[0];
		Long chatId = head[1];
		Long senderId = head[2];
		Long serverTime = head[3];
		MessageType type = MessageType.fromCode(head[4]);
		// Parent 0 and a missing slot both mean no parent.
		Long parent = head.length > 5 && head[5] != null && head[5] != 0 ? head[5] : null;
		// A missing ttl gives 0: not a ghost message, and it never expires.
		long ttl = head.length > 6 && head[6] != null ? head[6] : 0;
		Message message;
		switch (type) {
			case TEXT:
				message = new TextMessage(chatId, senderId, parent, serverTime, (String) iterator.next());
				break;
			case VOTE_FOR:
				message = new VoteMessage(chatId, senderId, parent, serverTime, true);
				break;
			case VOTE_AGAINST:
				message = new VoteMessage(chatId, senderId, parent, serverTime, false);
				break;
			case PRESENT: {
				Long presentId = (Long) iterator.next();
				String text = (String) iterator.next();
				message = new PresentMessage(chatId, senderId, parent, serverTime, presentId, text);
				break;
			}
			case STICKER:
				message = new StickerMessage(chatId, senderId, parent, serverTime, (Long) iterator.next());
				break;
			case PHOTO: {
				Long[] media = (Long[]) iterator.next();
				PhotoMessage photo = new PhotoMessage(chatId, senderId, parent, serverTime, media[0]);
				// A ratio is set only when both sides are positive, so a zero height never
				// divides. For example, {id, 640, 480} gives 1.333.
				if (media.length > 2 && media[1] > 0 && media[2] > 0) {
					photo.setPhotoRatio(((float) media[1]) / media[2]);
				}
				message = photo;
				break;
			}
			case VIDEO: {
				Long[] media = (Long[]) iterator.next();
				VideoMessage video = new VideoMessage(chatId, senderId, parent, serverTime, media[0]);
				// Duration defaults to 0 when the array holds only the media id.
				video.setDuration(media.length > 1 ? media[1] : 0);
				message = video;
				break;
			}
			case AUDIO: {
				Long[] media = (Long[]) iterator.next();
				message = new AudioMessage(chatId, senderId, parent, serverTime, media[0], media.length > 1 ? media[1] : 0);
				break;
			}
			case SHARE_STREAM: {
				Long streamId = (Long) iterator.next();
				message = new ShareStreamMessage(chatId, senderId, parent, serverTime,
						new VideoStream(streamId), ShareStreamMessage.ShareStreamState.LOADING);
				break;
			}
			default:
				// UNKNOWN and NOTIFICATION codes both land here as a localized placeholder text,
				// so a known record head never yields null.
				message = new TextMessage(chatId, senderId, parent, serverTime, L10n.localize("unknown_message"));
				break;
		}
		// Id and ttl are set after the switch, so every type gets them the same way.
		message.setId(id);
		message.setTtl(ttl);
		// Media messages from the server end CASUAL, or NO_DATA when their record carried a null
		// media id.
		if (message instanceof MediaMessage) {
			((MediaMessage) message).setCasualState();
		}
		return message;
	}

	public Long getId() {
		return id;
	}

	/** The server id; null while the server has not confirmed the message. */
	public Long getMessageId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** The server id once there is one, else the unique key, else the local id: stable in lists. */
	public long getUniversalId() {
		if (id != null) {
			return id;
		}
		if (unique != null) {
			return unique;
		}
		return localId;
	}

	public Long getUnique() {
		return unique;
	}

	public void setUnique(Long unique) {
		this.unique = unique;
	}

	public Long getChatId() {
		return chatId;
	}

	public void setChatId(Long chatId) {
		this.chatId = chatId;
	}

	@Nullable
	public Chat getChat() {
		MessageStorageComponent storage = Components.getMessageStorageComponent();
		// Null before the storage component exists, or while the message has no chat.
		return storage != null && chatId != null ? storage.getNullableChat(chatId) : null;
	}

	@Nullable
	public Long getParent() {
		return parent;
	}

	public Long getSenderId() {
		return senderId;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public void setServerTime(Long serverTime) {
		this.serverTime = serverTime;
	}

	public MessageType getType() {
		return type;
	}

	public boolean isIncome() {
		Long currentUserId = Components.getUserStorageComponent() != null
				? Components.getUserStorageComponent().getAnyCurrentUserId() : null;
		// With no current user known, from either no storage or no id, every message counts as
		// incoming.
		return senderId == null || !senderId.equals(currentUserId);
	}

	public boolean isOutcome() {
		return !isIncome();
	}

	public boolean isRead() {
		return read;
	}

	public void markedAsRead() {
		read = true;
	}

	public long getTtl() {
		return ttl;
	}

	public void setTtl(long ttl) {
		this.ttl = ttl;
	}

	/** Sent while its chat was in ghost mode. */
	public boolean isGhostMessage() {
		return ttl > 0;
	}

	public boolean isExpired() {
		// E.g. server time 1000 and ttl 500 expire once the current server time passes 1500; ttl 0
		// never expires.
		return ttl > 0 && serverTime != null && serverTime + ttl < TimeUtils.getCurrentServerTime();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Message other = (Message) o;
		// Two messages without a server id are equal only when they are the same object.
		return id != null && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		// Without an id, the hash comes from the local id, so it changes when setId assigns one.
		// Such a message must not be held in a hash set or as a map key across setId.
		return id != null ? id.hashCode() : (int) (localId ^ (localId >>> 32));
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{id=" + id + ", chatId=" + chatId + ", senderId=" + senderId
				+ ", serverTime=" + serverTime + ", unique=" + unique + "}";
	}
}
