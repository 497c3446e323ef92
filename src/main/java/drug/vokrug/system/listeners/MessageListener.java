/*
 * Handles an incoming message command. It stores the message on the current user and requests
 * brief user info when the sender is not yet known. It plays the new-message sound only when the
 * message was actually added, then returns the refresh flags that CommandListener passes to the
 * UI.
 */
package drug.vokrug.system.listeners;

import android.app.Activity;

import drug.vokrug.activity.MessageHistoryActivity;
import drug.vokrug.objects.business.Message;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.utils.AvatarStorage;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.OverlayWindow;

public class MessageListener extends CommandListener {

	@Override
	public Updates commandReceived(Object[] data) {
		Message message = new Message(data[0]);
		// addMessage reports whether the message was really added; when it returns false, the
		// sound below is skipped.
		boolean added = UserInfoStorage.getCurrentUser().addMessage(message);
		if (!UserInfoStorage.hasUser(message.getUserId())) {
			new UserSmallInfoCommand(message.getUserId()).send();
		}
		if (added) {
			SoundNotifications.getInstance().makeNotification(
					SoundNotifications.NotificationType.NEW_MESSAGE);
		}
		// All three flags go into one Updates object, so a single UI refresh covers them together.
		return new Updates().addNonUserUpdate(32)
				.addNonUserUpdate(64)
				.addNonUserUpdate(4096);
	}

	/**
	 * Shows a floating chat window with the sender's small avatar. It is skipped only when the
	 * current activity is the message history for this same user id; if there is no core instance,
	 * the window is always shown.
	 */
	private void showOverlayChat(long uid) {
		boolean showOverlay = true;
		if (ClientCore.getInstance() != null) {
			Activity currentActivity = ClientCore.getInstance().getCurrentActivity();
			// no overlay while the chat with this user is already open
			if (currentActivity instanceof MessageHistoryActivity
					&& uid == ((MessageHistoryActivity) currentActivity)
							.getUserId_2()) {
				showOverlay = false;
			}
		}
		if (showOverlay) {
			OverlayWindow chatWindow = new OverlayWindow(StaticContext
					.getInstance().getContext(), StaticContext.getInstance()
					.getHandler());
			chatWindow.setUserId(uid);
			chatWindow.setPicture(AvatarStorage.getSmallPhoto(uid, true));
			chatWindow.show();
		}
	}

}
