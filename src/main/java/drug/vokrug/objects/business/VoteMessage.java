/*
 * Notification message for a vote. It casts the notification to VoteNotification and picks the
 * localized "for" or "against" text by its vote flag, built with system smiles. The main window
 * shows the same text as the chat window.
 */
package drug.vokrug.objects.business;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.VoteNotification;
import drug.vokrug.utils.MessageBuilder;

public class VoteMessage extends NotificationMessage{

	public VoteMessage(Notification notification) {
		super(notification);
	}

	@Override
	public CharSequence getTextForChatWindow(Context context) {
		VoteNotification notification = (VoteNotification) getNotification();

		String voteStr = notification.getVoteFor() ?
				L10n.localize("vote_for_message_text"):L10n.localize("vote_against_message_text");

		String result = voteStr;

		return MessageBuilder.build(context, result, MessageBuilder.BuildType.SYS_SMILES);
	}

	@Override
	public CharSequence getTextForMainWindow(Context context) {
		return getTextForChatWindow(context);
	}
}
