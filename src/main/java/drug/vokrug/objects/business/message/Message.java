/*
 * Base type for chat messages, with a server id, owner user id, server time, read flag, direction
 * and kind. parse turns a server collection into the matching subclass and, for photos, may start
 * loading the image. Each instance also takes a process-wide increasing local id at construction,
 * which sorting uses to break ties. markRead flips the read flag once and reports it to the server
 * for messages with non-negative ids.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.system.command.MessageWorkCommand;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder$BuildType;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.OrangeMenu$Identifiable;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Message implements OrangeMenu$Identifiable, Comparable {

	/**
	 * Shared by all subclasses, so local ids grow in construction order across every message kind.
	 */
	public static final AtomicLong idSequence = new AtomicLong();
	// Client-assigned local ID
	private final long localId = idSequence.incrementAndGet();

	private Long serverTime;
	private Long id;
	private final Long userId;
	protected boolean read;
	private final boolean income;
	public final MessageType type;
	
	public Message(Long userId, long serverTime, Long id, boolean read, boolean income, MessageType type) {
		this.serverTime = serverTime;
		this.id = id;
		this.userId = userId;
		this.read = read;
		this.income = income;
		this.type = type;
	}

	@Override
	public int compareTo(Object o) {
		return compareByTime((Message) o);
	}

	public abstract CharSequence getText(final Context context);

	public abstract CharSequence getSystemText(final Context context);

	// Builds a message of the matching type from a server collection
	@SuppressWarnings("boxing")
	public static Message parse(Object object) {
		// The collection holds, in order: a Long array of id, user id, server time and type code;
		// a Boolean array of read and incoming; then a payload whose shape depends on the type.
		ICollection collection = (ICollection) object;
		Iterator iterator = collection.iterator();
		Long[] columns = (Long[]) iterator.next();
		Long id = columns[0];
		Long userId = columns[1];
		Long serverTime = columns[2];
		MessageType type = MessageType.fromCode(columns[3]);
		Boolean[] columns_2 = (Boolean[]) iterator.next();
		// Outgoing messages always count as read. Example: read=false and incoming=false gives
		// false | true = true.
		boolean read = columns_2[0] | !columns_2[1];
		Message message;
		switch (type) {
			case TEXT:
				String text = (String) iterator.next();
				message = new TextMessage(userId, serverTime, id, read, columns_2[1], text);
				break;
			case VOTE_FOR:
				message = new VoteMessage(userId, serverTime, id, read, columns_2[1], true);
				break;
			case VOTE_AGAINST:
				message = new VoteMessage(userId, serverTime, id, read, columns_2[1], false);
				break;
			case PRESENT:
				// The present payload is a two-item collection holding the present id and then its
				// name.
				ICollection collection2 = (ICollection) iterator.next();
				Assert.assertEquals(collection2.size(), 2);
				Iterator iterator2 = collection2.iterator();
				Long presentId = (Long) iterator2.next();
				String presentName = (String) iterator2.next();
				message = new PresentMessage(userId, serverTime, id, read, columns_2[1], presentId, presentName);
				break;
			case STICKER:
				Long stickerId = (Long) iterator.next();
				message = new StickerMessage(userId, serverTime, id, read, columns_2[1], stickerId);
				break;
			case PHOTO:
				// The photo payload is a Long array of id, width and height, followed by a boolean
				// telling whether the photo is loaded.
				ICollection collection3 = (ICollection) iterator.next();
				Iterator iterator3 = collection3.iterator();
				Long[] columns3 = (Long[]) iterator3.next();
				long photoId = columns3[0];
				long width = columns3[1];
				long height = columns3[2];
				message = new PhotoMessage(userId, serverTime, id, read, columns_2[1], photoId);
				// The ratio is set only when both sides are positive; for example, 640 by 480
				// gives about 1.33. Otherwise it stays null.
				if (width > 0 && height > 0) {
					((PhotoMessage) message).setAspectRatio(((float) width) / ((float) height));
				}
				boolean photoLoaded = (boolean) iterator3.next();
				ResourceRef ref = new ResourceRef(PhotoMessage.imageKey, photoId);
				boolean stored = ImageStorageComponent.get().getGalleryStorage().contains(ref);
				// Not loaded on the server and not in the local gallery cache: the photo is marked
				// NO_PHOTO and no load is queued.
				if(!photoLoaded && !stored){
					((PhotoMessage)message).markNoPhoto();
					break;
				}
				// Loaded but not cached locally: a load is queued, but only when a current user is
				// known.
				if(!stored)
					if(UserInfoStorage.getCurrentUser() != null)
						MessageStorageComponent.get().getPhotoMessageImageLoader().load(ref);
				break;
			default:
				// Codes with no case here, including UNKNOWN, become a text message with localized
				// placeholder text.
				message = new TextMessage(userId, serverTime, id, read, columns_2[1], L10n.localize("unknown_message"));
		}
		return message;
		
	}
	
	/**
	 * Returns true only on the first call for an unread message. The server command is skipped for
	 * null or negative ids, but the local flag is still set.
	 */
	public boolean markRead() {
		boolean result = false;
		if (!isRead()) {
			Long id = getId();
			// Negative ids come from notification messages, which negate their notification id.
			if (id != null && id >= 0)
				new MessageWorkCommand(id, 0L).send();
			read = true;
			result = true;
		}
		return result;
	}

	public Long getId() {
		return id;
	}
	
	public void setId(Long id){
		this.id = id;
	}

	@Override
	public Long getUserId() {
		return userId;
	}

	public boolean isIncoming() {
		return income;
	}

	public boolean isOutgoing() {
		return !isIncoming();
	}

	public boolean isRead() {
		return read;
	}

	@Override
	public String toString() {
		return "Message {" +
				"userId=" + userId +
				", income=" + income +
				", id=" + id +
				", serverTime=" + serverTime +
				", read=" + read +
				'}';
	}

	@Override
	public Long getItemId() {
		return id;
	}

	@Override
	public OrangeMenu$Identifiable getRelatedItem() {
		return null;
	}

	// Unread messages go first; within a group, later server time goes first
	public int compareByTime(Message another) {
		if (id != null && id.equals(another.id))
			return 0;
		if (isRead() || another.isRead()) {
			if (isRead()) {
				return another.isRead() ? Long.signum(another.getServerTime() - getServerTime()) : 1;
			} else {
				return -1;
			}
		}
		return Long.signum(another.getServerTime() - getServerTime());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		return (!(o == null || getClass() != o.getClass())) &&
				(id != null && id.equals(((Message) o).id));
	}
	
	public Long getServerTime() {
		return serverTime;
	}
	
	public MessageType getType(){
		return type;
	}

    public static CharSequence buildSmileText(String from){
		return MessageBuilder.build(DVApplication.getContext(), from, MessageBuilder$BuildType.SMILES);
	}

    public long getLocalId() {
        return localId;
    }
}
