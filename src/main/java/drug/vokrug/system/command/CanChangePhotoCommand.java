/*
 * Listens for command 73 from the server and sets the current user's avatar state from the first
 * parameter.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;

public class CanChangePhotoCommand extends CommandListener {
	public CanChangePhotoCommand() {
		super(73);
	}

	@Override
	public void unexpectedCommandReceived(Object[] receivedParams) {
		// A false flag means the photo cannot be changed, so the avatar becomes BLOCKED; true
		// gives CASUAL.
		boolean changePhotoRequest = !(Boolean) receivedParams[0];
		Components.getCurrentUser().setAvaState(changePhotoRequest ? CurrentUserInfo.AvatarState.BLOCKED : CurrentUserInfo.AvatarState.CASUAL);
	}
}
