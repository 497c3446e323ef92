/*
 * Reports friendship-request notifications as a count and as text. Requests from deleted users are
 * left out, and a zero count gives empty text. Marking as shown does nothing, and the warning flag
 * is always false.
 */
package drug.vokrug.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.objects.system.IDataDescriptorUsual;
import drug.vokrug.system.component.UsersRepository;

import java.util.List;

public class FriendsDescriptor implements IDataDescriptorUsual {

	@Override
	public void markAllNotificationsAsShown() {
		// not implemented
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	@Override
	public int getNotificationCount() {
		int result = 0;
		List<FriendshipRequestNotification> requests = NotificationStorage.getInstance().getFriendshipNotifications();

		UsersRepository users = Components.getUserStorageComponent();
		// Without the user storage component the count is 0, even if requests are stored.
		if (users == null) {
			return 0;
		}

		for (FriendshipRequestNotification request : requests) {
			if (!users.getUser(request.getUserId()).isDeleted()) {
				result++;
			}
		}

		return result;
	}

	@Override
	public CharSequence getNotificationText() {
		int count = getNotificationCount();
		return count > 0 ? String.format("%d", count) : "";
	}
}
