/*
 * Event reporting that a user changed badge: when it happens, the badge id is written onto that
 * user's record fetched from user storage.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.component.UsersRepository;

public class UserChangedBadgeEvent extends Event implements IBadgeEvent {
	private final long mBadgeId;

	public UserChangedBadgeEvent(Long currentUserId, Long timestamp, Long badgeId) {
		super(currentUserId, timestamp);
		// A null badgeId throws NullPointerException when it is unboxed here.
		mBadgeId = badgeId;
	}

	@Override
	public void onEventHappens() {
		UsersRepository userStorage = Components.getUserStorageComponent();
		// getUser must return a record for this id, since the result is used on the next line
		// without a null check.
		UserInfo user = userStorage.getUser(this.getUserId());
		user.setBadgeId(getBadgeId());
	}

	public long getBadgeId() {
		return mBadgeId;
	}
}
