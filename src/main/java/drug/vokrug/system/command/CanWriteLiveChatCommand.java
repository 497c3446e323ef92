/*
 * Handles command 72 by storing the live chat unblock time on the current user, then posting a
 * WallBlockedEvent.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallBlockedEvent;
import drug.vokrug.objects.business.CurrentUserInfo;

public class CanWriteLiveChatCommand extends CommandListener {
	public CanWriteLiveChatCommand() {
		super(72);
	}

	@Override
	public void unexpectedCommandReceived(Object[] receivedParams) {
		// A missing value counts as 0, and the long is narrowed to int when it is stored.
		long result = receivedParams[0] == null ? 0 : (Long) receivedParams[0];
		CurrentUserInfo user = Components.getCurrentUser();
		user.setTimeToUnblockLiveChat((int) result);
		eventBus.post(new WallBlockedEvent());
	}
}
