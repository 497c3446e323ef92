/*
 * Holds a user ID with an optional count of days until that user's birthday, and derives a list ID
 * that is negated when the birthday is at most two days away.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.widget.Identifiable;

public class FriendListItem implements Identifiable {
	
	private final Long uid;
	private final Integer daysToBirth;
	private final Long id;
	

	public FriendListItem(Long uid) {
		this(uid, null);
	}
	
	public FriendListItem(Long uid, Integer daysToBirth) {
	    this.uid = uid;
	    this.daysToBirth = daysToBirth;
	    // Both branches unbox uid, so a null uid throws NullPointerException. Example: uid 42 with
	    // daysToBirth 1 gives id -42; with 5 or null it gives 42.
	    this.id = daysToBirth != null && daysToBirth <= 2 ? -uid : uid;
    }
	
	public Integer getDaysToBirth() {
		return daysToBirth;
	}

	@Override
	public Long getId() {
		return id;
	}
	
	public UserInfo getUser() {
		// Looked up through the storage component on every call; nothing is cached here.
		return Components.getUserStorageComponent().getUser(getUserId());
	}

	@Override
	public Long getUserId() {
		return uid;
	}
}
