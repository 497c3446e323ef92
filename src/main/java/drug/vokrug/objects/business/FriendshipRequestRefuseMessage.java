/*
 * Notification message for a refused friendship request; its text is a localized string chosen by
 * the sex of the sending user, found in UserInfoStorage by user id, and the main window shows the
 * same text as the chat window.
 */
package drug.vokrug.objects.business;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.utils.UserInfoStorage;

public class FriendshipRequestRefuseMessage extends NotificationMessage {

	public FriendshipRequestRefuseMessage(Notification notification) {
		super(notification);

	}

	@Override
	public CharSequence getTextForChatWindow(Context context) {
		String text = L10n.localizeSex("refuse_friendship_request",UserInfoStorage.getUser(getUserId().longValue()).isMale());
		return text;
	}

	@Override
	public CharSequence getTextForMainWindow(Context context) {
		return getTextForChatWindow(context);
	}
	
}
