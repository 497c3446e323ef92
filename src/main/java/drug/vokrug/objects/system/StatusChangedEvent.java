/*
 * Records a user's new status text, with an optional referring user whose presence marks the event
 * as a repost. Applying it writes the status to that user's stored entry, which is created if
 * absent.
 */
package drug.vokrug.objects.system;

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;

public class StatusChangedEvent extends Event {
	public static final int NICK = 0;
	public static final int TEXT = 1;
	
	private static final int OLD_STATUS_ITEMS_COUNT = 2;
	
	@SuppressWarnings("unused")
	private static final String SHORT_SPACE = String.valueOf(Character.toChars(0x2009));
	
	private final String newStatus;
	private final UserInfo referer;
	
	public StatusChangedEvent(Long localId, Long userId, Long seenTime,
			Long receivingTime, Long commentId, String newStatus) {
		// A null referer makes isRepost return false.
		this(localId, userId, seenTime, receivingTime, commentId, newStatus, null);
	}
	
	public StatusChangedEvent(Long localId, Long userId, Long seenTime,
			Long receivingTime, Long commentId, String newStatus, UserInfo referer) {
		// The base event gets fixed zero values and ALL/NOBODY privacy types rather than values
		// from the caller.
		super(localId, userId, seenTime, receivingTime, commentId, 0L, 0L,
				ContentPostPrivacyType.ALL, ContentPostPrivacyType.NOBODY);
		this.newStatus = newStatus;
		this.referer = referer;
	}
	
	public String getNewStatus() {
		return newStatus;
	}
	
	public UserInfo getReferer() {
		return referer;
	}
	
	public boolean isRepost() {
		return referer != null;
	}

	@Override
	public void onEventHappens() {
		UserInfo user = Components.getUserStorageComponent().getOrCreateUser(getUserId());
		user.setStatus(newStatus);
	}
	
	@Override
	public String toString() {
		return super.toString() 
				+ " status: " + newStatus;
	}
}
